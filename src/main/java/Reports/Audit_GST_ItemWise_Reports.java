package Reports;

/**
 * Per item: quantity sold, returned and net in the period, and the net value at the sales rate.
 */
public class Audit_GST_ItemWise_Reports extends Report_Pnl {

    public Audit_GST_ItemWise_Reports() {
        super("select i.ItemName, sum(v.SalesQty) as Sold, sum(v.SalesRtrnQty) as Returned, sum(v.SalesQty - v.SalesRtrnQty)"
                + " as NetQty, sum(v.SalesRate * (v.SalesQty - v.SalesRtrnQty)) as Amount from vw_stockview_all2 v"
                + " inner join Item i on i.ItemId = v.ItemId where v.FormType in (1, 2, 3, 4) and v.TranDate between ? and ?"
                + " and v.CompanyId = ? group by i.ItemName order by i.ItemName");
        totalFrom = 4;
    }
}
