/*
 * Fills the customer and item master panels field by field and saves them, checks the Customer,
 * Item and Brand rows with TestDb.one, then edits a listed entry through Update. Both tests start
 * from TestDb.fresh and depend on the panel's list showing each saved row.
 */
package Inventory_Pnl;

import static org.junit.Assert.assertEquals;

import InfineLib.TestDb;
import java.sql.Statement;
import org.junit.Test;

public class MastersTest {

    @Test
    public void customersAreSavedListedAndEdited() throws Exception {
        Statement st = TestDb.fresh();
        Customer_Pnl pnl = new Customer_Pnl();
        pnl.txtName.setText("Ravi Traders");
        pnl.txtMobile.setText("9847000001");
        pnl.txtGSTIN.setText("32BBBBB1111B1Z5");
        pnl.btnSave.doClick();
        pnl.txtName.setText("Mary Stores");
        pnl.btnSave.doClick();
        // State 32 is stored even though the test typed no state, only a GSTIN that starts with
        // 32.
        assertEquals("1", TestDb.one(st, "select count(*) from Customer where CustomerName = 'Ravi Traders'"
                + " and Mobile = '9847000001' and GSTIN = '32BBBBB1111B1Z5' and State = 32"));
        assertEquals(2, pnl.tblList.getRowCount());
        // The first customer saved is in row 1 of the two-row list.
        assertEquals("Ravi Traders", pnl.tblList.getValueAt(1, 1));

        pnl.tblList.setRowSelectionInterval(1, 1);
        assertEquals("9847000001", pnl.txtMobile.getText());
        pnl.txtDistrict.setText("Thrissur");
        // Update writes to the row selected from the list, here CustomerId 1, and adds no row to
        // the list.
        pnl.btnUpdate.doClick();
        assertEquals("Thrissur", TestDb.one(st, "select District from Customer where CustomerId = 1"));
        assertEquals(2, pnl.tblList.getRowCount());
    }

    @Test
    public void itemsAreSavedWithTypedNewBrandAndEdited() throws Exception {
        Statement st = TestDb.fresh();
        Item_Pnl pnl = new Item_Pnl();
        pnl.txtName.setText("Sugar");
        pnl.cmbUnit.setSelectedIndex(1);
        // The brand is typed into the combo and is not yet in the Brand table; the assertions
        // below show it stored as Brand row 1.
        pnl.cmbBrand.setSelectedItem("Madhur");
        pnl.cmbCategory.setSelectedItem("Grocery");
        pnl.txtSRate.setText("45");
        pnl.txtGST.setText("5");
        pnl.txtBarcode.setText("8901");
        pnl.btnSave.doClick();
        pnl.txtName.setText("Jaggery");
        // The same brand typed in lower case reuses Brand row 1 instead of adding a second row.
        pnl.cmbBrand.setSelectedItem("madhur");
        pnl.btnSave.doClick();
        assertEquals("1", TestDb.one(st, "select count(*) from Brand where B_Name = 'Madhur'"));
        // Unit index 1 stores both S_U_Value 2 and SalesUnit Kg.
        assertEquals("1", TestDb.one(st, "select count(*) from Item where ItemName = 'Sugar' and S_U_Value = 2 and SalesUnit = 'Kg'"
                + " and BrandName = 1 and Category = 1 and S_Rate = 45 and GST = 5 and Barcode = '8901'"));
        assertEquals("1", TestDb.one(st, "select BrandName from Item where ItemName = 'Jaggery'"));
        assertEquals(2, pnl.tblList.getRowCount());

        // Row 1 of the list is Sugar; selecting it loads its brand name back into the combo, and
        // Update then stores the new MRP.
        pnl.tblList.setRowSelectionInterval(1, 1);
        assertEquals("Madhur", pnl.cmbBrand.getSelectedItem().toString());
        pnl.txtMRP.setText("48");
        pnl.btnUpdate.doClick();
        assertEquals("48.00", TestDb.one(st, "select MRP from Item where ItemName = 'Sugar'"));
    }
}
