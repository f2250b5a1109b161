package Global;

import java.awt.Color;

import javax.swing.JDesktopPane;
import javax.swing.JPanel;

/**
 * Session values shared by every screen. The defaults are the standard single-company install
 * (company 1, financial year 1, user 1 of the seed in /db/schema.sql); Dashboard.Login_2 fills them
 * from the database after a login.
 */
public class Global_2 {

    // Database
    public static String localhost = "localhost";
    public static String DatabaseName = "InTime";
    public static String UName = "sa";
    public static String UPwd = "";

    // Company, year and user
    public static String COM_ID = "1";
    public static String COM_Name = "ANAND STORES";
    public static int Com_Type_Id = 0;
    public static int StateId = 32;
    public static String FIN_ID = "1";
    public static String FIN_Date_From = "2026-04-01";
    public static String FIN_Date_to = "2027-03-31";
    public static int USR_ID = 1;
    public static String UNAME = "admin";

    // Main window
    public static Color light_blue = new Color(204, 229, 255);
    public static JDesktopPane theDesktop;
    public static JPanel panel;
    public static int Moniter_Height = 0;
    public static int Moniter_Width = 0;

    // Bill to print and the SQL the bill layouts read
    public static String BILL_NO = "";
    public static String Prn_FormTypeId = "";
    public static int P_SalesId = 0;
    public static int Sales_PageSize = 0;
    public static String print_Sales = "";
    public static String print_Salesdetails = "";
    public static String print_head = "";
    public static String print_Bank = "";

    // Print settings of the bill's form type (table Settings)
    public static int PrintServiceId = 0;
    public static String setPrinterName = "LPT1";
    public static int DirectPrint = 0;
    public static int S_FormType = 0;
    public static String FormName = "";
    public static String S_FormName = "";
    public static int S_PageSize = 0;
    public static int S_Bank = 0;
    public static int Terms = 0;
    public static int Logo = 0;
    public static String Logopath = "";
    public static String SmallLogo = "";
    public static int Emblem = 0;
    public static int Declaration = 0;
    public static int S_Tax = 0;
    public static int S_TaxAmt = 0;
    public static int GST = 0;
    public static int Vehicle = 0;
    public static int setPrintType = 0;
    public static int intBranch = 0;
    public static String S_TermsAndCondition = "";
    public static int intFormFeed = 0;
}
