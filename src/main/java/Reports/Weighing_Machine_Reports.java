package Reports;

/**
 * The period's sales lines of items sold by weight (unit Kg or Gm).
 */
public class Weighing_Machine_Reports extends Report_Pnl {

    public Weighing_Machine_Reports() {
        super("select v.TranDate, v.BillNo, i.ItemName, v.SalesQty as Qty, u.UnitName, v.SalesRate, v.SalesRate * v.SalesQty"
                + " as Amount from vw_stockview_all2 v inner join Item i on i.ItemId = v.ItemId inner join Unit u"
                + " on u.UnitId = i.S_U_Value where u.UnitName in ('Kg', 'Gm') and v.SalesQty > 0 and v.TranDate between ? and ?"
                + " and v.CompanyId = ? order by v.TranDate, v.BillNo");
        totalFrom = 6;
    }
}
