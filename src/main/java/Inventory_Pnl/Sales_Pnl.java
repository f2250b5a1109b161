package Inventory_Pnl;

/** Sales (form type 1), printed after saving. */
public class Sales_Pnl extends Bill_Entry_Pnl {

    public Sales_Pnl() {
        super(1, false);
    }
}
