/*
 * Shows a MyAbstractTreeTableModel as a table whose first column is drawn by one hidden JTree. The
 * table model's row count and rows come from the tree's visible rows. Expanding or collapsing a
 * node fires a table data change, so the table re-reads them. A click in column 0 toggles the
 * row's node. The tree's row height tracks the table's so each tree row lines up with a table row.
 */
package BalanceSheet;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * A JTable whose first column draws the rows of a JTree. A click in that column expands or
 * collapses the row's node; the table shows only the rows the tree shows.
 */
public class MyTreeTable extends JTable {

    private final TreeRenderer tree;

    public MyTreeTable(final MyAbstractTreeTableModel treeTableModel) {
        tree = new TreeRenderer(treeTableModel);
        // Matching heights are needed because paint shifts the tree by whole table rows.
        tree.setRowHeight(getRowHeight());
        setModel(new AbstractTableModel() {
            @Override
            public int getRowCount() {
                // Only expanded nodes' children count, so a collapse shrinks the table.
                return tree.getRowCount();
            }

            @Override
            public int getColumnCount() {
                return treeTableModel.getColumnCount();
            }

            @Override
            public String getColumnName(int column) {
                return treeTableModel.getColumnName(column);
            }

            @Override
            public Class<?> getColumnClass(int column) {
                // TreeModel.class routes column 0 to the tree renderer registered below; the other
                // columns use the default object renderer.
                return column == 0 ? TreeModel.class : Object.class;
            }

            @Override
            public Object getValueAt(int row, int column) {
                // Table row n is tree row n; the node at its path's end is asked for the column
                // value.
                return treeTableModel.getValueAt(tree.getPathForRow(row).getLastPathComponent(), column);
            }
        });
        setDefaultRenderer(TreeModel.class, tree);
        // Without these events the table would keep its old row count after an expand or collapse.
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            @Override
            public void treeExpanded(TreeExpansionEvent event) {
                ((AbstractTableModel) getModel()).fireTableDataChanged();
            }

            @Override
            public void treeCollapsed(TreeExpansionEvent event) {
                ((AbstractTableModel) getModel()).fireTableDataChanged();
            }
        });
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                // Converting to the model index keeps the toggle on the tree column even after the
                // user drags columns into a new order.
                if (row >= 0 && column >= 0 && convertColumnIndexToModel(column) == 0) {
                    if (tree.isExpanded(row)) {
                        tree.collapseRow(row);
                    } else {
                        tree.expandRow(row);
                    }
                }
            }
        });
    }

    // JTable's constructor calls this before the tree exists.
    @Override
    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        if (tree != null) {
            tree.setRowHeight(rowHeight);
        }
    }

    /** Paints, for one table row, the matching row of the whole tree. */
    private class TreeRenderer extends JTree implements TableCellRenderer {

        /**
         * The table row that is about to be painted, set by getTableCellRendererComponent just
         * before paint.
         */
        private int visibleRow;

        TreeRenderer(TreeModel model) {
            super(model);
        }

        @Override
        public void setBounds(int x, int y, int width, int height) {
            // Lays the tree out over the whole table height from y 0, so every visible tree row is
            // placed; paint then picks one of them.
            super.setBounds(x, 0, width, MyTreeTable.this.getHeight());
        }

        @Override
        public void paint(Graphics g) {
            // Moves the tree up by the rows above, so the wanted row falls into the cell: row 3 at
            // height 16 shifts by -48.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // Gives the tree the table's selection or plain colours, and passes them to the
            // default tree cell renderer too, so the tree cell matches the other cells in its row.
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            if (getCellRenderer() instanceof DefaultTreeCellRenderer) {
                DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) getCellRenderer();
                cell.setBackgroundNonSelectionColor(getBackground());
                cell.setTextNonSelectionColor(isSelected ? table.getSelectionForeground() : table.getForeground());
            }
            visibleRow = row;
            return this;
        }
    }
}
