package CalmeTix_A4;

import Global.Global_2;

/** A4 estimate of any form type (quotation, order, estimate), titled with the form name. */
public class GST_A4_Estimate_Common extends GST_A4_Auto_Footer_NIGST {

    @Override
    protected String title() {
        return Global_2.S_FormName.toUpperCase();
    }
}
