package InfineLib;

import java.awt.Window;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.h2.tools.RunScript;

/**
 * Test helper: a fresh in-memory H2 database (MODE=MSSQLServer) with /db/schema.sql loaded, which
 * DbConn then uses through db.url; and a watcher that answers every dialog the code under test
 * opens, keeping its message.
 */
public class TestDb {

    public static final List<String> messages = new ArrayList<String>();
    private static int count = 0;
    private static Thread watcher;
    /** The option a confirm dialog is answered with (a message dialog is just closed). */
    public static volatile int answer = JOptionPane.NO_OPTION;

    /** Creates a new database, points DbConn at it and returns a statement on it. */
    public static Statement fresh() throws Exception {
        String url = "jdbc:h2:mem:t" + (++count) + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1";
        System.setProperty("db.url", url);
        Connection con = DriverManager.getConnection(url, "sa", "");
        RunScript.execute(con, new InputStreamReader(TestDb.class.getResourceAsStream("/db/schema.sql"), "UTF-8"));
        watchDialogs();
        synchronized (messages) {
            messages.clear();
        }
        return con.createStatement();
    }

    public static String one(Statement st, String sql) throws Exception {
        ResultSet rs = st.executeQuery(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    public static String lastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Runs r on the event thread and waits for it. */
    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static synchronized void watchDialogs() {
        if (watcher != null) {
            return;
        }
        watcher = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(150);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                answer((JDialog) w);
                            }
                        }
                    });
                } catch (Exception ex) {
                    return;
                }
            }
        });
        watcher.setDaemon(true);
        watcher.start();
    }

    private static void answer(JDialog d) {
        JOptionPane pane = find(d);
        if (pane == null) {
            return;
        }
        synchronized (messages) {
            messages.add(String.valueOf(pane.getMessage()));
        }
        // Setting the value hides the dialog; JOptionPane disposes it itself.
        pane.setValue(pane.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION : answer);
    }

    private static JOptionPane find(java.awt.Container c) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JOptionPane) {
                return (JOptionPane) k;
            }
            if (k instanceof java.awt.Container) {
                JOptionPane p = find((java.awt.Container) k);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
