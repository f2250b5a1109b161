/*
 * Drives the account-head panel against a fresh database: it saves a head under a chosen group,
 * checks the stored row and the panel's list, then edits the head through a selected list row.
 */
package Accounts;

import static org.junit.Assert.assertEquals;

import InfineLib.TestDb;
import java.sql.Statement;
import org.junit.Test;

public class AcSetting_PnlTest {

    @Test
    public void headIsSavedUnderAGroupListedAndEdited() throws Exception {
        Statement st = TestDb.fresh();
        AcSetting_Pnl pnl = new AcSetting_Pnl();
        pnl.txtGroupName.setText("Rent");
        pnl.cmbGroupUnder.setSelectedIndex(19);
        pnl.btnSave.doClick();
        // The test expects the combo index to be stored as GroupUnder unchanged, so index 19 gives
        // 19.
        assertEquals("19", TestDb.one(st, "select GroupUnder from AccountHead where GroupName = 'Rent'"));
        assertEquals("Indirect Expenses", pnl.tblList.getValueAt(20, 2));

        pnl.tblList.setRowSelectionInterval(20, 20);
        pnl.txtGroupName.setText("Shop Rent");
        pnl.cmbGroupUnder.setSelectedIndex(11);
        pnl.btnUpdate.doClick();
        assertEquals("Shop Rent|11", TestDb.one(st, "select GroupName + '|' + cast(GroupUnder as varchar) from AccountHead where GroupId = 21"));
    }
}
