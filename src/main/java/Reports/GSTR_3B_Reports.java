/*
 * Reports GSTR-3B totals per nature of supply from one grouped query that stacks the sales lines
 * and the purchase lines, then sums them by Supply.
 */
package Reports;

import Global.Global_2;

import java.sql.Date;

/**
 * GSTR-3B: the period's outward supplies, intra- and inter-state, and the input tax credit of its
 * purchases (debit notes taken off).
 */
public class GSTR_3B_Reports extends Report_Pnl {

    public GSTR_3B_Reports() {
        // The purchase branch gives one row per purchase line, in the same column order as the
        // sales lines so union all can stack them; its sign column is -1 for form type 12 and 1
        // for form type 11.
        super("select Supply as Nature, " + Auditor_GST_Reports.SUMS + " from (" + Auditor_GST_Reports.SALES_LINES
                + " union all select p.PurchaseDate, 'Purchase (ITC)', d.PCGST + d.PSGST + d.PIGST, case when p.FormType = 12"
                + " then -1 else 1 end, d.Total - d.Disc, d.PCGSTRs, d.PSGSTRs, d.PIGSTRs, d.CessRs from Purchase p"
                + " inner join PurchaseDetails d on d.BillNo = p.BillNo and d.FormType = p.FormType and d.CompanyId = p.CompanyId"
                + " and d.FinYearId = p.FinYearId where p.FormType in (11, 12) and p.PurchaseDate between ? and ?"
                + " and p.CompanyId = ?) g group by Supply order by Supply");
    }

    @Override
    protected Object[] params(Date from, Date to) {
        // Placeholders are filled in text order: the first four go to the sales lines, the last
        // two to the purchase dates, and query() then appends the company for p.CompanyId.
        return new Object[] {Global_2.StateId, from, to, Global_2.COM_ID, from, to};
    }
}
