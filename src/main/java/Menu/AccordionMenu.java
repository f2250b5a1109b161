/*
 * Builds a side menu: bars and their leaves are kept in menus and leafs, placeItems rebuilds the
 * panel from them with each bar followed by its leaves, and openMenuId decides which leaves show.
 * A press on a bar goes through menuPressed to showOpenMenu, and colours, font and alignment set
 * on the panel are copied to every item. Callers add their own listeners to leaves, which they
 * fetch with getLeaf or getAllLeafs.
 */
package Menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Side menu of stacked menu bars. Pressing a bar shows its leaves and hides those of the other
 * bars; pressing the open bar again closes it.
 */
public class AccordionMenu extends JPanel {

    /**
     * Insertion order is display order; putting an existing id again swaps in the new bar but
     * keeps the old place.
     */
    private final LinkedHashMap<String, AccordionItem> menus = new LinkedHashMap<String, AccordionItem>();
    private final List<AccordionLeafItem> leafs = new ArrayList<AccordionLeafItem>();
    /**
     * Null while every menu is closed.
     */
    private String openMenuId;
    private int menuHeight = 30;
    private int leafHeight = 25;
    private int menuAlignment = SwingConstants.LEADING;
    private int leafAlignment = SwingConstants.LEADING;
    private Border menuBorder;
    private Color selectionColor;
    private Icon closedIcon, openIcon;

    private final MouseAdapter menuPressed = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
            String menuId = ((AccordionItem) e.getSource()).getId();
            // Toggles: with A open, pressing A sets null and closes it, while pressing B opens B
            // instead.
            openMenuId = menuId.equals(openMenuId) ? null : menuId;
            showOpenMenu();
        }
    };

    private final MouseAdapter hover = new MouseAdapter() {
        @Override
        public void mouseEntered(MouseEvent e) {
            if (selectionColor != null) {
                ((AccordionItem) e.getSource()).setBackground(selectionColor);
            }
        }

        // Restores the panel's background, not any colour the item had before.
        @Override
        public void mouseExited(MouseEvent e) {
            ((AccordionItem) e.getSource()).setBackground(getBackground());
        }
    };

    public AccordionMenu() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /**
     * Builds the menus from "title,id:label,id;label,id;!title,id:..."; the last menu may leave
     * out the closing '!'.
     */
    public AccordionMenu(String menuDescriptor) {
        this();
        // For example, "Stock,st:Items,it;Units,un!Sales,sa:Bill,bl" gives menu Stock (id st) with
        // leaves Items and Units, then Sales (id sa) with Bill; blank parts between separators are
        // skipped.
        for (String menuPart : menuDescriptor.split("!")) {
            if (menuPart.trim().isEmpty()) {
                continue;
            }
            int colon = menuPart.indexOf(':');
            if (colon < 0) {
                throw new IllegalArgumentException("Menu without ':' in " + menuPart);
            }
            String[] menu = splitLabelAndId(menuPart.substring(0, colon));
            addNewMenu(menu[1], menu[0]);
            for (String leafPart : menuPart.substring(colon + 1).split(";")) {
                if (!leafPart.trim().isEmpty()) {
                    String[] leaf = splitLabelAndId(leafPart);
                    addNewLeafTo(menu[1], leaf[1], leaf[0]);
                }
            }
        }
        // Sized once every menu and leaf is in place.
        calculateAvaiableSpace();
    }

    private static String[] splitLabelAndId(String text) {
        // Splits at the last comma, so a label may itself hold commas: "Tax, GST,gst" gives the
        // label "Tax, GST" and the id "gst"; only the id is trimmed.
        int comma = text.lastIndexOf(',');
        if (comma < 0) {
            throw new IllegalArgumentException("Missing ',id' in " + text);
        }
        return new String[]{text.substring(0, comma), text.substring(comma + 1).trim()};
    }

    public void addNewMenu(String menuId, String title) {
        AccordionItem menu = new AccordionItem(menuId, title, menuHeight);
        menu.setHorizontalAlignment(menuAlignment);
        menu.setBorder(menuBorder);
        menu.setIcon(closedIcon);
        menu.addMouseListener(menuPressed);
        menus.put(menuId, menu);
        // Rebuilds the whole panel, so bars keep map order and leaves group under their bar
        // whatever order they were added in.
        placeItems(menu);
    }

    public void addNewLeafTo(String menuId, String leafId, String label) {
        if (!menus.containsKey(menuId)) {
            throw new IllegalArgumentException("No menu " + menuId + " for leaf " + leafId);
        }
        AccordionLeafItem leaf = new AccordionLeafItem(menuId, leafId, label, leafHeight);
        leaf.setHorizontalAlignment(leafAlignment);
        // A leaf added to the menu that is open shows at once; any other leaf starts hidden.
        leaf.setVisible(menuId.equals(openMenuId));
        leafs.add(leaf);
        placeItems(leaf);
    }

    private void placeItems(AccordionItem added) {
        // New items take the panel's current colours and font; later setter calls reach them
        // through allItems.
        added.setBackground(getBackground());
        added.setForeground(getForeground());
        added.setFont(getFont());
        added.addMouseListener(hover);
        placeItems();
    }

    /** Drops every menu whose title is not in titles, with its leaves. */
    public void keepMenus(List<String> titles) {
        // Matches on the visible title text, not the id; removing through values() drops the map
        // entries.
        menus.values().removeIf(menu -> !titles.contains(menu.getText()));
        // Leaves whose bar is gone are dropped with it.
        leafs.removeIf(leaf -> !menus.containsKey(leaf.getMenuId()));
        placeItems();
    }

    private void placeItems() {
        removeAll();
        for (AccordionItem menu : menus.values()) {
            add(menu);
            for (AccordionLeafItem leaf : leafs) {
                if (leaf.getMenuId().equals(menu.getId())) {
                    add(leaf);
                }
            }
        }
        // The glue takes any spare height, keeping the bars packed at the top.
        add(Box.createVerticalGlue());
        revalidate();
        repaint();
    }

    private void showOpenMenu() {
        for (AccordionLeafItem leaf : leafs) {
            leaf.setVisible(leaf.getMenuId().equals(openMenuId));
        }
        for (AccordionItem menu : menus.values()) {
            menu.setIcon(menu.getId().equals(openMenuId) ? openIcon : closedIcon);
        }
        revalidate();
        repaint();
    }

    /** Throws IllegalArgumentException when no leaf has this id. */
    public AccordionLeafItem getLeaf(String leafId) {
        for (AccordionLeafItem leaf : leafs) {
            if (leaf.getId().equals(leafId)) {
                return leaf;
            }
        }
        throw new IllegalArgumentException("No menu leaf " + leafId);
    }

    public List<AccordionLeafItem> getAllLeafs() {
        // Returns a copy, so callers who change the list leave the menu's own list alone.
        return new ArrayList<AccordionLeafItem>(leafs);
    }

    /** Sets the preferred size so that all menu bars plus the longest menu, opened, fit. */
    public void calculateAvaiableSpace() {
        // Width is that of the widest bar or leaf; height fits all bars plus the longest menu
        // opened, so 3 bars at 30 and at most 4 leaves at 25 give 3*30 + 4*25 = 190. Hidden leaves
        // are measured too.
        int width = 0, mostLeafs = 0;
        for (AccordionItem menu : menus.values()) {
            width = Math.max(width, menu.getPreferredSize().width);
            int count = 0;
            for (AccordionLeafItem leaf : leafs) {
                if (leaf.getMenuId().equals(menu.getId())) {
                    count++;
                    width = Math.max(width, leaf.getPreferredSize().width);
                }
            }
            mostLeafs = Math.max(mostLeafs, count);
        }
        setPreferredSize(new Dimension(width, menus.size() * menuHeight + mostLeafs * leafHeight));
        revalidate();
    }

    private List<AccordionItem> allItems() {
        List<AccordionItem> items = new ArrayList<AccordionItem>(menus.values());
        items.addAll(leafs);
        return items;
    }

    // JPanel's constructor calls these three before the fields above exist, hence the null checks.
    @Override
    public void setBackground(Color color) {
        super.setBackground(color);
        if (menus != null) {
            for (AccordionItem item : allItems()) {
                item.setBackground(color);
            }
        }
    }

    @Override
    public void setForeground(Color color) {
        super.setForeground(color);
        if (menus != null) {
            for (AccordionItem item : allItems()) {
                item.setForeground(color);
            }
        }
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        if (menus != null) {
            for (AccordionItem item : allItems()) {
                item.setFont(font);
            }
            // The size is recomputed for the new text widths only once a preferred size has been
            // set, as calculateAvaiableSpace does.
            if (isPreferredSizeSet()) {
                calculateAvaiableSpace();
            }
        }
    }

    public void setMenuHorizontalAlignment(int alignment) {
        // Kept for bars added later.
        menuAlignment = alignment;
        for (AccordionItem menu : menus.values()) {
            menu.setHorizontalAlignment(alignment);
        }
    }

    public void setLeafHorizontalAlignment(int alignment) {
        leafAlignment = alignment;
        for (AccordionLeafItem leaf : leafs) {
            leaf.setHorizontalAlignment(alignment);
        }
    }

    public void setMenusSize(int height) {
        menuHeight = height;
        for (AccordionItem menu : menus.values()) {
            menu.setItemHeight(height);
        }
        // Bar height changes the total, so the preferred size is recomputed.
        calculateAvaiableSpace();
    }

    public void setMenuBorders(Border border) {
        // New bars take this border; leaves keep their own empty one.
        menuBorder = border;
        for (AccordionItem menu : menus.values()) {
            menu.setBorder(border);
        }
    }

    /** Background of the menu bar or leaf under the mouse. */
    public void setSelectionColor(Color color) {
        // Null turns the hover highlight off.
        selectionColor = color;
    }

    public void setMenuIcons(Icon closed, Icon open) {
        closedIcon = closed;
        openIcon = open;
        // Applies the icons to existing bars by their open state; bars added later start with
        // closedIcon.
        showOpenMenu();
    }
}
