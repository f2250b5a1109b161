/*
 * Records the manufacture of five Apple from two Biscuit and three and a half Cane, after a save
 * with no raw items has been refused. It then checks the stored detail rows, the stock view and
 * reopening the entry from the list.
 */
package Inventory_Pnl;

import static org.junit.Assert.assertEquals;

import InfineLib.TestDb;
import java.sql.Statement;
import org.junit.Test;

public class Manufacture_PnlTest {

    @Test
    public void manufactureConsumesRawItemsAndProducesOneSoStockMovesBothWays() throws Exception {
        Statement st = Bill_Entry_PnlTest.seed();
        Manufacture_Pnl p = new Manufacture_Pnl();
        p.cmbProduct.setSelectedIndex(0);
        p.txtQty.setText("5");
        p.btnSave.doClick();
        assertEquals("Add the raw items consumed", TestDb.lastMessage());
        p.cmbRawItem.setSelectedIndex(1);
        p.txtRawQty.setText("2");
        p.btnAdd.doClick();
        p.cmbRawItem.setSelectedIndex(2);
        p.txtRawQty.setText("3.5");
        p.btnAdd.doClick();
        p.btnSave.doClick();

        // The product is stored as one IN row and each raw item as an OUT row, each at that item's
        // purchase rate.
        assertEquals("1 IN 5.000 80.00; 2 OUT 2.000 40.00; 3 OUT 3.500 10.00; ",
                Bill_Entry_PnlTest.rows(st, "select ItemId, Type, Qty, Rate from ManufactureDetails where MfgNo=1 order by ItemId"));
        assertEquals("1 5.0 0.0; 2 0.0 2.0; 3 0.0 3.5; ",
                Bill_Entry_PnlTest.rows(st, "select ItemId, MfgInQty, MfgOutQty from vw_stockview_all2 order by ItemId"));
        // Selecting the saved entry in the list restores the product, the quantity and both raw
        // lines.
        p.tblList.setRowSelectionInterval(0, 0);
        assertEquals("Apple 5 2", p.cmbProduct.getSelectedItem() + " " + p.txtQty.getText() + " " + p.raws.getRowCount());
    }
}
