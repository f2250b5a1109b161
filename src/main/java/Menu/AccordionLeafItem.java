package Menu;

import javax.swing.BorderFactory;

/**
 * An entry under a menu bar; callers add their MouseListeners to it.
 */
public class AccordionLeafItem extends AccordionItem {

    private final String menuId;

    AccordionLeafItem(String menuId, String id, String text, int itemHeight) {
        super(id, text, itemHeight);
        this.menuId = menuId;
        setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 4));
    }

    String getMenuId() {
        return menuId;
    }
}
