/*
 * Draws an A4 tax invoice for the sale that the parent class loads. header draws everything on one
 * page: the company block, the billed-to block, the line table, totals, the amount in words, bank
 * and terms, and the signature. Each sale line is read through Global_2.print_Salesdetails, and
 * the shown tax columns depend on whether the bill carries CGST/SGST or IGST. Subclasses change
 * the protected layout fields, such as paper size, emblem position and gross column, or override
 * the footer. Autoprint builds a page format from paperWidth and paperHeight and prints either
 * directly or after a dialog.
 */
package CalmeTix_A4;

import Global.Global_2;

import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import TeldeRa.GST_3Inches_MRP;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * A4 tax invoice: company, customer with state and GSTIN, the lines with their CGST/SGST or IGST
 * split as the print SQL gives them, totals, amount in words, bank and terms. The sale is read by
 * GST_3Inches_MRP.print(); this class draws it. The other A4, half-A4 and A5 layouts extend it.
 */
public class GST_A4_Auto_Footer_NIGST extends GST_3Inches_MRP {

    // Drawing is laid out on an A4 page in points and scaled to the paper
    protected double paperWidth = 595, paperHeight = 842, scale = 1;
    /**
     * taxColumns off drops the taxable and tax columns and totals; grossColumn off drops the Gross
     * column.
     */
    protected boolean taxColumns = true, grossColumn = true;
    protected String itemTitle = "Description of Goods", codeTitle = "HSN/Code";
    /**
     * Distance from the page's left edge to the emblem's left side.
     */
    protected int emblemX = 515;
    protected DecimalFormat money = new DecimalFormat("0.00");
    protected DecimalFormat percent = new DecimalFormat("0.##");

    /**
     * Slots 1 and 2 are filled with itemTitle and codeTitle on a copy; the item width 0 is a
     * placeholder, and drawRow uses the leftover width computed in header.
     */
    static final String[] TITLES = {"Sl", "", "", "Qty", "Rate", "Gross", "Disc", "Taxable", "CGST %", "CGST",
        "SGST %", "SGST", "IGST %", "IGST", "Amount"};
    static final int[] WIDTHS = {18, 0, 42, 38, 42, 45, 32, 50, 34, 36, 34, 36, 34, 36, 48};

    /** Sales and POS sales are tax invoices; other form types print their form name. */
    protected String title() {
        // Form types 1 and 3 print TAX INVOICE; any other prints its form name in capitals.
        return Global_2.S_FormType == 1 || Global_2.S_FormType == 3 ? "TAX INVOICE" : Global_2.S_FormName.toUpperCase();
    }

    @Override
    public void header(Graphics g, PageFormat pf) {
        try {
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            // After the shift to the imageable origin, everything is drawn in A4 points and scaled
            // by scale, so a smaller page scales down the same layout.
            g2d.scale(scale, scale);
            if (Global_2.Logo == 1) {
                g.drawImage(new ImageIcon(Global_2.Logopath).getImage(), 25, 15, 55, 55, null);
            }
            if (Global_2.Emblem == 1) {
                g.drawImage(new ImageIcon(Global_2.SmallLogo).getImage(), emblemX, 15, 55, 55, null);
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 14));
            // Centred across 595 points, the A4 width before scaling.
            InfineLib_2.drawCenteredString(ComName, 595, 32, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(join(", ", Add1, Add2, Add3) + " - " + Pincode, 595, 44, g);
            InfineLib_2.drawCenteredString(join("   ", "Ph: " + PhOff, "Email: " + Email), 595, 54, g);
            // The company GSTIN is printed only when Global_2.GST is 1; state and code always are.
            InfineLib_2.drawCenteredString((Global_2.GST == 1 ? "GSTIN: " + GSTIN + "   " : "") + "State: " + State + "  " + StateCode, 595, 64, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 11));
            InfineLib_2.drawCenteredString(title(), 595, 82, g);
            g.drawLine(25, 88, 570, 88);

            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            g.drawString("Billed to", 25, 100);
            g.drawString("Invoice No : " + Global_2.BILL_NO, 420, 100);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            g.drawString("Date : " + Sdate, 420, 111);
            g.drawString(CustomerName, 25, 111);
            g.drawString(join(", ", custAddress1, custAddress2, custPinCode, custMobile), 25, 121);
            g.drawString("State: " + custState.trim() + "  Code: " + custStateCode.trim(), 25, 131);
            g.drawString("GSTIN: " + custGSTIN, 25, 141);
            g.drawLine(25, 148, 570, 148);

            List<String[]> rows = new ArrayList<>();
            double taxable = 0, cgst = 0, sgst = 0, igst = 0, amount = 0;
            // The same per-line query that the 3-inch summary reads; each row gives one table row,
            // and its amounts add to the bill totals.
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            while (rs.next()) {
                rows.add(new String[]{rs.getString("slno"), rs.getString("ItemName"), rs.getString("Com_Code"), rs.getString("Qty"),
                    money.format(rs.getDouble("SalesRate")), money.format(rs.getDouble("Total")), money.format(rs.getDouble("Disc")),
                    money.format(rs.getDouble("TaxableValue")), percent.format(rs.getDouble("CGST")), money.format(rs.getDouble("CGSTRs")),
                    percent.format(rs.getDouble("SGST")), money.format(rs.getDouble("SGSTRs")), percent.format(rs.getDouble("IGST")),
                    money.format(rs.getDouble("IGSTRs")), money.format(rs.getDouble("GrandTotal"))});
                taxable += rs.getDouble("TaxableValue");
                cgst += rs.getDouble("CGSTRs");
                sgst += rs.getDouble("SGSTRs");
                igst += rs.getDouble("IGSTRs");
                amount += rs.getDouble("GrandTotal");
            }
            // CGST/SGST columns unless the bill is IGST only, IGST columns when it has IGST
            boolean[] shown = new boolean[TITLES.length];
            for (int c = 0; c < shown.length; c++) {
                // Columns 0 to 4, Disc and Amount are always shown. If taxColumns is on, Taxable
                // is shown, CGST/SGST unless the bill has IGST and no CGST or SGST, and IGST when
                // any exists. An all-IGST bill hides the CGST and SGST pairs; a bill with no tax
                // keeps CGST and SGST and hides IGST.
                shown[c] = c < 5 || c == 6 || c == 14 || c == 5 && grossColumn || taxColumns
                        && (c == 7 || c >= 8 && c <= 11 && (cgst + sgst > 0 || igst == 0) || c >= 12 && igst > 0);
            }
            // The item column takes whatever the 545-point table width leaves: with everything but
            // IGST shown, the others use 455 points, leaving 90.
            int itemWidth = 545;
            for (int c = 0; c < shown.length; c++) {
                itemWidth -= shown[c] ? WIDTHS[c] : 0;
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 7));
            // A clone, so the shared static titles stay unchanged.
            String[] titles = TITLES.clone();
            titles[1] = itemTitle;
            titles[2] = codeTitle;
            drawRow(g, titles, shown, itemWidth, 158);
            g.drawLine(25, 162, 570, 162);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 7));
            int y = 162;
            for (String[] row : rows) {
                y += 11;
                drawRow(g, row, shown, itemWidth, y);
            }
            y += 5;
            g.drawLine(25, y, 570, y);

            List<String[]> totals = new ArrayList<>();
            // The tax total lines follow the column choice above, so a hidden tax also has no
            // total line.
            if (taxColumns) {
                totals.add(new String[]{"Taxable Value", money.format(taxable)});
                if (shown[9]) {
                    totals.add(new String[]{"CGST", money.format(cgst)});
                    totals.add(new String[]{"SGST", money.format(sgst)});
                }
                if (shown[13]) {
                    totals.add(new String[]{"IGST", money.format(igst)});
                }
                totals.add(new String[]{"Cess", CessTotal});
            } else {
                totals.add(new String[]{"Total", money.format(amount)});
            }
            // These amounts are drawn as the parent's strings, with no formatting here.
            totals.add(new String[]{"Discount", AddDiscount});
            totals.add(new String[]{"Round Off", Roundoff});
            totals.add(new String[]{"Net Amount", NetAmount});
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            int yTotals = y;
            for (String[] total : totals) {
                yTotals += 11;
                // Only the last entry, Net Amount, is drawn bold at size 9.
                if (total == totals.get(totals.size() - 1)) {
                    g.setFont(new Font("Sans Serif", Font.BOLD, 9));
                }
                g.drawString(total[0], 430, yTotals);
                right(g, total[1], 570, yTotals);
            }

            g.setFont(new Font("Sans Serif", Font.ITALIC, 8));
            // Starts one line below the table rule, at x 25 with 380 as its width argument, left
            // of the totals at x 430.
            InfineLib_2.drawString(g, "Amount in words : " + inWords(NetAmount), 25, y + 11, 380);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            y += 33;
            if (Global_2.S_Bank == 1) {
                g.drawString("Bank : " + BankName + ", " + Branch + "   A/c No : " + AcNo + "   IFSC : " + IFSC, 25, y);
                y += 11;
            }
            if (Global_2.Terms == 1) {
                InfineLib_2.drawString(g, "Terms & Conditions : " + Global_2.S_TermsAndCondition, 25, y, 380);
            }
            // The signature goes 20 points below whichever ends lower, the left-hand text or the
            // totals; the terms do not move y.
            y = Math.max(y, yTotals) + 20;
            right(g, "For " + ComName, 570, y);
            right(g, "Authorised Signatory", 570, y + 30);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    void drawRow(Graphics g, String[] cells, boolean[] shown, int itemWidth, int y) {
        int x = 25;
        for (int c = 0; c < cells.length; c++) {
            if (shown[c]) {
                // Column 1 is the item column, so it takes the computed width in place of its zero
                // entry.
                int width = c == 1 ? itemWidth : WIDTHS[c];
                // Serial number, item and code are left-aligned 2 points in; numbers are
                // right-aligned 2 points before the column's right edge.
                if (c < 3) {
                    g.drawString(cells[c], x + 2, y);
                } else {
                    right(g, cells[c], x + width - 2, y);
                }
                x += width;
            }
        }
    }

    protected static void right(Graphics g, String s, int x, int y) {
        // Right-aligns on x by the width in the current font, so the font must be set before the
        // call.
        g.drawString(s, x - g.getFontMetrics().stringWidth(s), y);
    }

    /**
     * Trims the parts, drops null or blank ones and joins the rest: ", " over "A", null, " ", "B "
     * gives "A, B".
     */
    static String join(String separator, String... parts) {
        List<String> filled = new ArrayList<>();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                filled.add(part.trim());
            }
        }
        return String.join(separator, filled);
    }

    /** An amount such as "1250.50" in words: rupees, then paise when there are any. */
    public static String inWords(String amount) {
        // Rounds half up to paise first, so "10.005" becomes 10.01; text that is not a number
        // throws NumberFormatException.
        BigDecimal value = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        numberToWord w = new numberToWord();
        // "1250.50" gives 50 paise, so the words are convert(1250) Rupees and convert(50) Paise
        // Only; "1250" has no paise part.
        int paise = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        return w.convert(value.intValue()) + " Rupees" + (paise != 0 ? " and " + w.convert(paise) + " Paise" : "") + " Only";
    }

    @Override
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(getClass().getSimpleName());
        PageFormat pageFormat = new PageFormat();
        Paper paper = new Paper();
        // The paper is always set portrait in size, with the whole sheet printable, and the
        // orientation turns it.
        double width = Math.min(paperWidth, paperHeight), height = Math.max(paperWidth, paperHeight);
        paper.setSize(width, height);
        paper.setImageableArea(0, 0, width, height);
        pageFormat.setPaper(paper);
        // a page wider than high (half A4) goes on the turned paper (A5) in landscape
        pageFormat.setOrientation(paperWidth > paperHeight ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
        job.setPrintable(this, pageFormat);
        try {
            if (Global_2.DirectPrint == 1) {
                // With DirectPrint 1, the job goes to the service chosen by
                // Global_2.PrintServiceId with no dialog; otherwise it prints only if the user
                // confirms the dialog.
                job.setPrintService(printService[Global_2.PrintServiceId]);
                job.print();
            } else if (job.printDialog()) {
                job.print();
            }
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
