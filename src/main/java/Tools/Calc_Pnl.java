/*
 * A keypad calculator that keeps a running total, a pending operator and a flag saying whether the
 * next digit starts a new number. Each operator key first applies the pending operator to the
 * total and the displayed number, then waits for the next number. So 2 + 3 * 4 = gives 20, not 14.
 */
package Tools;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * A four-function calculator. Operations apply left to right as they are pressed.
 */
public class Calc_Pnl extends javax.swing.JPanel {

    /** The keys by their text. */
    final Map<String, JButton> buttons = new LinkedHashMap<>();
    private BigDecimal total = BigDecimal.ZERO;
    private String operator = "";
    /**
     * True right after a result is shown, so the next digit replaces the display instead of
     * appending to it.
     */
    private boolean newNumber = true;

    public Calc_Pnl() {
        initComponents();
    }

    private void initComponents() {
        txtDisplay = new javax.swing.JTextField("0", 16);
        txtDisplay.setEditable(false);
        txtDisplay.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDisplay.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 22));
        pnlKeys = new javax.swing.JPanel(new java.awt.GridLayout(0, 4, 5, 5));
        pnlKeys.setOpaque(false);
        for (String key : "7 8 9 / 4 5 6 * 1 2 3 - 0 . = + C".split(" ")) {
            JButton button = new JButton(key);
            button.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 18));
            // Each lambda captures its own key text.
            button.addActionListener(evt -> press(key));
            buttons.put(key, button);
            pnlKeys.add(button);
        }
        setLayout(new java.awt.BorderLayout(5, 5));
        add(txtDisplay, java.awt.BorderLayout.NORTH);
        add(pnlKeys, java.awt.BorderLayout.CENTER);
    }

    private void press(String key) {
        if (key.equals("C")) {
            total = BigDecimal.ZERO;
            operator = "";
            show(BigDecimal.ZERO);
        } else if (!"+-*/=".contains(key)) {
            // A new number, or a lone 0, is replaced rather than extended, so typing 5 after 0
            // shows 5, not 05.
            String shown = newNumber || txtDisplay.getText().equals("0") ? "" : txtDisplay.getText();
            if (!(key.equals(".") && shown.contains("."))) {
                // A second dot in a number is ignored, and a leading dot becomes "0.".
                txtDisplay.setText((shown.isEmpty() && key.equals(".") ? "0" : shown) + key);
                newNumber = false;
            }
        } else {
            // A second operator in a row only replaces the first.
            if (!newNumber || operator.isEmpty()) {
                BigDecimal value = new BigDecimal(txtDisplay.getText());
                if (operator.equals("/") && value.signum() == 0) {
                    JOptionPane.showMessageDialog(null, "Cannot divide by zero.");
                    // Clears the calculator, so the total and the pending operator are lost.
                    press("C");
                    return;
                }
                // With no pending operator, the displayed number simply becomes the total.
                total = operator.equals("+") ? total.add(value) : operator.equals("-") ? total.subtract(value)
                        : operator.equals("*") ? total.multiply(value) : operator.equals("/") ? total.divide(value, MathContext.DECIMAL64) : value;
                show(total);
            }
            operator = key.equals("=") ? "" : key;
        }
    }

    private void show(BigDecimal value) {
        // Trailing zeros are dropped and exponents avoided: 2.50 shows 2.5, and 10 shows 10 rather
        // than 1E+1.
        txtDisplay.setText(value.stripTrailingZeros().toPlainString());
        newNumber = true;
    }

    javax.swing.JTextField txtDisplay;
    private javax.swing.JPanel pnlKeys;
}
