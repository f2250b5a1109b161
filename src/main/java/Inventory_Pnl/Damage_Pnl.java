package Inventory_Pnl;

/** Damage (form type 14): stock written off. */
public class Damage_Pnl extends Bill_Entry_Pnl {

    public Damage_Pnl() {
        super(14, false);
    }
}
