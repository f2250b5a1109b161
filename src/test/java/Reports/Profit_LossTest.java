/*
 * Builds Profit_Loss panels over small voucher and stock data and reaches their AWT scroll panes,
 * tables and buttons by component index. profitLoss seeds a receipt under group 19 and a payment
 * under group 20. It returns a subclass whose export file and mail address point at a temporary
 * file and a test address, so Export and Send can be checked. The tests cover expanding a group
 * row and the exported text, the valuation of opening and closing stock, and mailing the rows to a
 * local SMTP sink that runs as a separate process.
 */
package Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import InfineLib.TestDb;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Test;

public class Profit_LossTest {

    /**
     * Temporary file returned by the overridden exportFile; profitLoss sets it.
     */
    File file;

    Profit_Loss profitLoss() throws Exception {
        // The two heads are expected to get ids 21 and 22, the ids the vouchers refer to: 1000
        // received against Rent and 500 paid against Commission.
        TestDb.fresh().execute("insert into AccountHead (GroupName, GroupUnder) values ('Rent', 19), ('Commission', 20);"
                + "insert into Voucher (VoucherNo, VType, VDate, AcHeadId, V_Amt, CompanyId, FinYearId) values"
                + " (1, 'Receipt', '2026-04-05', 21, 1000, 1, 1), (1, 'Payment', '2026-04-06', 22, 500, 1, 1)");
        file = File.createTempFile("pnl", ".txt");
        // The overridden hooks have no access modifier, so the base methods are package-private;
        // overriding them fixes the export and mail targets before any button is pressed.
        return new Profit_Loss() {
            @Override
            File exportFile() {
                return file;
            }

            @Override
            String mailAddress() {
                return "owner@shop.test";
            }
        };
    }

    static JTable table(Profit_Loss p, int index) {
        // Component 0 is the button panel, and 1 and 2 are the purchase and sales tables; each
        // table sits in an AWT ScrollPane whose child holds the JTable first.
        return (JTable) ((Container) ((ScrollPane) p.getComponent(index)).getComponent(0)).getComponent(0);
    }

    static JButton button(Profit_Loss p, int index) {
        // Buttons are taken by their position in the panel at component 0.
        return (JButton) ((JPanel) p.getComponent(0)).getComponent(index);
    }

    @Test
    public void vouchersUnderTheirGroupsAreExported() throws Exception {
        Profit_Loss p = profitLoss();
        JTable purchases = (JTable) ((Container) ((ScrollPane) p.getComponent(1)).getComponent(0)).getComponent(0);
        // Row 7 of the purchase side is the indirect expenses group, still collapsed.
        assertEquals("InDirect Expences :", purchases.getValueAt(7, 0));
        Rectangle cell = purchases.getCellRect(7, 0, true);
        // A click inside the group's cell expands it, putting the Rent head just below it at row
        // 8.
        purchases.dispatchEvent(new MouseEvent(purchases, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 1, false));
        assertEquals("Rent", purchases.getValueAt(8, 0));

        // Button 1 writes the table rows as tab-separated text to the overridden file.
        button(p, 1).doClick();
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(text, text.contains("InDirect Expences :\t \t1000.0\nRent\t\t1000.0\n"));
        // In the export a blank line and a header come between the purchase side and the sales
        // side; with no sales, By Sales is 0.
        assertTrue(text, text.contains("\n\nParticulars\t\tAmount\nBy Sales : \t0.0\t\n"));
        assertTrue(text, text.contains("InDirect Expences :\t \t500.0\n"));
    }

    @Test
    public void openingStockCountsEachItemOnceWhateverItsStockRows() throws Exception {
        Statement st = TestDb.fresh();
        // Opening stock is 100 × 40 + 50 × 20 = 5000.
        st.execute("insert into Item (ItemName, P_Rate, Qty) values ('Rice Bag', 40, 100), ('Soap Bar', 20, 50)");
        st.execute("insert into sales (BillNo, SalesDate, FormType, FinYearId, CompanyId) values (1, '2026-11-20', 1, 1, 1), (2, '2026-12-05', 1, 1, 1)");
        // The same item is sold on two rows, 10 and then 4, so closing stock is (100 − 14) × 40 +
        // 50 × 20 = 4440, and opening stock must count Rice Bag once, not once per sales row.
        st.execute("insert into SalesDetails (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, SalesRate, Qty, Total)"
                + " values (1, 1, 1, 1, 1, 1, 50, '10', 500), (2, 1, 1, 1, 1, 1, 50, '4', 200)");
        Profit_Loss p = new Profit_Loss();
        assertEquals("To Opening Stock : ", table(p, 1).getValueAt(1, 0));
        assertEquals("5000.0", table(p, 1).getValueAt(1, 2));
        assertEquals("By Closing Stock :", table(p, 2).getValueAt(3, 0));
        assertEquals("4440.0", table(p, 2).getValueAt(3, 2));
    }

    @Test
    public void sendMailsTheRowsToTheSink() throws Exception {
        Profit_Loss p = profitLoss();
        File mail = File.createTempFile("mail", ".txt");
        int port;
        // Port 0 asks the system for a free port, and the socket is closed at once so the sink can
        // bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The sink script takes the port and the file it writes the received mail to.
        Process sink = new ProcessBuilder("python3", "stubs/smtp-sink.py", "" + port, mail.getPath()).start();
        try {
            // Blocks until the sink prints its first line before any mail is sent.
            new BufferedReader(new InputStreamReader(sink.getInputStream())).readLine();
            // These are the standard JavaMail SMTP host and port properties; they point the send
            // at the local sink.
            System.setProperty("mail.smtp.host", "localhost");
            System.setProperty("mail.smtp.port", "" + port);
            // Button 3 mails the rows, and afterwards the sink's file holds the envelope, the
            // headers and the body.
            button(p, 3).doClick();
            String text = new String(Files.readAllBytes(mail.toPath()), "UTF-8");
            assertTrue(text, text.contains("RCPT TO: owner@shop.test"));
            assertTrue(text, text.contains("Subject: Profit & Loss"));
            assertTrue(text, text.contains("InDirect Expences :\t \t1000.0"));
            assertEquals("Sent to owner@shop.test", TestDb.lastMessage());
        } finally {
            // The sink process is stopped even if an assertion fails.
            sink.destroy();
        }
    }
}
