package Inventory_Pnl;

/** Estimate Retail (form type 6); moves no stock. */
public class Estimation_GST_Pnl extends Bill_Entry_Pnl {

    public Estimation_GST_Pnl() {
        super(6, false);
    }
}
