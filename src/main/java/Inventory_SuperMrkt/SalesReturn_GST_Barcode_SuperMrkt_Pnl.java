package Inventory_SuperMrkt;

import Inventory_Pnl.Bill_Entry_Pnl;

/** Supermarket credit note (form type 2), items by barcode. */
public class SalesReturn_GST_Barcode_SuperMrkt_Pnl extends Bill_Entry_Pnl {

    public SalesReturn_GST_Barcode_SuperMrkt_Pnl() {
        super(2, true);
    }
}
