package InfineLib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * One database connection and its statement. The JDBC URL is the system property db.url (the H2
 * stand-in, see README); without it the SQL Server named by InfineLib_2.localhost and
 * InfineLib_2.DatabaseName.
 */
public class DbConn {

    public Statement stmt;

    public DbConn() {
        try {
            Connection con = DriverManager.getConnection(url(), InfineLib_2.DUName, InfineLib_2.DPwd);
            stmt = con.createStatement();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public static String url() {
        return System.getProperty("db.url", "jdbc:sqlserver://" + InfineLib_2.localhost + ";databaseName="
                + InfineLib_2.DatabaseName + ";encrypt=false");
    }
}
