package BalanceSheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One row of a tree table: a caption, two amount texts and an optional date, with child rows.
 */
public class MyDataNode {

    private final String name;
    private final String capacity;
    private final Date date;
    private final String type;
    private final List<MyDataNode> children;

    public MyDataNode(String name, String capacity, Date date, String type, List<MyDataNode> children) {
        this.name = name;
        this.capacity = capacity;
        this.date = date;
        this.type = type;
        this.children = children == null ? new ArrayList<MyDataNode>() : children;
    }

    public String getName() {
        return name;
    }

    public String getCapacity() {
        return capacity;
    }

    public Date getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public List<MyDataNode> getChildren() {
        return children;
    }

    /** The tree column shows this text. */
    @Override
    public String toString() {
        return name;
    }
}
