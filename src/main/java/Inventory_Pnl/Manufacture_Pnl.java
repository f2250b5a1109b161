/*
 * Records a production run: the top rows collect the product, its quantity and the raw lines in
 * raws, save writes a Manufacture header plus one IN detail row and one OUT row per raw line
 * inside one inTransaction call, and load reads a saved run back into the same controls. loadedNo
 * links the two: it is zero after clear and holds the reopened number after load, and it is handed
 * to Bill_Entry_Pnl.number to choose the number to save under. Every query is limited to the
 * company and financial year in Global_2.
 */
package Inventory_Pnl;

import Dashboard.Master_Pnl;

import Global.Global_2;

import Reports.Report_Pnl;

import InfineLib.DbConn;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Manufacture: the item produced is stored as the 'IN' row of ManufactureDetails and each raw item
 * consumed as an 'OUT' row, so vw_stockview_all2 moves stock both ways. Rates are purchase rates.
 */
public class Manufacture_Pnl extends JPanel {

    /**
     * WHERE takes its parameters in the order number, company, year; KEYS starts with " and" so it
     * can follow any condition, as it does after "where 1=1" in listSaved.
     */
    static final String KEYS = " and CompanyId=? and FinYearId=?", WHERE = " where MfgNo=?" + KEYS;
    DbConn con = Master_Pnl.connect();
    /**
     * 0 for a new run, otherwise the number reopened by load; clear resets it.
     */
    int loadedNo;
    /**
     * Shared by both item combos, whose selected indexes are positions in it; slot 0 is the item
     * id, 1 the name and 2 the rate saved with each detail row.
     */
    final List<Object[]> items = new ArrayList<Object[]>();

    public JLabel lbl_Title = new JLabel("Manufacture");
    public JTextField txtMfgNo = new JTextField(5), txtDate = new JTextField(LocalDate.now().toString(), 8);
    public JTextField txtNarration = new JTextField(20), txtQty = new JTextField(5), txtRawQty = new JTextField(5);
    public JComboBox<String> cmbProduct = new JComboBox<String>(), cmbRawItem = new JComboBox<String>();
    public JButton btnLoad = new JButton("Load"), btnNew = new JButton("New"), btnAdd = new JButton("Add");
    public JButton btnRemove = new JButton("Remove"), btnSave = new JButton("Save");
    public DefaultTableModel raws = Bill_Entry_Pnl.model("ItemId", "Raw Item", "Qty"), list = Bill_Entry_Pnl.model("No", "Date", "Narration");
    public JTable tblRaws = new JTable(raws), tblList = new JTable(list);

    public Manufacture_Pnl() {
        initComponents();
        clear();
        listSaved();
    }

    private void initComponents() {
        JPanel top = new JPanel(new GridLayout(3, 1));
        JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEFT)), row2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel row3 = new JPanel(new FlowLayout(FlowLayout.LEFT)), bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        lbl_Title.setFont(lbl_Title.getFont().deriveFont(Font.BOLD, 16f));
        cmbProduct.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXX");
        cmbRawItem.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXX");
        row1.add(lbl_Title);
        Bill_Entry_Pnl.add(row1, "No", txtMfgNo);
        row1.add(btnLoad);
        row1.add(btnNew);
        Bill_Entry_Pnl.add(row1, "Date", txtDate);
        Bill_Entry_Pnl.add(row1, "Narration", txtNarration);
        Bill_Entry_Pnl.add(row2, "Item produced", cmbProduct);
        Bill_Entry_Pnl.add(row2, "Qty", txtQty);
        Bill_Entry_Pnl.add(row3, "Raw item consumed", cmbRawItem);
        Bill_Entry_Pnl.add(row3, "Qty", txtRawQty);
        row3.add(btnAdd);
        row3.add(btnRemove);
        top.add(row1);
        top.add(row2);
        top.add(row3);
        bottom.add(btnSave);
        // Hides the ItemId column from view only; the model keeps it at index 0, which is where
        // save reads each raw line's id.
        tblRaws.removeColumn(tblRaws.getColumnModel().getColumn(0));
        Bill_Entry_Pnl.arrange(this, top, tblRaws, tblList, bottom);

        txtMfgNo.addActionListener(e -> load());
        btnLoad.addActionListener(e -> load());
        btnNew.addActionListener(e -> clear());
        btnAdd.addActionListener(e -> {
            int i = cmbRawItem.getSelectedIndex();
            double qty = Bill_Entry_Pnl.parse(txtRawQty.getText());
            if (i < 0 || qty <= 0) {
                JOptionPane.showMessageDialog(null, "Select a raw item and enter its quantity");
                return;
            }
            // Quantities are kept as plain text: 10.0 strips to 1E+1 and prints as 10, and 2.50
            // prints as 2.5. The same item may be added twice, giving two OUT rows.
            raws.addRow(new Object[]{items.get(i)[0], items.get(i)[1], BigDecimal.valueOf(qty).stripTrailingZeros().toPlainString()});
            // Resets the picker so the next raw line starts blank.
            cmbRawItem.setSelectedIndex(-1);
            txtRawQty.setText("");
        });
        btnRemove.addActionListener(e -> {
            if (tblRaws.getSelectedRow() >= 0) {
                raws.removeRow(tblRaws.getSelectedRow());
            }
        });
        btnSave.addActionListener(e -> save());
        Bill_Entry_Pnl.reopenOnSelect(tblList, txtMfgNo, this::load);
    }

    void clear() {
        // The next save then takes a fresh number.
        loadedNo = 0;
        raws.setRowCount(0);
        for (JTextField t : new JTextField[]{txtMfgNo, txtNarration, txtQty, txtRawQty}) {
            t.setText("");
        }
        try {
            // Both combos are filled from the same items list, so a combo index and a position in
            // items mean the same item.
            Bill_Entry_Pnl.fillItems(con, cmbProduct, items);
            Bill_Entry_Pnl.fillItems(con, cmbRawItem, items);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /** Stores the manufacture under the next number (or the one reopened). */
    void save() {
        int p = cmbProduct.getSelectedIndex();
        double qty = Bill_Entry_Pnl.parse(txtQty.getText());
        // Nothing is written until there is a product, a positive quantity and at least one raw
        // line, and the date passes Report_Pnl.date.
        if (p < 0 || qty <= 0 || raws.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, p < 0 || qty <= 0 ? "Select the item produced and its quantity" : "Add the raw items consumed");
            return;
        }
        if (Report_Pnl.date(txtDate) == null) {
            JOptionPane.showMessageDialog(null, "Enter the date as yyyy-MM-dd");
            return;
        }
        // A result of 0 from inTransaction is taken as not saved, and the form stays as entered
        // for another try.
        int no = Bill_Entry_Pnl.inTransaction(con, () -> {
            int n = Bill_Entry_Pnl.number(con, loadedNo, "Manufacture", "ManufactureDetails", "MfgNo", KEYS, Global_2.COM_ID, Global_2.FIN_ID);
            // Date.valueOf needs the trimmed text in yyyy-mm-dd form and throws otherwise.
            Report_Pnl.prepare(con, "insert into Manufacture (MfgNo, MfgDate, Narration, CompanyId, FinYearId) values (?,?,?,?,?)", n,
                    java.sql.Date.valueOf(txtDate.getText().trim()), txtNarration.getText().trim(), Global_2.COM_ID, Global_2.FIN_ID).executeUpdate();
            String sql = "insert into ManufactureDetails (MfgNo, CompanyId, FinYearId, ItemId, Type, Qty, Rate) values (?,?,?,?,?,?,?)";
            // The product's IN row carries qty as a double and the product's own rate from items
            // slot 2.
            Report_Pnl.prepare(con, sql, n, Global_2.COM_ID, Global_2.FIN_ID, items.get(p)[0], "IN", qty, items.get(p)[2]).executeUpdate();
            for (int r = 0; r < raws.getRowCount(); r++) {
                int id = (Integer) raws.getValueAt(r, 0);
                // Raw rows store the item id, not a combo index, so the rate is looked up again
                // through index(id).
                Report_Pnl.prepare(con, sql, n, Global_2.COM_ID, Global_2.FIN_ID, id, "OUT", raws.getValueAt(r, 2), items.get(index(id))[2]).executeUpdate();
            }
            return n;
        });
        if (no == 0) {
            return;
        }
        JOptionPane.showMessageDialog(null, "Manufacture No " + no + " saved");
        clear();
        listSaved();
    }

    /** Reopens the manufacture whose number is in txtMfgNo; saving it again replaces it. */
    void load() {
        // The parsed value is cast to int, which cuts off any fraction; for example, 12.7 becomes
        // 12.
        int no = (int) Bill_Entry_Pnl.parse(txtMfgNo.getText());
        try {
            ResultSet rs = Report_Pnl.prepare(con, "select MfgDate, Narration from Manufacture" + WHERE, no, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            if (!rs.next()) {
                JOptionPane.showMessageDialog(null, "No Manufacture No " + no);
                return;
            }
            // The header values are copied out before clear(), which blanks the fields, zeroes
            // loadedNo and refills the items through con.
            String date = rs.getString(1), narration = rs.getString(2);
            clear();
            // Set only after clear(), which would otherwise zero it.
            loadedNo = no;
            txtMfgNo.setText(String.valueOf(no));
            txtDate.setText(date);
            txtNarration.setText(narration);
            // Ordered by MDId so raw lines come back in saved order; the IN row sets the product
            // and its quantity, and every other row becomes a raw line.
            rs = Report_Pnl.prepare(con, "select ItemId, Type, Qty from ManufactureDetails" + WHERE + " order by MDId", no, Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            while (rs.next()) {
                int i = index(rs.getInt(1));
                // A stored 2.500 shows as 2.5, matching the way Add formats quantities.
                String qty = rs.getBigDecimal(3).stripTrailingZeros().toPlainString();
                if (rs.getString(2).equals("IN")) {
                    cmbProduct.setSelectedIndex(i);
                    txtQty.setText(qty);
                } else {
                    raws.addRow(new Object[]{items.get(i)[0], items.get(i)[1], qty});
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    void listSaved() {
        try {
            // Newest run first.
            Bill_Entry_Pnl.fill(list, Report_Pnl.prepare(con, "select MfgNo, MfgDate, Narration from Manufacture where 1=1" + KEYS
                    + " order by MfgNo desc", Global_2.COM_ID, Global_2.FIN_ID).executeQuery());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Linear search of items for the given id; -1 when none matches.
     */
    int index(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if ((Integer) items.get(i)[0] == itemId) {
                return i;
            }
        }
        return -1;
    }
}
