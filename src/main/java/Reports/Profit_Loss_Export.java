package Reports;

import java.awt.Container;
import java.awt.ScrollPane;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;
import javax.swing.JTable;

/**
 * The Profit & Loss rows as text, and mailing them.
 */
public class Profit_Loss_Export {

    /** The rows each side's table shows, a line per row, cells split by tabs, a blank line after each side. */
    static String text(ScrollPane... sides) {
        StringBuilder text = new StringBuilder();
        for (ScrollPane side : sides) {
            // A ScrollPane keeps a Swing component inside an AWT Panel.
            JTable table = (JTable) ((Container) side.getComponent(0)).getComponent(0);
            for (int r = 0; r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    text.append(c == 0 ? "" : "\t").append(table.getValueAt(r, c));
                }
                text.append('\n');
            }
            text.append('\n');
        }
        return text.toString();
    }

    /** Sends through the SMTP server of mail.smtp.host / mail.smtp.port (JavaMail's defaults: localhost, 25). */
    static void send(String to, String subject, String body) throws MessagingException {
        MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
        message.setFrom();
        message.setRecipients(Message.RecipientType.TO, to);
        message.setSubject(subject);
        message.setText(body);
        Transport.send(message);
    }
}
