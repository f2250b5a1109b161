/*
 * Extends the 3-inch receipt by drawing a GST summary after the parent's header. It reads the
 * print SQL's lines and groups their taxable value, CGST, SGST and IGST amounts under each line's
 * combined tax rate, in rising rate order. It also adds up the line discounts. The summary's row
 * cells come from summaryCells, which subclasses override to show other columns under
 * summaryTitles.
 */
package CalmeTix;

import Global.Global_2;

import TeldeRa.GST_3Inches_MRP;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JOptionPane;

/** The 3-inch receipt with a GST summary per tax rate (taxable value and GST) under the totals. */
public class GST_3Inches_GST extends GST_3Inches_MRP {

    /**
     * Must have as many titles as summaryCells returns cells, as both rows are spaced by count.
     */
    protected String[] summaryTitles = {"GST %", "Taxable", "GST"};
    /** Where the summary ends; later lines go below it. */
    protected int summaryEnd;
    /** Sum of the line discounts. */
    protected double lineDiscount;
    /**
     * Two decimals, as in "12.50".
     */
    protected DecimalFormat money = new DecimalFormat("0.00");

    @Override
    public void header(Graphics g, PageFormat pf) {
        super.header(g, pf);
        try {
            // rate -> taxable, CGST, SGST, IGST
            Map<Double, double[]> rates = new TreeMap<>();
            // The summary's vertical place grows by 20 per sale line and then 105: with 3 lines
            // the titles sit at 307 and the rates at 317, 327 and so on.
            int y = 142;
            // Reset on each call, so reprinting does not add to the last sale's total.
            lineDiscount = 0;
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            while (rs.next()) {
                // The key is the total percent: a line at 9 + 9 and a line at 18 IGST both add to
                // the 18.0 entry.
                double[] sums = rates.computeIfAbsent(rs.getDouble("CGST") + rs.getDouble("SGST") + rs.getDouble("IGST"), rate -> new double[4]);
                sums[0] += rs.getDouble("TaxableValue");
                sums[1] += rs.getDouble("CGSTRs");
                sums[2] += rs.getDouble("SGSTRs");
                sums[3] += rs.getDouble("IGSTRs");
                lineDiscount += rs.getDouble("Disc");
                y += 20;
            }
            y += 105;
            g.setFont(new Font("Sans Serif", Font.BOLD, 8));
            drawSummaryRow(g, summaryTitles, y);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            for (Map.Entry<Double, double[]> rate : rates.entrySet()) {
                y += 10;
                double[] sums = rate.getValue();
                // "0.##" drops trailing zeros: 18.0 shows as "18%", 2.5 as "2.5%".
                drawSummaryRow(g, summaryCells(new DecimalFormat("0.##").format(rate.getKey()) + "%", sums), y);
            }
            // The last drawn row's y; it stays 0 if the query fails before this point.
            summaryEnd = y;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    protected String[] summaryCells(String rate, double[] sums) {
        // All three tax amounts are summed into one GST cell.
        return new String[]{rate, money.format(sums[0]), money.format(sums[1] + sums[2] + sums[3])};
    }

    void drawSummaryRow(Graphics g, String[] cells, int y) {
        // 190 points shared evenly: 3 cells start at x 8, 71 and 134; 5 cells are 38 apart.
        int width = 190 / cells.length;
        for (int c = 0; c < cells.length; c++) {
            g.drawString(cells[c], 8 + width * c, y);
        }
    }
}
