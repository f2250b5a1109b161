package CalmeTix_A4;

/** The A4 wholesale estimate. */
public class GST_A4_Estimate_WholeSale extends GST_A4_Estimate_Common {

    @Override
    protected String title() {
        return "WHOLESALE ESTIMATE";
    }
}
