package CalmeTix_A4;

/** The A4 bill of services: service description and SAC code in the lines. */
public class GST_A4_ServiceBill extends GST_A4_Auto_Footer_NIGST {

    public GST_A4_ServiceBill() {
        itemTitle = "Description of Service";
        codeTitle = "SAC";
    }
}
