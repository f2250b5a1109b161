package CalmeTix_Compounding;

import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;

/** The A4 bill of supply of a composition dealer: no tax columns. */
public class GST_A4_Compounding_Big extends GST_A4_Auto_Footer_NIGST {

    public GST_A4_Compounding_Big() {
        taxColumns = false;
    }

    @Override
    protected String title() {
        return "BILL OF SUPPLY";
    }
}
