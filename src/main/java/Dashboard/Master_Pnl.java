package Dashboard;

import Global.Global_2;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

/**
 * Base of the master screens: labelled fields saved as one row of a table (Save adds a row, Update
 * changes the row picked in the list), Clear, and a JTable of the saved rows whose first column is
 * the row id. Combos hold Choice items (id and name).
 */
public class Master_Pnl extends JPanel {

    /** A combo entry: a row id and the name shown. */
    private static class Choice {

        final String id, name;

        Choice(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public final JLabel lbl_Title = new JLabel();
    public final JButton btnSave = new JButton("Save");
    public final JButton btnUpdate = new JButton("Update");
    public final JButton btnClear = new JButton("Clear");
    public final JTable tblList = new JTable();
    protected final JPanel pnl_Fields = new JPanel(new GridLayout(0, 2, 8, 4));
    protected DbConn con;
    /** Id of the row picked in the list; null while adding. */
    protected String selectedId;
    private final String table, idColumn;
    private String listSql;
    private Object[] listParams;
    private final Map<JComponent, String> requiredFields = new LinkedHashMap<>();
    private final List<String> savedColumns = new ArrayList<>(), loadedColumns = new ArrayList<>();
    private final List<Callable<Object>> savedValues = new ArrayList<>();
    private final List<JComponent> loadedFields = new ArrayList<>();
    /** Per combo: the query filling it (id, name) and the insert of a typed new name, or null. */
    private final Map<JComboBox<Object>, String[]> comboSql = new HashMap<>();
    private final Map<JTextComponent, String> defaults = new HashMap<>();

    public Master_Pnl(String table, String idColumn, String title) {
        this.table = table;
        this.idColumn = idColumn;
        con = connect();
        lbl_Title.setText(title);
    }

    /** A connection to the session's database. */
    public static DbConn connect() {
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        return new DbConn();
    }

    /** Adds a labelled field; with a column it is saved to and loaded from that column. */
    protected void addField(String label, JComponent field, String column, boolean required) {
        pnl_Fields.add(new JLabel(label + (required ? " *" : "")));
        pnl_Fields.add(field);
        if (required) {
            requiredFields.put(field, label);
        }
        if (field instanceof JTextComponent) {
            defaults.put((JTextComponent) field, ((JTextComponent) field).getText());
        }
        if (column != null) {
            loadedColumns.add(column);
            loadedFields.add(field);
            addValue(column, () -> valueOf(field));
        }
    }

    /** A column saved with each row but not shown. */
    protected void addValue(String column, Callable<Object> value) {
        savedColumns.add(column);
        savedValues.add(value);
    }

    /** Fills cmb from sql (id, name); with insertSql the user may type a new name, which is added. */
    protected void fillCombo(JComboBox<Object> cmb, String sql, String insertSql) {
        comboSql.put(cmb, new String[]{sql, insertSql});
        cmb.setEditable(insertSql != null);
        refill(cmb);
    }

    /** Lays the screen out after the fields are added; without listSql there is no list and no Update. */
    protected void initComponents(String listSql, Object... listParams) {
        this.listSql = listSql;
        this.listParams = listParams;
        lbl_Title.setFont(new Font("Tahoma", Font.BOLD, 16));
        JPanel pnl_Buttons = new JPanel();
        pnl_Buttons.add(btnSave);
        JPanel pnl_Form = new JPanel(new BorderLayout(0, 8));
        pnl_Form.add(pnl_Fields, BorderLayout.NORTH);
        pnl_Form.add(pnl_Buttons, BorderLayout.CENTER);
        pnl_Fields.setOpaque(false);
        pnl_Buttons.setOpaque(false);
        pnl_Form.setOpaque(false);
        setLayout(new BorderLayout(12, 8));
        add(lbl_Title, BorderLayout.NORTH);
        add(pnl_Form, BorderLayout.WEST);
        btnSave.addActionListener(e -> save());
        btnUpdate.addActionListener(e -> update());
        btnClear.addActionListener(e -> clear());
        if (listSql != null) {
            pnl_Buttons.add(btnUpdate);
            JScrollPane scr_List = new JScrollPane(tblList);
            scr_List.setPreferredSize(new Dimension(520, 300));
            add(scr_List, BorderLayout.CENTER);
            tblList.getSelectionModel().addListSelectionListener(e -> {
                int row = tblList.getSelectedRow();
                if (!e.getValueIsAdjusting() && row >= 0) {
                    load(tblList.getValueAt(row, 0).toString());
                }
            });
            fillList();
        }
        pnl_Buttons.add(btnClear);
    }

    protected void save() {
        write(null);
    }

    protected void update() {
        if (selectedId == null) {
            JOptionPane.showMessageDialog(null, "Pick a row in the list first");
            return;
        }
        write(selectedId);
    }

    /** Checks of a screen beyond its required fields; true when the values may be saved. */
    protected boolean valid() {
        return true;
    }

    /** True when every required field has a value, else tells the user which is empty. */
    protected boolean filled() {
        for (Map.Entry<JComponent, String> f : requiredFields.entrySet()) {
            Object v = f.getKey() instanceof JTextComponent ? ((JTextComponent) f.getKey()).getText() : item(f.getKey());
            if (v == null || v.toString().trim().isEmpty()) {
                JOptionPane.showMessageDialog(null, "Enter " + f.getValue());
                return false;
            }
        }
        return true;
    }

    private void write(String id) {
        if (!filled() || !valid()) {
            return;
        }
        try {
            String sql = id == null
                    ? "insert into " + table + " (" + String.join(", ", savedColumns) + ") values ("
                    + String.join(", ", Collections.nCopies(savedColumns.size(), "?")) + ")"
                    : "update " + table + " set " + String.join(" = ?, ", savedColumns) + " = ? where " + idColumn + " = ?";
            PreparedStatement ps = prepare(sql);
            for (int i = 0; i < savedValues.size(); i++) {
                ps.setObject(i + 1, savedValues.get(i).call());
            }
            if (id != null) {
                ps.setString(savedValues.size() + 1, id);
            }
            ps.executeUpdate();
            JOptionPane.showMessageDialog(null, id == null ? "Saved" : "Updated");
            clear();
            fillList();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /** Shows the row with this id in the fields, for Update. */
    protected void load(String id) {
        try {
            PreparedStatement ps = prepare("select " + String.join(", ", loadedColumns) + " from " + table + " where " + idColumn + " = ?");
            ps.setString(1, id);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                for (int i = 0; i < loadedFields.size(); i++) {
                    if (loadedFields.get(i) instanceof JTextComponent) {
                        ((JTextComponent) loadedFields.get(i)).setText(rs.getString(i + 1));
                    } else {
                        selectId(combo(loadedFields.get(i)), rs.getString(i + 1));
                    }
                }
            }
            selectedId = id;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    protected void clear() {
        for (Map.Entry<JTextComponent, String> d : defaults.entrySet()) {
            d.getKey().setText(d.getValue());
        }
        for (JComboBox<Object> cmb : comboSql.keySet()) {
            refill(cmb);
        }
        selectedId = null;
        tblList.clearSelection();
    }

    protected void fillList() {
        fillTable(tblList, listSql, listParams);
    }

    /** A text field's trimmed text, or the id of a combo's choice (a typed new name is added first; none is 0). */
    protected Object valueOf(JComponent field) throws Exception {
        if (field instanceof JTextComponent) {
            return ((JTextComponent) field).getText().trim();
        }
        JComboBox<Object> cmb = combo(field);
        Object v = item(cmb);
        String name = v == null ? "" : v.toString().trim();
        for (int i = 0; i < cmb.getItemCount() && !(v instanceof Choice); i++) {
            if (cmb.getItemAt(i).toString().equalsIgnoreCase(name)) {
                v = cmb.getItemAt(i);
            }
        }
        if (v instanceof Choice) {
            return ((Choice) v).id;
        }
        if (name.isEmpty()) {
            return "0";
        }
        PreparedStatement ps = con.stmt.getConnection().prepareStatement(comboSql.get(cmb)[1], Statement.RETURN_GENERATED_KEYS);
        ps.setString(1, name);
        ps.executeUpdate();
        ResultSet rs = ps.getGeneratedKeys();
        rs.next();
        return rs.getString(1);
    }

    protected void selectId(JComboBox<Object> cmb, String id) {
        for (int i = 0; i < cmb.getItemCount(); i++) {
            if (((Choice) cmb.getItemAt(i)).id.equals(id)) {
                cmb.setSelectedIndex(i);
            }
        }
    }

    protected PreparedStatement prepare(String sql) throws Exception {
        return con.stmt.getConnection().prepareStatement(sql);
    }

    /** Fills tbl with the rows of sql, read-only, the column labels as headers. */
    protected void fillTable(JTable tbl, String sql, Object... params) {
        try {
            PreparedStatement ps = prepare(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            DefaultTableModel model = new DefaultTableModel() {
                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            for (int c = 1; c <= md.getColumnCount(); c++) {
                model.addColumn(md.getColumnLabel(c));
            }
            while (rs.next()) {
                Object[] row = new Object[md.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    row[c] = rs.getString(c + 1);
                }
                model.addRow(row);
            }
            tbl.setModel(model);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void refill(JComboBox<Object> cmb) {
        cmb.removeAllItems();
        try {
            ResultSet rs = con.stmt.executeQuery(comboSql.get(cmb)[0]);
            while (rs.next()) {
                cmb.addItem(new Choice(rs.getString(1), rs.getString(2)));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /** The combo's current entry; in an editable combo, what the user typed. */
    private static Object item(JComponent field) {
        JComboBox<Object> cmb = combo(field);
        return cmb.isEditable() ? cmb.getEditor().getItem() : cmb.getSelectedItem();
    }

    @SuppressWarnings("unchecked")
    private static JComboBox<Object> combo(JComponent field) {
        return (JComboBox<Object>) field;
    }
}
