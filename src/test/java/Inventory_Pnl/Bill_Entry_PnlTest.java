/*
 * Drives the bill-entry panels through their public fields and button clicks against a newly
 * seeded test database, then reads the stored rows back with SQL. seed builds the items and
 * parties for each test, line and bill fill and save bills, and rows and printedItems turn query
 * results into strings so one assertEquals can compare them. The tests cover totals, tax split,
 * round-off, form types, stock movement, bill numbering per year, reopening a bill and refused
 * saves. The panels and helpers share static Global_2 state, so seed resets the values the tests
 * change.
 */
package Inventory_Pnl;

import static org.junit.Assert.assertEquals;

import Global.Global_2;
import InfineLib.TestDb;
import Reports.Profit_Loss;
import java.awt.Container;
import java.awt.ScrollPane;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;

public class Bill_Entry_PnlTest {

    /**
     * Statement returned by seed, set again by setUp before every test.
     */
    Statement st;

    /** Items Apple (18% GST), Biscuit (5% GST, 2% cess), Cane; parties of Kerala, none, Karnataka; no bill layout. */
    public static Statement seed() throws Exception {
        // TestDb.fresh hands back a statement on a newly built database, so no test sees rows left
        // by an earlier one.
        Statement st = TestDb.fresh();
        // Global_2 fields are static and outlive a test, so company type and financial year are
        // reset here in case an earlier test changed them.
        Global_2.Com_Type_Id = 0;
        Global_2.FIN_ID = "1";
        // The tests pick items and parties by insert order: item 0 is Apple, 1 Biscuit and 2 Cane;
        // party 0 has state 32, party 1 state 0 and party 2 state 29.
        st.execute("insert into Item (ItemName, P_Rate, S_Rate, MRP, GST, Cess, Barcode, S_U_Value) values"
                + " ('Apple', 80, 100, 110, 18, 0, '111', 1), ('Biscuit', 40, 55.50, 60, 5, 2, '222', 1), ('Cane', 10, 12, 12, 0, 0, '333', 2)");
        st.execute("insert into Customer (CustomerName, State) values ('Local Customer', 32), ('No State', 0), ('Other State', 29)");
        st.execute("update Settings set PageSize=9");
        return st;
    }

    /**
     * Fills one bill line by combo index, with quantity and discount as text, then presses Add; a
     * refused line leaves its message in TestDb.lastMessage.
     */
    static void line(Bill_Entry_Pnl p, int item, String qty, String disc) {
        p.cmbItem.setSelectedIndex(item);
        p.txtQty.setText(qty);
        p.txtDisc.setText(disc);
        p.btnAdd.doClick();
    }

    /**
     * Saves a one-line bill of one Apple to the party at the given index, for tests where only
     * numbering or form type matters.
     */
    static void bill(Bill_Entry_Pnl p, int party) {
        p.cmbParty.setSelectedIndex(party);
        line(p, 0, "1", "0");
        p.btnSave.doClick();
    }

    /**
     * Joins each row's columns with a space and ends each row with "; ", so a whole result
     * compares as one string; a SQL null becomes the text null, and an empty result gives "".
     */
    public static String rows(Statement st, String sql) throws Exception {
        ResultSet rs = st.executeQuery(sql);
        String s = "";
        while (rs.next()) {
            for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                s += rs.getString(c) + (c < rs.getMetaData().getColumnCount() ? " " : "; ");
            }
        }
        return s;
    }

    /** Item names the bill layouts read for the bill last sent to print. */
    public static String printedItems(Statement st) throws Exception {
        // Global_2.print_Salesdetails holds the SQL the panel leaves for printing, and running it
        // shows which bill that query points at.
        ResultSet rs = st.executeQuery(Global_2.print_Salesdetails);
        String s = "";
        while (rs.next()) {
            s += rs.getString("ItemName") + " ";
        }
        return s;
    }

    @Before
    public void setUp() throws Exception {
        st = seed();
    }

    @Test
    public void saleOfTwoLinesIsStoredWithTotalsAndRoundOffPrintedAndCountedInProfitAndLoss() throws Exception {
        // Apple 2 × 100 less a discount of 10 leaves 190 taxable, so each 9% half of its 18% GST
        // is 17.10; Biscuit 3 × 55.50 = 166.50 gives 4.16 for each 2.5% half and 3.33 of cess at
        // 2%.
        Sales_Pnl p = new Sales_Pnl();
        p.cmbParty.setSelectedIndex(0);
        line(p, 0, "2", "10");
        line(p, 1, "3", "0");
        p.txtAddDiscount.setText("5");
        p.btnSave.doClick();

        // GrandTotal is 190 + 166.50 = 356.50 and TotalTax is 2 × 17.10 + 2 × 4.16 = 42.52; adding
        // the 3.33 cess and taking off the extra 5 gives 397.35, rounded to 397 with a Roundoff of
        // -0.35.
        assertEquals("1 Local Customer 356.50 42.52 3.33 5.00 -0.35 397.00; ", rows(st,
                "select BillNo, PartyName, GrandTotal, TotalTax, CessTotal, AddDiscount, Roundoff, NetAmount from sales where FormType=1"));
        assertEquals("100.00 2 200.00 10.00 9.00 17.10 0.00 0.00; 55.50 3 166.50 0.00 2.50 4.16 0.00 3.33; ", rows(st,
                "select SalesRate, Qty, Total, Disc, SCGST, SSGSTRs, SIGSTRs, CessRs from SalesDetails order by slno"));
        assertEquals("Sales No 1 saved", TestDb.lastMessage());
        assertEquals("1", Global_2.BILL_NO);
        assertEquals(1, Global_2.S_FormType);
        assertEquals("Apple Biscuit ", printedItems(st));

        // The report keeps its sales table in a private AWT ScrollPane, so the test reaches it by
        // reflection: the pane's first child holds the JTable as its own first child. If several
        // rows start with By Sales, the last one wins.
        Field f = Profit_Loss.class.getDeclaredField("scrollPane2");
        f.setAccessible(true);
        JTable t = (JTable) ((Container) ((ScrollPane) f.get(new Profit_Loss())).getComponent(0)).getComponent(0);
        Object sales = null;
        for (int r = 0; r < t.getRowCount(); r++) {
            if (String.valueOf(t.getValueAt(r, 0)).startsWith("By Sales")) {
                sales = t.getValueAt(r, 1);
            }
        }
        // 100*2 + 17.10*2 + 55.50*3 + 4.16*2: the given report counts a sale before its discounts.
        assertEquals("409.02", sales);
    }

    @Test
    public void eachDocumentSavesUnderItsFormTypeAndOnlyStockDocumentsMoveStock() throws Exception {
        // Each panel saves one Apple bill to party 0, and the array order follows the form types
        // asserted below.
        for (Bill_Entry_Pnl p : new Bill_Entry_Pnl[]{new Sales_Pnl(), new SalesReturn_GST_Pnl(), new Quotation_GST_Pnl(),
            new Estimation_GST_Pnl(), new Sales_Order_Pnl(), new Purchase_GST_Pnl(), new PurchaseReturn_GST_Pnl(),
            new PurchaseOrder_GST_Pnl(), new Damage_Pnl()}) {
            bill(p, 0);
        }
        // Sales-side documents land in sales under 1, 2, 5, 6 and 8 at the selling rate of 100;
        // purchase-side documents, damage included, land in Purchase under 11 to 14 at the buying
        // rate of 80.
        assertEquals("1 1 100.00; 2 1 100.00; 5 1 100.00; 6 1 100.00; 8 1 100.00; ",
                rows(st, "select s.FormType, s.BillNo, d.SalesRate from sales s join SalesDetails d on d.FormType=s.FormType order by 1"));
        assertEquals("11 1 80.00; 12 1 80.00; 13 1 80.00; 14 1 80.00; ",
                rows(st, "select p.FormType, p.BillNo, d.PRate from Purchase p join PurchaseDetails d on d.FormType=p.FormType order by 1"));
        // Only form types 1, 2, 11, 12 and 14 reach the stock view, each in its own column, so
        // quotations, estimates and orders move no stock.
        assertEquals("1 1.0 0.0 0.0 0.0 0.0; 2 0.0 1.0 0.0 0.0 0.0; 11 0.0 0.0 1.0 0.0 0.0; 12 0.0 0.0 0.0 1.0 0.0; 14 0.0 0.0 0.0 0.0 1.0; ",
                rows(st, "select FormType, SalesQty, SalesRtrnQty, PurchaseQty, PurRtrnQty, DamageQty from vw_stockview_all2 order by FormType"));
    }

    @Test
    public void taxIsSplitIntoCgstAndSgstOnlyForAPartyOfTheCompanysStateOrOfNone() throws Exception {
        Sales_Pnl p = new Sales_Pnl();
        // The line is added before any party is picked, so changing the party has to recompute the
        // tax on lines already on the bill.
        line(p, 0, "1", "0");
        p.cmbParty.setSelectedIndex(2);
        // Party 2, of state 29, gets the whole 18% as IGST; party 1, with state 0, is split into
        // CGST and SGST as a local party is.
        assertEquals("0.00 0.00 18.00", p.txtCGST.getText() + " " + p.txtSGST.getText() + " " + p.txtIGST.getText());
        p.cmbParty.setSelectedIndex(1);
        assertEquals("9.00 9.00 0.00", p.txtCGST.getText() + " " + p.txtSGST.getText() + " " + p.txtIGST.getText());
        p.cmbParty.setSelectedIndex(2);
        // Saving after switching back to party 2 stores the IGST form: 18 on a taxable 100, for a
        // net of 118.
        p.btnSave.doClick();
        assertEquals("0.00 0.00 18.00 0.00 0.00 18.00 18.00 118.00; ", rows(st,
                "select SCGST, SSGST, SIGST, SCGSTRs, SSGSTRs, SIGSTRs, TotalTax, NetAmount from SalesDetails d join sales s on s.BillNo=d.BillNo"));
    }

    @Test
    public void billNumbersRunPerFormTypeAndYearAndAListedBillReopensToBeSavedAgain() throws Exception {
        Sales_Pnl p = new Sales_Pnl();
        // Two sales and one purchase in year 1, then one sale in year 2; each pair of form type
        // and year counts from 1 on its own.
        bill(p, 0);
        bill(p, 1);
        bill(new Purchase_GST_Pnl(), 0);
        Global_2.FIN_ID = "2";
        bill(new Sales_Pnl(), 0);
        // FIN_ID goes back to 1 so that the bill list and the reopened bill below belong to year
        // 1.
        Global_2.FIN_ID = "1";
        assertEquals("1 1 1; 1 1 2; 1 11 1; 2 1 1; ", rows(st,
                "select FinYearId, FormType, BillNo from sales union all select FinYearId, FormType, BillNo from Purchase order by 1, 2, 3"));

        // The list holds only the two year-1 sales, and its row 0 reopens bill 2, the bill saved
        // to No State.
        assertEquals(2, p.bills.getRowCount());
        p.tblBills.setRowSelectionInterval(0, 0);
        assertEquals("No State", p.cmbParty.getSelectedItem());
        line(p, 1, "2", "0");
        // Saving the reopened bill keeps its number and replaces its lines, so bill 2 ends with
        // two detail rows while bill 1 keeps its one.
        p.btnSave.doClick();
        assertEquals("Sales No 2 saved", TestDb.lastMessage());
        assertEquals("1 1; 2 2; ", rows(st, "select BillNo, count(*) from SalesDetails where FinYearId=1 group by BillNo order by 1"));
    }

    @Test
    public void savingWithoutPartyQuantityOrDateIsRefusedAndStoresNothing() throws Exception {
        Sales_Pnl p = new Sales_Pnl();
        // No party has been selected yet, so the save is refused.
        line(p, 0, "1", "0");
        p.btnSave.doClick();
        assertEquals("Select the Customer", TestDb.lastMessage());
        Purchase_GST_Pnl q = new Purchase_GST_Pnl();
        q.cmbParty.setSelectedIndex(0);
        // A zero quantity is refused at Add, before any save is tried.
        line(q, 0, "0", "0");
        assertEquals("Select an item and enter its quantity", TestDb.lastMessage());
        q.btnSave.doClick();
        assertEquals("Add an item with its quantity", TestDb.lastMessage());
        line(q, 0, "1", "0");
        // A day-first date is refused even with a party and a valid line.
        q.txtDate.setText("10-05-2026");
        q.btnSave.doClick();
        assertEquals("Enter the date as yyyy-MM-dd", TestDb.lastMessage());
        // None of the refused saves wrote to either table.
        assertEquals("0 0; ", rows(st, "select (select count(*) from sales), (select count(*) from Purchase)"));
    }
}
