/*
 * Checks that GST_3Inches_MRP.main, run with no arguments, prints bill 8 of form type 3. It reuses
 * the fixture and print-capture helpers of Inventory_Print_Bill_GSTTest, and the second captured
 * page must show the shop, the bill, the customer, the items and the totals.
 */
package TeldeRa;

import static CalmeTix.Inventory_Print_Bill_GSTTest.*;

import java.sql.Statement;

import static org.junit.Assert.*;
import org.junit.Test;

public class GST_3Inches_MRPTest {

    @Test
    public void mainPrintsBill8OfFormType3ThroughThePrintDialog() throws Exception {
        Statement st = data();
        bill(st, 8, 3, 1);
        answerPrintDialog();
        String page = printed(() -> GST_3Inches_MRP.main(new String[0]))[1];
        for (String shown : new String[]{"ANAND STORES", "Inv No : 8", "Ravi Kumar", "Basmati Rice 5kg", "Steel Tumbler", "840.00", "165.20", "SGST : 32.6", "Fifty Paise"}) {
            // The page is the failure message, so a miss shows the whole printed text.
            assertTrue(page, page.contains(shown));
        }
    }
}
