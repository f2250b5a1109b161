/*
 * Starts the main window on the event thread over a fresh database and checks it through its
 * components. The checks cover the header labels and clock, the menus each user's privileges show,
 * tabs opened from menu leaves and their limit, closing tabs by button and by Escape, the Exit
 * leaf and the Profit & Loss figures. find walks the component tree so tests can locate labels,
 * menu items, tables and panels by type, and press and pressLeaf send the mouse press the
 * accordion items react to. The frame and the tabbed pane are shared, so close disposes the frame
 * and restores the user id after each test.
 */
package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import BalanceSheet.MyTreeTable;
import Global.Global_2;
import InfineLib.TestDb;
import Inventory_Pnl.I_Reports_Pnl;
import Menu.AccordionItem;
import Menu.AccordionLeafItem;
import Menu.AccordionMenu;
import Reports.Profit_Loss;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MDIForm_InTimeTest {

    /**
     * Set by start and disposed by close; it stays null when a test never starts the window.
     */
    private MDIForm_InTime frame;

    @After
    public void close() throws Exception {
        // USR_ID is static, and tests that switch to users 2 and 3 must not leave those ids for
        // the next test.
        Global_2.USR_ID = 1;
        if (frame != null) {
            TestDb.onEdt(() -> frame.dispose());
        }
    }

    private MDIForm_InTime start() throws Exception {
        // Created through TestDb.onEdt, so the Swing frame is built on the event thread.
        TestDb.onEdt(() -> frame = new MDIForm_InTime());
        return frame;
    }

    /**
     * Searches every descendant of root depth-first in component order and collects each one that
     * is an instance of type. A match that is also a container is searched as well, so any nested
     * matches come after it in the list.
     */
    static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    private static void press(Component c) throws Exception {
        // Sends a synthetic press at (1,1) with a click count of 1, the event the accordion items
        // act on, and dispatches it on the event thread.
        TestDb.onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
    }

    private void pressLeaf(String label) throws Exception {
        // Presses the first leaf whose trimmed text equals label, whether or not it is visible; an
        // unknown label fails the test.
        for (AccordionLeafItem leaf : find(frame.getContentPane(), AccordionLeafItem.class)) {
            if (leaf.getText().trim().equals(label)) {
                press(leaf);
                return;
            }
        }
        throw new AssertionError("no leaf " + label);
    }

    private List<String> menus() {
        List<String> titles = new ArrayList<String>();
        // AccordionLeafItem is itself an AccordionItem, so leaves are skipped to keep only the
        // top-level menu titles, in display order.
        for (AccordionItem item : find(frame.getContentPane(), AccordionItem.class)) {
            if (!(item instanceof AccordionLeafItem)) {
                titles.add(item.getText().trim());
            }
        }
        return titles;
    }

    @Test
    public void startShowsHeaderClockAndTheMenusOfTheUser() throws Exception {
        // User 1 is denied Master; user 3 is allowed Master, Accounts and Help and denied
        // Dashboard and Reports; user 2 has no rows at all.
        TestDb.fresh().execute("insert into Privilege (UserId, MenuName, Allowed) values (1, 'Master', 0),"
                + " (3, 'Dashboard', 0), (3, 'Master', 1), (3, 'Accounts', 1), (3, 'Reports', 0), (3, 'Help', 1)");
        start();
        // A short wait lets the clock label get its first time text before the labels are
        // searched.
        Thread.sleep(300);
        List<String> labels = new ArrayList<String>();
        for (JLabel l : find(frame.getContentPane(), JLabel.class)) {
            labels.add(l.getText());
        }
        assertTrue(labels.contains("Financial Year : 2026-04-01 - 2027-03-31"));
        assertTrue(labels.contains("User : admin"));
        // The clock label is found only by its text matching a day, month, year and time pattern.
        JLabel clock = find(frame.getContentPane(), JLabel.class).stream()
                .filter(l -> l.getText() != null && l.getText().matches("\\d\\d-\\w+-\\d{4} \\d\\d:\\d\\d:\\d\\d")).findFirst().get();
        // User 1 sees all seven menus even though it is denied Master.
        assertEquals(List.of("Dashboard", "Master", "Accounts", "Inventory", "Reports", "Tools", "Help"), menus());

        AccordionItem inventory = find(frame.getContentPane(), AccordionItem.class).stream()
                .filter(i -> i.getText().trim().equals("Inventory")).findFirst().get();
        // Pressing Inventory shows Credit Note and keeps Voucher hidden among its leaves; the
        // label serves as the assertion message.
        press(inventory);
        for (AccordionLeafItem leaf : find(frame.getContentPane(), AccordionLeafItem.class)) {
            String label = leaf.getText().trim();
            if (label.equals("Credit Note") || label.equals("Voucher")) {
                assertEquals(label, label.equals("Credit Note"), leaf.isVisible());
            }
        }
        // close is called here to dispose the window partway through the test, and @After calls it
        // again at the end.
        close();
        // closing the window stops the clock
        TestDb.onEdt(() -> clock.setText("closed"));
        // One and a half seconds would give a running clock time to overwrite the text.
        Thread.sleep(1500);
        assertEquals("closed", clock.getText());

        Global_2.USR_ID = 2;
        start();
        // User 2, with no privilege rows, sees Dashboard, Reports and Tools.
        assertEquals(List.of("Dashboard", "Reports", "Tools"), menus());
        close();

        Global_2.USR_ID = 3;
        start();
        // User 3 sees exactly its three allowed menus, which hold twelve leaves between them, and
        // the Privilege leaf opens a second tab.
        assertEquals(List.of("Master", "Accounts", "Help"), menus());
        assertEquals(12, find(frame.getContentPane(), AccordionLeafItem.class).size());
        pressLeaf("Privilege");
        assertEquals(2, MDIForm_InTime.tabbedPane.getTabCount());
    }

    @Test
    public void inventoryReportsShowsInsideItsTab() throws Exception {
        TestDb.fresh();
        start();
        // The frame is sized to almost the whole screen so the report is laid out at a realistic
        // width.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        TestDb.onEdt(() -> frame.setSize(screen.width, screen.height - 40));
        pressLeaf("Inventory Reports");
        Container tab = (Container) MDIForm_InTime.tabbedPane.getSelectedComponent();
        I_Reports_Pnl report = find(tab, I_Reports_Pnl.class).get(0);
        TestDb.onEdt(() -> frame.validate());
        // The report's origin, in tab coordinates, must leave its whole width inside the tab; if
        // it does not, the message gives the position and sizes.
        Point at = SwingUtilities.convertPoint(report, 0, 0, tab);
        assertTrue(at + " " + report.getSize() + " in " + tab.getSize(), at.x >= 0 && at.x + report.getWidth() <= tab.getWidth());
    }

    @Test
    public void leafsOpenTabsUpToTheLimitAndTabsClose() throws Exception {
        TestDb.fresh();
        start();
        JTabbedPane tabs = MDIForm_InTime.tabbedPane;
        // One tab is already open at start, so Calc becomes tab 1 and is selected.
        pressLeaf("Calc");
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedIndex());
        // The custom tab component holds a padded title label with an icon, and a close button.
        Container title = (Container) tabs.getTabComponentAt(1);
        assertEquals("  Calculator  ", find(title, JLabel.class).get(0).getText());
        assertNotNull(find(title, JLabel.class).get(0).getIcon());

        JButton closeButton = find(title, JButton.class).get(0);
        // The close button reacts to MOUSE_CLICKED, whereas the menu items react to MOUSE_PRESSED.
        TestDb.onEdt(() -> closeButton.dispatchEvent(new MouseEvent(closeButton, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals(1, tabs.getTabCount());

        // Seven Calc tabs on top of the first make eight; the next press is refused with a message
        // that gives the limit.
        for (int i = 0; i < 7; i++) {
            pressLeaf("Calc");
        }
        assertEquals(8, tabs.getTabCount());
        pressLeaf("Calc");
        assertEquals(8, tabs.getTabCount());
        assertTrue(TestDb.lastMessage().startsWith("Maximum 7 tabs"));

        // Escape on the selected last tab closes it.
        escape(tabs);
        assertEquals(7, tabs.getTabCount());
        TestDb.onEdt(() -> tabs.setSelectedIndex(0));
        // Escape on the first tab asks about exiting instead of closing it, and the tab count
        // stays at 7.
        escape(tabs);
        assertEquals("Do you want to Exit ?", TestDb.lastMessage());
        assertEquals(7, tabs.getTabCount());
    }

    /** Escape as the tabbed pane's key listener gets it while it has the focus. */
    private static void escape(JTabbedPane tabs) throws Exception {
        // Calling the last-added listener directly means the test needs no keyboard focus.
        KeyEvent e = new KeyEvent(tabs, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
        TestDb.onEdt(() -> tabs.getKeyListeners()[tabs.getKeyListeners().length - 1].keyPressed(e));
    }

    /**
     * SecurityManager is deprecated for removal in recent Java releases, hence the suppression.
     */
    @SuppressWarnings("removal")
    @Test
    public void exitLeafEndsTheProgram() throws Exception {
        TestDb.fresh();
        start();
        final int[] status = {-1};
        // This manager allows every permission but turns System.exit into a recorded status and an
        // exception, so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // The SecurityException raised by exit arrives here wrapped in
            // InvocationTargetException, which is caught and ignored.
            pressLeaf("Exit");
        } catch (java.lang.reflect.InvocationTargetException expected) {
        } finally {
            // Removing the manager in finally restores normal exit handling even if the press
            // fails.
            System.setSecurityManager(null);
        }
        assertEquals(1, status[0]);
    }

    /** Stock (20 Soap at 8, 10 bought, 5 sold, 1 returned), payments under group 20 and receipts under groups 11 and 19, as the P&L reads them. */
    static void profitAndLossRows(Statement st) throws Exception {
        // Soap becomes item 1, with 20 in stock at a buying rate of 8, which gives an opening
        // stock of 160.
        st.execute("insert into Item (ItemName, P_Rate, S_Rate, GST, Qty) values ('Soap', 8, 10, 9, 20)");
        // A sale of 50 + 9 tax = 59 and, under form type 2, a return of 10 + 1.8 = 11.8.
        st.execute("insert into sales (BillNo, SalesDate, FormType, PartyName, GrandTotal, TotalTax, NetAmount, FinYearId, CompanyId)"
                + " values (1, '2026-12-01', 1, 'Cash', 50, 9, 59, 1, 1), (1, '2026-12-05', 2, 'Cash', 10, 1.8, 11.8, 1, 1)");
        st.execute("insert into SalesDetails (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, SalesRate, Qty, Total, SCGST, SSGST, SCGSTRs, SSGSTRs)"
                + " values (1, 1, 1, 1, 1, 1, 10, '5', 50, 9, 9, 4.5, 4.5), (1, 2, 1, 1, 1, 1, 10, '1', 10, 9, 9, 0.9, 0.9)");
        st.execute("insert into Purchase (BillNo, PurchaseDate, FormType, PartyName, GrandTotal, TotalTax, NetAmount, FinYearId, CompanyId)"
                + " values (1, '2026-11-01', 11, 'Supplier', 80, 14.4, 94.4, 1, 1)");
        st.execute("insert into PurchaseDetails (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, PRate, Qty, Total, PCGSTRs, PSGSTRs)"
                + " values (1, 11, 1, 1, 1, 1, 8, '10', 80, 7.2, 7.2)");
        // The three heads are expected to get ids 21, 22 and 23, the ids the vouchers refer to.
        st.execute("insert into AccountHead (GroupName, GroupUnder) values ('Commission', 20), ('Freight', 11), ('Rent', 19)");
        // A payment of 100 to Commission, and receipts of 50 to Freight and 30 to Rent.
        st.execute("insert into Voucher (VoucherNo, VType, VDate, AcHeadId, V_Amt, CompanyId, FinYearId) values"
                + " (1, 'Payment', '2026-12-02', 21, 100, 1, 1), (1, 'Receipt', '2026-12-02', 22, 50, 1, 1), (2, 'Receipt', '2026-12-03', 23, 30, 1, 1)");
    }

    /** The value in column col of the row whose first column starts with label. */
    static String row(MyTreeTable table, String label, int col) {
        // Matches by prefix because row titles carry trailing text such as " : ", and only the
        // first matching row is returned.
        for (int r = 0; r < table.getRowCount(); r++) {
            if (String.valueOf(table.getValueAt(r, 0)).startsWith(label)) {
                return String.valueOf(table.getValueAt(r, col));
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void checkFigures(Profit_Loss pl) {
        // The two tables come back in component order: the purchase side first, then the sales
        // side.
        List<MyTreeTable> tables = find(pl, MyTreeTable.class);
        assertEquals(2, tables.size());
        MyTreeTable purchase = tables.get(0);
        MyTreeTable sales = tables.get(1);
        // By Sales shows the net 59 in column 1, and column 2 shows it less the 11.8 return, which
        // is 47.2.
        assertEquals("59.0", row(sales, "By Sales", 1));
        assertEquals("47.2", row(sales, "(-) Sales Return", 2));
        // opening stock 20 plus 10 bought, 5 sold and 1 returned, at 8
        assertEquals("208.0", row(sales, "By Closing Stock", 2));
        // The Commission payment appears as 100 of indirect expenses on the sales side.
        assertEquals("100.0", row(sales, "InDirect Expences", 2));
        // The purchase side shows opening stock at 20 × 8 and purchases at their net of 94.4; the
        // Freight receipt counts as 50 of direct expenses and the Rent receipt as 30 of indirect
        // ones.
        assertEquals("160.0", row(purchase, "To Opening Stock", 2));
        assertEquals("94.4", row(purchase, "To Purchases", 1));
        assertEquals("50.0", row(purchase, "Direct Expences", 2));
        assertEquals("30.0", row(purchase, "InDirect Expences", 2));
    }

    @Test
    public void profitAndLossFromItsLeafAndFromItsMain() throws Exception {
        profitAndLossRows(TestDb.fresh());
        start();
        pressLeaf("Profit & Loss");
        // The leaf's tab is the last one added.
        Container tab = (Container) MDIForm_InTime.tabbedPane.getComponentAt(MDIForm_InTime.tabbedPane.getTabCount() - 1);
        checkFigures(find(tab, Profit_Loss.class).get(0));

        // main opens a frame of its own; the empty onEdt call waits for the event work main
        // queued, so the frame exists before the search.
        Profit_Loss.main(null);
        TestDb.onEdt(() -> { });
        // Only a showing frame that contains a Profit_Loss counts; the first one found is checked
        // and then disposed.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && !find(f, Profit_Loss.class).isEmpty()) {
                checkFigures(find(f, Profit_Loss.class).get(0));
                TestDb.onEdt(() -> f.dispose());
                return;
            }
        }
        throw new AssertionError("Profit_Loss.main showed no frame");
    }
}
