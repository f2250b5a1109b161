/*
 * Opens the shared Bill_Entry_Pnl form as form type 11.
 */
package Inventory_Pnl;

/** Purchase (form type 11). */
public class Purchase_GST_Pnl extends Bill_Entry_Pnl {

    public Purchase_GST_Pnl() {
        super(11, false);
    }
}
