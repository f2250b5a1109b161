package Print_ForAll;

/** The estimate without tax columns on half an A4 sheet. */
public class Estimate_HalfA4_WithoutTax extends Estimate_A4_Without_Tax {

    public Estimate_HalfA4_WithoutTax() {
        paperHeight = 421;
    }
}
