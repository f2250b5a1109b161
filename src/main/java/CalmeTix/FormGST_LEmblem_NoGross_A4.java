package CalmeTix;

import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;

/** The A4 tax invoice with the emblem on the left and no gross amount column. */
public class FormGST_LEmblem_NoGross_A4 extends GST_A4_Auto_Footer_NIGST {

    public FormGST_LEmblem_NoGross_A4() {
        emblemX = 25;
        grossColumn = false;
    }
}
