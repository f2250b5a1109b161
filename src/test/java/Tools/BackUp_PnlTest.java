/*
 * Tests the backup button without a file chooser. backup() overrides chooseFolder to return the
 * given folder, clicks Backup, and returns the first file in that folder, or null. Restoring a
 * script over a database with an extra row, then backing up again, must give identical text. It
 * must also keep quotes, semicolons and non-ASCII text, and restart ids after the restored rows.
 */
package Tools;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import InfineLib.TestDb;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.sql.Statement;
import org.h2.tools.RunScript;
import org.junit.Test;

public class BackUp_PnlTest {

    private static File backup(File folder) throws Exception {
        new BackUp_Pnl() {
            File chooseFolder() {
                return folder;
            }
        }.btnBackup.doClick();
        // A null folder stands for choosing none; a new temporary folder holds only the backup, so
        // files[0] is the script.
        File[] files = folder == null ? new File[0] : folder.listFiles();
        return files.length == 0 ? null : files[0];
    }

    @Test
    public void scriptReplacesTheRowsOfACopyOfTheSchema() throws Exception {
        Statement st = TestDb.fresh();
        st.execute("insert into Customer (CustomerName) values ('O''Brien; ഷോപ്പ്')");
        st.execute("insert into sales (BillNo, SalesDate, FormType, NetAmount, FinYearId, CompanyId) values (7, '2026-05-02', 1, 118.50, 1, 1)");
        File script = backup(Files.createTempDirectory("backup").toFile());
        assertTrue(script.getName().matches("InTime_\\d{8}_\\d{6}\\.sql"));

        Statement restored = TestDb.fresh();
        // This row is not in the script, so it survives only if restoring adds rows instead of
        // replacing them.
        restored.execute("insert into Customer (CustomerName) values ('Not in the backup')");
        RunScript.execute(restored.getConnection(), new FileReader(script, UTF_8));
        File again = backup(Files.createTempDirectory("backup").toFile());
        // Equal scripts mean the restore neither kept the extra row nor lost any backed-up row.
        assertEquals(Files.readString(script.toPath()), Files.readString(again.toPath()));
        assertEquals("O'Brien; ഷോപ്പ്", TestDb.one(restored, "select CustomerName from Customer"));
        // New rows take ids after the restored ones.
        restored.execute("insert into Unit (UnitName) values ('Dozen')");
        assertEquals("7", TestDb.one(restored, "select UnitId from Unit where UnitName = 'Dozen'"));
    }

    @Test
    public void noFolderChosenWritesNothing() throws Exception {
        TestDb.fresh();
        assertEquals(null, backup(null));
        // The message is recorded and no file is returned.
        assertEquals("Choose a folder for the backup.", TestDb.lastMessage());
    }
}
