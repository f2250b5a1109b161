package Reports;

import BalanceSheet.MyDataNode;
import BalanceSheet.MyTreeTable;

import java.awt.GridLayout;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Liabilities and assets of the period as two tree tables. Each voucher's other side is cash, so
 * a head's balance is its receipts less payments (a liability) or payments less receipts (an
 * asset); incomes and expenses, sales less purchases and the change in stock make the profit.
 * No voucher settles a bill: its net amount stays with the debtors or creditors and its tax with
 * the duties. Opening stock counts as capital, so both sides agree.
 */
public class Balance_Sheet extends Report_Pnl {

    // Heads whose primary group (GroupUnder 0, found up to two levels above) lies in a range.
    // Parameters: from, to, first and last primary group, company.
    static final String HEADS = "select a.GroupName, sum(case when v.VType = 'Receipt' then v.V_Amt else -v.V_Amt end)"
            + " from Voucher v inner join AccountHead a on a.GroupId = v.AcHeadId left join AccountHead p on p.GroupId = a.GroupUnder"
            + " where v.VDate between ? and ? and case when a.GroupUnder = 0 then a.GroupId when p.GroupUnder = 0 then p.GroupId"
            + " else p.GroupUnder end between ? and ? and v.CompanyId = ? group by a.GroupName order by a.GroupName";

    static final String AMOUNT = "GrandTotal - AddDiscount + Roundoff";
    static final String TAX = "TotalTax + CessTotal";

    MyTreeTable tblLiabilities;
    MyTreeTable tblAssets;

    public Balance_Sheet() {
        super(null);
    }

    @Override
    protected void show(Date from, Date to) throws Exception {
        double opening = value("select isnull(sum(Opening * Rate), 0) from (" + Stock_Summery.STOCK + ") x", from, from, from, to);
        double closing = value("select isnull(sum(ClosingValue), 0) from (" + Stock_Summery.STOCK + ") x", from, from, from, to);
        List<MyDataNode> capital = rows(1, HEADS, from, to, 1, 1);
        capital.add(new MyDataNode("Opening Stock", df.format(opening), null, "", null));
        List<MyDataNode> profit = rows(1, HEADS, from, to, 11, 20);
        profit.add(new MyDataNode("Closing Stock", df.format(closing), null, "", null));
        profit.add(new MyDataNode("(-) Opening Stock", df.format(-opening), null, "", null));
        profit.add(new MyDataNode("Sales", df.format(bills("Sales", AMOUNT, from, to)), null, "", null));
        profit.add(new MyDataNode("(-) Purchases", df.format(-bills("Purchase", AMOUNT, from, to)), null, "", null));

        List<MyDataNode> liabilities = new ArrayList<MyDataNode>();
        liabilities.add(node("Capital Account", capital));
        liabilities.add(node("Loans (Liability)", rows(1, HEADS, from, to, 6, 6)));
        liabilities.add(node("Current Liabilities", rows(1, HEADS, from, to, 3, 3)));
        liabilities.add(node("Profit & Loss A/c", profit));
        liabilities.add(new MyDataNode("Sundry Creditors", "", null, df.format(bills("Purchase", "NetAmount", from, to)), null));
        double taxes = bills("Sales", TAX, from, to) - bills("Purchase", TAX, from, to);
        liabilities.add(new MyDataNode("Duties and Taxes", "", null, df.format(taxes), null));
        List<MyDataNode> assets = new ArrayList<MyDataNode>();
        assets.add(node("Fixed Assets", rows(-1, HEADS, from, to, 4, 4)));
        assets.add(node("Investments", rows(-1, HEADS, from, to, 5, 5)));
        assets.add(node("Current Assets", rows(-1, HEADS, from, to, 2, 2)));
        assets.add(new MyDataNode("Closing Stock", "", null, df.format(closing), null));
        assets.add(new MyDataNode("Cash-in-Hand", "", null, df.format(value(Cash_Flow.CASH, from, to)), null));
        assets.add(new MyDataNode("Sundry Debtors", "", null, df.format(bills("Sales", "NetAmount", from, to)), null));

        JPanel sides = new JPanel(new GridLayout(1, 2));
        sides.add(new JScrollPane(tblLiabilities = tree("Liabilities", liabilities)));
        sides.add(new JScrollPane(tblAssets = tree("Assets", assets)));
        scrollPane.setViewportView(sides);
    }

    /** The period's sum of amount over sales (1, 3, 4) or purchases (11), less returns (2, 12). */
    double bills(String table, String amount, Date from, Date to) throws SQLException {
        return value("select isnull(sum(case when FormType in (2, 12) then -1 else 1 end * (" + amount + ")), 0) from " + table
                + " where FormType in (1, 2, 3, 4, 11, 12) and " + table + "Date between ? and ? and CompanyId = ?", from, to);
    }
}
