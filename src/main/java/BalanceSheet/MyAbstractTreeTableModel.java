/*
 * Base for models that serve as a TreeModel for a tree and also give per-node column values for a
 * table. Subclasses supply the columns and the child lookups. This class holds the root and the
 * listener registry.
 */
package BalanceSheet;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A read-only TreeModel that also gives, for each node, the values of the table columns.
 * Column 0 is the tree column.
 */
public abstract class MyAbstractTreeTableModel implements TreeModel {

    protected final Object root;
    protected final EventListenerList listenerList = new EventListenerList();

    public MyAbstractTreeTableModel(Object root) {
        this.root = root;
    }

    public abstract int getColumnCount();

    public abstract String getColumnName(int column);

    /**
     * The node is any object that this model returned as the root or as a child.
     */
    public abstract Object getValueAt(Object node, int column);

    @Override
    public Object getRoot() {
        return root;
    }

    @Override
    public boolean isLeaf(Object node) {
        // A node counts as a leaf exactly when the subclass reports zero children.
        return getChildCount(node) == 0;
    }

    /**
     * Left empty: edits to tree cells are not written back into the model.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    @Override
    public void addTreeModelListener(TreeModelListener listener) {
        // Listeners are stored by type in Swing's EventListenerList.
        listenerList.add(TreeModelListener.class, listener);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener listener) {
        listenerList.remove(TreeModelListener.class, listener);
    }
}
