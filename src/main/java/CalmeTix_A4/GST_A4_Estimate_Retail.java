package CalmeTix_A4;

/** The A4 retail estimate. */
public class GST_A4_Estimate_Retail extends GST_A4_Estimate_Common {

    @Override
    protected String title() {
        return "RETAIL ESTIMATE";
    }
}
