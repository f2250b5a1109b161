package CalmeTix_A4;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;

/** The A4 tax invoice with the branch (company address) footer at the foot of the page. */
public class GST_A4_Auto_Footer_Branch_NIGST extends GST_A4_Auto_Footer_NIGST {

    @Override
    public void footer(Graphics g, PageFormat pf) {
        int y = (int) (paperHeight / scale) - 20;
        g.drawLine(25, y - 10, 570, y - 10);
        g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
        g.drawString("Branch : " + join(", ", ComName, Add1, Add2, Add3, Pincode, "Ph: " + PhOff), 25, y);
    }
}
