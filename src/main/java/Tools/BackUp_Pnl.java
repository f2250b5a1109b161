/*
 * Dumps every base table of the current catalog and schema into a timestamped .sql file in a
 * chosen folder. For each table it writes a DELETE, then one INSERT per row with all columns
 * listed. Identity columns get the database-specific statements they need: SQL Server toggles
 * IDENTITY_INSERT, and H2 has its counter restarted past the highest id written.
 */
package Tools;

import Dashboard.Master_Pnl;

import Global.Global_2;

import InfineLib.DbConn;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Writes the rows of every table as one script of INSERT statements into a folder the user picks.
 * Run on a copy of the schema (SQL Server or H2), the script replaces each table's rows with these.
 */
public class BackUp_Pnl extends javax.swing.JPanel {

    DbConn con;

    public BackUp_Pnl() {
        initComponents();
        con = Master_Pnl.connect();
    }

    private void initComponents() {
        lbl_Title = new javax.swing.JLabel("Database Backup");
        lbl_Title.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16));
        lblFile = new javax.swing.JLabel("Writes all rows as a SQL script into the folder you choose.");
        btnBackup = new javax.swing.JButton("Backup");
        btnBackup.addActionListener(evt -> btnBackupActionPerformed());
        setLayout(new java.awt.GridLayout(0, 1, 10, 10));
        add(lbl_Title);
        add(lblFile);
        add(btnBackup);
    }

    /**
     * The folder the user picks, or null.
     */
    File chooseFolder() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Returns null when the user cancels or closes the dialog.
        return chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    private void btnBackupActionPerformed() {
        File folder = chooseFolder();
        if (folder == null) {
            JOptionPane.showMessageDialog(null, "Choose a folder for the backup.");
            return;
        }
        // The file is named after the database, an underscore and the current time to the second,
        // so backups taken at different seconds never overwrite each other.
        File file = new File(folder, Global_2.DatabaseName + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".sql");
        // try-with-resources closes the writer even when writeScript throws; on failure the method
        // returns before the label and success message change.
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            writeScript(out);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return;
        }
        lblFile.setText(file.getPath());
        JOptionPane.showMessageDialog(null, "Backup saved to " + file.getPath());
    }

    private void writeScript(PrintWriter out) throws Exception {
        Connection connection = con.stmt.getConnection();
        DatabaseMetaData md = connection.getMetaData();
        String q = md.getIdentifierQuoteString();
        // The SQL Server driver reports a product name beginning with "Microsoft"; any other
        // database is given the H2 statements.
        boolean sqlServer = md.getDatabaseProductName().startsWith("Microsoft");
        List<String> tables = new ArrayList<>();
        // Only type TABLE is asked for, so views and system tables are not dumped.
        ResultSet rsTables = md.getTables(connection.getCatalog(), connection.getSchema(), "%", new String[]{"TABLE"});
        while (rsTables.next()) {
            tables.add(q + rsTables.getString("TABLE_NAME") + q);
        }
        for (String table : tables) {
            ResultSet rs = con.stmt.executeQuery("select * from " + table);
            ResultSetMetaData rsmd = rs.getMetaData();
            String columns = "";
            // Holds the 1-based position of the last auto-increment column, or 0 when there is
            // none.
            int identity = 0;
            for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                columns += (i > 1 ? ", " : "") + q + rsmd.getColumnName(i) + q;
                if (rsmd.isAutoIncrement(i)) {
                    identity = i;
                }
            }
            // Deleting first makes the script replace a table's rows instead of adding to them.
            out.println("DELETE FROM " + table + ";");
            if (identity > 0 && sqlServer) {
                // SQL Server refuses explicit values in an identity column unless IDENTITY_INSERT
                // is on for that table.
                out.println("SET IDENTITY_INSERT " + table + " ON;");
            }
            // Tracks the highest id plus one: ids 3 and 7 give 8; an empty table leaves 1.
            long nextId = 1;
            while (rs.next()) {
                String values = "";
                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                    values += (i > 1 ? ", " : "") + literal(rs.getObject(i));
                }
                if (identity > 0) {
                    nextId = Math.max(nextId, rs.getLong(identity) + 1);
                }
                out.println("INSERT INTO " + table + " (" + columns + ") VALUES (" + values + ");");
            }
            // SQL Server moves the identity past inserted ids itself; H2 has to be told.
            if (identity > 0) {
                out.println(sqlServer ? "SET IDENTITY_INSERT " + table + " OFF;"
                        : "ALTER TABLE " + table + " ALTER COLUMN " + q + rsmd.getColumnName(identity) + q + " RESTART WITH " + nextId + ";");
            }
        }
    }

    /**
     * Renders one value as a SQL literal; everything except null and numbers becomes a quoted
     * string.
     */
    private static String literal(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        // ISO form with T reads the same under every SQL Server date format.
        String text = value instanceof Timestamp ? value.toString().replace(' ', 'T') : value.toString();
        // Doubling single quotes keeps text such as O'Brien inside the literal; the N prefix makes
        // it a Unicode string.
        return "N'" + text.replace("'", "''") + "'";
    }

    javax.swing.JButton btnBackup;
    private javax.swing.JLabel lblFile;
    private javax.swing.JLabel lbl_Title;
}
