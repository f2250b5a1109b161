package CalmeTix_A4_Half;

import CalmeTix_A4.GST_A4_ServiceBill;

/** The bill of services on half an A4 sheet. */
public class GST_Service_A4_Half_AEGIS extends GST_A4_ServiceBill {

    public GST_Service_A4_Half_AEGIS() {
        paperHeight = 421;
    }
}
