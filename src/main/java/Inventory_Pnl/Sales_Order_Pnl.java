package Inventory_Pnl;

/** Sales Order (form type 8); moves no stock. */
public class Sales_Order_Pnl extends Bill_Entry_Pnl {

    public Sales_Order_Pnl() {
        super(8, false);
    }
}
