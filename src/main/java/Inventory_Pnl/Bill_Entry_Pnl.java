/*
 * Drives one entry screen for a document type. clear loads parties and items, addLine and
 * findBarcode turn entries into table lines, and calc recomputes line taxes and totals after each
 * change. save writes head and detail rows in one transaction and then refreshes the list of saved
 * documents. load reopens a saved document by number, and saving it again deletes and rewrites its
 * rows under that number through number. The static helpers at the end hold no state of their own
 * and work only on what they are passed.
 */
package Inventory_Pnl;

import Dashboard.Master_Pnl;

import CalmeTix.Inventory_Print_Bill_GST;

import Global.Global_2;

import Reports.Report_Pnl;

import static Reports.Report_Pnl.prepare;

import InfineLib.DbConn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The bill-entry form behind every document screen; each screen only passes its form type.
 * Form types below 11 are sales-side (sales/SalesDetails, a Customer, printed after saving), the
 * others purchase-side (Purchase/PurchaseDetails, a Supplier); both take parties from Customer.
 * With barcode (the Inventory_SuperMrkt screens) items are also found by barcode and get a batch.
 * In a supermarket company (Com_Type_Id 27) lines hold Item_Medical ids, as the print SQL and
 * vw_stockview_all2 expect.
 */
public class Bill_Entry_Pnl extends JPanel {

    /**
     * KEYS limits each lookup by number or list to this form type, company and financial year.
     * WHERE puts the bill number in front of it, so the four parameters go in that order.
     */
    static final String KEYS = " and FormType=? and CompanyId=? and FinYearId=?", WHERE = " where BillNo=?" + KEYS;
    final int formType;
    final boolean salesSide, barcode;
    final String head, details, dateCol, rateCol, taxPrefix, partyLabel;
    /**
     * One connection per panel; all queries and the save transaction share its statement and
     * connection.
     */
    DbConn con = Master_Pnl.connect();
    /**
     * 0 for a new document, otherwise the reopened bill number; number() uses it to choose between
     * replacing and allocating.
     */
    int loadedNo;
    // ItemId, ItemName, P_Rate, S_Rate, GST, Cess, Barcode, S_U_Value, MRP
    final List<Object[]> items = new ArrayList<Object[]>();
    // CustomerId, State
    final List<int[]> parties = new ArrayList<int[]>();

    public JLabel lbl_Title = new JLabel();
    /**
     * Starts at today in ISO form, the yyyy-MM-dd that save checks and java.sql.Date.valueOf
     * parses.
     */
    public JTextField txtBillNo = new JTextField(5), txtDate = new JTextField(LocalDate.now().toString(), 8);
    public JTextField txtBarcode = new JTextField(10), txtBatch = new JTextField(6), txtQty = new JTextField(5);
    public JTextField txtRate = new JTextField(6), txtDisc = new JTextField("0", 5), txtAddDiscount = new JTextField("0");
    public JTextField txtGrandTotal = total(), txtCGST = total(), txtSGST = total(), txtIGST = total();
    public JTextField txtCessTotal = total(), txtRoundoff = total(), txtNetAmount = total();
    public JComboBox<String> cmbParty = new JComboBox<String>(), cmbItem = new JComboBox<String>();
    public JButton btnLoad = new JButton("Load"), btnNew = new JButton("New"), btnAdd = new JButton("Add");
    public JButton btnRemove = new JButton("Remove"), btnSave = new JButton("Save");
    /**
     * Columns 0 and 1 stay in the model but are hidden from the view. Columns 9 to 14 are written
     * only by calc, so added and loaded rows start there at zero.
     */
    public DefaultTableModel lines = model("ItemId", "Barcode", "Item", "Batch", "Qty", "Rate", "Disc", "GST %", "Cess %",
            "Taxable", "CGST", "SGST", "IGST", "Cess", "Amount");
    public DefaultTableModel bills;
    public JTable tblLines = new JTable(lines), tblBills;

    public Bill_Entry_Pnl(int formType, boolean barcode) {
        this.formType = formType;
        this.barcode = barcode;
        salesSide = formType < 11;
        head = salesSide ? "sales" : "Purchase";
        details = salesSide ? "SalesDetails" : "PurchaseDetails";
        dateCol = salesSide ? "SalesDate" : "PurchaseDate";
        rateCol = salesSide ? "SalesRate" : "PRate";
        taxPrefix = salesSide ? "S" : "P";
        partyLabel = salesSide ? "Customer" : "Supplier";
        // Built after partyLabel is set because its third header depends on it.
        bills = model("No", "Date", partyLabel, "Net Amount");
        initComponents();
        try {
            // The title comes from formtype and stays empty if no row matches.
            ResultSet rs = prepare(con, "select FormName from formtype where FormID=?", formType).executeQuery();
            lbl_Title.setText(rs.next() ? rs.getString(1) : "");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // clear fills the party and item lists before the saved documents are listed.
        clear();
        listBills();
    }

    private void initComponents() {
        JPanel top = new JPanel(new GridLayout(2, 1)), row1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEFT)), bottom = new JPanel(new GridLayout(2, 0, 4, 2));
        lbl_Title.setFont(lbl_Title.getFont().deriveFont(Font.BOLD, 16f));
        cmbParty.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXX");
        cmbItem.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXX");
        row1.add(lbl_Title);
        add(row1, "No", txtBillNo);
        row1.add(btnLoad);
        row1.add(btnNew);
        add(row1, "Date", txtDate);
        add(row1, partyLabel, cmbParty);
        if (barcode) {
            add(row2, "Barcode", txtBarcode);
            add(row2, "Batch", txtBatch);
        }
        add(row2, "Item", cmbItem);
        add(row2, "Qty", txtQty);
        add(row2, "Rate", txtRate);
        add(row2, "Disc", txtDisc);
        row2.add(btnAdd);
        row2.add(btnRemove);
        top.add(row1);
        top.add(row2);
        // Nine labels go over nine components in a two-row grid, so each label sits above its
        // field; the empty label stands over Save.
        for (String name : new String[]{"Taxable", "CGST", "SGST", "IGST", "Cess", "Add. Discount", "Round Off", "Net Amount", ""}) {
            bottom.add(new JLabel(name));
        }
        for (JComponent c : new JComponent[]{txtGrandTotal, txtCGST, txtSGST, txtIGST, txtCessTotal, txtAddDiscount, txtRoundoff, txtNetAmount, btnSave}) {
            bottom.add(c);
        }
        // Removing view column 0 twice hides ItemId and then Barcode, because after the first
        // removal Barcode becomes view column 0.
        for (int i = 0; i < 2; i++) {
            tblLines.removeColumn(tblLines.getColumnModel().getColumn(0));
        }
        tblBills = new JTable(bills);
        arrange(this, top, tblLines, tblBills, bottom);

        // A party change re-runs calc because the party's state decides between CGST/SGST and
        // IGST.
        cmbParty.addActionListener(e -> calc());
        cmbItem.addActionListener(e -> {
            if (cmbItem.getSelectedIndex() >= 0) {
                // The combo index is also the items index because fillItems adds to both in the
                // same order; index 3 is S_Rate for sales and 2 is P_Rate for purchases.
                txtRate.setText(String.valueOf(items.get(cmbItem.getSelectedIndex())[salesSide ? 3 : 2]));
            }
        });
        txtBarcode.addActionListener(e -> findBarcode());
        txtAddDiscount.addActionListener(e -> calc());
        txtBillNo.addActionListener(e -> load());
        btnLoad.addActionListener(e -> load());
        btnNew.addActionListener(e -> clear());
        btnAdd.addActionListener(e -> addLine());
        btnRemove.addActionListener(e -> {
            if (tblLines.getSelectedRow() >= 0) {
                lines.removeRow(tblLines.getSelectedRow());
                calc();
            }
        });
        btnSave.addActionListener(e -> save());
        reopenOnSelect(tblBills, txtBillNo, this::load);
    }

    /** Empties the form for a new document and reloads parties and items. */
    void clear() {
        // Resetting loadedNo makes the next save allocate a new number instead of replacing a
        // reopened document.
        loadedNo = 0;
        lines.setRowCount(0);
        txtBillNo.setText("");
        txtAddDiscount.setText("0");
        try {
            parties.clear();
            cmbParty.removeAllItems();
            ResultSet rs = con.stmt.executeQuery("select CustomerId, CustomerName, State from Customer order by CustomerName");
            while (rs.next()) {
                // The state is kept next to the id at the same index as the combo entry, so
                // local() can read it.
                parties.add(new int[]{rs.getInt(1), rs.getInt(3)});
                cmbParty.addItem(rs.getString(2));
            }
            // No party is left selected, so save refuses until one is chosen.
            cmbParty.setSelectedIndex(-1);
            fillItems(con, cmbItem, items);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // clearEntry ends with calc, which brings the totals back to zero once the lines are
        // emptied.
        clearEntry();
    }

    void clearEntry() {
        cmbItem.setSelectedIndex(-1);
        for (JTextField t : new JTextField[]{txtBarcode, txtBatch, txtQty, txtRate}) {
            t.setText("");
        }
        txtDisc.setText("0");
        calc();
    }

    /** Finds a batch row (the latest) or else an item by the barcode typed. */
    void findBarcode() {
        String code = txtBarcode.getText().trim(), rate = salesSide ? "S_Rate" : "P_Rate";
        try {
            // Batch rows in Item_Medical are tried first, newest by Item_MId. The Item table is
            // searched only when no batch row matches, and that query returns an empty batch.
            for (String sql : new String[]{"select ItemId, BatchNo, " + rate + " from Item_Medical where Barcode=? order by Item_MId desc",
                "select ItemId, '', " + rate + " from Item where Barcode=?"}) {
                ResultSet rs = prepare(con, sql, code).executeQuery();
                if (rs.next()) {
                    // If the id is not among the loaded items, item gives null, indexOf gives -1
                    // and the item combo is cleared. The rate set next replaces whatever the item
                    // listener wrote.
                    cmbItem.setSelectedIndex(items.indexOf(item(rs.getInt(1))));
                    txtBatch.setText(rs.getString(2));
                    txtRate.setText(rs.getString(3));
                    txtQty.requestFocus();
                    return;
                }
            }
            JOptionPane.showMessageDialog(null, "No item has the barcode " + code);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    void addLine() {
        int i = cmbItem.getSelectedIndex();
        // Blank or non-numeric quantities parse to 0 and are refused below.
        double qty = parse(txtQty.getText());
        if (i < 0 || qty <= 0) {
            JOptionPane.showMessageDialog(null, "Select an item and enter its quantity");
            return;
        }
        Object[] it = items.get(i);
        String code = txtBarcode.getText().trim();
        // A typed barcode takes the place of the item's own (it[6]). The quantity is stored
        // without trailing zeros (2.50 becomes 2.5) and rate and discount as two-decimal text. GST
        // and cess come from the item, and the zeros are filled when clearEntry calls calc.
        lines.addRow(new Object[]{it[0], code.isEmpty() ? it[6] : code, it[1], txtBatch.getText().trim(),
            BigDecimal.valueOf(qty).stripTrailingZeros().toPlainString(), money(parse(txtRate.getText())), money(parse(txtDisc.getText())),
            it[4], it[5], 0, 0, 0, 0, 0, 0});
        clearEntry();
    }

    /** CGST and SGST halves for a party of the company's state or of none, else IGST. */
    boolean local() {
        int p = cmbParty.getSelectedIndex();
        // With no party selected the state is taken as 0, which counts as local.
        int state = p < 0 ? 0 : parties.get(p)[1];
        return state == 0 || state == Global_2.StateId;
    }

    /** Line taxes and amounts, then the totals; the net amount is rounded to the rupee. */
    public void calc() {
        boolean local = local();
        double[] sum = new double[6];
        for (int r = 0; r < lines.getRowCount(); r++) {
            // The line discount is an amount, subtracted after rounding qty × rate. For qty 2,
            // rate 105.50, discount 11 and GST 18 %, taxable is 211.00 - 11 = 200.
            double taxable = round2(parse(lines.getValueAt(r, 4)) * parse(lines.getValueAt(r, 5))) - parse(lines.getValueAt(r, 6));
            // For a local party each half is round2(200 × 18 / 200) = 18; otherwise IGST below is
            // 36 and both halves are 0.
            double gst = parse(lines.getValueAt(r, 7)), half = local ? round2(taxable * gst / 200) : 0;
            double[] v = {round2(taxable), half, half, local ? 0 : round2(taxable * gst / 100), round2(taxable * parse(lines.getValueAt(r, 8)) / 100), 0};
            // The line amount is taxable plus all taxes and cess, 200 + 18 + 18 = 236 in the
            // example.
            v[5] = v[0] + v[1] + v[2] + v[3] + v[4];
            for (int c = 0; c < 6; c++) {
                lines.setValueAt(money(v[c]), r, 9 + c);
                sum[c] += v[c];
            }
        }
        // The additional discount comes off before rounding to the rupee. Raw 236.40 gives net 236
        // and round-off -0.40, and raw 236.50 gives 237 because Math.round rounds halves up.
        double raw = round2(sum[0] + sum[1] + sum[2] + sum[3] + sum[4] - parse(txtAddDiscount.getText())), net = Math.round(raw);
        JTextField[] fields = {txtGrandTotal, txtCGST, txtSGST, txtIGST, txtCessTotal};
        for (int c = 0; c < 5; c++) {
            fields[c].setText(money(sum[c]));
        }
        txtRoundoff.setText(money(net - raw));
        txtNetAmount.setText(money(net));
    }

    /** Stores the document under the next number (or the one reopened), then prints a sales-side one. */
    void save() {
        // Recalculating first makes the saved totals match the current lines and the party's
        // state.
        calc();
        int p = cmbParty.getSelectedIndex();
        if (p < 0 || lines.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, p < 0 ? "Select the " + partyLabel : "Add an item with its quantity");
            return;
        }
        // The date is checked before the transaction because java.sql.Date.valueOf inside it
        // throws on a malformed date.
        if (Report_Pnl.date(txtDate) == null) {
            JOptionPane.showMessageDialog(null, "Enter the date as yyyy-MM-dd");
            return;
        }
        boolean local = local();
        // Allocating the number, deleting a reopened document and all the inserts share one
        // transaction, so a failure rolls back to the earlier version. 0 signals failure because
        // real numbers start at 1.
        int no = inTransaction(con, () -> {
            int n = number(con, loadedNo, head, details, "BillNo", KEYS, formType, Global_2.COM_ID, Global_2.FIN_ID);
            // TotalTax is stored as CGST + SGST + IGST.
            prepare(con, "insert into " + head + " (BillNo, " + dateCol + ", FormType, PartyID, PartyName, GrandTotal, TotalTax, CessTotal,"
                    + " AddDiscount, Roundoff, NetAmount, FinYearId, CompanyId) values (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    n, java.sql.Date.valueOf(txtDate.getText().trim()), formType, parties.get(p)[0], cmbParty.getSelectedItem(),
                    parse(txtGrandTotal.getText()), round2(parse(txtCGST.getText()) + parse(txtSGST.getText()) + parse(txtIGST.getText())),
                    parse(txtCessTotal.getText()), parse(txtAddDiscount.getText()), parse(txtRoundoff.getText()),
                    parse(txtNetAmount.getText()), Global_2.FIN_ID, Global_2.COM_ID).executeUpdate();
            // Each # in the column list becomes S or P, giving for example SCGST or PIGSTRs. There
            // is one placeholder per column.
            String sql = "insert into " + details + " (BillNo, FormType, CompanyId, FinYearId, slno, ItemId, BatchNo, UnitId, MRPRate, "
                    + rateCol + ", Qty, Total, Disc, DiscPer, #CGST, #SGST, #IGST, #CGSTRs, #SGSTRs, #IGSTRs, Cess, CessRs)".replace("#", taxPrefix)
                    + " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            for (int r = 0; r < lines.getRowCount(); r++) {
                Object[] it = item((Integer) lines.getValueAt(r, 0));
                // Total is the gross qty × rate before the discount, and DiscPer is the discount
                // as a percentage of it: 11 on 211 gives 5.21.
                double rate = parse(lines.getValueAt(r, 5)), total = round2(parse(lines.getValueAt(r, 4)) * rate), disc = parse(lines.getValueAt(r, 6));
                double gst = parse(lines.getValueAt(r, 7));
                // In company type 27 the detail ItemId is an Item_Medical row, found or created
                // from the line's batch and barcode; otherwise it is the Item id.
                int id = Global_2.Com_Type_Id == 27 ? batchId(it, (String) lines.getValueAt(r, 3), (String) lines.getValueAt(r, 1), rate) : (Integer) it[0];
                // The GST rate is stored as two halves for a local party or whole as IGST, in line
                // with the amounts calc put in columns 10 to 12. UnitId and MRP come from the
                // item.
                prepare(con, sql, n, formType, Global_2.COM_ID, Global_2.FIN_ID, r + 1, id, lines.getValueAt(r, 3), it[7], it[8], rate,
                        lines.getValueAt(r, 4), total, disc, total > 0 ? round2(disc * 100 / total) : 0, local ? gst / 2 : 0, local ? gst / 2 : 0,
                        local ? 0 : gst, parse(lines.getValueAt(r, 10)), parse(lines.getValueAt(r, 11)), parse(lines.getValueAt(r, 12)), lines.getValueAt(r, 8),
                        parse(lines.getValueAt(r, 13))).executeUpdate();
            }
            return n;
        });
        // On failure the form keeps its lines, so the user can correct them and save again.
        if (no == 0) {
            return;
        }
        JOptionPane.showMessageDialog(null, lbl_Title.getText() + " No " + no + " saved");
        if (salesSide) {
            // The printer reads the bill number and form type from these shared fields, so they
            // are set before printing.
            Global_2.BILL_NO = String.valueOf(no);
            Global_2.Prn_FormTypeId = String.valueOf(formType);
            new Inventory_Print_Bill_GST().Inventory_Print_Bill();
        }
        // clear comes before listBills, so the list now shows the new number.
        clear();
        listBills();
    }

    /** The batch row of the item with this batch number and barcode; a new one if there is none. */
    int batchId(Object[] it, String batch, String code, double rate) throws Exception {
        ResultSet rs = prepare(con, "select Item_MId from Item_Medical where ItemId=? and BatchNo=? and Barcode=?", it[0], batch, code).executeQuery();
        if (rs.next()) {
            return rs.getInt(1);
        }
        // A missing batch row is inserted with the entered rate on the side being saved and the
        // item's list rate on the other; a purchase at 90 keeps the item's S_Rate. The generated
        // key becomes the line's ItemId, inside the caller's transaction.
        PreparedStatement ps = con.stmt.getConnection().prepareStatement("insert into Item_Medical (ItemId, BatchNo, Barcode, P_Rate, S_Rate, MRP)"
                + " values (?,?,?,?,?,?)", Statement.RETURN_GENERATED_KEYS);
        set(ps, it[0], batch, code, salesSide ? it[2] : rate, salesSide ? rate : it[3], it[8]).executeUpdate();
        rs = ps.getGeneratedKeys();
        rs.next();
        return rs.getInt(1);
    }

    /** Reopens the document whose number is in txtBillNo; saving it again replaces it. */
    void load() {
        // A non-numeric entry parses to 0 and ends with the not-found message.
        int no = (int) parse(txtBillNo.getText());
        try {
            ResultSet rs = prepare(con, "select PartyID, " + dateCol + ", AddDiscount from " + head + WHERE, no, formType, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            if (!rs.next()) {
                JOptionPane.showMessageDialog(null, "No " + lbl_Title.getText() + " No " + no);
                return;
            }
            int party = rs.getInt(1);
            String date = rs.getString(2), add = rs.getString(3);
            // clear resets loadedNo and refills the lists, which is why the header values are
            // copied out first and loadedNo is set after it.
            clear();
            loadedNo = no;
            txtBillNo.setText(String.valueOf(no));
            txtDate.setText(date);
            txtAddDiscount.setText(add);
            // The party is matched by id; if none matches the combo stays unselected and save will
            // ask for one.
            for (int p = 0; p < parties.size(); p++) {
                if (parties.get(p)[0] == party) {
                    cmbParty.setSelectedIndex(p);
                }
            }
            boolean batchRows = Global_2.Com_Type_Id == 27;
            // In company type 27 the stored ItemId is an Item_Medical id, so the join maps it back
            // to the item and its barcode. The three tax rates are added to rebuild the GST %
            // because save stores either two halves or a whole IGST.
            rs = prepare(con, "select " + (batchRows ? "IM.ItemId, IM.Barcode" : "d.ItemId, ''") + ", d.BatchNo, d.Qty, d." + rateCol + ", d.Disc, d."
                    + taxPrefix + "CGST+d." + taxPrefix + "SGST+d." + taxPrefix + "IGST, d.Cess from " + details + " d"
                    + (batchRows ? " inner join Item_Medical IM on IM.Item_MId=d.ItemId" : "") + WHERE + " order by d.slno",
                    no, formType, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            while (rs.next()) {
                lines.addRow(new Object[]{rs.getInt(1), rs.getString(2), item(rs.getInt(1))[1], rs.getString(3), rs.getString(4),
                    rs.getString(5), rs.getString(6), rs.getDouble(7), rs.getDouble(8), 0, 0, 0, 0, 0, 0});
            }
            // The amount columns are recomputed with the party's current state rather than read
            // back.
            calc();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    void listBills() {
        try {
            // "1=1" lets KEYS begin with " and"; the newest numbers come first.
            fill(bills, prepare(con, "select BillNo, " + dateCol + ", PartyName, NetAmount from " + head
                    + " where 1=1" + KEYS + " order by BillNo desc", formType, Global_2.COM_ID, Global_2.FIN_ID).executeQuery());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * A linear search over the loaded items; it returns null for an id that was not loaded.
     */
    Object[] item(int id) {
        for (Object[] it : items) {
            if ((Integer) it[0] == id) {
                return it;
            }
        }
        return null;
    }

    // Helpers shared with Manufacture_Pnl.

    /** Runs store in one transaction; returns the number it saved under, or 0 after an error (shown). */
    static int inTransaction(DbConn con, Callable<Integer> store) {
        Connection cn = null;
        try {
            cn = con.stmt.getConnection();
            cn.setAutoCommit(false);
            int no = store.call();
            cn.commit();
            // Auto-commit is turned back on in both paths, so later single statements on the
            // shared connection commit at once.
            cn.setAutoCommit(true);
            return no;
        } catch (Exception ex) {
            try {
                // Errors from the rollback are ignored, so the user sees the original error.
                cn.rollback();
                cn.setAutoCommit(true);
            } catch (Exception e) {
            }
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return 0;
        }
    }

    /**
     * The number to save under: the reopened one, whose rows are deleted first, or max+1 among the
     * rows that match keys (" and Column=?..." with its values).
     */
    static int number(DbConn con, int loadedNo, String head, String details, String numberColumn, String keys, Object... values) throws Exception {
        // For a reopened document, values must match the ? in keys in order. With KEYS, all
        // becomes {loadedNo, formType, company, year}, the order WHERE expects. Details are
        // deleted before the head, and the caller then reinserts under the same number.
        if (loadedNo > 0) {
            Object[] all = new Object[values.length + 1];
            all[0] = loadedNo;
            System.arraycopy(values, 0, all, 1, values.length);
            prepare(con, "delete from " + details + " where " + numberColumn + "=?" + keys, all).executeUpdate();
            prepare(con, "delete from " + head + " where " + numberColumn + "=?" + keys, all).executeUpdate();
            return loadedNo;
        }
        // isnull(...,0)+1 makes the first number 1 when no rows match, so numbering is separate
        // for each set of key values.
        ResultSet rs = prepare(con, "select isnull(max(" + numberColumn + "),0)+1 from " + head + " where 1=1" + keys, values).executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    /** Choosing a row of a list of saved documents puts its number in no and reopens it. */
    static void reopenOnSelect(JTable list, JTextField no, Runnable load) {
        list.getSelectionModel().addListSelectionListener(e -> {
            // Adjusting events are skipped, so load runs once for each finished selection.
            if (!e.getValueIsAdjusting() && list.getSelectedRow() >= 0) {
                no.setText(String.valueOf(list.getValueAt(list.getSelectedRow(), 0)));
                load.run();
            }
        });
    }

    static void fillItems(DbConn con, JComboBox<String> cmb, List<Object[]> items) throws Exception {
        items.clear();
        cmb.removeAllItems();
        ResultSet rs = con.stmt.executeQuery("select ItemId, ItemName, P_Rate, S_Rate, GST, Cess, Barcode, S_U_Value, MRP from Item order by ItemName");
        while (rs.next()) {
            items.add(new Object[]{rs.getInt(1), rs.getString(2), rs.getDouble(3), rs.getDouble(4), rs.getDouble(5), rs.getDouble(6),
                rs.getString(7), rs.getInt(8), rs.getDouble(9)});
            cmb.addItem(rs.getString(2));
        }
        // Nothing is selected after a refill, so no rate is filled in until the user picks an
        // item.
        cmb.setSelectedIndex(-1);
    }

    static PreparedStatement set(PreparedStatement ps, Object... values) throws Exception {
        for (int i = 0; i < values.length; i++) {
            // JDBC parameters are 1-based, so value i binds to position i + 1.
            ps.setObject(i + 1, values[i]);
        }
        return ps;
    }

    static void fill(DefaultTableModel model, ResultSet rs) throws Exception {
        model.setRowCount(0);
        while (rs.next()) {
            Object[] row = new Object[model.getColumnCount()];
            for (int c = 0; c < row.length; c++) {
                // Each cell is read as text by position, so the query's columns must be in the
                // model's column order.
                row[c] = rs.getString(c + 1);
            }
            model.addRow(row);
        }
    }

    static DefaultTableModel model(Object... columns) {
        return new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Every cell is read-only; lines change only through Add, Remove and calc.
                return false;
            }
        };
    }

    /** Entry fields on top, the lines in the middle, saved documents on the right, totals below. */
    static void arrange(JPanel panel, JComponent top, JTable lines, JTable list, JComponent bottom) {
        JScrollPane linesPane = new JScrollPane(lines), listPane = new JScrollPane(list);
        linesPane.setPreferredSize(new Dimension(760, 320));
        listPane.setPreferredSize(new Dimension(280, 320));
        panel.setLayout(new BorderLayout(4, 4));
        panel.add(top, BorderLayout.NORTH);
        panel.add(linesPane, BorderLayout.CENTER);
        panel.add(listPane, BorderLayout.EAST);
        panel.add(bottom, BorderLayout.SOUTH);
    }

    static void add(JPanel panel, String label, JComponent c) {
        panel.add(new JLabel(label));
        panel.add(c);
    }

    /**
     * Total fields are read-only because calc writes them.
     */
    static JTextField total() {
        JTextField t = new JTextField(7);
        t.setEditable(false);
        return t;
    }

    static double parse(Object o) {
        try {
            // String.valueOf turns null into "null", which fails to parse, so null, blank and
            // non-numeric values all read as 0.
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double round2(double d) {
        // Rounds to cents by scaling, so 36.456 becomes 36.46.
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        // After round2 the value has at most two decimals, so setScale(2) only pads: 236.0 becomes
        // "236.00".
        return BigDecimal.valueOf(round2(d)).setScale(2).toPlainString();
    }
}
