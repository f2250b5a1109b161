package Print_A5;

import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;

/** The A4 tax invoice scaled to A5 paper. */
public class Print_A5_GST_Mankl extends GST_A4_Auto_Footer_NIGST {

    public Print_A5_GST_Mankl() {
        paperWidth = 420;
        paperHeight = 595;
        scale = 420.0 / 595;
    }
}
