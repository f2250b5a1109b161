package Reports;

import BalanceSheet.MyDataNode;
import BalanceSheet.MyTreeTable;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Cash at the start of the period, the period's receipts and payments by account head, and the
 * cash at its end (each voucher's other side is cash).
 */
public class Cash_Flow extends Report_Pnl {

    // Receipts less payments between two dates.
    static final String CASH = "select isnull(sum(case when VType = 'Receipt' then V_Amt else -V_Amt end), 0) from Voucher"
            + " where VDate between ? and ? and CompanyId = ?";
    static final String FLOW = "select a.GroupName, sum(v.V_Amt) from Voucher v inner join AccountHead a on a.GroupId = v.AcHeadId"
            + " where v.VType = ? and v.VDate between ? and ? and v.CompanyId = ? group by a.GroupName order by a.GroupName";

    MyTreeTable tblCashFlow;

    public Cash_Flow() {
        super(null);
    }

    @Override
    protected void show(Date from, Date to) throws Exception {
        List<MyDataNode> rows = new ArrayList<MyDataNode>();
        double opening = value(CASH, Date.valueOf("1900-01-01"), Date.valueOf(from.toLocalDate().minusDays(1)));
        rows.add(new MyDataNode("Opening Balance", "", null, df.format(opening), null));
        rows.add(node("Receipts", rows(1, FLOW, "Receipt", from, to)));
        rows.add(node("(-) Payments", rows(-1, FLOW, "Payment", from, to)));
        scrollPane.setViewportView(tblCashFlow = tree("Closing Balance", rows));
    }
}
