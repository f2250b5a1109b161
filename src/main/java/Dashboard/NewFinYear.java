/*
 * Keeps financial years for the company in Global_2.COM_ID: the From and To dates are saved to
 * FinYear, and the list shows that company's years in From order.
 */
package Dashboard;

import Global.Global_2;
import java.time.LocalDate;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Financial years of the current company; From must come before To (dates as yyyy-MM-dd).
 */
public class NewFinYear extends Master_Pnl {

    final JTextField txtFromDate = new JTextField(12);
    final JTextField txtToDate = new JTextField(12);

    public NewFinYear() {
        super("FinYear", "FinYearId", "Financial Year");
        addField("From (yyyy-MM-dd)", txtFromDate, "FromDate", true);
        addField("To (yyyy-MM-dd)", txtToDate, "ToDate", true);
        // CompanyId is read through the lambda each time a row is saved, but the list's filter
        // value is fixed when the panel is built.
        addValue("CompanyId", () -> Global_2.COM_ID);
        initComponents("select FinYearId, FromDate, ToDate from FinYear where CompanyId = ? order by FromDate", Global_2.COM_ID);
    }

    @Override
    protected boolean valid() {
        // Runs after the required-field check. Both dates must parse as ISO yyyy-MM-dd, and
        // isBefore is strict, so a From equal to To is rejected.
        try {
            if (LocalDate.parse(txtFromDate.getText().trim()).isBefore(LocalDate.parse(txtToDate.getText().trim()))) {
                return true;
            }
            JOptionPane.showMessageDialog(null, "From date must be before To date");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Enter dates as yyyy-MM-dd");
        }
        return false;
    }
}
