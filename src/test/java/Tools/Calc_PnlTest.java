/*
 * press() clicks buttons by label, in the order the space-separated keys give, and returns the
 * display. The same Calc_Pnl keeps its state between calls until C is pressed. The tests show that
 * operators apply left to right without precedence, and that dividing by zero shows a message and
 * resets the display.
 */
package Tools;

import static org.junit.Assert.assertEquals;

import InfineLib.TestDb;
import org.junit.Test;

public class Calc_PnlTest {

    private static String press(Calc_Pnl calc, String keys) {
        for (String key : keys.split(" ")) {
            calc.buttons.get(key).doClick(0);
        }
        return calc.txtDisplay.getText();
    }

    @Test
    public void operationsApplyLeftToRight() {
        Calc_Pnl calc = new Calc_Pnl();
        assertEquals("12.5", press(calc, "7 . 5 + 5 ="));
        assertEquals("2.5", press(calc, "C 1 0 / 4 ="));
        // With no precedence this is (2 + 3) × 4 = 20.
        assertEquals("20", press(calc, "2 + 3 * 4 ="));
        assertEquals("-3", press(calc, "2 - 5 ="));
        // An operator pressed straight after another replaces it, so this is 2 × 4.
        assertEquals("8", press(calc, "2 + * 4 ="));
        // A leading point is read as 0.5.
        assertEquals("0.5", press(calc, "C . 5"));
    }

    @Test
    public void divisionByZeroIsToldAndClears() throws Exception {
        TestDb.fresh();
        Calc_Pnl calc = new Calc_Pnl();
        assertEquals("0", press(calc, "8 / 0 ="));
        assertEquals("Cannot divide by zero.", TestDb.lastMessage());
        // After the error, new input works without pressing C.
        assertEquals("3", press(calc, "1 + 2 ="));
    }
}
