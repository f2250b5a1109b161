/*
 * Fills the report table, then copies its rows into the dataset that the pie chart draws from, so
 * the chart and the table always show the same items.
 */
package Reports;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.Date;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.data.general.DefaultPieDataset;

/**
 * The period's ten top-selling items by net quantity, as a table and a pie chart.
 */
public class Moving_Item_PieChart_Reports extends Report_Pnl {

    /**
     * Shared by the chart and show(); the chart redraws when it changes.
     */
    DefaultPieDataset<String> dataset = new DefaultPieDataset<String>();

    public Moving_Item_PieChart_Reports() {
        // The having clause leaves out items whose returns equal or exceed their sales, so no zero
        // or negative slices appear.
        super("select top 10 i.ItemName, sum(v.SalesQty - v.SalesRtrnQty) as Qty from vw_stockview_all2 v inner join Item i"
                + " on i.ItemId = v.ItemId where v.FormType in (1, 2, 3, 4) and v.TranDate between ? and ?"
                + " and v.CompanyId = ? group by i.ItemName having sum(v.SalesQty - v.SalesRtrnQty) > 0 order by Qty desc");
        ChartPanel chart = new ChartPanel(ChartFactory.createPieChart("Fast Moving Items", dataset, true, true, false));
        chart.setPreferredSize(new Dimension(450, 400));
        add(chart, BorderLayout.EAST);
    }

    @Override
    protected void show(Date from, Date to) throws Exception {
        super.show(from, to);
        // Clearing first drops the previous period's slices; item names are unique after the group
        // by, so each row sets its own key.
        dataset.clear();
        for (int r = 0; r < tblReport.getRowCount(); r++) {
            // Column 0 is the item name and column 1 the quantity; totalFrom stays -1, so no Total
            // row gets in.
            dataset.setValue((String) tblReport.getValueAt(r, 0), (Number) tblReport.getValueAt(r, 1));
        }
    }
}
