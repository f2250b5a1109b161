/*
 * Saves vouchers through the voucher panel on a fresh database, then follows them into the receipt
 * and payment views and into the voucher report for the month.
 */
package Accounts;

import static org.junit.Assert.assertEquals;

import InfineLib.TestDb;

import Reports.ReportsTest;

import java.sql.Statement;

import javax.swing.JTable;

import org.junit.Test;

public class Voucher_PnlTest {

    @Test
    public void vouchersReachTheViewsAndTheVoucherReport() throws Exception {
        Statement st = TestDb.fresh();
        st.execute("insert into AccountHead (GroupName, GroupUnder) values ('Rent', 19)");
        Voucher_Pnl voucher = new Voucher_Pnl();
        voucher.cmbVType.setSelectedItem("Receipt");
        voucher.cmbAcHead.setSelectedItem("Rent");
        voucher.txtDate.setText("2026-04-03");
        voucher.txtAmount.setText("0");
        voucher.btnSave.doClick();
        // A zero amount is refused, so nothing reaches Voucher.
        assertEquals("0", TestDb.one(st, "select count(*) from Voucher"));

        voucher.txtAmount.setText("250.50");
        voucher.btnSave.doClick();
        voucher.cmbVType.setSelectedItem("Payment");
        voucher.txtAmount.setText("100");
        voucher.btnSave.doClick();
        // Receipt and payment each start at VoucherNo 1, and the Rent head inserted above is
        // expected to carry id 21.
        assertEquals("1 21 250.50", TestDb.one(st, "select VoucherNo || ' ' || AcHeadId || ' ' || V_Amt from v_Receipt"));
        assertEquals("1 21 100.00", TestDb.one(st, "select VoucherNo || ' ' || AcHeadId || ' ' || V_Amt from v_payment"));

        // The report over April is expected to hold three rows for the two vouchers.
        JTable table = ReportsTest.show(new Voucher_Reports_Pnl(), "2026-04-01", "2026-04-30");
        assertEquals(3, table.getRowCount());
        assertEquals("Rent", table.getValueAt(0, 3));
        ReportsTest.row(table, 2, 5, 100, 250.5);
    }
}
