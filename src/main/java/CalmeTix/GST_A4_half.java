package CalmeTix;

import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;

/** The A4 tax invoice on half an A4 sheet. */
public class GST_A4_half extends GST_A4_Auto_Footer_NIGST {

    public GST_A4_half() {
        paperHeight = 421;
    }
}
