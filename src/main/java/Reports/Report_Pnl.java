package Reports;

import Dashboard.Master_Pnl;

import BalanceSheet.MyDataModel;
import BalanceSheet.MyDataNode;
import BalanceSheet.MyTreeTable;

import Global.Global_2;

import InfineLib.DbConn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * A report over a date range the user picks: From and To dates, a Show button and a table filled
 * from the report's query (parameters from params). Tree reports build their own view in show().
 * Every report query takes the company as its last parameter.
 */
public class Report_Pnl extends javax.swing.JPanel {

    protected DbConn con;
    protected DecimalFormat df = new DecimalFormat("0.00");
    protected String sql;
    /** When 0 or more, a Total row sums the columns from this one on. */
    protected int totalFrom = -1;

    public Report_Pnl(String sql) {
        this.sql = sql;
        con = Master_Pnl.connect();
        initComponents();
    }

    /** The date typed as yyyy-MM-dd, or null when it is not a day of the calendar. */
    public static Date date(JTextField txt) {
        try {
            return Date.valueOf(LocalDate.parse(txt.getText().trim()));
        } catch (DateTimeException ex) {
            return null;
        }
    }

    public static PreparedStatement prepare(DbConn con, String sql, Object... params) throws SQLException {
        PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    /** Fills the combo with the names of the query's rows (id, name) and returns their ids. */
    public static List<Integer> fill(DbConn con, JComboBox<String> cmb, String sql) {
        List<Integer> ids = new ArrayList<Integer>();
        try {
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                ids.add(rs.getInt(1));
                cmb.addItem(rs.getString(2));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        return ids;
    }

    private void initComponents() {

        panelTop = new javax.swing.JPanel();
        txtFrom = new JTextField(Global_2.FIN_Date_From, 9);
        txtTo = new JTextField(Global_2.FIN_Date_to, 9);
        btnShow = new javax.swing.JButton("Show");
        tblReport = new javax.swing.JTable();
        scrollPane = new javax.swing.JScrollPane(tblReport);

        panelTop.add(new javax.swing.JLabel("From (yyyy-MM-dd)"));
        panelTop.add(txtFrom);
        panelTop.add(new javax.swing.JLabel("To"));
        panelTop.add(txtTo);
        panelTop.add(btnShow);
        btnShow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnShowActionPerformed(evt);
            }
        });
        tblReport.setDefaultEditor(Object.class, null);
        tblReport.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            protected void setValue(Object value) {
                super.setValue(value instanceof Double || value instanceof BigDecimal ? df.format(value) : value);
            }
        });

        setLayout(new BorderLayout());
        add(panelTop, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        setPreferredSize(new Dimension(1000, 500));
    }

    private void btnShowActionPerformed(java.awt.event.ActionEvent evt) {
        Date from = date(txtFrom);
        Date to = date(txtTo);
        if (from == null || to == null || from.after(to)) {
            JOptionPane.showMessageDialog(null, "Enter the From and To dates as yyyy-MM-dd, From not after To.");
            return;
        }
        try {
            show(from, to);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    protected Object[] params(Date from, Date to) {
        return new Object[] {from, to};
    }

    /** The rows of sql with params and, last, the company. */
    protected ResultSet query(String sql, Object... params) throws SQLException {
        PreparedStatement ps = prepare(con, sql, params);
        ps.setObject(params.length + 1, Global_2.COM_ID);
        return ps.executeQuery();
    }

    /** Fills the table with the rows of sql over the period. */
    protected void show(Date from, Date to) throws Exception {
        ResultSet rs = query(sql, params(from, to));
        int columns = rs.getMetaData().getColumnCount();
        DefaultTableModel model = new DefaultTableModel();
        for (int c = 1; c <= columns; c++) {
            model.addColumn(rs.getMetaData().getColumnLabel(c));
        }
        Object[] total = new Object[columns];
        total[0] = "Total";
        while (rs.next()) {
            Object[] row = new Object[columns];
            for (int c = 0; c < columns; c++) {
                row[c] = rs.getObject(c + 1);
                if (totalFrom >= 0 && c >= totalFrom) {
                    total[c] = (total[c] == null ? 0 : (Double) total[c]) + rs.getDouble(c + 1);
                }
            }
            model.addRow(row);
        }
        if (totalFrom >= 0) {
            model.addRow(total);
        }
        tblReport.setModel(model);
    }

    protected double value(String sql, Object... params) throws SQLException {
        ResultSet rs = query(sql, params);
        rs.next();
        return rs.getDouble(1);
    }

    /** One tree row per row of sql (name, amount), the amount times sign. */
    protected List<MyDataNode> rows(int sign, String sql, Object... params) throws SQLException {
        List<MyDataNode> rows = new ArrayList<MyDataNode>();
        ResultSet rs = query(sql, params);
        while (rs.next()) {
            rows.add(new MyDataNode(rs.getString(1), df.format(sign * rs.getDouble(2)), null, "", null));
        }
        return rows;
    }

    /** A tree row holding rows, with their total. */
    protected MyDataNode node(String name, List<MyDataNode> rows) throws ParseException {
        double total = 0;
        for (MyDataNode row : rows) {
            total += df.parse(row.getCapacity()).doubleValue();
        }
        return new MyDataNode(name, "", null, df.format(total), rows);
    }

    /** A tree table whose root row holds the total of the rows' totals. */
    protected MyTreeTable tree(String name, List<MyDataNode> rows) throws ParseException {
        double total = 0;
        for (MyDataNode row : rows) {
            total += df.parse(row.getType()).doubleValue();
        }
        return new MyTreeTable(new MyDataModel(new MyDataNode(name, "", null, df.format(total), rows)));
    }

    public javax.swing.JButton btnShow;
    protected javax.swing.JPanel panelTop;
    protected javax.swing.JScrollPane scrollPane;
    public javax.swing.JTable tblReport;
    public javax.swing.JTextField txtFrom;
    public javax.swing.JTextField txtTo;
}
