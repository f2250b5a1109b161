package InfineLib;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

/**
 * Connection settings read by DbConn, the shared light blue, and the drawing helpers of the bill
 * layouts.
 */
public class InfineLib_2 {

    public static Color light_blue = new Color(204, 229, 255);
    public static String localhost = "localhost";
    public static String DatabaseName = "InTime";
    public static String DUName = "sa";
    public static String DPwd = "";

    /**
     * True, after telling the user, when more than 7 tabs (the dashboard counted) are open.
     */
    public static boolean TabCount_GreaterThan_7(JTabbedPane tabbedPane) {
        if (tabbedPane.getTabCount() > 7) {
            JOptionPane.showMessageDialog(null, "Maximum 7 tabs can be opened. Close a tab to open another.");
            return true;
        }
        return false;
    }

    /**
     * Draws s centred in a line of the given width, its baseline at y.
     */
    public static void drawCenteredString(String s, int width, int y, Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        g.drawString(s, (width - fm.stringWidth(s)) / 2, y);
    }

    /**
     * Draws s from x, y and wraps it at word boundaries so that no line is wider than width.
     */
    public static void drawString(Graphics g, String s, int x, int y, int width) {
        FontMetrics fm = g.getFontMetrics();
        String line = "";
        for (String word : s.split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (fm.stringWidth(next) > width && !line.isEmpty()) {
                g.drawString(line, x, y);
                y += fm.getHeight();
                next = word;
            }
            line = next;
        }
        g.drawString(line, x, y);
    }
}
