/*
 * Opens About through MDIForm_InTime's action listener on the event thread, then searches the open
 * windows for a showing About and checks its title and label. It disposes that window so it does
 * not stay open for later tests, and fails if none is showing.
 */
package Tools;

import static org.junit.Assert.assertEquals;

import Login.MDIForm_InTime;
import InfineLib.TestDb;
import java.awt.Window;
import org.junit.Test;

public class AboutTest {

    @Test
    public void helpAboutShowsTheProgramName() throws Exception {
        TestDb.onEdt(() -> new MDIForm_InTime().AboutUs_ActionListener());
        for (Window w : Window.getWindows()) {
            if (w instanceof About && w.isShowing()) {
                assertEquals("About Us", ((About) w).getTitle());
                assertEquals("Shop ERP", ((About) w).lbl_Title.getText());
                w.dispose();
                return;
            }
        }
        throw new AssertionError("About not shown");
    }
}
