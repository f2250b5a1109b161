package Inventory_SuperMrkt;

import Inventory_Pnl.Bill_Entry_Pnl;

/** Supermarket damage (form type 14), items by barcode. */
public class Damage_GST_SuperMrkt_Pnl1 extends Bill_Entry_Pnl {

    public Damage_GST_SuperMrkt_Pnl1() {
        super(14, true);
    }
}
