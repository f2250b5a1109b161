/*
 * Prints a sales invoice as plain text on a 6-inch dot-matrix printer, reading its data through
 * SQL strings held in Global_2. go() drives the run: readBill() opens one database connection and
 * loads the bill totals, company header, default bank and customer into instance fields.
 * startPrinter() then opens the printer device as a PrintStream, and go() writes the header, the
 * line items queried over the same connection, the totals and the amount in words. stopPrinter()
 * runs in a finally block and closes the stream and the connection. main() fills Global_2 with
 * connection settings and sample queries so the printout can be run on its own.
 */
package ElriNor;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JOptionPane;

/**
 * Keeps the state of a single print run in instance fields: readBill() fills them and go() reads
 * them, so each instance is meant for one go() call.
 */
public class GST_DotMatrix_6Inches {

    /**
     * Created in readBill() and reused by go() for the line-item query; stopPrinter() closes its
     * underlying connection.
     */
    DbConn con;
    DecimalFormat df = new DecimalFormat("#,###,##0.00");
    /**
     * sdf1 parses the database date (yyyy-MM-dd) and sdf2 formats it for the invoice (dd-MM-yyyy).
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    String Sdate;
    /**
     * The totals keep the column text as the database returns it; go() parses them with
     * Float.parseFloat only when printing.
     */
    String NetAmount = "";
    String Roundoff = "";
    String GrandTotal = "";
    String AddDiscount = "";
    String TotalTax = "";
    String FormPartyID = "";
    String VehicleNo = "";
    String DriverID = "";
    String DriverName = "";
    String DriverDLNo = "";

    String ComName = "";
    String Add1 = "";
    String Add2 = "";
    String Add3 = "";
    String Pincode = "";
    String Email = "";
    String PhOff = "";
    String PhRes = "";
    String Website = "";
    String GSTIN = "";
    String DLNo = "";
    String CSTNo = "";
    String State = "";
    String StateCode = "";

    String CustomerName = "";
    String custAddress1 = "";
    String custAddress2 = "";
    String custPinCode = "";
    String custMobile = "";
    String custtelOffice = "";
    String custGST = "";
    String custDLNo = "";
    String custCSTNo = "";
    String custState = "";
    String custStateCode = "";

    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";

    int intFormFeed = 0;
    int intReverseFeed = 0;

    public GST_DotMatrix_6Inches() {
    }

    public static void main(String[] args) {
        // Copies the Global_2 connection settings into InfineLib_2 before any DbConn is created;
        // readBill() repeats this step.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        Global_2.BILL_NO = "1";
        Global_2.Prn_FormTypeId = "1";

        // Builds the per-line GrandTotal from the tax amounts: with IGST 0 it is CGSTRs + SGSTRs +
        // Total - Disc, otherwise IGSTRs + Total - Disc. Example: Total 100, Disc 10, SGSTRs 4.5,
        // CGSTRs 4.5, IGST 0 gives 99.00. This sample query filters on literal values of 1, not on
        // the Global_2 values used by the other queries.
        Global_2.print_Salesdetails = "SELECT s.slno as slno ,s.Type as Type,s.SalesCode as SalesCode,s.ItemId as ItemId,item.ItemName as ItemName,s.DUnit as DUnit,s.DQty as DQty,s.DUnit1 as DUnit1,"
                + "s.DQty1 as DQty1,s.BatchNo as BatchNo,s.SSGST as SGST, s.SCGST as CGST, s.SIGST as IGST,s.SalesUnit as SalesUnit,s.MRPRate as MRPRate,"
                + "s.SalesRate as SalesRate,(s.Qty+' '+ u.UnitName )as Qty, s.Total as Total,s.Disc as Disc,s.DiscPer as DiscPer,"
                + "cast(round(cast(s.Total as float)-cast(s.Disc as float),2) as numeric(36,2)) as TaxableValue,"
                + "s.SSGSTRs as SGSTRs,s.SCGSTRs as CGSTRs, s.SIGSTRs as IGSTRs,"
                + "CASE  s.SIGST  WHEN 0 THEN cast(round(cast(s.SCGSTRs as float)+cast(s.SSGSTRs as float)+cast(s.Total as float)-cast(s.Disc as float),2) as numeric(36,2))"
                + "ELSE cast(round(cast(s.SIGSTRs as float)+cast(s.Total as float)-cast(s.Disc as float),2) as numeric(36,2)) END as GrandTotal,"
                + "s.MFGCode as MFGCode,ISNULL(B.B_Name,'') AS BrandName,ISNULL(C.C_Name,'') AS Category ,Item.Com_Code ,s.Qty as sQty,case s.SIGST "
                + "when 0 then cast(s.SCGST as float)+ cast(s.SSGST as float)"
                + "else cast(s.SIGST as float) end as GST  from Salesdetails  s  INNER JOIN item ON item.ItemId = s.ItemId  "
                + "left join Unit u On u.Unitid= item.S_U_Value  LEFT JOIN Brand B ON B.BrandId=Item.BrandName "
                + "LEFT JOIN Category C ON C.CategoryId=Item.Category "
                + "WHERE s.Billno='1' and s.FormType='1'  and s.Companyid = '1' and s.FinYearId = '1' order by s.slno";

        // The header query uses the Global_2 bill, form type, financial year and company values as
        // they stand when this string is built.
        Global_2.print_Sales = "select SalesDate ,BillType ,SalesType ,FormType ,PartyID ,PartyName,DeliveryId,GroupUnder ,TotalMRP ,NetAmount ,"
                + "Roundoff ,GrandTotal ,AddDiscount ,TotalExciseDuty ,TotalTax ,Freight ,(cast(GrandTotal as float)+ cast(TotalTax as float)) as GrandValue,P_And_F,CancelFlag ,CancelDate ,Cess ,Pre_bal ,VehicleNo ,DriverID ,DriverName ,DLNo as DriverDLNo,EditFlag,CurrentDate from sales  "
                + "WHERE Billno='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "' and FinYearId = '" + Global_2.FIN_ID + "' and Companyid = '" + Global_2.COM_ID + "' ";

        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
                + "from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";

        // Only the bank row flagged DefaultBnk='1' for the company is selected.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";
        System.out.println(Global_2.print_Salesdetails);
        System.out.println(Global_2.print_Sales);

        GST_DotMatrix_6Inches pt = new GST_DotMatrix_6Inches();
        pt.go();

    }

    /**
     * Runs four lookups in a fixed order on one statement and keeps only the first row of each.
     * Each ResultSet is closed before the next query runs. Any exception stops the remaining
     * lookups, shows its message in a dialog and returns, so go() carries on with whatever fields
     * were set before the failure.
     */
    private void readBill() {

        try {
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            System.out.println(Global_2.print_Sales);
            System.out.println(Global_2.print_Salesdetails);
            if (rs_sales.next()) {
                // DateFormat.parse reads from the start of the text, so a value with a trailing
                // time part still parses. A null or malformed date throws and ends readBill() at
                // that point.
                Sdate = sdf2.format(sdf1.parse(rs_sales.getString("SalesDate")));
                System.out.println("ds2" + Sdate);
                TotalTax = rs_sales.getString("TotalTax");
                Roundoff = rs_sales.getString("Roundoff");
                AddDiscount = rs_sales.getString("AddDiscount");
                // The swap is deliberate to the fields here: NetAmount holds the GrandTotal column
                // and GrandTotal holds the NetAmount column. "Net Total" prints the former, and
                // "Grand Total" and the amount in words the latter.
                NetAmount = rs_sales.getString("GrandTotal");
                GrandTotal = rs_sales.getString("NetAmount");
                FormPartyID = rs_sales.getString("PartyID");
                // PartyName is the fallback receiver name. The customer lookup below overwrites it
                // only when a matching customer row exists.
                CustomerName = rs_sales.getString("PartyName");
                VehicleNo = rs_sales.getString("VehicleNo");
                DriverID = rs_sales.getString("DriverID");
                DriverName = rs_sales.getString("DriverName");
                DriverDLNo = rs_sales.getString("DriverDLNo");

            }
            rs_sales.close();

            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName = rs_Header.getString("ComName");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode = rs_Header.getString("Pincode");
                Email = rs_Header.getString("Email");
                PhOff = rs_Header.getString("PhOff");
                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                State = rs_Header.getString("SName");
                StateCode = rs_Header.getString("SCode");
            }
            rs_Header.close();

            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
            if (rs_Bank.next()) {
                BankName = rs_Bank.getString("BankName");
                Branch = rs_Bank.getString("Branch");
                AcNo = rs_Bank.getString("AcNo");
                IFSC = rs_Bank.getString("IFSC");
            }
            rs_Bank.close();

            //CUSTOMER
            if (FormPartyID != null && !FormPartyID.equals("0")) {
                String CustomerSql = "select CustomerName ,Address1 ,Address2 ,PinCode ,ISNULL(District,'') as District ,Mobile ,telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode "
                        + "from Customer C LEFT JOIN State S ON C.State=S.StateId "
                        + " where CustomerId=?";

                System.out.println(CustomerSql);
                // Uses a prepared statement on the same connection, so the party id is bound as a
                // parameter.
                PreparedStatement pst_Customer = con.stmt.getConnection().prepareStatement(CustomerSql);
                pst_Customer.setString(1, FormPartyID);
                ResultSet rs_Customer = pst_Customer.executeQuery();

                if (rs_Customer.next()) {
                    CustomerName = rs_Customer.getString("CustomerName");
                    custAddress1 = rs_Customer.getString("Address1");
                    custAddress2 = rs_Customer.getString("Address2");
                    custPinCode = rs_Customer.getString("PinCode");
                    custMobile = rs_Customer.getString("Mobile");
                    custtelOffice = rs_Customer.getString("telOffice");
                    custGST = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custCSTNo = rs_Customer.getString("CSTNO");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                }
                rs_Customer.close();
                pst_Customer.close();
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * The outer try makes any failure while printing show a dialog, and the finally always calls
     * stopPrinter().
     */
    public void go() {

        String strLine = "----------------------------------------------------";
        System.out.println("abccccc");
        // readBill() must run before startPrinter() and the line-item query, because it creates
        // con and fills every header field printed below.
        readBill();
        startPrinter();
        try {

        ps.println(strLine);
        if (Global_2.GST == 1) {
            // The GSTIN line prints only when Global_2.GST is 1 and the company GSTIN is not null,
            // not empty and not "0".
            if (GSTIN == null || GSTIN.isEmpty() || GSTIN.equalsIgnoreCase("0")) {
            } else {
                ps.println("GSTIN:" + GSTIN);
            }
        }
        font = new Font("Monospaced", Font.BOLD, 12);
        ps.println("\t\t" + ComName);
        ps.println("\t\t" + Add1);
        ps.println("\t\t" + Add2);
        ps.println("\t\tPin-" + Pincode + " Ph: " + PhOff);
        ps.println("\tTHE CENTRAL GST ACT ,2017");
        ps.println("\t     TAX INVOICE - CASH / CREDIT");
        ps.println();

        // format() adds no line break, so the invoice number and the date share one line, ended by
        // the println below.
        ps.format("Invoice No : " + Global_2.BILL_NO);
        ps.format("\tDate : " + Sdate);
        ps.println();
        ps.println("Details of Receiver(Billed to)");
        ps.println(CustomerName + ", " + custAddress1);
        ps.println(custAddress2 + " -" + custPinCode + " - " + custMobile + ".");

        ps.println(strLine);

        // The column header matches the two-line layout written for each item below.
        ps.println("SN|Product/HSN| SGST%| CGST%|IGST%| Rate| Qty| Total");
        ps.println(strLine);
        try {

            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            while (rs.next()) {

                // Writes the first line of an item: the serial number padded to 2 characters, then
                // the item name and Com_Code joined with no separator and padded to at least 16.
                ps.printf("%1$-2s %2$-16s ", rs.getString("slno"), rs.getString("ItemName").trim() + rs.getString("Com_Code").trim());
                ps.println();
                // Writes the second line: 13 blank columns indent it under the product, then the
                // three tax percentages, the rate as %8.2f, the quantity text and the total as
                // %8.2f. Example: SalesRate "12.5" prints as "   12.50". Values are trimmed before
                // parsing, and a non-numeric rate or total ends the item loop through the inner
                // catch.
                ps.printf("%1$-13s %2$-3s %3$-3s %4$-3s %5$8.2f %6$-8s %7$8.2f", "", rs.getString("SGST").trim() + "%", rs.getString("CGST").trim() + "%", rs.getString("IGST").trim() + "%", Float.parseFloat(rs.getString("SalesRate").trim()), rs.getString("Qty").trim(), Float.parseFloat(rs.getString("Total").trim()));
                ps.println();
            }
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

        ps.println(strLine);
        String amt = GrandTotal;

        String paiseInWords = "";
        String amountInWords = "";
        numberToWord converter = new numberToWord();
        // "1250.75" gives 1250 rupees and 75 paise, "1250.5" 50 paise and "1250" none. A value that
        // is not a number throws, and the catch below shows it.
        int rupees = Integer.parseInt(amt.split("\\.")[0]);
        amountInWords = converter.convert(rupees);
        amountInWords += " Rupees ";
        // The fraction is padded with "0" and cut to two digits, so extra digits are dropped, not
        // rounded. Example: "1250.755" becomes "7550", which gives 75.
        int paise = amt.split("\\.").length > 1 ? Integer.parseInt((amt.split("\\.")[1] + "0").substring(0, 2)) : 0;
        // The " and ... Paise" part is added only for a nonzero paise value, so "1250.00" prints
        // only the rupees.
        if (paise != 0) {
            paiseInWords = paiseInWords + " and";
            paiseInWords = paiseInWords + " " + converter.convert(paise);
            paiseInWords = paiseInWords + " Paise";
        }

        // The widths are minimums, so the labels, which are longer than the widths, print in full.
        // A null or non-numeric TotalTax or NetAmount throws here, and the outer catch skips the
        // rest of the footer.
        ps.printf("%1$-2s %2$-8.2f %3$-4s %4$-5s %5$-6s %6$8.2f", "GST Total:", Float.parseFloat(TotalTax), "", "", "Net Total :", Float.parseFloat(NetAmount));
        ps.println();
        ps.printf("%1$-1s %2$3.2f %3$-1s %4$2.2f %5$-1s %6$6.2f", "Discount:", Float.parseFloat(AddDiscount), "Roundoff: ", Float.parseFloat(Roundoff), "Grand Total:", Float.parseFloat(GrandTotal));
        ps.println();
        ps.println("Amount in words : " + amountInWords + paiseInWords + " Only");
        ps.printf("Cashier : ");
        ps.println();

        ps.printf("\tThank You for Making Business with Us");
        ps.println();

        // The website line is skipped when the value is empty or "0".
        if (Website.isEmpty() || Website.equalsIgnoreCase("0")) {
        } else {
            ps.printf("\t\t" + Website);
            ps.println();
        }

        // The count comes from Global_2.intFormFeed, not the instance field. Each println("\n")
        // advances two lines, so a count of 3 feeds 6 lines.
        for (int i = 0; i < Global_2.intFormFeed; i++) {
            ps.println("\n");
        }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        } finally {
            stopPrinter();
        }
    }

    /**
     * If the device named by Global_2.setPrinterName cannot be opened, the exception is only
     * printed and ps stays null, so the first write in go() throws and is reported by its catch.
     */
    private void startPrinter() {

        try {

            // The default service is only looked up and logged, when there is one. Output goes to
            // the path or device named by Global_2.setPrinterName.
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();

            if (service != null) {
                System.out.println(service.getName());
            }

            // Writing to a FileOutputStream sends the bytes straight to the named file or device.
            os = new FileOutputStream(Global_2.setPrinterName);
            ps = new PrintStream(os);
            System.out.println("Connected to printer");
            //reverse form feed, disabled while the count is 0
            for (int i = 0; i < intReverseFeed; i++) {
                ps.print(ESC);
                ps.print(REVERSE_FEED);
                ps.print(REVERSE_FEED_LINES);
                System.out.println("");
            }
            System.out.println("Finished setting up printer");

        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.print("Didnt connect to printer");

        }
    }

    /**
     * Flushes before closing so that buffered invoice text reaches the device. The closes run in
     * order, and a failure at any step skips the ones after it, including the database connection.
     */
    private void stopPrinter() {
        try {
            ps.flush();
            ps.close();
            os.close();
            con.stmt.getConnection().close();
            System.out.println("Printer Closed");
        } catch (Exception ex) {
            System.out.println("Couldnt close printer");
        }

    }

    /**
     * Control characters for the printer; the helper methods below write ESC followed by one or
     * more of them.
     */
    private static final char ESC = '\033';
    private static final char AT = '@';
    private static final char SELECT_12CPI = 'M';
    private static final char SET_LINE_SPACING = '0';
    private static final char LF = '\n';
    //for NLQ font
    private static final char K_COMMAND = 'k';
    private static final char ONE = '1';
    private static final char SIX = '6';
    private static final char SET_NLQ = 'x';
    //for alternate char table
    private static final char SELECT_CHAR_TABLE = 't';
    private static final char Zero = '\000';
    private static final char CHAR_TABLE_PARAM_1 = '\001';
    private static final char THREE = '\003';
    private static final char SELECT_SUPER = 'S';
    private static final char ENHANCED_ON = 'G';
    private static final char SEVEN = '\007';
    private static final char ALL_CONTROLS_AS_CHAR = 'I';
    //asigning the char table
    private static final char PARENTHESIS_LEFT = '(';
    private static final char umlaud = 129;//a,o,or u
    /**
     * Its value is the letter n, written as a character after ESC and REVERSE_FEED.
     */
    private static final char REVERSE_FEED_LINES = 'n';//reverse movement of paper, followed by number of lines+1
    private static final char REVERSE_FEED = 'j';//used with UPPER control codes
    private static final char Tab = 64;
    private static final char FF = '\f';//char12 is FF

    /**
     * Each helper writes raw control characters to ps, so it must be called only between
     * startPrinter() and stopPrinter(), while ps is open.
     */
    private void select12CPI() {
        ps.print(ESC);
        ps.print(SELECT_12CPI);
        System.out.println("Set 12CPI");
    }

    private void setLineSpacing() {
        ps.print(ESC);
        ps.print(SET_LINE_SPACING);
        System.out.println("Set LineSpacing");
    }

    private void setNLQ() {
        ps.print(ESC);
        ps.print(SET_NLQ);
        ps.print(ONE);
        System.out.println("Set NLQ");
    }

    private void selectSuper() {
        ps.print(ESC);
        ps.print(SELECT_SUPER);
        ps.print(ONE);
    }

    private void EnhancedOn() {
        ps.print(ESC);
        ps.print(ENHANCED_ON);
    }

    private void upperControlCodes() {
        ps.print(ESC);
        ps.print(SIX);
    }

    private void allControlsAsChar() {
        ps.print(ESC);
        ps.print(ALL_CONTROLS_AS_CHAR);
        ps.print(Zero);
    }

    private void Bell() {
        ps.print(SEVEN);
    }

    /**
     * Writes ESC, the parenthesis, the table selector and then five parameter characters (3, 0, 1,
     * 1, 0). The device reads them in this exact order.
     */
    private void asignCharTable() {
        ps.print(ESC);
        ps.print(PARENTHESIS_LEFT);
        ps.print(SELECT_CHAR_TABLE);
        ps.print(THREE);
        ps.print(Zero);
        ps.print(CHAR_TABLE_PARAM_1);

        ps.print(CHAR_TABLE_PARAM_1);

        ps.print(Zero);
    }

    /**
     * Writes ESC, the table selector and CHAR_TABLE_PARAM_1 as its single argument.
     */
    private void selectCharTable() {
        ps.print(ESC);
        ps.print(SELECT_CHAR_TABLE);
        ps.print(CHAR_TABLE_PARAM_1);
    }

    private static char oUmlaut = 252;

    /**
     * Set by startPrinter() and shared by go() and every helper that writes to the printer.
     */
    PrintStream ps;
    /**
     * The underlying device stream. stopPrinter() closes it after ps.
     */
    FileOutputStream os;
    protected Font font, headerfont;
}
