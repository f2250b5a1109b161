package Inventory_Pnl;

/** Quotation (form type 5); moves no stock. */
public class Quotation_GST_Pnl extends Bill_Entry_Pnl {

    public Quotation_GST_Pnl() {
        super(5, false);
    }
}
