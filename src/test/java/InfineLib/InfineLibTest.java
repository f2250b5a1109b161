/*
 * Checks number-to-words conversion with Indian lakh and crore grouping, and how DbConn picks its
 * JDBC URL.
 */
package InfineLib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InfineLibTest {

    @Test
    public void numberToWordUsesIndianGrouping() {
        numberToWord w = new numberToWord();
        assertEquals("Zero", w.convert(0));
        assertEquals("Nineteen", w.convert(19));
        assertEquals("Two Hundred Five", w.convert(205));
        assertEquals("One Lakh Twenty Five Thousand", w.convert(125000));
        // 123456789 groups as 12,34,56,789: crore, lakh, thousand, then hundreds.
        assertEquals("Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred Eighty Nine", w.convert(123456789));
    }

    @Test
    public void dbConnTakesDbUrlElseTheSqlServerOfTheSettings() {
        String saved = System.getProperty("db.url");
        try {
            // With db.url unset, the URL is built from the SQL Server host and database name; once
            // db.url is set, it is returned as given.
            System.clearProperty("db.url");
            InfineLib_2.localhost = "shopserver";
            InfineLib_2.DatabaseName = "Shop";
            assertEquals("jdbc:sqlserver://shopserver;databaseName=Shop;encrypt=false", DbConn.url());
            System.setProperty("db.url", "jdbc:h2:mem:x;MODE=MSSQLServer");
            assertEquals("jdbc:h2:mem:x;MODE=MSSQLServer", DbConn.url());
        } finally {
            InfineLib_2.localhost = "localhost";
            InfineLib_2.DatabaseName = "InTime";
            if (saved == null) {
                System.clearProperty("db.url");
            } else {
                System.setProperty("db.url", saved);
            }
        }
    }
}
