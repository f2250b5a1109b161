/*
 * Builds one labelled field per column of an options table: a text field for a bare name, and an
 * editable combo for a name with choices. These edit the Settings row of the current company and
 * the form type picked in the combo. Choosing a form type loads its row. Save writes every field's
 * value, cut to the text before the first space, with an update, and falls back to an insert when
 * no row matched.
 */
package Tools;

import Dashboard.Master_Pnl;

import Global.Global_2;

import InfineLib.DbConn;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Edits, per form type, the print options of table Settings that CalmeTix.Inventory_Print_Bill_GST
 * reads to choose the next bill's layout. Printer_Pnl edits the printer columns of the same rows.
 */
public class Settings extends javax.swing.JPanel {

    /** Each column, then its choices as "value meaning" (the dispatcher's values); none: free text. */
    static final String[][] PRINT_OPTIONS = {
        {"PageSize", "1 A4", "2 A4 Half", "3 3 Inches", "5 8 Inches", "6 A5", "7 A4 Half Full"},
        {"Logo", "1 Yes", "2 No"},
        {"Emblem", "1 Yes", "2 No"},
        {"Tax", "1 With Tax", "2 Without Tax"},
        {"TaxAmt", "1 Yes", "2 No"},
        {"GST", "1 Yes", "2 No"},
        {"PrintType", "0 None", "1 POS Unit Price", "2 GST", "3 MRP", "5 8 Inches"},
        {"Bank", "0 No", "1 Yes"},
        {"Terms", "0 No", "1 Yes"},
        {"Declaration", "0 No", "1 Yes"},
        {"Vehicle", "0 No", "1 Yes"},
        {"Branch", "0 No", "1 Yes"},
        {"Copies", "1", "2", "3"},
        {"TermsAndCondition"}};

    /**
     * columns and fields are parallel arrays: fields[i] edits columns[i].
     */
    DbConn con;
    final String[] columns;
    final JComponent[] fields;

    public Settings() {
        this(PRINT_OPTIONS);
    }

    /**
     * Package-private so a subclass can pass its own options table.
     */
    Settings(String[][] options) {
        columns = new String[options.length];
        fields = new JComponent[options.length];
        initComponents(options);
        con = Master_Pnl.connect();
        try {
            ResultSet rs = con.stmt.executeQuery("select FormID, FormName from formtype order by FormID");
            while (rs.next()) {
                cmbFormType.addItem(rs.getString("FormID") + " " + rs.getString("FormName"));
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // The listener is attached only after the form types are added, so filling the combo
        // triggers no load; the explicit load() then shows the first form type's row.
        cmbFormType.addActionListener(evt -> load());
        load();
    }

    private void initComponents(String[][] options) {
        cmbFormType = new JComboBox<>();
        btnSave = new javax.swing.JButton("Save");
        btnSave.addActionListener(evt -> btnSaveActionPerformed());
        setLayout(new java.awt.GridLayout(0, 2, 10, 4));
        add(new javax.swing.JLabel("Form Type"));
        add(cmbFormType);
        for (int i = 0; i < options.length; i++) {
            columns[i] = options[i][0];
            if (options[i].length == 1) {
                fields[i] = new JTextField(30);
            } else {
                JComboBox<String> combo = new JComboBox<>(java.util.Arrays.copyOfRange(options[i], 1, options[i].length));
                // Editable, so a stored value that is not among the choices can still be shown and
                // saved.
                combo.setEditable(true);
                fields[i] = combo;
            }
            // A space goes between a lower-case and an upper-case letter: "TaxAmt" becomes "Tax
            // Amt", and "TermsAndCondition" becomes "Terms And Condition".
            add(new javax.swing.JLabel(columns[i].replaceAll("([a-z])([A-Z])", "$1 $2")));
            add(fields[i]);
        }
        add(new javax.swing.JLabel());
        add(btnSave);
    }

    private String formType() {
        // Combo entries are "FormID FormName", so the id is the text before the first space.
        return String.valueOf(cmbFormType.getSelectedItem()).split(" ")[0];
    }

    /**
     * Shows the company's row of the chosen form type.
     */
    private void load() {
        try {
            PreparedStatement ps = con.stmt.getConnection().prepareStatement("select " + String.join(", ", columns)
                    + " from Settings where CompanyId = ? and FormType = ?");
            ps.setString(1, Global_2.COM_ID);
            ps.setString(2, formType());
            ResultSet rs = ps.executeQuery();
            // With no row for this form type, the fields keep whatever they showed before.
            if (!rs.next()) {
                return;
            }
            for (int i = 0; i < columns.length; i++) {
                String value = rs.getString(i + 1);
                if (fields[i] instanceof JTextField) {
                    ((JTextField) fields[i]).setText(value);
                } else {
                    JComboBox<?> combo = (JComboBox<?>) fields[i];
                    // setSelectedItem puts the raw value into the editable combo; the loop then
                    // picks the choice that starts with the value and a space, so "2" selects "2
                    // No". Plain choices such as the copies count match directly.
                    combo.setSelectedItem(value);
                    for (int k = 0; k < combo.getItemCount(); k++) {
                        if (combo.getItemAt(k).toString().startsWith(value + " ")) {
                            combo.setSelectedIndex(k);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void btnSaveActionPerformed() {
        try {
            // The update changes the existing row; when it counts 0 rows, the same values are
            // inserted instead.
            if (save("update Settings set " + String.join(" = ?, ", columns) + " = ? where CompanyId = ? and FormType = ?") == 0) {
                save("insert into Settings (" + String.join(", ", columns) + ", CompanyId, FormType) values ("
                        + "?, ".repeat(columns.length) + "?, ?)");
            }
            JOptionPane.showMessageDialog(null, "Saved");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private int save(String sql) throws Exception {
        PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
        for (int i = 0; i < columns.length; i++) {
            // A combo's editor text is used, so a typed value counts too, and it is cut at the
            // first space: "2 No" saves "2".
            ps.setString(i + 1, fields[i] instanceof JTextField ? ((JTextField) fields[i]).getText()
                    : String.valueOf(((JComboBox<?>) fields[i]).getEditor().getItem()).split(" ")[0]);
        }
        // Both statements end with CompanyId, then FormType, so one binding order serves the
        // update and the insert.
        ps.setString(columns.length + 1, Global_2.COM_ID);
        ps.setString(columns.length + 2, formType());
        return ps.executeUpdate();
    }

    JComboBox<String> cmbFormType;
    javax.swing.JButton btnSave;
}
