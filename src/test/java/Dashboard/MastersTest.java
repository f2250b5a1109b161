/*
 * Tests five master panels, each on a fresh database, by filling fields and pressing Save or
 * Update: staff, users, password reset, menu privileges and financial years. Each test checks the
 * refusal message where one applies, the stored rows, and the panel's list after saving and after
 * editing a selected row.
 */
package Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import InfineLib.TestDb;
import java.sql.Statement;
import org.junit.Test;

public class MastersTest {

    @Test
    public void staffIsSavedListedAndEditedAndNameIsRequired() throws Exception {
        Statement st = TestDb.fresh();
        Staff_Pnl pnl = new Staff_Pnl();
        pnl.txtMobile.setText("9000000001");
        // Without a name nothing is saved, even with a mobile number filled in.
        pnl.btnSave.doClick();
        assertEquals("Enter Name", TestDb.lastMessage());
        assertEquals("0", TestDb.one(st, "select count(*) from Staff"));

        pnl.txtName.setText("Anu");
        pnl.txtDesignation.setText("Cashier");
        pnl.btnSave.doClick();
        pnl.txtName.setText("Biju");
        pnl.btnSave.doClick();
        // Anu keeps the mobile number typed before the refused save.
        assertEquals("Cashier", TestDb.one(st, "select Designation from Staff where StaffName = 'Anu' and Mobile = '9000000001'"));
        assertEquals(2, pnl.tblList.getRowCount());

        pnl.tblList.setRowSelectionInterval(0, 0);
        pnl.txtAddress.setText("Kochi");
        // Update changes the selected row in place, and the list still has two rows.
        pnl.btnUpdate.doClick();
        assertEquals("Kochi", TestDb.one(st, "select Address from Staff where StaffName = 'Anu'"));
        assertEquals(2, pnl.tblList.getRowCount());
    }

    @Test
    public void userIsSavedWithStaffAndListedAndEdited() throws Exception {
        Statement st = TestDb.fresh();
        st.executeUpdate("insert into Staff (StaffName) values ('Anu')");
        User_Pnl pnl = new User_Pnl();
        pnl.txtUserName.setText("anu");
        pnl.txtPassword.setText("anu123");
        // The test expects index 1 of the staff combo to give StaffId 1, the only staff row.
        pnl.cmbStaff.setSelectedIndex(1);
        pnl.btnSave.doClick();
        assertEquals("1", TestDb.one(st, "select count(*) from Users where UserName = 'anu' and Password = 'anu123' and StaffId = 1 and CompanyId = 1"));
        // The new user is expected in list row 1 with UserId 2, after admin's UserId 1; column 2
        // shows the staff name.
        assertEquals("Anu", pnl.tblList.getValueAt(1, 2));

        pnl.tblList.setRowSelectionInterval(1, 1);
        pnl.txtUserName.setText("anu.k");
        pnl.btnUpdate.doClick();
        assertEquals("anu.k", TestDb.one(st, "select UserName from Users where UserId = 2"));
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldPassword() throws Exception {
        Statement st = TestDb.fresh();
        Pwd_Reset_Pnl pnl = new Pwd_Reset_Pnl();
        pnl.txtOldPassword.setText("wrong");
        pnl.txtNewPassword.setText("secret");
        pnl.btnSave.doClick();
        assertEquals("Old password is wrong", TestDb.lastMessage());
        // A wrong old password leaves admin's password as it was.
        assertEquals("admin", TestDb.one(st, "select Password from Users where UserId = 1"));

        pnl.txtOldPassword.setText("admin");
        pnl.txtNewPassword.setText("secret");
        pnl.btnSave.doClick();
        assertEquals("secret", TestDb.one(st, "select Password from Users where UserId = 1"));
    }

    @Test
    public void privilegesAreSavedPerUserListedAndReplaced() throws Exception {
        Statement st = TestDb.fresh();
        Privilege_Pnl pnl = new Privilege_Pnl();
        pnl.chkMenus[0].setSelected(true);
        pnl.chkMenus[4].setSelected(true);
        pnl.btnSave.doClick();
        // Boxes 0 and 4 map to Dashboard and Reports, which are stored as allowed rows for user 1.
        assertEquals("Dashboard,Reports", TestDb.one(st, "select group_concat(MenuName order by PrivilegeId) from Privilege where UserId = 1 and Allowed = 1"));
        assertEquals(7, pnl.tblList.getRowCount());

        pnl.chkMenus[0].setSelected(false);
        // Selecting a list row loads that user's saved menus into the boxes, which undoes the
        // unchecked box 0.
        pnl.tblList.setRowSelectionInterval(3, 3);
        assertTrue(pnl.chkMenus[0].isSelected());
        pnl.chkMenus[4].setSelected(false);
        pnl.btnUpdate.doClick();
        // Update replaces the user's rows: only Dashboard stays allowed, and the list keeps seven
        // rows.
        assertEquals("Dashboard", TestDb.one(st, "select group_concat(MenuName) from Privilege where Allowed = 1"));
        assertEquals(7, pnl.tblList.getRowCount());
    }

    @Test
    public void yearIsSavedOnlyWhenFromIsBeforeTo() throws Exception {
        Statement st = TestDb.fresh();
        NewFinYear pnl = new NewFinYear();
        pnl.txtFromDate.setText("2028-03-31");
        pnl.txtToDate.setText("2027-04-01");
        pnl.btnSave.doClick();
        assertEquals("From date must be before To date", TestDb.lastMessage());
        // The fresh database holds one year, and a refused save leaves it alone.
        assertEquals("1", TestDb.one(st, "select count(*) from FinYear"));

        pnl.txtFromDate.setText("2027-04-01");
        pnl.txtToDate.setText("2028-03-31");
        pnl.btnSave.doClick();
        // The new year takes FinYearId 2 for company 1 and shows in list row 1.
        assertEquals("2028-03-31", TestDb.one(st, "select ToDate from FinYear where FinYearId = 2 and CompanyId = 1"));
        assertEquals("2027-04-01", pnl.tblList.getValueAt(1, 1));
    }
}
