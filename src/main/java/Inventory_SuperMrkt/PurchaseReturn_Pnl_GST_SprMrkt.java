package Inventory_SuperMrkt;

import Inventory_Pnl.Bill_Entry_Pnl;

/** Supermarket debit note (form type 12), items by barcode. */
public class PurchaseReturn_Pnl_GST_SprMrkt extends Bill_Entry_Pnl {

    public PurchaseReturn_Pnl_GST_SprMrkt() {
        super(12, true);
    }
}
