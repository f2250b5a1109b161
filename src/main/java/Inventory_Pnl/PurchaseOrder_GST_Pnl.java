package Inventory_Pnl;

/** Purchase Order (form type 13); moves no stock. */
public class PurchaseOrder_GST_Pnl extends Bill_Entry_Pnl {

    public PurchaseOrder_GST_Pnl() {
        super(13, false);
    }
}
