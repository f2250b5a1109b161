package Reports;

import java.sql.Date;

/**
 * Per item: opening quantity (Item.Qty and the movements before the period), quantity in and out
 * in the period, closing quantity and its value at the purchase rate.
 */
public class Stock_Summery extends Report_Pnl {

    static final String IN = "s.PurchaseQty + s.SalesRtrnQty + s.MfgInQty";
    static final String OUT = "s.SalesQty + s.PurRtrnQty + s.DamageQty + s.MfgOutQty";
    static final String CLOSING = "(cast(i.Qty as float) + isnull(sum(" + IN + " - (" + OUT + ")), 0))";
    // Parameters: from, from, from, to, company.
    static final String STOCK = "select i.ItemName, cast(i.Qty as float) + isnull(sum(case when s.TranDate < ? then "
            + IN + " - (" + OUT + ") end), 0) as Opening, isnull(sum(case when s.TranDate >= ? then " + IN
            + " end), 0) as InQty, isnull(sum(case when s.TranDate >= ? then " + OUT + " end), 0) as OutQty, "
            + CLOSING + " as Closing, cast(i.P_Rate as float) as Rate, " + CLOSING + " * cast(i.P_Rate as float) as ClosingValue"
            + " from Item i left join vw_stockview_all2 s on s.ItemId = i.ItemId and s.TranDate <= ? and s.CompanyId = ?"
            + " group by i.ItemId, i.ItemName, i.Qty, i.P_Rate";

    public Stock_Summery() {
        super(STOCK + " order by i.ItemName");
        totalFrom = 6;
    }

    @Override
    protected Object[] params(Date from, Date to) {
        return new Object[] {from, from, from, to};
    }
}
