/*
 * Builds a Swing panel that shows a trading and profit-and-loss account as two tree tables side by
 * side: the purchase side on the left and the sales side on the right. The constructor copies
 * connection settings into InfineLib_2's static fields and opens a DbConn, then calls Sales and
 * Purchase. Each of those asks its createDataStructure method for a MyDataNode tree, which that
 * method fills from SQL Server queries, then wraps the tree in MyDataModel and MyTreeTable, sizes
 * the columns and places the table in its AWT ScrollPane. Both builders reassign the shared con,
 * sql and rs fields, so they run one after the other on one thread. Export and Send render both
 * panes through Profit_Loss_Export.text and either write the result to a chosen file or mail it.
 */
package Reports;

import BalanceSheet.MyAbstractTreeTableModel;
import BalanceSheet.MyDataModel;
import BalanceSheet.MyDataNode;
import BalanceSheet.MyTreeTable;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

public class Profit_Loss extends javax.swing.JPanel {

    /**
     * Two fixed decimals with no grouping, e.g. 5.5 formats as 5.50 and 0.126 as 0.13.
     */
    DecimalFormat df=new DecimalFormat("########0.00");
    /**
     * Replaced by a fresh DbConn in the constructor and again at the start of each
     * createDataStructure method.
     */
    DbConn con;

    /**
     * Scratch SQL text, overwritten before every query in both builders.
     */
    String sql = "";
    String sql1 = "";
    String sql2 = "";
    String sql3 = "";
    String ItemId;
    String CategoryId;
    String BrandId;
    String GroupUnderId;
    String From;
    String To;
    String BillNo;
    String Stock_Types;
    String CustomerId;
    public float Sales;
    public float Sales_Return;
    public float Closing_Stock;
    public float Opening_Stock;
    public float Purchases;
    public float Purchase_Return;
    
    
    
    /**
     * Shared result set. Each query reassigns it, so a builder reads all of a query's rows before
     * it runs the next one.
     */
    ResultSet rs;

    /**
     * Creates new form Profit_Loss
     */
    public Profit_Loss() {
        // Must come first, because Sales and Purchase add their tables to scrollPane2 and
        // scrollPane1, which do not exist until initComponents creates them.
        initComponents(); 
        // Host, database, user and password are copied into InfineLib_2's static fields before the
        // DbConn is created.
        InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();
        // Sales fills the right-hand pane (scrollPane2) and Purchase fills the left-hand pane
        // (scrollPane1).
        Sales();
        Purchase();
        btnToolsTipText();
    }
// Set Tooltip Text
    private void btnToolsTipText() {

        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");
        btnExport.setToolTipText("Export");

        // With the border, content fill, focus outline and opacity turned off, each button shows
        // only its icon.
        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);

        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);

        btnExport.setBorderPainted(false);
        btnExport.setContentAreaFilled(false);
        btnExport.setFocusPainted(false);
        btnExport.setOpaque(false);

    }
    /**
     * Reset only disables Print. It does not rebuild either table.
     */
    private void Reset_Btn() {

        btnPrint.setEnabled(false);

    }
    
    private void Sales() {

        try {

            TableColumn column = null;
             int i=0;
          
            // The whole tree, with its queries, is built before the model wraps it. A query
            // failure is handled inside the builder, so the model still gets the partial root.
            MyAbstractTreeTableModel treeTableModel = new MyDataModel(createDataStructure_Sales());

            MyTreeTable myTreeTable = new MyTreeTable(treeTableModel);

            // Column 0 holds the labels and gets 150; columns 1 and 2 get 50 each.
            for (i=0;i<3;i++)
            {
               column=myTreeTable.getColumnModel().getColumn(i);
                if (i==0)
                {
                    column.setPreferredWidth(150);
                }
                else {
                    column.setPreferredWidth(50);
                }
            }

            // An AWT ScrollPane holds a single child, and adding another replaces the previous
            // one.
            scrollPane2.add(myTreeTable);
            
        } catch (Exception ex) {
            // Any failure while building the table leaves the pane empty and shows only the
            // exception message.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
    
    /**
     * Returns a root labelled Particulars/Amount whose children are the credit-side rows in
     * display order: sales, sales return, closing stock, two blank-amount labels, indirect amounts
     * with their per-head children, and a closing label. The second MyDataNode argument is the
     * inner amount column and the fourth is the outer total column.
     */
    private MyDataNode createDataStructure_Sales() {

        List<MyDataNode> rootNodes = new ArrayList<MyDataNode>();
        List<MyDataNode> InDirectIncome = new ArrayList<MyDataNode>();
        try {
            // Only host and database are set again here. User and password keep what the
            // constructor set before this new connection is opened.
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            System.out.println("DatabaseName");
             con = new DbConn();
                         
            // Aggregates with no GROUP BY return exactly one row, and ISNULL turns an empty sum
            // into 0. The loop below therefore runs once. A stock row adds rate*qty plus SSGST and
            // SCGST, unless rate*qty is 0, in which case its taxes are dropped too. Example: rate
            // 10, qty 5, 4.5 + 4.5 GST gives 59. Closing stock is the opening stock plus each row's
            // moves at its P_Rate.
            sql = "select ISNULL(sum(case cast(s.SalesRate as float) * cast(s.SalesQty as float) when 0 then 0 else\n"
+ "(cast(s.SalesRate as float) * cast(s.SalesQty as float)+cast (s.SSGST as float )+cast(s.SCGST as float))end),0)  as Sale_Total,\n"
+ "ISNULL(sum(case cast(s.SalesRate as float) * cast(s.SalesRtrnQty as float) when 0 then 0 else\n"
+ "(cast(s.SalesRate as float) * cast(s.SalesRtrnQty as float)+cast (s.SSGST as float )+cast(s.SCGST as float))end ),0) as Sale_Rtn_Total,\n"
+ "ISNULL((select sum(cast(Qty as float)*cast(P_Rate as float)) from Item),0)+ISNULL( sum(((cast(s.PurchaseQty as float)-cast(s.PurRtrnQty as float))-cast(s.SalesQty as float)+cast(s.SalesRtrnQty as float))* cast(s.P_Rate as float)),0) as Closing_Stock\n"
+ "from vw_stockview_all2 s inner join Item i on i.ItemId=s.ItemId";
         // The statement returns a single aggregate row, so each row-building loop below adds its
         // three nodes once.
         rs = con.stmt.executeQuery(sql);
         System.out.println("sql- " + sql);

        while (rs.next()) {

                // Float.parseFloat then String.valueOf prints float text: 59 shows as 59.0, and
                // values of 10,000,000 or more switch to exponent form, e.g. 12345678 becomes
                // 1.2345678E7. Floats also keep only about seven significant digits.
                rootNodes.add(new MyDataNode("By Sales : ", String.valueOf(Float.parseFloat(rs.getString("Sale_Total"))), null, "", null));
                // The return row shows the return in the inner column and net sales in the outer
                // column, e.g. Sale_Total 500 and Sale_Rtn_Total 40 give 460.0.
                rootNodes.add(new MyDataNode("(-) Sales Return :", String.valueOf(Float.parseFloat(rs.getString("Sale_Rtn_Total"))), null, String.valueOf(Float.parseFloat(rs.getString("Sale_Total"))-Float.parseFloat(rs.getString("Sale_Rtn_Total"))), null));
                // Closing stock starts from the same Item-table sum the purchase side shows as
                // opening stock and adds net movement at P_Rate. For example, opening 160 plus (10
                // bought − 0 returned − 4 sold + 0 sales returns) × 8 gives 208.0.
                rootNodes.add(new MyDataNode("By Closing Stock :", "", null, String.valueOf(Float.parseFloat(rs.getString("Closing_Stock"))), null));
                }
        rootNodes.add(new MyDataNode("By Gross Loss c/d :", "", null, "", null));
        rootNodes.add(new MyDataNode("By Profit b/d :", "", null, "", null));
  
            // Returns one row per payment posted to an account head whose GroupUnder is 20. The
            // inner joins drop heads with no payments, and a null V_Amt reads as 0.
            sql = "select isnull(AH.GroupName,'') as GroupName,isnull(p.V_Amt,'0.00') as V_Amt from AccountHead AH inner join AccountHead AH2 on AH.GroupUnder=AH2.GroupId \n"
  + "inner join v_payment p on p.AcHeadId=AH.GroupId \n" 
  + "where  AH.GroupUnder=20";
           rs = con.stmt.executeQuery(sql);
           System.out.println("sql- " + sql);

           while (rs.next()) {
                // Each payment becomes a child row stamped with the current time. Its amount goes
                // in the outer column.
                InDirectIncome.add(new MyDataNode(rs.getString("GroupName"), "", new Date(), String.valueOf(Float.parseFloat(rs.getString("V_Amt"))), null));
            }
 
              // Has no GROUP BY, so it always yields one row. The total is the sum of the same
              // rows listed as children above, e.g. children of 100 and 250 give 350.0. With no
              // matching rows the sum is null, ISNULL makes it 0, and the parent has no children.
              sql = "select isnull(max(AH2.GroupName),'') as GroupName,isnull(sum(cast(p.V_Amt as float)),'0.00') as Total_Vamt from AccountHead AH inner join AccountHead AH2 on AH.GroupUnder=AH2.GroupId \n"
+"inner join v_payment p on p.AcHeadId=AH.GroupId \n" 
+"where  AH.GroupUnder=20";
           rs = con.stmt.executeQuery(sql);
               System.out.println("sql- " + sql);
                while (rs.next()){
                    // The parent row receives the child list gathered above, so its children
                    // appear under it when expanded.
                    rootNodes.add(new MyDataNode("InDirect Expences :", " ", null, String.valueOf(Float.parseFloat(rs.getString("Total_Vamt"))), InDirectIncome));
                }
                                      
       rootNodes.add(new MyDataNode("By Net loss transferred to capital :", "", null, "", null));
     
        } catch (Exception ex) {
            // A failing query or an unparsable amount stops the remaining steps. Rows added before
            // the failure stay, and the method still returns a root.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
      
        // Built outside the try block, so a root is returned even when every query failed.
        MyDataNode root = new MyDataNode("Particulars", "", null, "Amount", rootNodes);

        return root;

    }
   
    private void Purchase() {

        try {

            TableColumn column = null;
             int i=0;
          
            // Same flow as Sales, but with the debit-side tree.
            MyAbstractTreeTableModel treeTableModel = new MyDataModel(createDataStructure_Purchase());

            MyTreeTable myTreeTable = new MyTreeTable(treeTableModel);

            for (i=0;i<3;i++)
            {
               column=myTreeTable.getColumnModel().getColumn(i);
                if (i==0)
                {
                    // The label column here is 170 wide, wider than the 150 used on the sales
                    // side.
                    column.setPreferredWidth(170);
                }
                else {
                    column.setPreferredWidth(50);
                }
            }

            // The left-hand pane. Adding to it replaces any child it already holds.
            scrollPane1.add(myTreeTable);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Returns the debit-side tree in display order: opening stock, purchases, purchase return,
     * direct amounts under GroupUnder 11, two blank-amount labels, indirect amounts under
     * GroupUnder 19, and a closing label. Both grouped sections read v_Receipt.
     */
    private MyDataNode createDataStructure_Purchase() {

        List<MyDataNode> rootNodes = new ArrayList<MyDataNode>();
        List<MyDataNode> DirectExpence = new ArrayList<MyDataNode>();
        List<MyDataNode> InDirectExpence = new ArrayList<MyDataNode>();
        try {
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
             System.out.println("DatabaseName");
              // A new connection again, set up the same way as in createDataStructure_Sales.
              con = new DbConn();
                                 
// Single aggregate row. Opening stock is each Item's Qty*P_Rate once, e.g. 20 * 8 gives 160. Purchases
// and purchase returns follow the sales rule, with PSGST/PCGST added only when rate*qty is
// non-zero.
sql = "select  ISNULL((select sum(cast(Qty as float)*cast(P_Rate as float)) from Item),0) as Opening_Stock,\n"
        +"ISNULL(sum(case cast(s.P_Rate as float) * cast(s.PurchaseQty as float) when 0 then 0 else\n"
+"(cast(s.P_Rate as float) * cast(s.PurchaseQty as float)+cast (s.PSGST as float )+cast(s.PCGST as float))end ),0) as Pur_Total,\n"
+"ISNULL(sum(case cast(s.P_Rate as float) * cast(s.PurRtrnQty as float) when 0 then 0 else\n"
+"(cast(s.P_Rate as float) * cast(s.PurRtrnQty as float)+cast (s.PSGST as float )+cast(s.PCGST as float))end),0)  as Pur_Rtn_Total \n"
+"from vw_stockview_all2 s inner join Item i on i.ItemId=s.ItemId";
          rs = con.stmt.executeQuery(sql);
          System.out.println("sql- " + sql);

            while (rs.next()) {
                // Opening stock has only an outer amount. Purchases put their total in the inner
                // column.
                rootNodes.add(new MyDataNode("To Opening Stock : ", "", null, String.valueOf(Float.parseFloat(rs.getString("Opening_Stock"))), null));
                rootNodes.add(new MyDataNode("To Purchases : ", String.valueOf(Float.parseFloat(rs.getString("Pur_Total"))), null, "", null));
                // Net purchases go in the outer column, e.g. Pur_Total 1000 and Pur_Rtn_Total 100
                // give 900.0.
                rootNodes.add(new MyDataNode("(-) Purchase Return :", String.valueOf(Float.parseFloat(rs.getString("Pur_Rtn_Total"))), null, String.valueOf(Float.parseFloat(rs.getString("Pur_Total"))-Float.parseFloat(rs.getString("Pur_Rtn_Total"))), null));

            } 
            // Returns one row per receipt under account heads whose GroupUnder is 11. Each row
            // becomes a child of the Direct Expences node added below.
            sql = "select isnull(AH.GroupName,'') as GroupName ,isnull(p.V_Amt,'0.00') as V_Amt from AccountHead AH inner join AccountHead AH2 on AH.GroupUnder=AH2.GroupId \n"
  + "inner join v_Receipt p on p.AcHeadId=AH.GroupId \n" 
  + "where  AH.GroupUnder=11";

           rs = con.stmt.executeQuery(sql);
           System.out.println("sql- " + sql);

           while (rs.next()) {
                DirectExpence.add(new MyDataNode(rs.getString("GroupName"), "", new Date(), String.valueOf(Float.parseFloat(rs.getString("V_Amt"))), null));
            }
 
              // One aggregate row whose total equals the sum of the children just listed, or 0
              // when there are none.
              sql = "select isnull(max(AH2.GroupName),'') as GroupName,isnull(sum(cast(p.V_Amt as float)),'0.00') as Total_Vamt from AccountHead AH inner join AccountHead AH2 on AH.GroupUnder=AH2.GroupId \n"
+"inner join v_Receipt p on p.AcHeadId=AH.GroupId \n" 
+"where  AH.GroupUnder=11";
          rs = con.stmt.executeQuery(sql);
              System.out.println("sql- " + sql);
                while (rs.next()){
                    rootNodes.add(new MyDataNode("Direct Expences :", " ", null, String.valueOf(Float.parseFloat(rs.getString("Total_Vamt"))),DirectExpence));
                }
               
            
 // These two labels are added after direct amounts and before indirect amounts, which fixes where
 // they sit in the tree.
 rootNodes.add(new MyDataNode("To Gross Profit c/d : ", "", null, "", null));
 rootNodes.add(new MyDataNode("To To Gross Loss b/d : ", "", null, "", null));
        
                 // Same pairing of detail rows and a one-row total as above, but for heads whose
                 // GroupUnder is 19.
                 sql = "select isnull(AH.GroupName,'') as GroupName,isnull(p.V_Amt,'0.00') as V_Amt from AccountHead AH inner join AccountHead AH2 on AH.GroupUnder=AH2.GroupId \n"
  + "inner join v_Receipt p on p.AcHeadId=AH.GroupId \n" 
  + "where  AH.GroupUnder=19";

           rs = con.stmt.executeQuery(sql);
           System.out.println("sql- " + sql);

           while (rs.next()) {
                InDirectExpence.add(new MyDataNode(rs.getString("GroupName"), "", new Date(), String.valueOf(Float.parseFloat(rs.getString("V_Amt"))), null));
            }
 
              sql = "select isnull(max(AH2.GroupName),'') as GroupName,isnull(sum(cast(p.V_Amt as float)),'0.00') as Total_Vamt from AccountHead AH inner join AccountHead AH2 on AH.GroupUnder=AH2.GroupId \n"
+"inner join v_Receipt p on p.AcHeadId=AH.GroupId \n" 
+"where  AH.GroupUnder=19";
          rs = con.stmt.executeQuery(sql);
              System.out.println("sql- " + sql);
                while (rs.next()){
                    // This node shows the GroupUnder 19 total and has the detail rows gathered
                    // above as its children.
                    rootNodes.add(new MyDataNode("InDirect Expences :", " ", null, String.valueOf(Float.parseFloat(rs.getString("Total_Vamt"))),InDirectExpence));
               
                }
                rootNodes.add(new MyDataNode("To Net Profit transferred to capital: ", "", null, "", null));
     
        } catch (Exception ex) {
            // As on the sales side, nodes added before a failure remain in the returned tree.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

        MyDataNode root = new MyDataNode("Particulars", "", null, "Amount", rootNodes);

        return root;

    }

    /**
     * Runs the panel alone in a frame. The panel is created on the event dispatch thread through
     * invokeLater.
     */
    public static void main(String[] args) {
        
         
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                   // Only host and database are set here. The constructor copies these again,
                   // along with user and password.
                   InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JFrame f = new JFrame();
               Profit_Loss p = new Profit_Loss();
               f.getContentPane().add(p);
               
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                // The frame spans the full screen width and is 500 pixels tall.
                f.setSize(dim.width, 500);
                // DISPOSE_ON_CLOSE closes only this window.
                f.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
                f.setVisible(true);
            }
        });
    }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelAcHead = new javax.swing.JPanel();
        btnReset = new javax.swing.JButton();
        btnExport = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        btn_Send = new javax.swing.JButton();
        scrollPane1 = new java.awt.ScrollPane();
        scrollPane2 = new java.awt.ScrollPane();

        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));
        PanelAcHead.setMaximumSize(new java.awt.Dimension(35, 32767));

        // A missing image resource makes getResource return null and the ImageIcon constructor
        // fail, so the panel cannot be built.
        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        // A mouse click on Reset reaches both this listener and the action listener. Each ends in
        // Reset_Btn, and disabling Print twice has the same effect as once.
        btnReset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        btnExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/export3030.png"))); // NOI18N
        btnExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setMaximumSize(new java.awt.Dimension(75, 23));
        btnPrint.setMinimumSize(new java.awt.Dimension(75, 23));

        btn_Send.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Email25x25.png"))); // NOI18N
        btn_Send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_SendActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        // The leading gap can grow to Short.MAX_VALUE, which pushes the four buttons against the
        // right edge.
        PanelAcHeadLayout.setHorizontalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        PanelAcHeadLayout.setVerticalGroup(
            PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(btnReset, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnExport, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btnPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(btn_Send, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        scrollPane1.setMinimumSize(new java.awt.Dimension(450, 361));

        scrollPane2.setMinimumSize(new java.awt.Dimension(450, 361));
        scrollPane2.setName(""); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The purchase pane keeps a fixed 537-pixel width. The sales pane starts at 516 and takes
        // any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(PanelAcHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(scrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 537, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Both panes share the height left under the button bar, with a 20-pixel gap at the
        // bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PanelAcHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
                    .addComponent(scrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(20, 20, 20))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btnResetMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_btnResetMouseClicked
        try {
            // Passing null is harmless, because the action handler never reads its event.
            btnResetActionPerformed(null);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_btnResetMouseClicked

    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetActionPerformed
        try {

            Reset_Btn();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }//GEN-LAST:event_btnResetActionPerformed

    private void btnExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExportActionPerformed
        try {
            // A null file means the chooser was cancelled, and nothing is written.
            java.io.File file = exportFile();
            if (file != null) {
                // Files.write with no options creates the file or truncates an existing one. The
                // text from both panes is written as UTF-8.
                java.nio.file.Files.write(file.toPath(), Profit_Loss_Export.text(scrollPane1, scrollPane2).getBytes("UTF-8"));
                JOptionPane.showMessageDialog(this, "Exported to " + file);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btnExportActionPerformed

    private void btn_SendActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_SendActionPerformed
        try {
            // Cancel gives null, and nothing is sent. OK on a blank field gives an empty string,
            // which passes this check and is sent as an empty address after trim.
            String to = mailAddress();
            if (to != null) {
                // Both panes are rendered again here, so the mail carries whatever the tables show
                // at the moment of sending.
                Profit_Loss_Export.send(to.trim(), "Profit & Loss", Profit_Loss_Export.text(scrollPane1, scrollPane2));
                JOptionPane.showMessageDialog(this, "Sent to " + to.trim());
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }//GEN-LAST:event_btn_SendActionPerformed

    /** The file the user picks to export to; null when cancelled. */
    java.io.File exportFile() {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        // Only APPROVE_OPTION returns the selected file. A cancel or an error returns null.
        return chooser.showSaveDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    /** The address the user gives to mail to; null when cancelled. */
    String mailAddress() {
        // showInputDialog returns null when the dialog is cancelled or closed.
        return JOptionPane.showInputDialog(this, "Send the Profit & Loss to (e-mail address):");
    }


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnExport;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btn_Send;
    /**
     * Holds the purchase-side tree table. scrollPane2 holds the sales side.
     */
    private java.awt.ScrollPane scrollPane1;
    private java.awt.ScrollPane scrollPane2;
    // End of variables declaration//GEN-END:variables
}
