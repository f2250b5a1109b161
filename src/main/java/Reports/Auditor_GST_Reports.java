package Reports;

import Global.Global_2;

import java.sql.Date;

/**
 * Monthly GST: the period's sales-side bills by month, intra- or inter-state supply and GST rate.
 */
public class Auditor_GST_Reports extends Report_Pnl {

    // The bill lines of the period (credit notes with Sign -1); a party of the company's state, or
    // none, makes an intra-state supply. Parameters: company state, from, to, company.
    static final String SALES_LINES = "select s.SalesDate, case when isnull(c.State, 0) in (0, ?) then 'Intra-State'"
            + " else 'Inter-State' end as Supply, d.SCGST + d.SSGST + d.SIGST as Rate, case when s.FormType = 2 then -1"
            + " else 1 end as Sign, d.Total - d.Disc as Taxable, d.SCGSTRs as CGST, d.SSGSTRs as SGST, d.SIGSTRs as IGST,"
            + " d.CessRs as Cess from sales s inner join SalesDetails d on d.BillNo = s.BillNo and d.FormType = s.FormType"
            + " and d.CompanyId = s.CompanyId and d.FinYearId = s.FinYearId left join Customer c on c.CustomerId = s.PartyID"
            + " where s.FormType in (1, 2, 3, 4) and s.CancelFlag = 0 and s.SalesDate between ? and ? and s.CompanyId = ?";
    static final String SUMS = "sum(Sign * Taxable) as Taxable, sum(Sign * CGST) as CGST, sum(Sign * SGST) as SGST,"
            + " sum(Sign * IGST) as IGST, sum(Sign * Cess) as Cess";

    public Auditor_GST_Reports() {
        super("select year(SalesDate) as Yr, month(SalesDate) as Mon, Supply, Rate, " + SUMS + " from (" + SALES_LINES
                + ") g group by year(SalesDate), month(SalesDate), Supply, Rate order by 1, 2, 3, 4");
        totalFrom = 4;
    }

    @Override
    protected Object[] params(Date from, Date to) {
        return new Object[] {Global_2.StateId, from, to};
    }
}
