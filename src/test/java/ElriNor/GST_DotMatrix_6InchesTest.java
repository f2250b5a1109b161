/*
 * Runs the 6-inch dot-matrix invoice printer's main on bill 1, with the printer name pointed at a
 * temporary file, and checks the text written there. With no sale in the database, main must
 * report a message and leave the file closed.
 */
package ElriNor;

import static CalmeTix.Inventory_Print_Bill_GSTTest.*;

import Global.Global_2;
import InfineLib.TestDb;

import java.io.File;
import java.nio.file.Files;
import java.sql.Statement;

import static org.junit.Assert.*;
import org.junit.Test;

public class GST_DotMatrix_6InchesTest {

    @Test
    public void mainWritesTheInvoiceOfBill1ToTheDeviceFile() throws Exception {
        Statement st = data();
        bill(st, 1, 1, 1);
        File device = File.createTempFile("LPT", ".txt");
        // The device is a plain temporary file, so the printed text can be read back.
        Global_2.setPrinterName = device.getPath();
        GST_DotMatrix_6Inches.main(new String[0]);
        String text = new String(Files.readAllBytes(device.toPath()));
        device.delete();
        for (String shown : new String[]{"ANAND STORES", "Invoice No : 1", "Ravi Kumar, MG Road", "Basmati Rice 5kg1006", "Steel Tumbler7323",
            "3 Nos", "GST Total: 65.20", "Net Total :   940.00", "Grand Total: 1000.50"}) {
            assertTrue(text, text.contains(shown));
        }
    }

    @Test
    public void billWithNoSaleShowsTheFaultAndClosesTheDevice() throws Exception {
        data();
        File device = File.createTempFile("LPT", ".txt");
        Global_2.setPrinterName = device.getPath();
        GST_DotMatrix_6Inches.main(new String[0]);
        assertNotNull(TestDb.lastMessage());
        // Each entry of /proc/self/fd links to a file this process holds open, and none may be the
        // device file.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(device.getCanonicalPath(), fd.getCanonicalPath());
        }
        device.delete();
    }
}
