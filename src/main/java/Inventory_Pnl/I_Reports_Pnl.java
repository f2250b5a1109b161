/*
 * Lists one form type's documents over a period: the combo picks the form, show builds the
 * matching query before handing over to Report_Pnl's own show, and params supplies the form id and
 * dates.
 */
package Inventory_Pnl;

import Reports.Report_Pnl;

import java.sql.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * The period's documents of the chosen form type (sales side 1-8, purchase side 11-14) with totals.
 */
public class I_Reports_Pnl extends Report_Pnl {

    JComboBox<String> cmbFormType = new JComboBox<String>();
    /**
     * Runs after the Report_Pnl constructor; the list is read by the combo's selected index, so
     * the two must stay in the same order.
     */
    List<Integer> formIds = fill(con, cmbFormType, "select FormID, FormName from formtype order by FormID");

    public I_Reports_Pnl() {
        super(null);
        totalFrom = 3;
        panelTop.add(new JLabel("Form"), 0);
        panelTop.add(cmbFormType, 1);
    }

    @Override
    protected void show(Date from, Date to) throws Exception {
        // Ids below 11 read the sales table and the rest read Purchase; both select lists put
        // Taxable, Tax and NetAmount at zero-based columns 3 to 5, matching totalFrom.
        sql = formIds.get(cmbFormType.getSelectedIndex()) < 11
                ? "select BillNo, SalesDate as BillDate, PartyName, GrandTotal as Taxable, TotalTax as Tax, NetAmount from sales"
                + " where FormType = ? and CancelFlag = 0 and SalesDate between ? and ? and CompanyId = ? order by BillNo"
                : "select BillNo, PurchaseDate as BillDate, PartyName, GrandTotal as Taxable, TotalTax as Tax, NetAmount"
                + " from Purchase where FormType = ? and PurchaseDate between ? and ? and CompanyId = ? order by BillNo";
        super.show(from, to);
    }

    @Override
    protected Object[] params(Date from, Date to) {
        return new Object[] {formIds.get(cmbFormType.getSelectedIndex()), from, to};
    }
}
