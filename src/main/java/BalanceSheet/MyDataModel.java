/*
 * Adapts a MyDataNode tree to the tree-table model. Child lookups go to each node's children list.
 * The three columns show the node's name, then getCapacity, then getType.
 */
package BalanceSheet;

/**
 * Tree table model over MyDataNode: the name in the tree column, then capacity and type.
 */
public class MyDataModel extends MyAbstractTreeTableModel {

    private static final String[] columnNames = {"Particulars", "Amount", "Total"};

    public MyDataModel(MyDataNode root) {
        super(root);
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        // Only 0 to 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return columnNames[column];
    }

    @Override
    public Object getValueAt(Object node, int column) {
        MyDataNode dataNode = (MyDataNode) node;
        // Column 1 is filled from getCapacity and column 2 from getType, under the titles Amount
        // and Total.
        switch (column) {
            case 0:
                return dataNode.getName();
            case 1:
                return dataNode.getCapacity();
            case 2:
                return dataNode.getType();
            default:
                return null;
        }
    }

    @Override
    public Object getChild(Object parent, int index) {
        // Every node passed in must be a MyDataNode, or the cast throws.
        return ((MyDataNode) parent).getChildren().get(index);
    }

    @Override
    public int getChildCount(Object parent) {
        return ((MyDataNode) parent).getChildren().size();
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        // MyDataNode does not override equals, so this matches the same node object and gives -1
        // for any other.
        return ((MyDataNode) parent).getChildren().indexOf(child);
    }
}
