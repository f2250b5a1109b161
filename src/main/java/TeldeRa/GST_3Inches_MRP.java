/*
 * Prints a one-page GST sales receipt for one bill, with MRP and savings, through Java printing.
 * Autoprint sets up a portrait page and either prints straight to a stored print service or shows
 * the print dialog. The printing system then calls print, which loads the sale, company, default
 * bank and optional customer rows into this object's string fields over the shared DbConn
 * statement. print then calls header, which draws the company block, customer line, item table,
 * totals, tax split, savings and amount in words from those fields and a line-item query. All SQL
 * text and the bill selection come from Global_2 fields, which must be set before Autoprint runs,
 * as main does.
 */
package TeldeRa;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class GST_3Inches_MRP implements Printable{
    /**
     * Printers found when the object is built; when direct printing is on, Autoprint picks one by
     * Global_2.PrintServiceId, so that index must fall inside this array.
     */
    protected PrintService[] printService;
    private String text;
    /**
     * The "00" before the point forces at least two integer digits and two decimals, so 5.5 prints
     * as "05.50" and 1234.5 as "1234.50".
     */
    DecimalFormat df = new DecimalFormat("#########00.00");
    /**
     * sdf1 parses the database SalesDate text and sdf2 re-renders it as day/month/year for the
     * receipt.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
    protected String Sdate;
    String STime;
    /**
     * Raw column text from the sales row; header later parses NetAmount and tests AddDiscount and
     * Roundoff, so these must hold numeric text and not be null by then.
     */
    protected String NetAmount, SGST, CGST, Roundoff, GrandTotal, AddDiscount, TotalTax,FormPartyID,VehicleNo,DriverID,DriverName,DriverDLNo;
    protected String CessTotal;
    protected String ComName;
    protected String Add1;
    protected String Add2;
    protected String Add3;
    protected String Pincode;
    protected String Email;
    protected String PhOff;
    String PhRes;
    String Website;
    protected String GSTIN;
    String DLNo;
    String CSTNo;
    protected String State;
    protected String StateCode;
    /**
     * Customer fields start empty so a receipt with no linked customer prints blanks here; a null
     * column from the database would print as "null" once concatenated.
     */
    protected String CustomerName = "";
    protected String custAddress1 = "";
    protected String custAddress2 = "";
    protected String custPinCode = "";
    protected String custMobile = "";
    String custtelOffice = "";
    protected String custGSTIN = "";
    String custDLNo = "";
    String custCSTNo = "";
    protected String custState = "";
    protected String custStateCode = "";
    /**
     * Filled from the company's default bank row when one exists; otherwise they keep these empty
     * defaults.
     */
    protected String BankName="";
    protected String Branch="";
    protected String AcNo = "";
    protected String IFSC ="";

    /**
     * All fixed queries run on the one statement in con, so each ResultSet must be fully read
     * before the next query on that statement is executed.
     */
    protected DbConn con;
    /**
     * Counts printed item rows plus one; header uses it to push the closing message further down
     * the page.
     */
    int rowCount = 1;

    public GST_3Inches_MRP() {
        
        
        // The Global_2 connection settings are copied into InfineLib_2 before the DbConn is built.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Looked up once per object, so printers added later are not seen until a new instance is
        // made.
        printService = PrinterJob.lookupPrintServices();
    }

    public void salesBill_navigation(Graphics g, PageFormat pf) {


        try {
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            Font font = new Font("Serif", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);


        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }



    }

    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {




        // Only page 0 exists, which makes the receipt a single page however many items it has.
        if (pageIndex > 0) {
            return Printable.NO_SUCH_PAGE;
        }
        try {
                System.out.println("Global.print_Sales"+Global_2.print_Sales);

            // Each call for page 0 re-runs every query, so the fields always reflect the database
            // at print time.
            ResultSet rs_sales = con.stmt.executeQuery(Global_2.print_Sales);
            if (rs_sales.next()) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                STime = sdf.format(new Date());
                System.out.println();
                // SalesDate is expected as yyyy-MM-dd text; a different layout throws
                // ParseException, which the catch below turns into a dialog and no page.
                Sdate = sdf2.format(sdf1.parse(rs_sales.getString("SalesDate")));
                Roundoff = rs_sales.getString("Roundoff");
                AddDiscount = rs_sales.getString("AddDiscount");
                GrandTotal = rs_sales.getString("GrandTotal");
                NetAmount = rs_sales.getString("NetAmount");
                FormPartyID=rs_sales.getString("PartyID");
                CustomerName=rs_sales.getString("PartyName");
                VehicleNo=rs_sales.getString("VehicleNo");
                DriverID=rs_sales.getString("DriverID");
                DriverName=rs_sales.getString("DriverName");
                DriverDLNo=rs_sales.getString("DriverDLNo");
                CessTotal=rs_sales.getString("CessTotal");

            }
            // Executing this on the same statement replaces rs_sales, which is why every sales
            // column is copied into fields first.
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
                System.out.println("Global.print_head"+Global_2.print_head);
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
                // The "Code : " label is stored with the value, so StateCode is ready to draw as
                // is.
                StateCode="Code : "+rs_Header.getString("SCode");
            }
           
            ResultSet rs_Bank = con.stmt.executeQuery(Global_2.print_Bank);
             if (rs_Bank.next()) {
                  BankName = rs_Bank.getString("BankName");
                  Branch=rs_Bank.getString("Branch");
                  AcNo=rs_Bank.getString("AcNo");
                  IFSC=rs_Bank.getString("IFSC");
             }
            // A PartyID of null or "0" means no customer record; CustomerName then keeps the
            // PartyName from the sales row.
            if (FormPartyID != null&&!"0".equals(FormPartyID)) {
                String CustomerSql="select CustomerName ,Address1 ,Address2 ,PinCode ,District ,Mobile ," +
                        "telOffice ,GSTIN,CSTNO,DLNo,ISNULL(S.SName,' ') AS SName,ISNULL(S.SCode,' ') AS SCode"
                        +" from Customer C LEFT JOIN State S ON C.State=S.StateId  where CustomerId=?";
                System.out.println(CustomerSql);
                // Uses a bound parameter on the same connection rather than the shared statement,
                // and closes it after reading one row.
                PreparedStatement ps_Customer = con.stmt.getConnection().prepareStatement(CustomerSql);
                ps_Customer.setString(1, FormPartyID);
                ResultSet rs_Customer = ps_Customer.executeQuery();
                if (rs_Customer.next()) {
                    CustomerName=rs_Customer.getString("CustomerName");
                    custAddress1 = rs_Customer.getString("Address1");
                    custAddress2 = rs_Customer.getString("Address2");
                    custPinCode = rs_Customer.getString("PinCode");
                    custMobile = rs_Customer.getString("Mobile");
                    custtelOffice = rs_Customer.getString("telOffice");
                    custGSTIN = rs_Customer.getString("GSTIN");
                    custDLNo = rs_Customer.getString("DLNo");
                    custCSTNo = rs_Customer.getString("CSTNO");
                    custState = rs_Customer.getString("SName");
                    custStateCode = rs_Customer.getString("SCode");
                }
                rs_Customer.close();
                ps_Customer.close();
            }
        } catch (Exception ex) {
            // Any failure while loading shows its message and reports no page, so nothing is drawn
            // for this bill.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return Printable.NO_SUCH_PAGE;
        }
        // Drawing starts only after every field above is loaded; header relies on them.
        header(g, pf);
        footer(g, pf);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Draws the whole receipt body from the fields loaded by print plus its own line-item query; x
     * positions are offsets from 210, so the left edge sits at 5 (210 - 205) and the right rule
     * ends at 197 (210 - 13).
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            
            Font font = new Font("Serif", Font.PLAIN, 10);
            FontMetrics fm = g.getFontMetrics(font);

            // x positions below are offsets from this reference width
            int intPageWidth = 210;

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the printable area so the coordinates below are relative to it.
            g2d.translate(pf.getImageableX(), pf.getImageableY());

            // With the flag set here, the GSTIN line is drawn whenever GSTIN is non-null,
            // non-empty and not "0".
            Global_2.GST=1;
            if (Global_2.GST == 1) {
                
                g.setFont(new Font("Sans Serif", Font.PLAIN, 8));
                if (GSTIN != null && !GSTIN.isEmpty() && !GSTIN.equalsIgnoreCase("0")) {
                    g.drawString("GSTIN :" + GSTIN, 15, 20);
                }
                
            }
            g.setFont(new Font("Sans Serif", Font.BOLD, 12));
            // ComName is centred against a width of 195 at y 55, and the address lines follow 20
            // to 23 points apart below it.
            InfineLib_2.drawCenteredString(ComName, intPageWidth - 15,55, g);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Add1, intPageWidth - 15, 78, g);
            InfineLib_2.drawCenteredString(Add2 + " - " + Pincode, intPageWidth - 15, 98, g);
            InfineLib_2.drawCenteredString("Ph: " + PhOff, intPageWidth - 15, 118, g);
            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            g.drawString("Inv No : " + Global_2.BILL_NO, intPageWidth - 205, 85);

            // Right-aligned pair: the label ends at x 152 and the date ends at x 197; for example
            // a date 40 wide starts at 157.
            int intDate = fm.stringWidth("Date : ");
            g.drawString("Date : ", intPageWidth - 58 - intDate, 85);
            intDate = fm.stringWidth(Sdate);
            g.drawString(Sdate, intPageWidth - 13 - intDate, 85);
            int intTime = fm.stringWidth("Time : ");
            g.drawString("Time : ", intPageWidth - 58 - intTime, 95);
            intTime = fm.stringWidth(STime);
                System.out.println("qqq1");
            g.drawString(STime, intPageWidth - 13 - intTime, 95);
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString("To, ", intPageWidth - 205, 98);

            // Customer name and address share one line starting at the left edge, with no
            // wrapping, so long addresses run past the right margin.
            g.drawString(CustomerName+" "+custAddress1 + " " + custAddress2 + " " + custPinCode+" "+custMobile+".",  intPageWidth - 205,110);

            g.setFont(new Font("Sans Serif", Font.BOLD, 9));
            // Rules at y 115 and 130 frame the column titles; their x positions must line up with
            // the value positions in the loop below.
            g.drawLine(intPageWidth - 205, 115, intPageWidth-13, 115);
            g.drawString("Sl", intPageWidth - 203, 125);
            g.drawString("Product", intPageWidth - 188, 125);
            g.drawString("GST",intPageWidth - 144, 125);
            g.drawString("MRP",intPageWidth - 117, 125);
            g.drawString("Price", intPageWidth - 88, 125);
            g.drawString("Qty", intPageWidth - 58, 125);
            g.drawString("Total", intPageWidth - 35, 125);
            g.drawLine(intPageWidth - 205, 130, intPageWidth-13, 130);
            System.out.println("Global.print_Salesdetails "+Global_2.print_Salesdetails);
            // Runs after the header queries are read, so reusing the shared statement is fine
            // here.
            ResultSet rs = con.stmt.executeQuery(Global_2.print_Salesdetails);
            g.setFont(new Font("Sans Serif",Font.PLAIN,8));
                // First item row's baseline; each item takes 20 points, name on the first line and
                // figures 10 points lower.
                int yAxisChar = 142;
            float GTotal = 0;
            
            float MRP_Total = 0;

            float Total_SGST = 0;
            float Total_CGST = 0;
            // Reset on every header call so a repeated print pass does not keep adding to the
            // previous count.
            rowCount = 1;

            while (rs.next()) {
                String GST="";
                g.drawString(rs.getString("slno"), intPageWidth - 202,yAxisChar);
                g.drawString(rs.getString("ItemName"), intPageWidth - 188, yAxisChar);
                // IGST above zero means an inter-state line; otherwise the rate shown is SGST plus
                // CGST, for example 9 and 9 giving "18.0%".
                if(Float.parseFloat(rs.getString("IGST"))>0)
                {
                    GST=rs.getString("IGST");
                }else
                {
                    GST=String.valueOf(Float.parseFloat(rs.getString("SGST")) +Float.parseFloat(rs.getString("CGST")));
                }
                g.drawString(GST+"%", intPageWidth - 154,yAxisChar+10);
                // Values are right-aligned by subtracting their measured width, so MRP ends at x
                // 110, price at 141, quantity at 164 and total at 200.
                int intMRP=fm.stringWidth(df.format(Float.valueOf(rs.getString("MRPRate"))));
                g.drawString(df.format(Float.valueOf(rs.getString("MRPRate"))), intPageWidth - 100-intMRP,yAxisChar+10);
                int intSalesRate=fm.stringWidth(df.format(Float.valueOf(rs.getString("SalesRate"))));
                g.drawString(df.format(Float.valueOf(rs.getString("SalesRate"))), intPageWidth - 69-intSalesRate,yAxisChar+10);
                int intQty=fm.stringWidth(rs.getString("SQty"));
                g.drawString(rs.getString("SQty"), intPageWidth - 46-intQty,yAxisChar+10);
                int intTotal=fm.stringWidth(df.format(Float.valueOf(rs.getString("GrandTotal"))));
                System.out.println("intTotal= "+intTotal);
                g.drawString(df.format(Float.valueOf(rs.getString("GrandTotal"))), intPageWidth - 10 - intTotal,yAxisChar+10);
                // Totals accumulate the per-line GrandTotal column, which already includes tax and
                // cess and subtracts line discount.
                yAxisChar += 20;
                GTotal += Float.valueOf(rs.getString("GrandTotal"));
                
                // MRP value for the line is rate times quantity, for example MRP 50 and quantity 3
                // add 150 to MRP_Total.
                MRP_Total += Float.valueOf(rs.getString("MRPRate")) * Float.valueOf(rs.getString("SQty"));
                
                
                
                int intSGST_Total=fm.stringWidth(rs.getString("SGSTRs"));
                                
                // Rupee tax amounts, not rates, are summed so the SGST and CGST lines below show
                // totals for the bill.
                Total_SGST += Float.valueOf(rs.getString("SGSTRs"));

                int intCGST_Total=fm.stringWidth(rs.getString("CGSTRs"));
                Total_CGST += Float.valueOf(rs.getString("CGSTRs"));
                System.out.println("intSGST_Total= "+intSGST_Total);
                System.out.println("intCGST_Total= "+intCGST_Total);
                rowCount++;

            }
            // Two rules bracket the totals row; the first sits right under the last item at the
            // current yAxisChar.
            g.drawLine(intPageWidth - 205, yAxisChar, intPageWidth-13, yAxisChar);
            g.drawLine(intPageWidth - 205, yAxisChar + 15, intPageWidth-13, yAxisChar + 15);

             g.setFont(new Font("Sans Serif", Font.PLAIN, 9));
            g.drawString("E&OE", intPageWidth - 205, yAxisChar + 10);
            g.setFont(new Font("Sans Serif",Font.BOLD,8));
            // Column totals use the same right edges as the item figures, MRP at x 110 and grand
            // total at x 200.
            int intTotal_MRP=fm.stringWidth(df.format(MRP_Total));
            g.drawString(df.format(MRP_Total), intPageWidth - 100 - intTotal_MRP, yAxisChar + 10);
            int intGrandTotal=fm.stringWidth(df.format(GTotal));
            g.drawString(df.format(GTotal), intPageWidth - 10 - intGrandTotal, yAxisChar + 10);
            

            // NetAmount is split at the point: "125.5" gives 125 rupees and paise from "5"+"0" =
            // "50", so 50; "125.05" gives "05", so 5; "125" has no fraction, so 0 paise and no
            // paise phrase.
            String amt = NetAmount;
            String paiseInWords = "";
            numberToWord converter = new numberToWord();
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            String amountInWords = converter.convert(rupees);
            amountInWords += " Rupees ";
            // Only the first two fraction digits are kept, so "125.567" yields 56 paise.
            int paise = amt.split("\\.").length > 1 ? Integer.parseInt((amt.split("\\.")[1] + "0").substring(0, 2)) : 0;
            if (paise != 0) {
                paiseInWords += " and";
                paiseInWords += " " + converter.convert(paise);
                paiseInWords += " Paise";
            }
            
            g.setFont(new Font("Sans Serif",Font.ITALIC,8));
            // The phrase is drawn through InfineLib_2.drawString with a width of 192, matching the
            // table width from x 5 to 197.
            InfineLib_2.drawString(g, "Amount in words : " + amountInWords + paiseInWords + " Only",intPageWidth - 205, yAxisChar + 25, 192);

            g.setFont(new Font("Sans Serif",Font.PLAIN,8));
             // Tax split sits under the amount in words at the left edge; the same heights carry
             // discount and roundoff on the right.
             g.drawString("SGST : " + df.format(Total_SGST), intPageWidth - 205, yAxisChar + 50);
            g.drawString("CGST : " + df.format(Total_CGST), intPageWidth - 205, yAxisChar + 62);
            g2d.setFont(new Font("Arial Unicode MS",Font.BOLD,10));
            // Savings are the MRP value less NetAmount, for example 200 MRP and 180 payable print
            // "20.00"; the line is skipped when no item carried an MRP value.
            if(MRP_Total>0)
            g2d.drawString("Your Savings : "+df.format(MRP_Total-Float.valueOf(NetAmount)), intPageWidth - 205, yAxisChar + 88);

            g.setFont(new Font("Sans Serif",Font.PLAIN,8));
             // AddDiscount is shown only when it is non-empty and not "0" or "0.00"; a null value
             // throws here and ends drawing through the catch.
             if (!AddDiscount.isEmpty() && !AddDiscount.equalsIgnoreCase("0.00") && !AddDiscount.equalsIgnoreCase("0")) {
             int intaddDscnt=fm.stringWidth("AddDiscount : ");
            g.drawString("AddDiscount : ", intPageWidth - 43 - intaddDscnt, yAxisChar + 50);
                intaddDscnt=fm.stringWidth(AddDiscount);
            g.drawString(AddDiscount, intPageWidth - 15 - intaddDscnt, yAxisChar + 50);
             }
            // Same rule as the discount: empty, "0" and "0.00" roundoff values are not printed.
            if (!Roundoff.isEmpty() && !Roundoff.equalsIgnoreCase("0.00") && !Roundoff.equalsIgnoreCase("0")) {
            int intRoundoff=fm.stringWidth("Roundoff : ");
            g.drawString("Roundoff : ", intPageWidth - 55 - intRoundoff, yAxisChar + 60);
                intRoundoff=fm.stringWidth(Roundoff);
            g.drawString(Roundoff, intPageWidth - 10 - intRoundoff, yAxisChar + 60);
            }

 
            g.setFont(new Font("Sans Serif",Font.BOLD,11));
            font = new Font("Sans Serif",Font.BOLD,11);
            // Metrics are switched to the bold 11 font so the payable amount's measured width
            // matches how it is drawn, ending at x 200.
            fm=g.getFontMetrics(font);
            int intnetAmt=fm.stringWidth("Payable Amt : ");
            g.drawString("Payable Amt : ", intPageWidth - 90 - intnetAmt, yAxisChar + 75);
            intnetAmt=fm.stringWidth(NetAmount);
            g.drawString(NetAmount, intPageWidth - 10 - intnetAmt, yAxisChar+75);

            font = new Font("Sans Serif",Font.BOLD,10);
            fm=g.getFontMetrics(font);
            
            g.setFont(new Font("Sans Serif", Font.PLAIN, 9));

            // With three items rowCount is 4, becoming 40, and yAxisChar is 202, so the message is
            // centred at y 612.
            rowCount = rowCount * 10;
            InfineLib_2.drawCenteredString("THANK YOU !!! VISIT AGAIN ", 197, yAxisChar + 370 + rowCount, g);

           
        } catch (Exception ex) {
            // Anything drawn before a failure stays on the page; the message only reports the
            // error.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }



    }

    public void footer(Graphics g, PageFormat pf) {
    }

    /**
     * Builds the job for this Printable; print is called by the printing system, not by this
     * method.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat pageFormat = new PageFormat();
        pageFormat.setOrientation(PageFormat.PORTRAIT);
        Paper pPaper = pageFormat.getPaper();
        // Imageable area starts at the paper's top-left corner and covers the full width and all
        // but 2 points of the height, so the translate in header adds no offset.
        pPaper.setImageableArea(0, 0, pPaper.getWidth(), pPaper.getHeight() - 2);
        pageFormat.setPaper(pPaper);
        job.setPrintable(this, pageFormat);

        // DirectPrint equal to 1 skips the dialog and uses the stored printer index; any other
        // value asks the user and prints only if the dialog is confirmed.
        if (Global_2.DirectPrint == 1) {
            try {
                job.setPrintService(printService[Global_2.PrintServiceId]);
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        } else {
            boolean ok = job.printDialog();
            if (ok) {
                try {
                    job.print();
                } catch (PrinterException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        }
    }

    /**
     * Standalone entry that selects bill 8 of form type 3, builds the four queries Global_2 needs
     * and prints; COM_ID, FIN_ID and StateId are whatever Global_2 already holds.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.BILL_NO = "8";
        Global_2.Prn_FormTypeId = "3";
        Global_2.PrintServiceId = 1;

        //Sales
        Global_2.print_Salesdetails = "SELECT sd.slno as slno ,sd.Type as Type,sd.SalesCode as SalesCode,sd.ItemId as ItemId,I.ItemName as ItemName,sd.DUnit as DUnit,sd.DQty as DQty,sd.DUnit1 as DUnit1,sd.DQty1 as DQty1,sd.BatchNo as BatchNo, CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN CAST(SD.SCGST AS FLOAT) WHEN 0  THEN CAST(SD.SCGST AS FLOAT) ELSE 0 END as CGST ,CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN CAST(SD.SSGST AS FLOAT) WHEN 0  THEN CAST(SD.SSGST AS FLOAT) ELSE 0 END as SGST,CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGST AS FLOAT) END as IGST ,sd.SalesUnit as SalesUnit,sd.MRPRate as MRPRate,sd.SalesRate as SalesRate,(sd.Qty+' '+ u.UnitName )as Qty, sd.Total as Total,sd.Disc as Disc,sd.DiscPer as DiscPer,cast(round(cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) as TaxableValue,CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN CAST(SD.SCGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SCGSTRs AS FLOAT) ELSE 0 END as CGSTRs ,CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN CAST(SD.SSGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SSGSTRs AS FLOAT) ELSE 0 END as SGSTRs,CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGSTRs AS FLOAT) END as IGSTRs ,CASE  cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId +"  THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) WHEN 0 THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) ELSE cast(round(cast(sd.SIGSTRs as float)+ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) END as GrandTotal,sd.MFGCode as MFGCode,ISNULL(B.B_Name,'') AS BrandName,ISNULL(C.C_Name,'') AS Category,I.Com_Code,sd.Qty as sQty, I.Vehicle ,ISNULL(sd.Cess ,'0') AS Cess, ISNULL(sd.CessRs ,'0') AS CessRs, cast( cast(sd.SalesRate as float)+(cast(sd.SalesRate as float)*(CAST(SD.SCGST AS FLOAT)+ CAST(SD.SSGST AS FLOAT)+CAST(SD.Cess AS FLOAT))/100)  as numeric(36,2))as UnitPrice from Salesdetails  sd  INNER JOIN Item I ON I.ItemId = sd.ItemId  left join Unit u On u.Unitid= I.S_U_Value  LEFT JOIN Brand B ON B.BrandId=I.BrandName LEFT JOIN Category C ON C.CategoryId=I.Category INNER JOIN Sales s ON S.BillNo=sd.BillNo AND Sd.FormType=s.FormType AND s.CompanyId=sd.CompanyId AND s.FinYearID=sd.FinYearID left join Customer Cu on Cu.CustomerId=s.PartyID left join State st on st.StateId=Cu.State WHERE sd.Billno='" + Global_2.BILL_NO + "' and sd.FormType='" + Global_2.Prn_FormTypeId + "'  and sd.Companyid = '" + Global_2.COM_ID + "' and sd.FinYearId = '" + Global_2.FIN_ID + "' order by sd.slno";
        // Sale header query; print reads the date, totals, party and driver columns. The line-item
        // query before it reports CGST and SGST with zero IGST when the customer's state is
        // Global_2.StateId or missing, and IGST only otherwise, which is what the GST column test
        // in header relies on.
        Global_2.print_Sales = "select SalesDate ,BillType ,SalesType ,FormType ,PartyID ,PartyName,DeliveryId,GroupUnder ,TotalMRP ,NetAmount ,Roundoff ,GrandTotal ,AddDiscount ,TotalExciseDuty ,TotalTax ,Freight ,(cast(GrandTotal as float)+ cast(TotalTax as float)) as GrandValue,P_And_F,CancelFlag ,CancelDate ,Cess ,Pre_bal ,VehicleNo ,DriverID ,DriverName ,DLNo as DriverDLNo,EditFlag,CurrentDate,isnull(CessTotal,'0') as CessTotal from sales  WHERE Billno='" + Global_2.BILL_NO + "' and FormType='" + Global_2.Prn_FormTypeId + "' and FinYearId = '" + Global_2.FIN_ID + "' and Companyid = '" + Global_2.COM_ID + "' ";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        // Only a bank flagged DefaultBnk '1' for the company is read, and print takes just the
        // first such row.
        Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='" + Global_2.COM_ID + "'";

        // Building the object opens the connection and finds printers before Autoprint sets up the
        // job.
        GST_3Inches_MRP Frm8 = new GST_3Inches_MRP();
        Frm8.Autoprint();

    }
   
    
}
