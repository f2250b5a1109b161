package Inventory_SuperMrkt;

import Inventory_Pnl.Bill_Entry_Pnl;

/** Supermarket purchase (form type 11): items by barcode; a new batch gets its Item_Medical row. */
public class Purchase_GST_SuperMrkt_Pnl_Cess extends Bill_Entry_Pnl {

    public Purchase_GST_SuperMrkt_Pnl_Cess() {
        super(11, true);
    }
}
