/*
 * Checks that saving in Settings or Printer_Pnl changes what the next bill reads. printNextPosBill
 * runs the bill print for form type 3 with a page size that prints nothing, so only the Global_2
 * values it loads are left to inspect. Global_2's fields are static, so their values are shared
 * between tests.
 */
package Tools;

import static org.junit.Assert.assertEquals;

import CalmeTix.Inventory_Print_Bill_GST;
import Global.Global_2;
import InfineLib.TestDb;
import java.sql.Statement;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import org.junit.Test;

public class SettingsTest {

    /** Reads the settings of form type 3 as printing its next bill does; page size 9 prints nothing. */
    private static void printNextPosBill() {
        Global_2.Prn_FormTypeId = "3";
        Global_2.Sales_PageSize = 9;
        new Inventory_Print_Bill_GST().Inventory_Print_Bill();
        // Resetting the page size keeps later code from inheriting the no-print size 9.
        Global_2.Sales_PageSize = 0;
    }

    @Test
    public void changedRowIsWhatTheNextBillReads() throws Exception {
        Statement st = TestDb.fresh();
        Settings settings = new Settings();
        // Index 2 is form type 3, which fields[0] shows as "3 3 Inches".
        settings.cmbFormType.setSelectedIndex(2);
        assertEquals("3 3 Inches", ((JComboBox<?>) settings.fields[0]).getSelectedItem());
        ((JComboBox<?>) settings.fields[3]).setSelectedIndex(1);
        ((JTextField) settings.fields[13]).setText("Goods once sold");
        settings.btnSave.doClick();
        assertEquals("Saved", TestDb.lastMessage());
        printNextPosBill();
        // S_Tax 2 comes from choosing index 1 of fields[3], and the terms come from fields[13].
        assertEquals(2, Global_2.S_Tax);
        assertEquals(3, Global_2.setPrintType);
        assertEquals("Goods once sold", Global_2.S_TermsAndCondition);
        // Form type 1's row still holds Tax 1, so saving changed only the selected form type's
        // row.
        assertEquals("1", TestDb.one(st, "select Tax from Settings where FormType = 1"));
    }

    @Test
    public void chosenPrinterIsWhereTheNextBillGoes() throws Exception {
        TestDb.fresh();
        Printer_Pnl printer = new Printer_Pnl();
        printer.cmbFormType.setSelectedIndex(2);
        ((JComboBox<?>) printer.fields[0]).setSelectedItem("0 PDF");
        ((JComboBox<?>) printer.fields[2]).setSelectedItem("1 Yes");
        printer.btnSave.doClick();
        printNextPosBill();
        // Each combo item starts with the number that is stored, so "0 PDF" gives service 0 with
        // the name PDF, and "1 Yes" gives DirectPrint 1.
        assertEquals(0, Global_2.PrintServiceId);
        assertEquals("PDF", Global_2.setPrinterName);
        assertEquals(1, Global_2.DirectPrint);
    }
}
