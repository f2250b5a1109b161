/*
 * Holds shared fixtures and tests for GST bill printing. data and bill fill a fresh database with
 * customers, items and one bill. printBill writes a Settings row and the Global_2 bill keys, then
 * runs the printer, and printed waits for the new PDF in the user's PDF folder and returns its
 * pdftotext text. answerPrintDialog handles layouts that open a print dialog, and the dot-matrix
 * test reuses these static helpers.
 */
package CalmeTix;

import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;

import Global.Global_2;

import InfineLib.TestDb;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import static org.junit.Assert.*;
import org.junit.Test;

public class Inventory_Print_Bill_GSTTest {

    /** A fresh database with a customer of the company's state (1) and one of Tamil Nadu (2), and two items. */
    public static Statement data() throws Exception {
        Statement st = TestDb.fresh();
        st.executeUpdate("insert into Customer (CustomerName, Address1, Address2, PinCode, GSTIN, State) values "
                + "('Ravi Kumar', 'MG Road', 'Kochi', '682001', '32BBBBB1111B1Z5', 32), ('Selvam Traders', 'Anna Salai', 'Chennai', '600002', '33CCCCC2222C1Z5', 33)");
        st.executeUpdate("insert into Item (ItemName, Com_Code, GST) values ('Basmati Rice 5kg', '1006', 5), ('Steel Tumbler', '7323', 18)");
        return st;
    }

    /** Bill: 800.00 at 5% and 140.00 at 18%, tax 65.20, discount 5.00, round off 0.30, net 1000.50. */
    public static void bill(Statement st, int billNo, int formType, int customerId) throws Exception {
        st.executeUpdate("insert into sales (BillNo, SalesDate, FormType, PartyID, GrandTotal, TotalTax, AddDiscount, Roundoff, NetAmount, FinYearId, CompanyId) "
                + "values (" + billNo + ", '2026-05-10', " + formType + ", " + customerId + ", 940, 65.20, 5, 0.30, 1000.50, 1, 1)");
        st.executeUpdate("insert into SalesDetails (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, MRPRate, SalesRate, Qty, Total, Disc, "
                + "SCGST, SSGST, SIGST, SCGSTRs, SSGSTRs, SIGSTRs) values (" + billNo + ", " + formType + ", 1, 1, 1, 1, 450, 400, '2', 800, 0, 2.5, 2.5, 5, 20, 20, 40), "
                + "(" + billNo + ", " + formType + ", 1, 1, 2, 2, 60, 50, '3', 150, 10, 9, 9, 18, 12.60, 12.60, 25.20)");
    }

    /** Runs job and returns the name and text of the PDF of this test's bill that it makes on the PDF queue. */
    public static String[] printed(Runnable job) throws Exception {
        long start = System.currentTimeMillis();
        job.run();
        Set<String> others = new HashSet<>();
        for (int i = 0; i < 150; i++, Thread.sleep(200)) {
            File[] pdfs = new File(System.getProperty("user.home"), "PDF").listFiles();
            for (File pdf : pdfs == null ? new File[0] : pdfs) {
                // written (and no longer being written) since the job started
                if (pdf.lastModified() > start && System.currentTimeMillis() - pdf.lastModified() > 500 && !others.contains(pdf.getName())) {
                    Process p = new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), "-").start();
                    Scanner out = new Scanner(p.getInputStream()).useDelimiter("\\A");
                    String text = out.hasNext() ? out.next() : "";
                    if (text.contains("Basmati Rice 5kg")) {
                        // Deleting the match keeps a later call from finding the same bill again.
                        pdf.delete();
                        return new String[]{pdf.getName(), text};
                    } else if (text.contains("ANAND")) {
                        // A page from another bill carries the company name but not the item; it
                        // is remembered and not read again. A PDF with neither text is read again
                        // on the next pass.
                        others.add(pdf.getName());
                    }
                }
            }
        }
        throw new AssertionError("no PDF printed");
    }

    /** Presses Print in the print dialog once it opens. */
    public static void answerPrintDialog() {
        // Polls every 200 ms, for up to about 30 seconds, for a showing dialog titled Print. It
        // presses that dialog's Print button on the event thread and stops; any exception ends the
        // thread.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 150; i++) {
                try {
                    Thread.sleep(200);
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && w instanceof Dialog && "Print".equals(((Dialog) w).getTitle())) {
                            SwingUtilities.invokeAndWait(() -> press(w));
                            return;
                        }
                    }
                } catch (Exception ex) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /**
     * Walks the container depth-first and clicks every button labelled Print, not only the first.
     */
    static void press(Container c) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JButton && "Print".equals(((JButton) k).getText())) {
                ((JButton) k).doClick();
            } else if (k instanceof Container) {
                press((Container) k);
            }
        }
    }

    static String[] printBill(Statement st, int billNo, int formType, String settings) throws Exception {
        // settings is a raw SQL fragment placed into the update for that form type.
        st.executeUpdate("update Settings set " + settings + " where FormType = " + formType);
        Global_2.BILL_NO = "" + billNo;
        Global_2.Prn_FormTypeId = "" + formType;
        return printed(() -> new Inventory_Print_Bill_GST().Inventory_Print_Bill());
    }

    @Test
    public void eachSettingsRowPrintsTheBillThroughItsLayout() throws Exception {
        Statement st = data();
        // form type, Settings values, P_SalesId, the layout's PDF name, what its page shows
        Object[][] rows = {
            {1, "DirectPrint = 1", 0, "GST_A4_Auto_Footer_NIGST", "TAX INVOICE", "SGST", "32.60", "1000.50"},
            {1, "DirectPrint = 1, PageSize = 2", 0, "GST_A4_half", "TAX INVOICE", "940.00", "1000.50"},
            {1, "DirectPrint = 1, PageSize = 6", 0, "Print_A5_GST_Mankl", "TAX INVOICE", "2.5", "1000.50"},
            {5, "DirectPrint = 1, TaxAmt = 2", 0, "Estimate_A4_Without_Tax", "QUOTATION", "1005.20", "1000.50"},
            {6, "DirectPrint = 0", 0, "GST_A4_Estimate_Retail", "RETAIL ESTIMATE", "CGST", "1000.50"},
            {3, "DirectPrint = 1, PrintType = 2", 7, "Java_Printing", "Bonus : 15.00", "SGST : 32.6", "1005.20"}};
        // Bill 1 is added for every form type the rows use, each for customer 1.
        for (int formType : new int[]{1, 3, 5, 6}) {
            bill(st, 1, formType, 1);
        }
        // The expected figures follow from bill: SGST 32.60 is 20 + 12.60, and 1005.20 is 940 +
        // 65.20 tax, before the discount and the round off.
        for (Object[] row : rows) {
            // P_SalesId is a static global, so each row sets it, and it is reset to 0 at the end
            // for later tests.
            Global_2.P_SalesId = (Integer) row[2];
            // Only the row with DirectPrint = 0 gets the dialog watcher, which starts before the
            // job so it is already polling when the dialog opens.
            if (row[1].equals("DirectPrint = 0")) {
                answerPrintDialog();
            }
            String[] pdf = printBill(st, 1, (Integer) row[0], (String) row[1]);
            assertTrue(pdf[0], pdf[0].startsWith((String) row[3]));
            List<Object> shown = new ArrayList<>(Arrays.asList("ANAND STORES", "Ravi Kumar", "Basmati Rice 5kg", "Steel Tumbler"));
            // Columns 4 onward of a row are the texts that this layout's page must show, added to
            // the texts every page shows.
            shown.addAll(Arrays.asList(row).subList(4, row.length));
            for (Object text : shown) {
                assertTrue(row[3] + " lacks " + text, pdf[1].contains((String) text));
            }
        }
        Global_2.P_SalesId = 0;
    }

    @Test
    public void customerOfAnotherStatePaysIgst() throws Exception {
        Statement st = data();
        // Customer 2 is of state 33, while customer 1 is of state 32.
        bill(st, 2, 1, 2);
        // the same bill number in last year, to a customer of the company's state; and cess on line 1
        st.executeUpdate("insert into sales (BillNo, SalesDate, FormType, PartyID, FinYearId, CompanyId) values (2, '2025-05-10', 1, 1, 2, 1)");
        st.executeUpdate("update SalesDetails set CessRs = 10 where slno = 1");
        String page = printBill(st, 2, 1, "DirectPrint = 1")[1];
        assertTrue(page, page.contains("Selvam Traders") && page.contains("Tamil Nadu") && page.contains("33CCCCC2222C1Z5"));
        assertTrue(page, page.matches("(?s).*IGST +65.20.*") && page.contains("25.20") && !page.contains("CGST"));
        assertTrue(page, page.split("Basmati Rice 5kg").length == 2 && page.contains("850.00"));
        assertTrue(page, page.contains("Taxable Value") && page.contains("940.00") && page.contains("Net Amount"));
    }

    @Test
    public void amountInWordsHasRupeesAndPaise() {
        // Paise are named for .50 and left out for .00.
        assertEquals("One Thousand Rupees and Fifty Paise Only", GST_A4_Auto_Footer_NIGST.inWords("1000.50"));
        assertEquals("One Lakh Twenty Five Thousand Rupees Only", GST_A4_Auto_Footer_NIGST.inWords("125000.00"));
    }
}
