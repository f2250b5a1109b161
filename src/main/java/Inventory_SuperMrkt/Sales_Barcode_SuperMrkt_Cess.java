package Inventory_SuperMrkt;

import Inventory_Pnl.Bill_Entry_Pnl;

/** Supermarket sales (form type 1): items by barcode. */
public class Sales_Barcode_SuperMrkt_Cess extends Bill_Entry_Pnl {

    public Sales_Barcode_SuperMrkt_Cess() {
        super(1, true);
    }
}
