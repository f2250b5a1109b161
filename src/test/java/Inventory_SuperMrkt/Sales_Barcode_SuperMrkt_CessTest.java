/*
 * Runs a supermarket purchase and a sale by barcode with company type 27 set both in the database
 * and in Global_2. It checks the batch rows in Item_Medical, what the sale stores and prints, and
 * the stock that results. Com_Type_Id is static, so the finally block sets it back to 0 for later
 * tests.
 */
package Inventory_SuperMrkt;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import Inventory_Pnl.Bill_Entry_Pnl;
import Inventory_Pnl.Bill_Entry_PnlTest;
import java.sql.Statement;
import org.junit.Test;

public class Sales_Barcode_SuperMrkt_CessTest {

    /**
     * Types a barcode and fires the field's action listeners as Enter would, then fills the batch
     * if one is given, sets the quantity and presses Add; the batch is written only after the
     * barcode action has run.
     */
    static void scan(Bill_Entry_Pnl p, String code, String batch, String qty) {
        p.txtBarcode.setText(code);
        p.txtBarcode.postActionEvent();
        if (batch != null) {
            p.txtBatch.setText(batch);
        }
        p.txtQty.setText(qty);
        p.btnAdd.doClick();
    }

    @Test
    public void purchaseKeepsBatchRowsAndSaleByBarcodeStoresAndPrintsThem() throws Exception {
        Statement st = Bill_Entry_PnlTest.seed();
        st.execute("update company set Com_Type_Id=27");
        Global_2.Com_Type_Id = 27;
        // A batch row of Cane first, so batch ids differ from item ids.
        st.execute("insert into Item_Medical (ItemId, Barcode) values (3, '333')");
        try {
            Purchase_GST_SuperMrkt_Pnl_Cess purchase = new Purchase_GST_SuperMrkt_Pnl_Cess();
            purchase.cmbParty.setSelectedIndex(0);
            scan(purchase, "111", "B1", "10");
            scan(purchase, "222", null, "10");
            purchase.btnSave.doClick();
            // Each purchased barcode gets a new batch row, numbered 2 and 3 after the Cane row,
            // carrying the item's buying and selling rates; the Biscuit row has an empty batch.
            assertEquals("2 1 B1 111 80.00 100.00; 3 2  222 40.00 55.50; ",
                    Bill_Entry_PnlTest.rows(st, "select Item_MId, ItemId, BatchNo, Barcode, P_Rate, S_Rate from Item_Medical where Item_MId > 1 order by 1"));

            Sales_Barcode_SuperMrkt_Cess sale = new Sales_Barcode_SuperMrkt_Cess();
            sale.cmbParty.setSelectedIndex(0);
            scan(sale, "111", null, "2");
            scan(sale, "222", null, "3");
            sale.btnSave.doClick();
            // The sale stores the batch row ids 2 and 3 in ItemId rather than the item ids 1 and
            // 2, yet the print query still returns the item names.
            assertEquals("2 B1 100.00; 3  55.50; ", Bill_Entry_PnlTest.rows(st, "select ItemId, BatchNo, SalesRate from SalesDetails order by slno"));
            assertEquals("Apple Biscuit ", Bill_Entry_PnlTest.printedItems(st));
            // A bill with the same number and form type but in year 2 must not change what the
            // print query returns.
            st.execute("insert into sales (BillNo, SalesDate, FormType, FinYearId, CompanyId) values (1, '2025-05-10', 1, 2, 1)");
            assertEquals("the same bill number in another year", "Apple Biscuit ", Bill_Entry_PnlTest.printedItems(st));
            // Stock is grouped by item id: 10 bought less 2 sold leaves 8 Apple, and 10 less 3
            // leaves 7 Biscuit.
            assertEquals("1 8; 2 7; ", Bill_Entry_PnlTest.rows(st,
                    "select ItemId, sum(PurchaseQty - SalesQty) from vw_stockview_all2 group by ItemId order by ItemId"));
        } finally {
            Global_2.Com_Type_Id = 0;
        }
    }
}
