/*
 * Picks and runs a bill-printing routine for the current bill. It first copies connection settings
 * into InfineLib_2 and opens a DbConn. It then builds SQL texts for the bill header, its line
 * items, the company heading and the default bank, and stores them in Global_2 statics without
 * running them. Next it runs a Settings query for the bill's form type and company and copies that
 * row into Global_2. Finally an if/else chain on page size, form type, logo, emblem, tax and
 * print-type flags constructs at most one print class with no arguments and calls its Autoprint.
 * Global_2 is the only state passed along, so BILL_NO, Prn_FormTypeId, FIN_ID, COM_ID, StateId,
 * Com_Type_Id and COM_Name must be set before the call.
 */
package CalmeTix;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import Print_A5.Print_A5_GST_Mankl;

import Print_ForAll.Estimate_A4_Without_Tax;
import Print_ForAll.Estimate_HalfA4_WithoutTax;

import TeldeRa.GST_3Inches_MRP;
import TeldeRa.GST_3Inches_POS_UnitPrice_MRP;

import TeldeRa_SprMrkt.GST_3Inches_C_S_Bonus;

import CalmeTix_A4.GST_A4_Auto_Footer_Branch_NIGST;
import CalmeTix_A4.GST_A4_Auto_Footer_NIGST;
import CalmeTix_A4.GST_A4_Estimate_Common;
import CalmeTix_A4.GST_A4_Estimate_Retail;
import CalmeTix_A4.GST_A4_Estimate_WholeSale;
import CalmeTix_A4.GST_A4_ServiceBill;

import CalmeTix_A4_Half.GST_A4_Half_Full;
import CalmeTix_A4_Half.GST_Service_A4_Half_AEGIS;

import CalmeTix_Compounding.GST_A4_Compounding_Big;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

/**
 * Holds no state beyond the connection and the last Settings query, so a fresh instance can be
 * used per print.
 */
public class Inventory_Print_Bill_GST {
    /**
     * Connection opened at the start of each Inventory_Print_Bill call; only its stmt is used, for
     * the Settings query.
     */
    DbConn con;
     /**
      * Text of the Settings query, kept in a field so it still holds the last query after the
      * method returns.
      */
     String sql="";
   /**
    * Runs in order: connection setup, reset of print flags, building the query texts, loading
    * Settings, optional page-size override, then dispatch. Any exception from any step ends the
    * method early and shows only its message in a dialog, so a failure before dispatch means
    * nothing is printed.
    */
   public void  Inventory_Print_Bill()
   {
           try{
           // Connection details are copied from Global_2 into InfineLib_2 before the DbConn is
           // constructed below.
           InfineLib_2.DatabaseName  =   Global_2.DatabaseName;
	   InfineLib_2.localhost     =   Global_2.localhost ;
	   InfineLib_2.DUName        =   Global_2.UName;
	   InfineLib_2.DPwd          =   Global_2.UPwd  ;
           
          con=new DbConn();
        int S_Id=0;
        // These flags are reset before Settings is read. If no Settings row matches, Logo stays 0
        // and every dispatch branch needs Logo 1 or 2, so nothing is printed and no error is
        // shown. PrintServiceId, setPrinterName, DirectPrint, setPrintType, intBranch, Logopath,
        // SmallLogo and S_TermsAndCondition are not reset and keep their previous values in that
        // case.
        Global_2.S_FormType=0;Global_2.S_PageSize=0;Global_2.S_Bank=0;Global_2.Terms=0;Global_2.Logo=0;Global_2.Emblem=0;Global_2.Declaration=0;Global_2.S_Tax=0;
        Global_2.S_TaxAmt=0;Global_2.GST=0;Global_2.Vehicle=0;Global_2.S_FormName="";
       
        System.out.println("Global.Com_Type_Id ="+Global_2.Com_Type_Id);
  
         // Header query for one bill, keyed by bill number, form type, financial year and company.
         // GrandValue adds TotalTax to GrandTotal as floats; for example a GrandTotal of 1000 and
         // TotalTax of 180 give 1180. ISNULL turns missing VehicleNo and DLNo into empty strings
         // and a missing CessTotal into '0'.
         Global_2.print_Sales="select SalesDate ,BillType ,SalesType ,FormType ,PartyID ,PartyName,DeliveryId,"
                 + "GroupUnder ,TotalMRP ,NetAmount ,Roundoff ,GrandTotal ,AddDiscount ,TotalExciseDuty ,TotalTax ,Freight ,"
                 + "(cast(GrandTotal as float)+ cast(TotalTax as float)) as GrandValue,P_And_F,CancelFlag ,CancelDate ,"
                 + "Cess ,Pre_bal ,isnull(VehicleNo,'') as VehicleNo,DriverID ,DriverName ,isnull(DLNo,'') as DriverDLNo,"
                 + "EditFlag,PONo,isnull(CessTotal,'0') as CessTotal,CurrentDate from sales  WHERE Billno='"+Global_2.BILL_NO+"'"
                 + " and FormType='"+Global_2.Prn_FormTypeId+"' and FinYearId = '"+Global_2.FIN_ID+"' and Companyid = '"+Global_2.COM_ID+"' ";
        
        // Customers in the company's own state (or with no state) get CGST/SGST, all others IGST
        if(Global_2.Com_Type_Id==27){
                   // Line-item query used when Com_Type_Id is 27. It takes BatchNo from
                   // Item_Medical, joined on SD.ItemId, and its GrandTotal leaves out CessRs. A
                   // worked line for a customer whose state equals StateId: Total 100, Disc 10,
                   // SCGSTRs 4.5, SSGSTRs 4.5 gives TaxableValue 90.00 and GrandTotal 99.00. For a
                   // customer in another state with SIGSTRs 9, CGSTRs and SGSTRs become 0 and
                   // GrandTotal is also 99.00.
                   Global_2.print_Salesdetails="select SD.slno as slno ,SD.Type as Type,SD.SalesCode as SalesCode,SD.ItemId as ItemId,"
                 + "I.ItemName as ItemName,SD.DUnit,SD.DQty,SD.DUnit1,SD.DQty1,IM.BatchNo as BatchNo,  CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SCGST AS FLOAT) WHEN 0  THEN CAST(SD.SCGST AS FLOAT) ELSE 0 END as CGST "
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SSGST AS FLOAT) WHEN 0  THEN CAST(SD.SSGST AS FLOAT) ELSE 0 END as SGST"
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGST AS FLOAT) END as IGST "
                 + ",u.unitname as SalesUnit,SD.MRPRate as MRPRate,SD.SalesRate as SalesRate,SD.Qty as Qty, SD.Total as Total,"
                 + "SD.Disc,SD.DiscPer,cast(round(cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) as TaxableValue,"
                 + "CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SCGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SCGSTRs AS"
                 + " FLOAT) ELSE 0 END as CGSTRs "
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SSGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SSGSTRs AS "
                 + "FLOAT) ELSE 0 END as SGSTRs"
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGSTRs AS FLOAT) END as "
                 + "IGSTRs "
                 + ",CASE  cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) WHEN 0 THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) ELSE cast(round(cast(sd.SIGSTRs as float)+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) END as GrandTotal"
                 + ",sd.MFGCode as MFGCode,ISNULL(B.B_Name,'') AS BrandName,ISNULL(C.C_Name,'') AS Category,I.Com_Code,I.SalesUnit As Unit ,"
                 + "ISNULL(sd.Cess ,'0') AS Cess, ISNULL(sd.CessRs ,'0') AS CessRs,  SD.Qty as sQty  from SalesDetails SD "
                 + "INNER JOIN Item_Medical IM ON IM.Item_MId=SD.ItemId "
                 + "INNER JOIN Item I ON I.ItemId=IM.ItemId "
                 + "LEFT JOIN Unit u On u.Unitid= SD.UnitId "
                 + "LEFT JOIN Brand B ON B.BrandId=I.BrandName "
                 + "LEFT JOIN Category C ON C.CategoryId=I.Category  "
                 + "INNER JOIN Sales s ON S.BillNo=sd.BillNo AND Sd.FormType=s.FormType AND s.CompanyId=sd.CompanyId AND s.FinYearID=sd.FinYearID "
                 + "left join Customer Cu on Cu.CustomerId=s.PartyID "
                 + "left join State st on st.StateId=Cu.State "
                 + "WHERE SD.Billno='"+Global_2.BILL_NO+"'  "
                 + "and SD.FormType='"+Global_2.Prn_FormTypeId+"'  "
                 + "and SD.CompanyId='"+Global_2.COM_ID+"' "
                 + "and SD.FinYearID='"+Global_2.FIN_ID+"' ORDER BY SD.slno";
       
        }
        else{
            System.out.println("CESS print_Salesdetails");
          // Line-item query for all other company types. It reads BatchNo from SalesDetails itself
          // and returns Qty as text with the item's sales unit name appended. Its GrandTotal adds
          // CessRs, so the worked line with CessRs 1 gives 100.00. UnitPrice always uses
          // SCGST+SSGST+Cess, whatever the customer's state: SalesRate 50 with 9, 9 and 0 gives 50
          // + 50*18/100 = 59.00.
          Global_2.print_Salesdetails="SELECT sd.slno as slno ,sd.Type as Type,sd.SalesCode as SalesCode,sd.ItemId as ItemId,"
                 + "I.ItemName as ItemName,sd.DUnit as DUnit,sd.DQty as DQty,sd.DUnit1 as DUnit1,sd.DQty1 as DQty1,"
                 + "sd.BatchNo as BatchNo, CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SCGST AS FLOAT) WHEN 0  THEN CAST(SD.SCGST AS FLOAT) ELSE 0 END as CGST "
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SSGST AS FLOAT) WHEN 0  THEN CAST(SD.SSGST AS FLOAT) ELSE 0 END as SGST"
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGST AS FLOAT) END as IGST "
                 + ",sd.SalesUnit as SalesUnit,sd.MRPRate as MRPRate,sd.SalesRate as SalesRate,(sd.Qty+' '+ u.UnitName )as Qty, sd.Total as Total,"
                 + "sd.Disc as Disc,sd.DiscPer as DiscPer,cast(round(cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) as TaxableValue,"
                 + "CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SCGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SCGSTRs AS"
                 + " FLOAT) ELSE 0 END as CGSTRs "
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN CAST(SD.SSGSTRs AS FLOAT) WHEN 0  THEN CAST(SD.SSGSTRs AS "
                 + "FLOAT) ELSE 0 END as SGSTRs"
                 + ",CASE cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN 0 WHEN 0 THEN 0 ELSE CAST(SD.SIGSTRs AS FLOAT) END as "
                 + "IGSTRs "
                 + ",CASE  cast(isnull(Cu.State,0) as float)  WHEN "+Global_2.StateId+"  THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) WHEN 0 THEN cast(round(cast(sd.SCGSTRs as float)+cast(sd.SSGSTRs as float)+ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) ELSE cast(round(cast(sd.SIGSTRs as float)+ISNULL(sd.CessRs ,'0')+cast(sd.Total as float)-cast(sd.Disc as float),2) as numeric(36,2)) END as GrandTotal"
                 
                 + ",sd.MFGCode as MFGCode,ISNULL(B.B_Name,'') AS BrandName,ISNULL(C.C_Name,'') AS Category,I.Com_Code,sd.Qty as sQty, "
                 + "I.Vehicle ,ISNULL(sd.Cess ,'0') AS Cess, ISNULL(sd.CessRs ,'0') AS CessRs, "
                 + "cast( cast(sd.SalesRate as float)+(cast(sd.SalesRate as float)*(CAST(SD.SCGST AS FLOAT)+ "
                 + "CAST(SD.SSGST AS FLOAT)+CAST(SD.Cess AS FLOAT))/100)  as numeric(36,2))as UnitPrice "
                 + "from Salesdetails  sd  INNER JOIN Item I ON I.ItemId = sd.ItemId  left join Unit u On u.Unitid= I.S_U_Value  "+
                    "LEFT JOIN Brand B ON B.BrandId=I.BrandName LEFT JOIN Category C ON C.CategoryId=I.Category "
                 + "INNER JOIN Sales s ON S.BillNo=sd.BillNo AND Sd.FormType=s.FormType AND s.CompanyId=sd.CompanyId AND s.FinYearID=sd.FinYearID "
                 + "left join Customer Cu on Cu.CustomerId=s.PartyID "
                 + "left join State st on st.StateId=Cu.State "
                 + "WHERE sd.Billno='"+Global_2.BILL_NO+"' "
                 + "and sd.FormType='"+Global_2.Prn_FormTypeId+"'  "
                 + "and sd.Companyid = '"+Global_2.COM_ID+"' and sd.FinYearId = '"+Global_2.FIN_ID+"' order by sd.slno";
        }
          System.out.println("Global.print_Salesdetails "+Global_2.print_Salesdetails);
          
          // Company heading query. The left join on State keeps the company row when its state is
          // missing, and ISNULL blanks the state name and code in that case.
          Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,isnull(DLNo,'') as DLNo,CSTNo,FSSAINo,ISNULL(S.SName,'') AS SName,ISNULL(S.SCode,'') AS SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+Global_2.COM_ID+"'";
          // Only bank rows flagged DefaultBnk='1' for this company are selected.
          Global_2.print_Bank = "select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and CompanyId='"+Global_2.COM_ID+"'";
             
                // Settings row for the bill's form type and company. The left join on formtype
                // still returns the row when no form name matches, but a null FormName would then
                // fail at trim() and reach the catch below.
                sql="SELECT  s.id,s.PrintServiceId,s.PrinterName, s.FormType,f.FormName,s.PageSize "
                        + ",s.Copies,s.Bank,s.Terms,s.Declaration,s.Logo,s.LogoPath,s.SmallLogo,s.Emblem,s.Tax,s.TaxAmt,s.GST,s.Vehicle,s.DirectPrint,s.PrintType "+
                        ",s.TermsAndCondition,s.FinYearID ,Branch FROM Settings s left join formtype f on s.FormType=f.FormID where s.FormType='"+Global_2.Prn_FormTypeId+"' and s.CompanyId='"+Global_2.COM_ID+"'";
        	   System.out.println(sql);
	      ResultSet rs=con.stmt.executeQuery(sql);
	       // Each column is parsed with Integer.parseInt, so a null or non-numeric value throws
	       // and aborts printing through the catch. If several rows match, the last row read sets
	       // all the fields.
	       while(rs.next()){
                S_Id=Integer.parseInt(rs.getString("id"));
                Global_2.PrintServiceId=Integer.parseInt(rs.getString("PrintServiceId"));
                Global_2.setPrinterName=rs.getString("PrinterName");
                Global_2.DirectPrint=Integer.parseInt(rs.getString("DirectPrint"));
                Global_2.S_FormType=Integer.parseInt(rs.getString("FormType"));  
                // FormName and S_FormName receive the same trimmed text.
                Global_2.FormName=Global_2.S_FormName=rs.getString("FormName").trim(); 
                Global_2.S_PageSize=Integer.parseInt(rs.getString("PageSize"));
                Global_2.S_Bank=Integer.parseInt(rs.getString("Bank"));
                Global_2.Terms=Integer.parseInt(rs.getString("Terms"));
                Global_2.Logo=Integer.parseInt(rs.getString("Logo"));
                Global_2.Logopath=rs.getString("LogoPath");
                Global_2.SmallLogo=rs.getString("SmallLogo");
                Global_2.Emblem=Integer.parseInt(rs.getString("Emblem"));
                Global_2.Declaration=Integer.parseInt(rs.getString("Declaration"));
                Global_2.S_Tax=Integer.parseInt(rs.getString("Tax"));
                Global_2.S_TaxAmt=Integer.parseInt(rs.getString("TaxAmt"));
                Global_2.GST=Integer.parseInt(rs.getString("GST"));
                Global_2.Vehicle=Integer.parseInt(rs.getString("Vehicle"));  
                // setPrintType selects among the 3-inch and page-size-5 branches below.
                Global_2.setPrintType=Integer.parseInt(rs.getString("PrintType"));  
                // intBranch of 1 selects the branch footer in the A4 tax-amount case, except for
                // the company names listed there.
                Global_2.intBranch=Integer.parseInt(rs.getString("Branch"));
                Global_2.S_TermsAndCondition=rs.getString("TermsAndCondition");
            }
       
            // A positive Sales_PageSize overrides the page size from Settings; 0 or less keeps the
            // Settings value.
            if(Global_2.Sales_PageSize>0){
              Global_2.S_PageSize=Global_2.Sales_PageSize;  
            }   
       System.out.println("Global.S_PageSize "+Global_2.S_PageSize+" Global.Sales_PageSize - "+Global_2.Sales_PageSize);
       System.out.println("Global.COM_Name "+Global_2.COM_Name);
       System.out.println("Global.S_FormType "+Global_2.S_FormType);
       System.out.println("Global.S_PageSize  "+Global_2.S_PageSize);
       System.out.println("Global.Logo "+Global_2.Logo);
            System.out.println("PEARL");
    //** GST FOR ALL        
      if(Global_2.S_PageSize==1 && Global_2.S_FormType==4 && Global_2.Logo==2 && Global_2.Emblem==2 ){
        // Branch order matters: the first matching branch wins. With page size 1, logo 2 and
        // emblem 2, form type 4 is caught here before the tax-based A4 branches below.
        System.out.println("GST_A4_ServiceBill");
          GST_A4_ServiceBill a4 = new  GST_A4_ServiceBill();
          a4.Autoprint();}
      
      else  if(Global_2.S_PageSize==2 && Global_2.S_FormType==4 && Global_2.Logo==2 && Global_2.Emblem==2 ){
        // Form type 4 on page size 2 is caught here, before the half-A4 tax branches further down.
        System.out.println("GST_Service_A4_Half_AEGIS");
          GST_Service_A4_Half_AEGIS a4 = new  GST_Service_A4_Half_AEGIS();
          a4.Autoprint();}
      
      else  if(Global_2.S_PageSize==1 && Global_2.Logo==2 && Global_2.Emblem==1 && Global_2.S_Tax==1 ){
        // This is the only branch that accepts emblem 1 together with logo 2.
        System.out.println("FormGST_LEmblem_NoGross_A4");
          FormGST_LEmblem_NoGross_A4 A4 = new  FormGST_LEmblem_NoGross_A4();
          A4.Autoprint();}
          
      else if(Global_2.S_PageSize==1 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 ){
          // A4 tax invoice. The S_TaxAmt flag chooses between the variants, and only the value 1
          // constructs a print class here.
          System.out.println("Global.S_PageSize == 1 && Global.Logo == 2 && Global.Emblem == 2 && Global.S_Tax == 1");
          if(Global_2.S_TaxAmt==1 ){
              //GST
              System.out.println("FormHead_Com_T_TAmt_Unit_Q_Gross_A4 ");
              
               // String.matches checks the whole name as a regular expression, so only exact
               // matches of these three names count. For them the non-branch footer is used even
               // when intBranch is 1.
               if(Global_2.COM_Name.matches("NORTHWIND SUPPLIES") || Global_2.COM_Name.matches("CONTOSO TEXTILES") || Global_2.COM_Name.matches("FABRIKAM STUDIO")){
                 
                    System.out.println("GST_A4_Auto_Footer_NIGST");
                   GST_A4_Auto_Footer_NIGST  Frm8 = new GST_A4_Auto_Footer_NIGST ();
                   Frm8.Autoprint();  
              
               }else if(Global_2.intBranch==1){
                   // Reached when intBranch is 1 and the company name is none of the three listed
                   // above.
                   System.out.println("GST_A4_Auto_Footer_Branch_NIGST");
                   GST_A4_Auto_Footer_Branch_NIGST  Frm8 = new GST_A4_Auto_Footer_Branch_NIGST ();
                   Frm8.Autoprint();  
                  
              }else{
                  // Same class as the three-name case, used for all other companies when intBranch
                  // is not 1.
                  System.out.println("GST_A4_Auto_Footer_NIGST");
                   GST_A4_Auto_Footer_NIGST  Frm8 = new GST_A4_Auto_Footer_NIGST ();
                   Frm8.Autoprint();    
              }
          }
          else if(Global_2.S_TaxAmt==2 ){
              
              System.out.println("FormHead_Com_T_Unit_Q_Gross_A4");
          }
          
      }
      else if(Global_2.S_PageSize==1 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==2 && Global_2.GST==2){
          // With tax and GST both 2, S_TaxAmt 2 gives the A4 estimate without tax; any other value
          // gives the common estimate.
          if(Global_2.S_TaxAmt==2){
     
              System.out.println("Estimate_A4_Without_Tax ");
              Estimate_A4_Without_Tax Frm8 = new Estimate_A4_Without_Tax();
              Frm8.Autoprint();
          }
          else{
              
            GST_A4_Estimate_Common Estimate = new GST_A4_Estimate_Common();
	      Estimate.Autoprint();
          }
      }
      
      else if(Global_2.S_PageSize==1 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==2 && Global_2.GST==1){
       
            // Page size 1 with tax 2 and GST 1 prints through the compounding class.
            System.out.println("GST_A4_BillOfSupply "); 
              GST_A4_Compounding_Big  a4 = new  GST_A4_Compounding_Big();
              a4.Autoprint();
       
      
}
      else if(Global_2.S_PageSize==2 && Global_2.Logo==2 && Global_2.Emblem==2 &&  Global_2.GST==1 && Global_2.S_Tax==1){
          System.out.println("Global.S_PageSize == 2 + Global.Logo == 2 + Global.Emblem == 2 + Global.S_Tax == 1");
         // S_TaxAmt of 1 or 2 both construct GST_A4_half; any other value prints nothing.
         if(Global_2.S_TaxAmt==1 ){
            //GST
            System.out.println("GST_A4_half ");
             GST_A4_half Frm8 = new GST_A4_half();  
	            Frm8.Autoprint();
             
           }
         else if(Global_2.S_TaxAmt==2 ){
        
             System.out.println("GST_A4_half ");
             GST_A4_half Frm8 = new GST_A4_half();  
	            Frm8.Autoprint();}
        }
      
      else if(Global_2.S_PageSize==7 && Global_2.Logo==2 && Global_2.Emblem==2 &&  Global_2.GST==1){
            // Page size 7 needs GST 1 but ignores the tax and tax-amount flags.
            System.out.println("GST_A4_Half_Full");
            GST_A4_Half_Full Frm8 = new GST_A4_Half_Full();  
	            Frm8.Autoprint();
            
          }
     
      else if(Global_2.S_PageSize==2 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==2){
              // Catches half-A4 with tax 2 whatever the GST flag is. Half-A4 with tax 1 and GST 1
              // was already taken two branches up.
              System.out.println("Estimate_HalfA4_WithoutTax ");
              Estimate_HalfA4_WithoutTax Frm8 = new Estimate_HalfA4_WithoutTax();
              Frm8.Autoprint();
      }
      
      else if(Global_2.S_PageSize==3 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 && Global_2.setPrintType==1 && Global_2.P_SalesId==0){
        
           // The 3-inch branches split on setPrintType and P_SalesId. This one needs print type 1
           // and P_SalesId 0.
           System.out.println("GST_3Inches_POS_UnitPrice_MRP ");  
            GST_3Inches_POS_UnitPrice_MRP frm8= new  GST_3Inches_POS_UnitPrice_MRP();
            frm8.Autoprint();
           }
      
       else if(Global_2.S_PageSize==3 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 && Global_2.setPrintType==2 && Global_2.P_SalesId==0){
        
           System.out.println("Form8_8B_3Inches_new_1 ");
           // Print type 2 with P_SalesId 0: S_TaxAmt 2 gives GST_3Inches_GST, any other value
           // gives GST_3Inches_C_S.
           if(Global_2.S_TaxAmt==2){
                System.out.println("GST_3Inches_GST");
                GST_3Inches_GST  Frm8 = new GST_3Inches_GST ();
                 Frm8.Autoprint(); 
                 }
           else{
               System.out.println("GST_3Inches_C_S");
               GST_3Inches_C_S Frm8 = new GST_3Inches_C_S(); 
               	 Frm8.Autoprint();   
           }
         
         
      }
      
      else if(Global_2.S_PageSize==3 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 && Global_2.setPrintType==3 && Global_2.P_SalesId==0){
           // Print type 3 with P_SalesId 0 uses the MRP layout.
           System.out.println("GST_3Inches_MRP");
         GST_3Inches_MRP Frm8 = new GST_3Inches_MRP(); 
	Frm8.Autoprint();
      }
      
      
       else if(Global_2.S_PageSize==3 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 && Global_2.setPrintType==2 && Global_2.P_SalesId==7){
           // The bonus layout is chosen only when P_SalesId is 7 with print type 2. P_SalesId 0
           // with print type 2 was matched earlier.
           System.out.println("GST_3Inches_C_S_Bonus");
         GST_3Inches_C_S_Bonus Frm8 = new GST_3Inches_C_S_Bonus();
	Frm8.Autoprint();
           }
      
       else if(Global_2.S_PageSize==5 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 && Global_2.setPrintType==5){
       
         if(Global_2.S_TaxAmt==2){
            System.out.println("Form8_8B_8Inches_new ");
	 }
          
      }
         else if(Global_2.S_PageSize==2 && Global_2.Logo==2 && Global_2.Emblem==2 && Global_2.S_Tax==1 && Global_2.setPrintType==5){
              if(Global_2.S_TaxAmt==2){
            System.out.println("Form8_8B_8Inches_new ");
          }
      }
         else if(Global_2.S_PageSize==6 && Global_2.S_FormType==1  && Global_2.Logo==2 && Global_2.Emblem==2 &&  Global_2.GST==1){
            // Form types 1, 2 and 3 on page size 6 all construct the same A5 class, in three
            // separate branches.
            System.out.println("Print_A5_GST_Mankl");
            Print_A5_GST_Mankl  prn = new Print_A5_GST_Mankl();
            prn.Autoprint();
           }
         else if(Global_2.S_PageSize==6 && Global_2.S_FormType==2  && Global_2.Logo==2 && Global_2.Emblem==2 &&  Global_2.GST==1){
            System.out.println("Print_A5_GST_Mankl");
            Print_A5_GST_Mankl  prn = new Print_A5_GST_Mankl();
            prn.Autoprint();
           }
         
         
         else if(Global_2.S_PageSize==6 && Global_2.S_FormType==3  && Global_2.Logo==2 && Global_2.Emblem==2 &&  Global_2.GST==1){
            System.out.println("Print_A5_GST_Mankl");
            Print_A5_GST_Mankl  prn = new Print_A5_GST_Mankl();
            prn.Autoprint();
           }
         
          else if(Global_2.S_PageSize==1 && Global_2.S_FormType==6  && Global_2.Logo==1 && Global_2.Emblem==1 &&  Global_2.GST==1){
            // This branch and the next are the only ones that accept logo 1. They need emblem 1
            // and differ by form type (6 or 7) and the GST flag (1 or 2).
            System.out.println("GST_A4_Estimate_Retail");
            GST_A4_Estimate_Retail  prn = new GST_A4_Estimate_Retail();
            prn.Autoprint();
           }
          
          else if(Global_2.S_PageSize==1 && Global_2.S_FormType==7  && Global_2.Logo==1 && Global_2.Emblem==1 &&  Global_2.GST==2){
            System.out.println("GST_A4_Estimate_WholeSale");
            GST_A4_Estimate_WholeSale  prn = new GST_A4_Estimate_WholeSale();
            prn.Autoprint();
           }
             
    
       }
       catch (Exception ex) {
        // Any exception, including a failed query or a parse error, is reported only by its
        // message in a dialog with no parent window. The method then returns normally.
        JOptionPane.showMessageDialog(null, ex.getMessage());
    }

   }
    
}
