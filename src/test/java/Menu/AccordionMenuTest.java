/*
 * Checks the accordion menu built from a descriptor string and built call by call, and that
 * pressing a top-level item shows its own leaves while hiding those of the other menus.
 */
package Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class AccordionMenuTest {

    /**
     * Menus are separated by '!', each menu's title and id come before ':', and each leaf is a
     * text,id pair ending in ';'. Leaf text may contain spaces, and the last menu needs no closing
     * '!'.
     */
    private static final String DESCRIPTOR = "One,m1:Sales,s1;Exit Button,Exit;!Two,m2:Voucher,v1;";

    /**
     * Searches only the menu's direct children for a non-leaf item with exactly this title and
     * sends it a mouse press.
     */
    private static void press(AccordionMenu menu, String title) {
        for (Component c : menu.getComponents()) {
            if (c instanceof AccordionItem && !(c instanceof AccordionLeafItem)
                    && ((AccordionItem) c).getText().equals(title)) {
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
                return;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    @Test
    public void descriptorGivesMenusWithTheirLeafsAndLastMenuNeedsNoBang() {
        AccordionMenu menu = new AccordionMenu(DESCRIPTOR);
        assertEquals(3, menu.getAllLeafs().size());
        assertEquals("Exit Button", menu.getLeaf("Exit").getText());
        assertEquals("Voucher", menu.getLeaf("v1").getText());
        // A leaf keeps the id of the menu it was added to.
        assertEquals("m2", menu.getLeaf("v1").getMenuId());
    }

    @Test
    public void pressingMenuShowsItsLeafsAndPressingAnotherHidesThem() {
        AccordionMenu menu = new AccordionMenu();
        menu.addNewMenu("m1", "One");
        menu.addNewMenu("m2", "Two");
        menu.addNewLeafTo("m1", "s1", "Sales");
        menu.addNewLeafTo("m2", "v1", "Voucher");
        // Leaves stay hidden until their menu is pressed.
        assertFalse(menu.getLeaf("s1").isVisible());
        press(menu, "One");
        assertTrue(menu.getLeaf("s1").isVisible());
        assertFalse(menu.getLeaf("v1").isVisible());
        press(menu, "Two");
        assertFalse(menu.getLeaf("s1").isVisible());
        assertTrue(menu.getLeaf("v1").isVisible());
        // Pressing the open menu a second time closes it.
        press(menu, "Two");
        assertFalse(menu.getLeaf("v1").isVisible());
    }
}
