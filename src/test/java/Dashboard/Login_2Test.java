/*
 * Tests the login dialog against a fresh database that holds a second company, its two years and
 * its user. A wrong password must leave the session alone. The right password must fill the
 * Global_2 session fields and open a new main window, whether the login runs alone or inside an
 * existing main window.
 */
package Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import InfineLib.TestDb;
import Login.MDIForm_InTime;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Statement;
import javax.swing.JButton;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;

public class Login_2Test {

    /** A second company with two years and its user. */
    private static void secondCompany() throws Exception {
        Statement st = TestDb.fresh();
        st.executeUpdate("insert into company (CompanyId, ComName, StateId, Com_Type_Id) values (2, 'BRANCH', 33, 27)");
        // checkSession expects FIN_ID 2 with the 2027–28 dates, the first of these two rows.
        st.executeUpdate("insert into FinYear (CompanyId, FromDate, ToDate) values (2, '2027-04-01', '2028-03-31'), (2, '2026-04-01', '2027-03-31')");
        st.executeUpdate("insert into Users (UserName, Password, CompanyId) values ('biju', 'b1', 2)");
    }

    private static MDIForm_InTime shownMainWindow() {
        for (Window w : Window.getWindows()) {
            if (w instanceof MDIForm_InTime && w.isShowing()) {
                return (MDIForm_InTime) w;
            }
        }
        return null;
    }

    private static void checkSession() {
        assertEquals("2|biju|2|BRANCH|33|27|2|2027-04-01|2028-03-31", Global_2.USR_ID + "|" + Global_2.UNAME + "|" + Global_2.COM_ID + "|"
                + Global_2.COM_Name + "|" + Global_2.StateId + "|" + Global_2.Com_Type_Id + "|" + Global_2.FIN_ID + "|"
                + Global_2.FIN_Date_From + "|" + Global_2.FIN_Date_to);
    }

    /**
     * Login writes the static Global_2 session, so this method resets it to the first company's
     * admin session and disposes every window. This keeps later tests from seeing this test's
     * state or windows.
     */
    @After
    public void restoreSession() {
        Global_2.USR_ID = 1;
        Global_2.UNAME = "admin";
        Global_2.COM_ID = "1";
        Global_2.COM_Name = "ANAND STORES";
        Global_2.StateId = 32;
        Global_2.Com_Type_Id = 0;
        Global_2.FIN_ID = "1";
        Global_2.FIN_Date_From = "2026-04-01";
        Global_2.FIN_Date_to = "2027-03-31";
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndRightOneOpensMainWindow() throws Exception {
        secondCompany();
        Login_2 login = new Login_2();
        login.setVisible(true);
        login.txtUserName.setText("biju");
        // The admin user's password, given with another user name, must still be refused.
        login.txtPassword.setText("admin");
        login.btnLogin.doClick();
        assertEquals("Wrong user name or password", TestDb.lastMessage());
        assertEquals("admin", Global_2.UNAME);

        login.txtPassword.setText("b1");
        login.btnLogin.doClick();
        checkSession();
        // On success the login dialog is no longer showing, and a main window is.
        assertFalse(login.isShowing());
        assertTrue(shownMainWindow() != null);
    }

    @Test
    public void loginInsideMainWindowReplacesIt() throws Exception {
        secondCompany();
        MDIForm_InTime old = new MDIForm_InTime();
        old.setVisible(true);
        // Opening the login from the main window places it as an internal frame on
        // Global_2.theDesktop, which the test finds by walking the frame's content pane.
        old.Login_2_ActionListener();
        Container pane = Global_2.theDesktop.getAllFrames()[0].getContentPane();
        JTextField[] fields = new JTextField[2];
        JButton[] button = new JButton[1];
        find(pane, fields, button);
        fields[0].setText("biju");
        fields[1].setText("b1");
        button[0].doClick();
        checkSession();
        // The old main window is hidden while a showing main window exists, so the login replaced
        // it.
        assertFalse(old.isShowing());
        assertTrue(shownMainWindow() != null);
    }

    /** The user and password fields, in layout order, and the button. */
    private static void find(Container c, JTextField[] fields, JButton[] button) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextField) {
                // The first text field goes to slot 0, and each later one overwrites slot 1; a
                // JPasswordField counts, being a JTextField. The last button found wins.
                fields[fields[0] == null ? 0 : 1] = (JTextField) k;
            } else if (k instanceof JButton) {
                button[0] = (JButton) k;
            } else if (k instanceof Container) {
                find((Container) k, fields, button);
            }
        }
    }
}
