package Inventory_Pnl;

/** Credit Note (form type 2): goods back from a customer. */
public class SalesReturn_GST_Pnl extends Bill_Entry_Pnl {

    public SalesReturn_GST_Pnl() {
        super(2, false);
    }
}
