package Print_ForAll;

import CalmeTix_A4.GST_A4_Estimate_Common;

/** The A4 estimate without tax columns. */
public class Estimate_A4_Without_Tax extends GST_A4_Estimate_Common {

    public Estimate_A4_Without_Tax() {
        taxColumns = false;
    }
}
