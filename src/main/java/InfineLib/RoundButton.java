/*
 * Draws a circular button and limits clicks to that circle. paintComponent fills the oval before
 * the label is painted on top of it, paintBorder outlines the oval in the foreground colour, and
 * contains turns away points in the corners.
 */
package InfineLib;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.JButton;

/**
 * A round JButton: it paints and takes clicks only inside its circle.
 */
public class RoundButton extends JButton {

    public RoundButton(String label) {
        super(label);
        // Content-area filling is off so the default rectangular background does not cover the
        // corners outside the oval.
        setContentAreaFilled(false);
        setFocusPainted(false);
        setMargin(new java.awt.Insets(0, 0, 0, 0));
        setPreferredSize(new Dimension(18, 18));
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The fill darkens while the model is armed, that is, while it is pressed with the pointer
        // still over the button.
        g.setColor(getModel().isArmed() ? getBackground().darker() : getBackground());
        g.fillOval(0, 0, getWidth() - 1, getHeight() - 1);
        super.paintComponent(g);
    }

    @Override
    protected void paintBorder(Graphics g) {
        g.setColor(getForeground());
        g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
    }

    @Override
    public boolean contains(int x, int y) {
        Shape circle = new Ellipse2D.Float(0, 0, getWidth(), getHeight());
        return circle.contains(x, y);
    }
}
