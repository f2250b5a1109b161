/*
 * Prints the parent receipt, then writes each sales line's tax-inclusive unit price right-aligned
 * on its own row.
 */
package TeldeRa;

import Global.Global_2;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

/** The 3-inch POS receipt with each line's unit price (rate with tax) beside the item. */
public class GST_3Inches_POS_UnitPrice_MRP extends GST_3Inches_MRP {

    @Override
    public void header(Graphics g, PageFormat pf) {
        super.header(g, pf);
        try {
            g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
            // The rows start at 142 and are 20 apart.
            int y = 142;
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            while (rs.next()) {
                double tax = rs.getDouble("CGST") + rs.getDouble("SGST") + rs.getDouble("IGST") + rs.getDouble("Cess");
                // The rate is grossed up by the summed tax percents: a rate of 100 with CGST 9 and
                // SGST 9 gives 100 × 1.18 = 118.
                String unitPrice = "Unit Price " + df.format(rs.getDouble("SalesRate") * (1 + tax / 100));
                // Subtracting the text width puts every price's right edge at x 197.
                g.drawString(unitPrice, 197 - g.getFontMetrics().stringWidth(unitPrice), y);
                y += 20;
            }
        } catch (Exception ex) {
            // Any failure shows a dialog; what super.header already drew stays.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
