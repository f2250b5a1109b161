package TeldeRa_SprMrkt;

import CalmeTix.GST_3Inches_C_S;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;

/** The supermarket 3-inch CGST/SGST receipt with the bonus (line discounts and bill discount). */
public class GST_3Inches_C_S_Bonus extends GST_3Inches_C_S {

    @Override
    public void header(Graphics g, PageFormat pf) {
        super.header(g, pf);
        g.setFont(new Font("Sans Serif", Font.BOLD, 9));
        g.drawString("Bonus : " + money.format(lineDiscount + Double.parseDouble(AddDiscount)), 8, summaryEnd + 15);
    }
}
