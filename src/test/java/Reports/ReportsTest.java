/*
 * Tests report panels against one fixed data set. data() rebuilds the database and adds company
 * 1's April sales, a credit note, a purchase and vouchers, plus a May sale and company 2's rows,
 * which every report must leave out. show() drives a panel as a user would, and row() compares its
 * numeric cells. Each test builds a panel, runs it over a date range, and checks totals that can
 * be traced by hand from those rows.
 */
package Reports;

import static org.junit.Assert.assertEquals;

import InfineLib.TestDb;

import java.sql.Statement;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class ReportsTest {

    /** April 2026: sales to Kerala and Karnataka, a credit note, a purchase, vouchers; a sale in May; company 2's rows. */
    public static Statement data() throws Exception {
        // setUp runs data() before every test, so each test starts from these same rows whatever
        // an earlier test changed.
        Statement st = TestDb.fresh();
        // Sales rows with FormType 2 are the credit note and purchases use FormType 11; the ledger
        // test relies on voucher AcHeadId 22 being Rent, so 21 to 23 follow the insert order of
        // the account heads.
        st.execute("insert into company (CompanyId, ComName, StateId) values (2, 'Other', 32);"
                + "insert into Item (ItemName, S_U_Value, P_Rate, Qty) values ('Rice', 2, 40, 100), ('Soap', 1, 20, 50);"
                + "insert into Customer (CustomerName, State) values ('Local', 32), ('Bangalore', 29);"
                + "insert into sales (BillNo, SalesDate, FormType, PartyID, GrandTotal, TotalTax, CessTotal, AddDiscount,"
                + " Roundoff, NetAmount, FinYearId, CompanyId) values (1, '2026-04-10', 1, 1, 650, 52, 0, 0, 0, 702, 1, 1),"
                + " (2, '2026-04-15', 1, 2, 200, 10, 2, 5, 0.5, 207.5, 1, 1), (1, '2026-04-20', 2, 1, 50, 2.5, 0, 0, 0, 52.5, 1, 1),"
                + " (3, '2026-05-05', 1, 0, 60, 10.8, 0, 0, 0, 70.8, 1, 1), (1, '2026-04-10', 1, 1, 100, 5, 0, 0, 0, 105, 1, 2);"
                + "insert into SalesDetails (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, SalesRate, Qty, Total, SCGST,"
                + " SSGST, SIGST, SCGSTRs, SSGSTRs, SIGSTRs) values (1, 1, 1, 1, 1, 1, 50, '10', 500, 2.5, 2.5, 0, 12.5, 12.5, 0),"
                + " (1, 1, 1, 1, 2, 2, 30, '5', 150, 9, 9, 0, 13.5, 13.5, 0), (2, 1, 1, 1, 1, 1, 50, '4', 200, 0, 0, 5, 0, 0, 10),"
                + " (1, 2, 1, 1, 1, 1, 50, '1', 50, 2.5, 2.5, 0, 1.25, 1.25, 0), (3, 1, 1, 1, 1, 2, 30, '2', 60, 9, 9, 0, 5.4, 5.4, 0),"
                + " (1, 1, 2, 1, 1, 1, 50, '2', 100, 2.5, 2.5, 0, 2.5, 2.5, 0);"
                + "insert into Purchase (BillNo, PurchaseDate, FormType, GrandTotal, TotalTax, NetAmount, FinYearId, CompanyId)"
                + " values (1, '2026-04-05', 11, 400, 72, 472, 1, 1), (1, '2026-04-05', 11, 100, 18, 118, 1, 2);"
                + "insert into PurchaseDetails (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, PRate, Qty, Total, PCGST,"
                + " PSGST, PCGSTRs, PSGSTRs) values (1, 11, 1, 1, 1, 2, 20, '20', 400, 9, 9, 36, 36),"
                + " (1, 11, 2, 1, 1, 2, 20, '5', 100, 9, 9, 9, 9);"
                + "insert into AccountHead (GroupName, GroupUnder) values ('Owner', 1), ('Rent', 19), ('Furniture', 4);"
                + "insert into Voucher (VoucherNo, VType, VDate, AcHeadId, V_Amt, CompanyId, FinYearId) values"
                + " (1, 'Receipt', '2026-04-01', 21, 10000, 1, 1), (1, 'Payment', '2026-04-05', 22, 1000, 1, 1),"
                + " (2, 'Payment', '2026-04-08', 23, 3000, 1, 1), (2, 'Receipt', '2026-04-12', 22, 300, 1, 1),"
                + " (3, 'Payment', '2026-04-25', 22, 500, 1, 1), (1, 'Receipt', '2026-04-12', 22, 999, 2, 1)");
        return st;
    }

    /**
     * doClick runs btnShow's listeners before returning, so the returned table already holds the
     * rows for this range.
     */
    public static JTable show(Report_Pnl report, String from, String to) {
        report.txtFrom.setText(from);
        report.txtTo.setText(to);
        report.btnShow.doClick();
        return report.tblReport;
    }

    /** Asserts the row's numbers, from column first on. */
    public static void row(JTable table, int row, int first, double... values) {
        // Cells are compared from column first onward to within 0.001, and a non-Number cell fails
        // with a cast error.
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], ((Number) table.getValueAt(row, first + i)).doubleValue(), 0.001);
        }
    }

    @Before
    public void setUp() throws Exception {
        data();
    }

    @Test
    public void stockSummaryOpensWithEarlierMovements() {
        JTable table = show(new Stock_Summery(), "2026-04-12", "2026-04-30");
        assertEquals("Rice", table.getValueAt(0, 0));
        // Rice opens at 100 minus the 10 sold on 04-10, so 90. It takes 1 back from the credit
        // note, sells 4, and closes at 87 × 40 = 3480; company 2's 2 are not counted.
        row(table, 0, 1, 90, 1, 4, 87, 40, 3480);
        // Soap is 50 plus the 20 bought on 04-05 minus the 5 sold on 04-10, so 65, with no
        // movement in range; 65 × 20 = 1300.
        row(table, 1, 1, 65, 0, 0, 65, 20, 1300);
        row(table, 2, 6, 4780);
    }

    @Test
    public void ledgerBalanceRunsFromTheFirstVoucher() {
        Ledger ledger = new Ledger();
        ledger.cmbAcHead.setSelectedItem("Rent");
        JTable table = show(ledger, "2026-04-10", "2026-04-30");
        assertEquals(2, table.getRowCount());
        // The 1000 payment on 04-05 falls before the range, so it gives no row but opens the
        // balance; the 300 receipt brings it to 700, and company 2's 999 is ignored.
        row(table, 0, 4, 0, 300, 700);
        row(table, 1, 4, 500, 0, 1200);
    }

    @Test
    public void balanceSheetSidesAgreeAndCashFlowEndsWithCash() {
        Balance_Sheet sheet = new Balance_Sheet();
        show(sheet, "2026-04-01", "2026-04-30");
        // Both sides total 14437. On the assets side that is cash 5800 + debtors 857 + stock 4780
        // + furniture 3000; on the other side it is 15000 − 1024.5 + 472 − 10.5.
        assertEquals("14437.00", sheet.tblLiabilities.getValueAt(0, 2));
        assertEquals("15000.00", sheet.tblLiabilities.getValueAt(1, 2));
        // This fits net sales before tax of 795.5, less 400 of purchases, less 1200 of net rent,
        // less the 220 fall in stock value from 5000 to 4780.
        assertEquals("-1024.50", sheet.tblLiabilities.getValueAt(4, 2));
        assertEquals("472.00", sheet.tblLiabilities.getValueAt(5, 2));
        // Output tax of 52 + 10 + 2 cess, less the 2.5 credit note, less 72 of input tax gives
        // −10.5.
        assertEquals("-10.50", sheet.tblLiabilities.getValueAt(6, 2));
        assertEquals("14437.00", sheet.tblAssets.getValueAt(0, 2));
        assertEquals("5800.00", sheet.tblAssets.getValueAt(5, 2));
        assertEquals("857.00", sheet.tblAssets.getValueAt(6, 2));

        Cash_Flow flow = new Cash_Flow();
        show(flow, "2026-04-10", "2026-04-30");
        // Cash before 04-10 is 10000 − 1000 − 3000 = 6000; adding the 300 receipt and taking off
        // the 500 payment leaves the balance sheet's 5800.
        assertEquals("5800.00", flow.tblCashFlow.getValueAt(0, 2));
        assertEquals("6000.00", flow.tblCashFlow.getValueAt(1, 2));
        assertEquals("300.00", flow.tblCashFlow.getValueAt(2, 2));
        assertEquals("-500.00", flow.tblCashFlow.getValueAt(3, 2));
    }

    @Test
    public void gstSumsByRateAndStateNetOfCreditNotes() {
        JTable table = show(new Auditor_GST_Reports(), "2026-04-01", "2026-04-30");
        assertEquals("Inter-State", table.getValueAt(0, 2));
        // Bill 2 went to the customer in the other state, so its 200 carries only IGST of 10.
        row(table, 0, 3, 5, 200, 0, 0, 10);
        assertEquals("Intra-State", table.getValueAt(1, 2));
        // Rice at 5% is 500 minus the credit note's 50, and CGST is 12.5 − 1.25 = 11.25.
        row(table, 1, 3, 5, 450, 11.25, 11.25, 0);
        row(table, 2, 3, 18, 150, 13.5, 13.5, 0);
        // The totals row starts one column later: 200 + 450 + 150 = 800.
        row(table, 3, 4, 800, 24.75, 24.75, 10);

        table = show(new GSTR_3B_Reports(), "2026-04-01", "2026-04-30");
        assertEquals("Purchase (ITC)", table.getValueAt(2, 0));
        row(table, 0, 1, 200, 0, 0, 10);
        // 600 is the intra-state 450 + 150 from above.
        row(table, 1, 1, 600, 24.75, 24.75, 0);
        row(table, 2, 1, 400, 36, 36, 0);
    }

    @Test
    public void itemWiseQuantities() {
        JTable table = show(new Audit_GST_ItemWise_Reports(), "2026-04-01", "2026-04-30");
        // Rice is 10 + 4 sold, 1 returned, 13 net, worth 500 + 200 − 50 = 650.
        row(table, 0, 1, 14, 1, 13, 650);
        row(table, 1, 1, 5, 0, 5, 150);
    }

    @Test
    public void pieChartHoldsTopItemsByQuantity() {
        Moving_Item_PieChart_Reports pie = new Moving_Item_PieChart_Reports();
        // The range runs to May, so Soap is 5 + 2 = 7, and Rice sorts first with the larger 13.
        show(pie, "2026-04-01", "2026-05-31");
        assertEquals("Rice", pie.dataset.getKey(0));
        assertEquals(13.0, pie.dataset.getValue("Rice").doubleValue(), 0.001);
        assertEquals(7.0, pie.dataset.getValue("Soap").doubleValue(), 0.001);
    }

    @Test
    public void weighingShowsOnlyItemsSoldByWeight() {
        JTable table = show(new Weighing_Machine_Reports(), "2026-04-01", "2026-05-31");
        assertEquals(3, table.getRowCount());
        assertEquals("Kg", table.getValueAt(1, 4));
        // Row 1 is the 4 of Rice on bill 2, and 700 is 500 + 200 from the two Rice sale lines;
        // Soap gives no rows.
        row(table, 1, 3, 4);
        row(table, 2, 6, 700);
    }

    @Test
    public void emptyReversedOrImpossibleDateIsRefused() {
        Stock_Summery report = new Stock_Summery();
        assertEquals(0, show(report, "2026-04-30", "2026-04-01").getRowCount());
        assertEquals("Enter the From and To dates as yyyy-MM-dd, From not after To.", TestDb.lastMessage());
        // Clearing the recorded messages makes each later check see only the message from its own
        // click.
        TestDb.messages.clear();
        assertEquals(0, show(report, "", "2026-04-01").getRowCount());
        assertEquals("Enter the From and To dates as yyyy-MM-dd, From not after To.", TestDb.lastMessage());
        TestDb.messages.clear();
        // November has no 31st, so a well-formed but impossible date is refused too.
        assertEquals(0, show(report, "2026-11-31", "2026-12-31").getRowCount());
        assertEquals("Enter the From and To dates as yyyy-MM-dd, From not after To.", TestDb.lastMessage());
    }
}
