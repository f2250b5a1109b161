package CalmeTix_A4_Half;

import CalmeTix.GST_A4_half;

/** The half-A4 tax invoice printed on a full A4 sheet (top half). */
public class GST_A4_Half_Full extends GST_A4_half {

    public GST_A4_Half_Full() {
        paperHeight = 842;
    }
}
