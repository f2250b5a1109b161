/*
 * Seeds report data through ReportsTest, then shows the inventory report for April 2026 twice on
 * the same panel: once for Sales, expecting three rows, and once for Purchase, expecting two.
 */
package Inventory_Pnl;

import static org.junit.Assert.assertEquals;

import Reports.ReportsTest;

import javax.swing.JTable;

import org.junit.Test;

public class I_Reports_PnlTest {

    @Test
    public void documentsOfTheChosenFormTypeWithTotals() throws Exception {
        ReportsTest.data();
        I_Reports_Pnl report = new I_Reports_Pnl();
        report.cmbFormType.setSelectedItem("Sales");
        JTable table = ReportsTest.show(report, "2026-04-01", "2026-04-30");
        assertEquals(3, table.getRowCount());
        ReportsTest.row(table, 2, 3, 850, 62, 909.5);

        // Changing the form type and calling show again runs the report a second time on the same
        // panel.
        report.cmbFormType.setSelectedItem("Purchase");
        table = ReportsTest.show(report, "2026-04-01", "2026-04-30");
        assertEquals(2, table.getRowCount());
        ReportsTest.row(table, 0, 5, 472);
    }
}
