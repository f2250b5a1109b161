package Inventory_Pnl;

/** Debit Note (form type 12): goods back to a supplier. */
public class PurchaseReturn_GST_Pnl extends Bill_Entry_Pnl {

    public PurchaseReturn_GST_Pnl() {
        super(12, false);
    }
}
