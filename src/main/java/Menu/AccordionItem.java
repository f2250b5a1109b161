/*
 * A label whose height is fixed by itemHeight, while its width follows its text or stretches to
 * any width the layout offers.
 */
package Menu;

import java.awt.Dimension;
import javax.swing.JLabel;

/**
 * One bar of an AccordionMenu: a menu title, or (as AccordionLeafItem) one of its entries.
 */
public class AccordionItem extends JLabel {

    private final String id;
    private int itemHeight;

    AccordionItem(String id, String text, int itemHeight) {
        super(text);
        this.id = id;
        this.itemHeight = itemHeight;
        // JLabel paints no background unless it is opaque, so the colours the menu sets would not
        // show.
        setOpaque(true);
    }

    String getId() {
        return id;
    }

    void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        // Lets the layout pick up the new height.
        revalidate();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(super.getPreferredSize().width, itemHeight);
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, itemHeight);
    }
}
