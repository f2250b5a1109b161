/*
 * Builds a tree table from MyDataNode rows under a Particulars root. It checks that clicking a
 * parent row in the tree column expands that row and inserts its child with the child's amounts.
 * It also checks that this column is rendered with a JTree.
 */
package BalanceSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JTree;
import org.junit.Test;

public class MyTreeTableTest {

    @Test
    public void clickOnParentShowsChildRowWithItsAmounts() {
        List<MyDataNode> expences = new ArrayList<MyDataNode>();
        expences.add(new MyDataNode("Rent", "20.0", new Date(), "30.0", null));
        List<MyDataNode> rows = new ArrayList<MyDataNode>();
        rows.add(new MyDataNode("By Sales :", "100.0", null, "", null));
        rows.add(new MyDataNode("Expences :", "", null, "30.0", expences));
        MyTreeTable table = new MyTreeTable(new MyDataModel(new MyDataNode("Particulars", "", null, "Amount", rows)));

        // At first the root and its two children are visible, and the Expences child stays
        // collapsed.
        assertEquals(3, table.getRowCount());
        assertEquals("100.0", table.getValueAt(1, 1));
        Rectangle cell = table.getCellRect(2, 0, true);
        // A synthetic click five pixels inside row 2, column 0 acts as the user's click that
        // expands Expences.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 1, false));

        assertEquals(4, table.getRowCount());
        assertEquals("Rent", table.getValueAt(3, 0));
        assertEquals("20.0", table.getValueAt(3, 1));
        assertEquals("30.0", table.getValueAt(3, 2));
        assertTrue(table.prepareRenderer(table.getCellRenderer(3, 0), 3, 0) instanceof JTree);
    }
}
