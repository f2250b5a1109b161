/*
 * Builds the main application window: a black header with the company, clock, financial year and
 * user, an accordion menu on the left above a news text area, and a tabbed work area whose first
 * tab is a desktop with a background image. The constructor sets Nimbus, lays out the components,
 * builds the menus from the current user's privileges, creates the dashboard tab and starts the
 * clock. Pressing a menu leaf runs a mouse adapter that trims the leaf's text and calls the opener
 * with that text. Most openers wrap a screen panel in two nested panels, stop if
 * InfineLib_2.TabCount_GreaterThan_7 returns true, then add a tab with a closable title and select
 * it. The user, company type and colors come from static fields in Global_2 and InfineLib_2, and
 * tabbedPane and Global_2.theDesktop are held in static fields.
 */
package Login;

import Accounts.AcSetting_Pnl;
import Accounts.Voucher_Pnl;
import Accounts.Voucher_Reports_Pnl;

import Barcode.Barcode_Print_From_Text_File;

import Dashboard.Login_2;
import Dashboard.NewFinYear;
import Dashboard.Privilege_Pnl;
import Dashboard.Pwd_Reset_Pnl;
import Dashboard.Staff_Pnl;
import Dashboard.User_Pnl;

import Global.Global_2;

import InfineLib.InfineLib_2;
import InfineLib.LookFeel;
import InfineLib.RoundButton;

import Inventory_Pnl.Customer_Pnl;
import Inventory_Pnl.Damage_Pnl;
import Inventory_Pnl.Estimation_GST_Pnl;
import Inventory_Pnl.I_Reports_Pnl;
import Inventory_Pnl.Item_Pnl;
import Inventory_Pnl.Manufacture_Pnl;
import Inventory_Pnl.PurchaseOrder_GST_Pnl;
import Inventory_Pnl.PurchaseReturn_GST_Pnl;
import Inventory_Pnl.Purchase_GST_Pnl;
import Inventory_Pnl.Quotation_GST_Pnl;
import Inventory_Pnl.SalesReturn_GST_Pnl;
import Inventory_Pnl.Sales_Order_Pnl;
import Inventory_Pnl.Sales_Pnl;

import Inventory_SuperMrkt.Damage_GST_SuperMrkt_Pnl1;
import Inventory_SuperMrkt.PurchaseReturn_Pnl_GST_SprMrkt;
import Inventory_SuperMrkt.Purchase_GST_SuperMrkt_Pnl_Cess;
import Inventory_SuperMrkt.SalesReturn_GST_Barcode_SuperMrkt_Pnl;
import Inventory_SuperMrkt.Sales_Barcode_SuperMrkt_Cess;

import Menu.AccordionItem;
import Menu.AccordionLeafItem;
import Menu.AccordionMenu;

import Reports.Audit_GST_ItemWise_Reports;
import Reports.Auditor_GST_Reports;
import Reports.Balance_Sheet;
import Reports.Cash_Flow;
import Reports.GSTR_3B_Reports;
import Reports.Ledger;
import Reports.Moving_Item_PieChart_Reports;
import Reports.Profit_Loss;
import Reports.Stock_Summery;
import Reports.Weighing_Machine_Reports;

import Tools.About;
import Tools.BackUp_Pnl;
import Tools.Calc_Pnl;
import Tools.Printer_Pnl;
import Tools.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * The public *_ActionListener methods can be called from other code as well as from the leaf
 * dispatcher. Each one builds a new screen object on every call, so choosing the same leaf twice
 * opens a second, independent tab for that screen rather than focusing the first one.
 */
public final class MDIForm_InTime extends JFrame {

    /**
     * menu1 is built from the sample descriptor string, and menu2 and menu3 from
     * createMenuStructure. All three get the leaf dispatcher in setMenu. setExitButton reads
     * menu1, so it can only run after setMenu has assigned menu1.
     */
    private AccordionMenu menu1, menu2, menu3;
    int wdth = 0;
    int hght = 0;
    /**
     * Holds the last text the clock wrote. The timer listener overwrites it on every tick, and it
     * stays empty until the first tick fires.
     */
    String time = "";
    /**
     * Counts tabs opened, not tabs currently open: every successful opener increments it, and
     * nothing decrements it when a tab is closed by its x button or by Escape. desktopPane sets it
     * to 1, so once the constructor has run, every opener's tabCounter != 0 check passes and the
     * new tab always gets its icon title and is selected.
     */
    private int tabCounter = 0;
    /**
     * Screen size less 240 wide and 230 high, set in the constructor. For a 1366x768 screen that
     * gives 1126x538. Most openers compute the same figure into a local variable also named dim,
     * which hides this field inside those methods.
     */
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

    /**
     * The order of steps matters. initComponents must come before any line that touches a
     * component field, because those fields stay null until it runs. setMenu must come before
     * desktopPane, and Run_Timer comes last so that its first tick lands on a fully built header.
     */
    public MDIForm_InTime() {

        // Shrinks the screen size in place, so this field never holds the full screen size. For
        // example, 1920x1080 becomes 1680x850.
        this.dim.setSize(this.dim.width - 240, this.dim.height - 230);
        // Copies the shared color into InfineLib_2 before any component is colored, so the body,
        // the menu column, menu3, the tabbed pane and the opener wrappers all take the same
        // Global_2 value.
        InfineLib_2.light_blue = Global_2.light_blue;
        try {
            // Set before initComponents because Swing installs the current look and feel's UI on
            // each component when it is created. Components built before this call would keep the
            // previous look and feel.
            UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
            setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Images/InTimeIcon.png")));
        } catch (Exception ex) {
            // A failure here is only logged, and construction continues. If setLookAndFeel throws,
            // the window icon line is skipped too, and the frame is built with whatever look and
            // feel was already active.
            Logger.getLogger(MDIForm_InTime.class.getName()).log(Level.SEVERE, null, ex);
        }

        initComponents();
        pnl_Body.setBackground(InfineLib_2.light_blue);
        pnl_MenuBorder.setBackground(InfineLib_2.light_blue);
        pnl_MenuBorder.setBorder(BorderFactory.createLineBorder(Color.white));
        // The header is black behind the yellow labels set below and the white clock text set by
        // the timer.
        pnl_Head.setBackground(Color.black);
        // Replaces the size that pack() computed in initComponents. main then resizes the frame to
        // almost the full screen before it is shown.
        this.setSize(600, 600);

        // Needs pnl_Menu from initComponents. A failure inside only shows a dialog and does not stop
        // the constructor.
        setMenu();
        // desktopPane adds the first tab to tabbedPane, so it needs initComponents to have run.
        // Leaf presses that open tabs are handled as later events, after this has made the
        // dashboard tab 0.
        desktopPane();
        
        lbl_DateTime.setForeground(Color.yellow);
        lbl_DateTime.setFont(new java.awt.Font("Serif", Font.PLAIN, 15));
        // The company name shows in the clock label only until the first timer tick. Run_Timer
        // sets an initial delay of 0, so the clock's text and white color replace this text and
        // the yellow color as soon as the timer first fires.
        lbl_DateTime.setText(Global_2.COM_Name);
        lbl_DateTime.setHorizontalAlignment(SwingConstants.RIGHT);
        
        lbl_FinYear.setForeground(Color.yellow);
        lbl_FinYear.setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
        lbl_FinYear.setHorizontalAlignment(SwingConstants.RIGHT);
        // Read once from Global_2.FIN_Date_From and FIN_Date_to. A later change to those fields
        // does not refresh this label.
        lbl_FinYear.setText("Financial Year : " + Global_2.FIN_Date_From + " - " + Global_2.FIN_Date_to);
        
        lbl_User.setForeground(Color.yellow);
        lbl_User.setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
        lbl_User.setHorizontalAlignment(SwingConstants.RIGHT);
        // Read once from Global_2.UNAME during construction. Logging in as someone else afterwards
        // does not update it.
        lbl_User.setText("User : " +Global_2.UNAME);

        // Styles the news area. It runs after initComponents, which already fixed that area's
        // width limits at 165.
        News();
        // Started last, after every header label is set, because its first tick immediately
        // rewrites lbl_DateTime.
        Run_Timer();

    }

    /**
     * Starts a one-second Swing timer that writes the current date and time into lbl_DateTime. The
     * timer runs for the life of the frame and stops when the frame is closed.
     */
    private void Run_Timer() {
        try {
            // Every tick reuses this one formatter. SimpleDateFormat is not thread-safe, but Swing
            // Timer listeners all run on the event dispatch thread. The pattern gives a two-digit
            // day, the full month name, a four-digit year and 24-hour time to the second.
            final DateFormat timeFormat = new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss");
            ActionListener timerListener = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // A new Date is taken on each tick, so a delayed tick still shows the current
                    // system time rather than a time counted from the start.
                    Date date = new Date();

                    time = timeFormat.format(date);

                    // Alignment and color are set again on every tick. The first tick is what
                    // replaces the constructor's yellow with white.
                    lbl_DateTime.setHorizontalAlignment(SwingConstants.RIGHT);
                    lbl_DateTime.setForeground(Color.WHITE);
                    lbl_DateTime.setText(time);

                }
            };
            // Fires every 1000 ms. setInitialDelay(0) makes the first tick come at once instead of
            // after the default wait.
            Timer timer = new Timer(1000, timerListener);
            timer.setInitialDelay(0);
            timer.start();
            // windowClosed fires only when the frame is disposed. main sets DISPOSE_ON_CLOSE, so
            // closing the window disposes it and reaches this listener, which stops the timer.
            addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    timer.stop();
                }
            });
        } catch (Exception ex) {
            // Uses this frame as the dialog parent, while the other error dialogs in this class
            // pass null.
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Styles the side text area as italic serif 16, wrapped at word
     * boundaries. The 165 width matches the minimum and maximum width set in initComponents.
     */
    private void News() {
        try {
            txtA_News.setSize(165, 150);
            txtA_News.setFont(new java.awt.Font("Serif", Font.ITALIC, 16));
            // Line wrap together with word wrap breaks long news text between words. The text then
            // grows downward inside jScrollPane1 instead of widening past the 165 limit.
            txtA_News.setLineWrap(true);
            txtA_News.setWrapStyleWord(true);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds a NewFinYear panel but shows it in a tab titled Vouchers with the Vouchers icon. Its
     * inner panel is sized 1000x450. Apart from that size and the title, the steps are the same as
     * in Finyear_ActionListener.
     */
    public void Login_ActionListener() {
        try {
            // Like the other tab openers, this nests the screen in tab2 and tab2 in tab1. Both
            // wrappers and the screen are made non-opaque, so what lies behind them shows around
            // the screen.
            NewFinYear Mitem = new NewFinYear();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(1000, 450);
            // The color goes in as the layout constraint argument of add. tab2 keeps JPanel's
            // default FlowLayout, which ignores constraint objects, so this argument neither
            // places nor colors anything.
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            // The check runs after the panel has been built and wrapped. If the helper returns
            // true, the method returns, the new panel is dropped, and no tab is added and
            // tabCounter stays unchanged.
            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            // The title is null because the visible title comes from the component set next.
            // indexOfComponent(tab1) then finds the tab that was just appended.
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Vouchers.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Vouchers  ", icon));
                // The new tab is always appended last, so selecting getTabCount() - 1 brings it to
                // the front.
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void LogOut_ActionListener() {
        try {
            // Any answer other than Yes, including closing the dialog, falls through and leaves
            // the program running.
            int response = JOptionPane.showConfirmDialog(null, "Do you want to Logout?", "Logout", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (response == JOptionPane.YES_OPTION) {

                // Exits with status 0. The Exit menu leaf and setExitButton exit with status 1 and
                // ask nothing.
                System.exit(0);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * The Fin Year leaf in the Master menu opens this. NewFinYear goes into an inner panel sized
     * 500x200, in a tab titled FinYear with the Finyear icon.
     */
    public void Finyear_ActionListener() {
        try {

            NewFinYear Mitem = new NewFinYear();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(500, 200);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Finyear.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  FinYear  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    public void Company_ActionListener() {
    }

    public void Exit_ActionListener() {
        try {

            // Same confirm-then-exit flow as LogOut_ActionListener. Only the title and the
            // information icon differ.
            int response = JOptionPane.showConfirmDialog(null, "Do you want to Exit?", "-Exit-", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
            if (response == JOptionPane.YES_OPTION) {

                System.exit(0);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Customer leaf in both Dashboard and Master. The steps run in a different order
     * from the common one: tab2 is filled before the limit check, but tab1.add(tab2) comes only
     * after it. A rejected call therefore leaves tab2 holding a panel that is never shown.
     */
    public void Customer_ActionListener() {
        try {

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);

            Customer_Pnl Mitem = new Customer_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            // The 800x460 size is set after the panel is added, unlike most openers, which size
            // before adding.
            tab2.setSize(800, 460);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Customer.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Customer  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Master menu's Staff leaf. The inner panel is 900x500, and the tab is titled
     * Employee Creation with the Employee icon.
     */
    public void Staff_ActionListener() {
        try {
            Staff_Pnl Mitem = new Staff_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(900, 500);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Employee.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Employee Creation  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Unlike the tab openers, this puts an internal window on the dashboard desktop instead of
     * adding a tab. The tab limit and tabCounter do not apply, and each call adds one more Login
     * window.
     */
    public void Login_2_ActionListener() {
        try {
            JInternalFrame internalframe = new JInternalFrame();
            Login_2 lgn = new Login_2();
            // Moves only the Login_2 object's content pane into the internal frame. The Login_2
            // object itself is not made visible here.
            internalframe.setContentPane(lgn.getContentPane());
            internalframe.setSize(600, 510);
            internalframe.setTitle("Login");
            internalframe.setVisible(true);
            // Needs desktopPane to have run first, because Global_2.theDesktop is assigned there.
            // The window sits on the desktop in tab 0, so it can only be seen while the dashboard
            // tab is selected.
            Global_2.theDesktop.add(internalframe);
            // setSelected can throw PropertyVetoException, which the catch turns into a message
            // dialog. The lines after it are then skipped, so the frame would stay not closable
            // and not resizable.
            internalframe.setSelected(true);
            internalframe.moveToFront();
            internalframe.setClosable(true);
            internalframe.getContentPane().setBackground(InfineLib_2.light_blue);
            internalframe.setResizable(true);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Master menu's User leaf. The inner panel is 600x350, and the tab is titled
     * User Creation.
     */
    public void User_ActionListener() {
        try {

            User_Pnl Mitem = new User_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(600, 350);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tab1.setBackground(Color.WHITE);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/User.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  User Creation  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Pwd Reset leaf. The inner panel is 700x300, and the tab is titled User Pwd
     * Reset with the Pwd icon.
     */
    public void Pwd_ActionListener() {
        try {
            Pwd_Reset_Pnl Mitem = new Pwd_Reset_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(700, 300);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Pwd.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  User Pwd Reset  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Privilege leaf. The same Privilege_Pnl class also supplies allowedMenus, which
     * createMenuStructure uses to choose and filter the menus for any user other than 1.
     */
    public void Privillage_ActionListener() {
        try {

            Privilege_Pnl Mitem = new Privilege_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(600, 350);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Privilege.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Privilege  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Accounts menu's Voucher leaf. It uses the same Vouchers title and icon as
     * Login_ActionListener, but shows a Voucher_Pnl.
     */
    public void Voucher_ActionListener() {
        try {

            Voucher_Pnl Mitem = new Voucher_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(1000, 450);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Vouchers.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Vouchers  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the A/c Settings leaf. The inner panel is 700x550, with the Ac_Settings icon.
     */
    public void AcSettings_ActionListener() {
        try {
            AcSetting_Pnl Mitem = new AcSetting_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(700, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);


            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Ac_Settings.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  A/c Settings  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Voucher Reports leaf. It uses the Ac_Reports icon, as do the audit, GSTR-3B
     * and quantity-wise report tabs.
     */
    public void V_Reports_ActionListener() {
        try {
            Voucher_Reports_Pnl Mitem = new Voucher_Reports_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(700, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);


            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Ac_Reports.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Voucher Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Item leaf in Dashboard and Inventory. The Item_Pnl itself is sized to the
     * screen less 240 by 230, for example 1126x538 on a 1366x768 screen, instead of sizing tab2.
     */
    public void I_Item_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            Item_Pnl Mitem = new Item_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Item.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Item Creation  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Both the Dashboard and the Inventory Sales leaves land here. Global_2.Com_Type_Id chooses
     * the screen: 27 gives Sales_Barcode_SuperMrkt_Cess, and any other value gives Sales_Pnl. Both
     * end up in a tab titled Sales with the Sales icon.
     */
    public void I_Sales_ActionListener() {
        try {

            // Writes the sales id, the company type and, further down, the chosen panel name to
            // standard output on every call, before the limit check.
            System.out.println("Global.P_SalesId- " + Global_2.P_SalesId);
            System.out.println("Global.Com_Type_Id- " + Global_2.Com_Type_Id);
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            if (Global_2.Com_Type_Id == 27) {
                System.out.println("Sales_Barcode_SuperMrkt_Pnl");
                Sales_Barcode_SuperMrkt_Cess Mitem = new Sales_Barcode_SuperMrkt_Cess();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                Mitem.setSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                // The limit check sits inside each branch, after the chosen panel has been built,
                // sized and wrapped. Either branch returns without adding a tab.
                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }
            } else {
                System.out.println("Sales_Pnl");
                Sales_Pnl Mitem = new Sales_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                Mitem.setSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Sales.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Sales   ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Purchase leaf in Dashboard and Inventory. Com_Type_Id 27 selects
     * Purchase_GST_SuperMrkt_Pnl_Cess, and other values select Purchase_GST_Pnl. In both branches
     * the wrappers are filled only after the limit check passes.
     */
    public void I_Purchase_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);


            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            if (Global_2.Com_Type_Id == 27) {
                Purchase_GST_SuperMrkt_Pnl_Cess Mitem = new Purchase_GST_SuperMrkt_Pnl_Cess();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                // Uses setPreferredSize rather than setSize. tab2's FlowLayout lays out each child
                // at its preferred size, so the screen is laid out at the screen size less 240 by
                // 230.
                Mitem.setPreferredSize(dim);
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
            } else {
                Purchase_GST_Pnl Mitem = new Purchase_GST_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                Mitem.setPreferredSize(dim);
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Purchase.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Purchase  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Reached from the Debit Note leaf. Com_Type_Id 27 selects PurchaseReturn_Pnl_GST_SprMrkt, and
     * other values select PurchaseReturn_GST_Pnl. The tab is titled Purchase Return with the
     * PurchaseReturn icon.
     */
    public void I_PReturn_ActionListener() {
        try {

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);


            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            if (Global_2.Com_Type_Id == 27) {

                PurchaseReturn_Pnl_GST_SprMrkt Mitem = new PurchaseReturn_Pnl_GST_SprMrkt();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

                // The preferred size is set only once the limit check has passed, just before the
                // panel is wrapped.
                Mitem.setPreferredSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);

            } else {
                System.out.println("PurchaseReturn_GST_Pnl");
                PurchaseReturn_GST_Pnl Mitem = new PurchaseReturn_GST_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

                Mitem.setPreferredSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/PurchaseReturn.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Purchase Return  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * One screen serves every company type here, with no Com_Type_Id branch. The tab reuses the
     * PurchaseReturn icon under the title Purchase Order.
     */
    public void I_POrder_ActionListener() {
        try {

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);


            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            PurchaseOrder_GST_Pnl Mitem = new PurchaseOrder_GST_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }

            Mitem.setPreferredSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/PurchaseReturn.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Purchase Order  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Reached from the Credit Note leaf. Com_Type_Id 27 selects
     * SalesReturn_GST_Barcode_SuperMrkt_Pnl, and other values select SalesReturn_GST_Pnl. The tab
     * is titled Sales Return.
     */
    public void I_SReturn_ActionListener() {
        try {

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);


            if (Global_2.Com_Type_Id == 27) {

                SalesReturn_GST_Barcode_SuperMrkt_Pnl Mitem = new SalesReturn_GST_Barcode_SuperMrkt_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

                Mitem.setPreferredSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);

            } else {
                System.out.println("SalesReturn_GST_Pnl");
                SalesReturn_GST_Pnl Mitem = new SalesReturn_GST_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

                Mitem.setPreferredSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/SalesReturn.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Sales Return  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Quotation leaf. When Com_Type_Id is 27, the method returns at once with no tab
     * and no message. Otherwise it opens Quotation_GST_Pnl under the Sales icon.
     */
    public void I_Quotation_ActionListener() {
        try {

            System.out.println("Global.P_SalesId- " + Global_2.P_SalesId);
            System.out.println("Global.Com_Type_Id- " + Global_2.Com_Type_Id);
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            // Returns before any panel is built, so for this company type pressing the leaf has no
            // visible effect.
            if (Global_2.Com_Type_Id == 27) {
                return;
            } else {
                System.out.println("Quotation_GST_Pnl");
                Quotation_GST_Pnl Mitem = new Quotation_GST_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                Mitem.setSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Sales.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Quotation  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Follows the same rule as the quotation opener: nothing happens for Com_Type_Id 27. Otherwise
     * Estimation_GST_Pnl opens in a tab titled Estimate under the Sales icon.
     */
    public void I_Estimation_ActionListener() {
        try {

            System.out.println("Global.P_SalesId- " + Global_2.P_SalesId);
            System.out.println("Global.Com_Type_Id- " + Global_2.Com_Type_Id);
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            if (Global_2.Com_Type_Id == 27) {
                return;
            } else {
                System.out.println("Estimation_GST_Pnl");
                Estimation_GST_Pnl Mitem = new Estimation_GST_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                Mitem.setSize(dim);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Sales.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Estimate  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Sales Order leaf. dim keeps the full screen size here, with nothing
     * subtracted, so tab2 gets the whole screen width at a fixed 520 height. A 1366-wide screen
     * gives 1366x520.
     */
    public void I_SOrder_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();


            Sales_Order_Pnl Mitem = new Sales_Order_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }

            tab2.setSize(dim.width, 520);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/SalesOrder.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "   Sales Order   ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Damage leaf. Com_Type_Id 27 selects Damage_GST_SuperMrkt_Pnl1, and other
     * values select Damage_Pnl. Both are wrapped only after the limit check, in a tab2 of full
     * screen width by 520.
     */
    public void I_Damage_ActionListener() {
        try {

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            if (Global_2.Com_Type_Id == 27) {

                Damage_GST_SuperMrkt_Pnl1 Mitem = new Damage_GST_SuperMrkt_Pnl1();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

                tab2.setSize(dim.width, 520);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);
            } else {
                Damage_Pnl Mitem = new Damage_Pnl();

                Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                tab1.setOpaque(false);
                tab2.setOpaque(false);
                Mitem.setOpaque(false);

                if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                    return;
                }

                tab2.setSize(dim.width, 520);
                tab2.add(Mitem, InfineLib_2.light_blue);
                tab1.add(tab2);

            }

            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Damage.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "   Damage   ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Manufacture leaf. The inner panel is a fixed 1020x580 whatever the screen
     * size.
     */
    public void I_Manufacture_ActionListener() {
        try {

            Manufacture_Pnl Mitem = new Manufacture_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab2.setSize(1020, 580);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Manufacturing.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Manufacturing  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Sized like the other report screens, with width and height each less 230. For example,
     * 1366x768 gives 1136x538.
     */
    public void I_Reports_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 230, dim.height - 230);

            I_Reports_Pnl Mitem = new I_Reports_Pnl();
            Mitem.setPreferredSize(dim);

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            // tab2 gets the reduced width and a fixed height of 550. The report panel's preferred
            // size, set above, carries the reduced height.
            tab2.setSize(dim.width, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/C_Reports.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Inventory Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Monthly Reports leaf, although the tab title says Audit Reports. It shows
     * Auditor_GST_Reports, with width and height each less 230.
     */
    public void I_Auditor_Reports_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 230, dim.height - 230);
            Auditor_GST_Reports Mitem = new Auditor_GST_Reports();
            Mitem.setPreferredSize(dim);

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tab2.setSize(dim.width, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Ac_Reports.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Audit Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the GSTR 3B Reports leaf in either menu layout, with the same sizing as the other
     * report tabs.
     */
    public void I_GSTR_3B_Reports_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 230, dim.height - 230);
            GSTR_3B_Reports Mitem = new GSTR_3B_Reports();
            Mitem.setPreferredSize(dim);

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tab2.setSize(dim.width, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Ac_Reports.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  GSTR-3B Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the QtyWise Reports leaf. It shows Audit_GST_ItemWise_Reports under the title Item
     * Qty Wise Reports.
     */
    public void I_Item_Qty_Wise_Reports_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 230, dim.height - 230);
            Audit_GST_ItemWise_Reports Mitem = new Audit_GST_ItemWise_Reports();
            Mitem.setPreferredSize(dim);

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tab2.setSize(dim.width, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Ac_Reports.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Item Qty Wise Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Fast Moving Rpt leaf, with the PieChart_25x25 icon and the title Fast & Slow
     * Moving Reports.
     */
    public void I_Moving_Item_PieChart_Reports_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 230, dim.height - 230);
            Moving_Item_PieChart_Reports Mitem = new Moving_Item_PieChart_Reports();
            Mitem.setPreferredSize(dim);

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tab2.setSize(dim.width, 550);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/PieChart_25x25.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Fast & Slow Moving Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the About leaf. It opens a separate window instead of a tab. The window is
     * non-resizable, always on top and centered on the screen. Each call makes a new About window,
     * and neither the tab limit nor tabCounter applies.
     */
    public void AboutUs_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            // Refreshes the shared monitor size from the current screen, as main also does at
            // startup.
            Global_2.Moniter_Height = dim.height;
            Global_2.Moniter_Width = dim.width;

            About abt = new About();
            abt.setSize(656, 620);
            abt.setTitle("About Us");
            abt.getContentPane().setBackground(InfineLib_2.light_blue);
            abt.setResizable(false);
            LookFeel.setLookFeel(abt, "nimbus");
            // Passing null centers the window on the screen. It comes after setSize, so the
            // centering uses the 656x620 size.
            abt.setLocationRelativeTo(null);
            abt.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/Images/Icon.png")).getImage());
            abt.setAlwaysOnTop(true);
            abt.setVisible(true);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Both Stock Reports leaves, in Dashboard and in Reports, land here. The tab uses the Backup
     * icon, as do the Profit & Loss, Balance Sheet, Cash Flow, Ledger and DB Backup tabs.
     */
    public void Stock_Summery_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            Stock_Summery Mitem = new Stock_Summery();

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Backup.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Stock Summery  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Profit & Loss leaf. The & character has no special meaning in the regex the
     * dispatcher matches with, so the label matches as written.
     */
    public void Profit_Loss_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            Profit_Loss Mitem = new Profit_Loss();

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Backup.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Profit & Loss  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Balance Sheet leaf. The screen is sized to the screen less 240 by 230 before
     * it is wrapped.
     */
    public void Balance_Sheet_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            Balance_Sheet Mitem = new Balance_Sheet();

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Backup.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Balance Sheet  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Cash Flow leaf. The screen size is computed the same way as for the other
     * report screens.
     */
    public void Cash_Flow_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            Cash_Flow Mitem = new Cash_Flow();

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Backup.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Cash Flow  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened only by the Dashboard menu's Ledger leaf. No other menu layout has a Ledger entry.
     */
    public void Ledger_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            Ledger Mitem = new Ledger();

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Backup.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Ledger  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Both Backup leaves, in Dashboard and in Tools, open this screen. The tab is titled DB
     * Backup.
     */
    public void SqlDataBase_Bkup_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            BackUp_Pnl Mitem = new BackUp_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Backup.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  DB Backup  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Calc leaf. The tab is titled Calculator and uses the MF icon.
     */
    public void Calc_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            Calc_Pnl Mitem = new Calc_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/MF.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Calculator  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Printer Setting leaf. The tab is titled Printer Settings.
     */
    public void PrintSettings_ActionListener() {
        try {
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);

            Printer_Pnl Mitem = new Printer_Pnl();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Printer_Settings.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Printer Settings  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Barcode leaf, which exists in both the full and the restricted menu layouts.
     */
    public void BarcodePrint_ActionListener() {
        try {
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            Barcode_Print_From_Text_File Mitem = new Barcode_Print_From_Text_File();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }

            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Barcode.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Barcode Print  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Settings leaf. It shares the Manufacturing icon with the manufacture and
     * weighing machine tabs.
     */
    public void Settings_ActionListener() {
        try {
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            Settings Mitem = new Settings();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }

            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Manufacturing.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Settings  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Opened by the Weighing Machine leaf in the Tools menu, under the Manufacturing icon.
     */
    public void Weighing_Machine_Reports_ActionListener() {
        try {
            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();

            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 240, dim.height - 230);
            Weighing_Machine_Reports Mitem = new Weighing_Machine_Reports();

            Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
            Mitem.setSize(dim);
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);

            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane) == true) {
                return;
            }

            tabbedPane.addTab(null, tab1);
            if (tabCounter != 0) {
                Icon icon = new ImageIcon(getClass().getResource("/Images/Manufacturing.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane, tab1, "  Weighing Machine Reports  ", icon));
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            tabCounter++;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds the tab header: the icon and title label followed by an x button. It captures the
     * tabbed pane and this tab's content panel, so a click removes exactly that tab wherever it
     * now sits in the tab order. It is static because it uses only its arguments.
     */
    private static JPanel getTitlePanel(final JTabbedPane tabbedPane, final JPanel panel, String title, Icon icon) {
        // A left-aligned FlowLayout with zero gaps places the close button directly after the
        // title label.
        JPanel titlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        titlePanel.setOpaque(false);
        JLabel titleLbl = new JLabel(title);
        titleLbl.setFont(new java.awt.Font("Serif", Font.PLAIN, 17));
        titleLbl.setForeground(Color.BLUE);
        titleLbl.setBackground(Color.WHITE);
        titleLbl.setIcon(icon);

        titleLbl.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        titlePanel.add(titleLbl);
        titlePanel.setForeground(Color.WHITE);
        // RoundButton comes from InfineLib. Its face shows the letter x, and the tooltip uses HTML
        // to render red bold text.
        final JButton closeButton = new RoundButton("x");
        closeButton.setBackground(Color.WHITE);
        closeButton.setBorder(BorderFactory.createEmptyBorder());
        closeButton.setToolTipText("<html><b><font color=red>Close</font></b></html>");
        // A mouse listener, not an action listener, drives the button. Hovering turns it red, and
        // leaving restores white.
        closeButton.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // remove(panel) drops the tab whose content is that panel. tabCounter is not
                // decremented, and if the panel is no longer in the pane, nothing is removed.
                tabbedPane.remove(panel);
            }

            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                closeButton.setBackground(new Color(255, 51, 51));
            }

            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                closeButton.setBackground(Color.WHITE);
            }
        });
        titlePanel.add(closeButton);
        return titlePanel;
    }

    /**
     * Builds three accordion menus, but only menu3 goes into pnl_Menu. If a menu image is absent, the
     * try ends early: the menu area stays empty, setExitButton is skipped, and only a dialog shows
     * it.
     */
    public void setMenu() {
        try {
            ImageIcon icon3 = new ImageIcon(getClass().getResource("/MenuImages/blu_arrow_right.png"));
            ImageIcon icon4 = new ImageIcon(getClass().getResource("/MenuImages/blu_arrow_down.png"));
            ImageIcon icon2 = new ImageIcon(getClass().getResource("/MenuImages/gray_arrow_right.png"));
            ImageIcon icon5 = new ImageIcon(getClass().getResource("/MenuImages/green_arrow_right.png"));

            // The descriptor string is handed to AccordionMenu. Its first menu contains the leaf
            // written as Exit Button,Exit, and setExitButton later asks menu1 for the leaf named
            // Exit.
            menu1 = new AccordionMenu(getSampleMenuDescriptor());

            menu1.setBackground(new Color(204, 204, 204));
            menu1.setMenuHorizontalAlignment(SwingConstants.CENTER);
            menu1.setLeafHorizontalAlignment(SwingConstants.CENTER);
            menu1.setFont(new java.awt.Font("monospaced", Font.PLAIN, 13));

            setMouseAdapter(menu1);

            menu2 = new AccordionMenu();
            // createMenuStructure does its own privilege lookup. Building menu2 and menu3
            // therefore calls Privilege_Pnl.allowedMenus twice for any user other than 1.
            createMenuStructure(menu2);

            menu2.setBackground(new Color(111, 111, 111));
            menu2.setForeground(Color.white);
            menu2.setFont(new java.awt.Font("monospaced", Font.PLAIN, 17));
            menu2.setMenusSize(38);
            menu2.setMenuBorders(new BevelBorder(BevelBorder.RAISED));

            ImageIcon icon6 = new ImageIcon(getClass().getResource("/MenuImages/circle_grey.png"));
            ImageIcon icon7 = new ImageIcon(getClass().getResource("/MenuImages/circle_red.png"));
            setMouseAdapter(menu2);

            menu3 = new AccordionMenu();
            createMenuStructure(menu3);

            // Two brighter() steps lighten the shared blue for the menu background, three darker()
            // steps darken it for the text, and the unchanged blue marks the selection.
            menu3.setBackground(InfineLib_2.light_blue.brighter().brighter());

            menu3.setForeground(InfineLib_2.light_blue.darker().darker().darker());
            menu3.setFont(new Font("DialogInput", Font.PLAIN, 15));
            menu3.setSelectionColor(InfineLib_2.light_blue);
            menu3.setLeafHorizontalAlignment(SwingConstants.LEFT);
            menu3.setMenuIcons(icon3, icon4);

            // The dispatcher is attached after createMenuStructure has finished, so every leaf it
            // added, including any left by keepMenus, gets a listener.
            setMouseAdapter(menu3);
            // pnl_Menu has a horizontal BoxLayout and a fixed 170x450 size, so menu3 fills that
            // box.
            pnl_Menu.add(menu3);

            // Runs last in the try because it needs menu1, which is built at the top of this
            // method.
            setExitButton();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Exits with status 1 on mouse press, without a confirmation dialog, unlike
     * Exit_ActionListener and the Escape handler.
     */
    public void setExitButton() {
        menu1.getLeaf("Exit").addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                System.exit(1);
            }
        });
    }

    /**
     * Each menu is written as title,id followed by a colon, then its leaves as text,id pairs
     * separated by semicolons, and menus are separated by an exclamation mark. Only menu1 uses
     * this string.
     */
    public String getSampleMenuDescriptor() {
        String menuDescriptor = "Menu One,menu1:Sub Menu 1,submenu1.1;Sub Menu 2,submenu1.2;"
                + "Sub Menu 3,submenu1.3;Sub Menu 4,submenu1.4;"
                + "Sub Menu 5,submenu1.5;Sub Menu 6,submenu1.6;"
                + "Sub Menu 7,submenu1.7;Exit Button,Exit;!"
                + "Menu Two,menu2:Sub Menu 1,submenu2.1;!"
                + "Menu Three,menu3:Sub Menu 1,submenu3.1;"
                + "Sub Menu 2,submenu3.2;!"
                + "Menu Four,menu4:Sub Menu 1,submenu4.1;"
                + "Sub Menu 2,submenu4.2;Sub Menu 3,submenu4.3;"
                + "Sub Menu 4,submenu4.4;Sub Menu 5,submenu4.5;!"
                + "Menu Five,menu5:Sub Menu 1,submenu5.1;"
                + "Sub Menu 2,submenu5.2;Sub Menu 3,submenu5.3;"
                + "Sub Menu 4,submenu5.4;Sub Menu 5,submenu5.5;!"
                + "Menu Six,menu6:Sub Menu 1,submenu6.1;"
                + "Sub Menu 2,submenu6.2;Sub Menu 3,submenu6.3;"
                + "Sub Menu 4,submenu6.4;!"
                + "Menu Seven,menu7:Sub Menu 1,submenu7.1;"
                + "Sub Menu 2,submenu7.2;";
        return menuDescriptor;
    }

    /**
     * Global_2.USR_ID 1 gets every menu. A user with Privilege rows gets the menus of the full
     * layout that are allowed, each with its leaves. Any other user gets only Dashboard, Reports
     * and Tools, with fewer leaves.
     */
    public void createMenuStructure(AccordionMenu target) {

        // Privilege_Pnl.allowedMenus is called only when USR_ID is not 1. For user 1, allowed
        // stays null, and the test below takes the full layout with no filter.
        List<String> allowed = Global_2.USR_ID == 1 ? null : Privilege_Pnl.allowedMenus(Global_2.USR_ID);
        if (Global_2.USR_ID == 1 || allowed != null) {

            // The full layout adds seven menus, menu1 to menu7. The restricted branch below reuses
            // the ids menu1 to menu3 for Dashboard, Reports and Tools, so the same id names a
            // different menu in each branch.
            target.addNewMenu("menu1", "Dashboard");
            // Leaf labels are padded with spaces for display. getSimpleMouseAdapter trims them
            // before comparing, so a new leaf only does something if its trimmed label equals one
            // of the dispatcher's texts.
            target.addNewLeafTo("menu1", "submenu1.1", "Sales         ");
            target.addNewLeafTo("menu1", "submenu1.2", "Purchase");
            target.addNewLeafTo("menu1", "submenu1.3", "Item          ");
            target.addNewLeafTo("menu1", "submenu1.4", "Customer      ");
            target.addNewLeafTo("menu1", "submenu1.5", "Stock Reports ");
            target.addNewLeafTo("menu1", "submenu1.6", "Ledger        ");
            target.addNewLeafTo("menu1", "submenu1.7", "Backup        ");
            // Exit goes through the dispatcher and ends the program with status 1, without
            // confirmation.
            target.addNewLeafTo("menu1", "submenu1.8", "Exit          ");


            target.addNewMenu("menu2", "Master");
            target.addNewLeafTo("menu2", "submenu2.1", "Customer    ");
            target.addNewLeafTo("menu2", "submenu2.2", "Staff       ");
            target.addNewLeafTo("menu2", "submenu2.3", "User        ");
            target.addNewLeafTo("menu2", "submenu2.4", "Pwd Reset   ");
            target.addNewLeafTo("menu2", "submenu2.5", "Privilege   ");
            target.addNewLeafTo("menu2", "submenu2.6", "Fin Year    ");
            // The Login leaf opens an internal window on the dashboard desktop rather than a tab.
            target.addNewLeafTo("menu2", "submenu2.7", "Login       ");

            target.addNewMenu("menu3", "Accounts");
            target.addNewLeafTo("menu3", "submenu3.1", "Voucher       ");
            target.addNewLeafTo("menu3", "submenu3.2", "A/c Settings  ");
            target.addNewLeafTo("menu3", "submenu3.3", "Voucher Reports");

            target.addNewMenu("menu4", "Inventory");
            target.addNewLeafTo("menu4", "submenu4.1", "Sales          ");
            target.addNewLeafTo("menu4", "submenu4.2", "Purchase       ");
            target.addNewLeafTo("menu4", "submenu4.3", "Item           ");
            // Credit Note dispatches to the sales return opener, and Debit Note dispatches to the
            // purchase return opener.
            target.addNewLeafTo("menu4", "submenu4.4", "Credit Note    ");
            target.addNewLeafTo("menu4", "submenu4.5", "Debit Note     ");
            target.addNewLeafTo("menu4", "submenu4.6", "Manufacture    ");
            target.addNewLeafTo("menu4", "submenu4.7", "Estimate       ");
            target.addNewLeafTo("menu4", "submenu4.8", "Quotation      ");
            target.addNewLeafTo("menu4", "submenu4.9", "Purchase Order ");
            target.addNewLeafTo("menu4", "submenu4.10", "Sales Order    ");
            target.addNewLeafTo("menu4", "submenu4.11", "Damage         ");
            target.addNewLeafTo("menu4", "submenu4.12", "Inventory Reports");


            target.addNewMenu("menu5", "Reports");
            // Monthly Reports opens the auditor report screen titled Audit Reports.
            target.addNewLeafTo("menu5", "submenu5.1", "Monthly Reports");
            target.addNewLeafTo("menu5", "submenu5.2", "GSTR 3B Reports");
            target.addNewLeafTo("menu5", "submenu5.3", "QtyWise Reports");
            target.addNewLeafTo("menu5", "submenu5.4", "Fast Moving Rpt");
            target.addNewLeafTo("menu5", "submenu5.5", "Cash Flow      ");
            target.addNewLeafTo("menu5", "submenu5.6", "Stock Reports  ");
            target.addNewLeafTo("menu5", "submenu5.7", "Profit & Loss  ");
            target.addNewLeafTo("menu5", "submenu5.8", "Balance Sheet  ");


            target.addNewMenu("menu6", "Tools");
            target.addNewLeafTo("menu6", "submenu6.1", "Printer Setting ");
            target.addNewLeafTo("menu6", "submenu6.2", "Settings        ");
            target.addNewLeafTo("menu6", "submenu6.3", "Calc            ");
            target.addNewLeafTo("menu6", "submenu6.4", "Backup          ");
            target.addNewLeafTo("menu6", "submenu6.5", "Barcode         ");
            target.addNewLeafTo("menu6", "submenu6.6", "Weighing Machine");

            target.addNewMenu("menu7", "Help");
            target.addNewLeafTo("menu7", "submenu7.1", "About            ");
            // Terms has no matching text in the dispatcher, so pressing it does nothing.
            target.addNewLeafTo("menu7", "submenu7.2", "Terms            ");
            // Filtering is applied only when a privilege list was found, and only after every menu
            // has been added.
            if (allowed != null) {
                target.keepMenus(allowed);
            }

        } else {

            // Used when allowedMenus returns null. The short fixed layout holds Sales, Customer,
            // four reports, Barcode and Backup, with no Exit leaf and no filter applied.
            target.addNewMenu("menu1", "Dashboard");
            target.addNewLeafTo("menu1", "submenu1.1", "Sales          ");
            target.addNewLeafTo("menu1", "submenu1.2", "Customer      ");

            target.addNewMenu("menu2", "Reports");
            target.addNewLeafTo("menu2", "submenu2.1", "Stock Reports ");
            target.addNewLeafTo("menu2", "submenu2.2", "Monthly Reports");
            target.addNewLeafTo("menu2", "submenu2.3", "GSTR 3B Reports");
            target.addNewLeafTo("menu2", "submenu2.4", "QtyWise Reports");


            target.addNewMenu("menu3", "Tools");
            target.addNewLeafTo("menu3", "submenu3.1", "Barcode         ");
            target.addNewLeafTo("menu3", "submenu3.2", "Backup          ");

        }
        // Called once, after all menus and leaves are in place, in both branches.
        target.calculateAvaiableSpace();
    }

    /**
     * Gives each leaf its own new dispatcher. Calling this twice on one menu would put two
     * listeners on every leaf, and a single press would then open two tabs.
     */
    public void setMouseAdapter(AccordionMenu menu) {
        for (AccordionLeafItem leaf : menu.getAllLeafs()) {
            leaf.addMouseListener(getSimpleMouseAdapter());
        }
    }

    public MouseAdapter getSimpleMouseAdapter() {
        return new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                // The cast relies on this adapter being attached only to menu leaves, which
                // setMouseAdapter ensures.
                AccordionItem item = (AccordionItem) e.getSource();
                // String.matches treats each label as a regex that must match the whole trimmed
                // text. These labels contain no regex metacharacters, so they act as exact
                // comparisons: Sales does not catch Sales Order, and Settings does not catch A/c
                // Settings.
                if (item.getText().trim().matches("Sales")) {
                    I_Sales_ActionListener();
                } else if (item.getText().trim().matches("Purchase")) {
                    I_Purchase_ActionListener();
                } else if (item.getText().trim().matches("Item")) {
                    I_Item_ActionListener();
                } else if (item.getText().trim().matches("Customer")) {
                    Customer_ActionListener();
                } else if (item.getText().trim().matches("Stock Reports")) {
                    Stock_Summery_ActionListener();
                } else if (item.getText().trim().matches("Ledger")) {
                    Ledger_ActionListener();
                } else if (item.getText().trim().matches("Backup")) {
                    SqlDataBase_Bkup_ActionListener();
                } else if (item.getText().trim().matches("Exit")) {
                    // Status 1 and no confirmation, unlike Exit_ActionListener, which asks first
                    // and exits with 0.
                    System.exit(1);
                } else if (item.getText().trim().matches("Voucher")) {
                    Voucher_ActionListener();
                } else if (item.getText().trim().matches("A/c Settings")) {
                    AcSettings_ActionListener();
                } else if (item.getText().trim().matches("Credit Note")) {
                    I_SReturn_ActionListener();
                } else if (item.getText().trim().matches("Debit Note")) {
                    I_PReturn_ActionListener();
                } else if (item.getText().trim().matches("Manufacture")) {
                    I_Manufacture_ActionListener();
                } else if (item.getText().trim().matches("Damage")) {
                    I_Damage_ActionListener();
                } else if (item.getText().trim().matches("Sales Order")) {
                    I_SOrder_ActionListener();
                } else if (item.getText().trim().matches("Purchase Order")) {
                    I_POrder_ActionListener();
                } else if (item.getText().trim().matches("Estimate")) {
                    I_Estimation_ActionListener();
                } else if (item.getText().trim().matches("Quotation")) {
                    I_Quotation_ActionListener();
                } else if (item.getText().trim().matches("Monthly Reports")) {
                    I_Auditor_Reports_ActionListener();
                } else if (item.getText().trim().matches("GSTR 3B Reports")) {
                    I_GSTR_3B_Reports_ActionListener();
                } else if (item.getText().trim().matches("QtyWise Reports")) {
                    I_Item_Qty_Wise_Reports_ActionListener();
                } else if (item.getText().trim().matches("Fast Moving Rpt")) {
                    I_Moving_Item_PieChart_Reports_ActionListener();
                } else if (item.getText().trim().matches("Profit & Loss")) {
                    Profit_Loss_ActionListener();
                } else if (item.getText().trim().matches("Balance Sheet")) {
                    Balance_Sheet_ActionListener();

                } else if (item.getText().trim().matches("Cash Flow")) {
                    Cash_Flow_ActionListener();

                } else if (item.getText().trim().matches("Printer Setting")) {
                    PrintSettings_ActionListener();

                } else if (item.getText().trim().matches("Barcode")) {
                    BarcodePrint_ActionListener();
                } else if (item.getText().trim().matches("Settings")) {
                    Settings_ActionListener();
                } else if (item.getText().trim().matches("Calc")) {
                    Calc_ActionListener();
                } else if (item.getText().trim().matches("Weighing Machine")) {
                    Weighing_Machine_Reports_ActionListener();
                } else if (item.getText().trim().matches("About")) {
                    AboutUs_ActionListener();
                } else if (item.getText().trim().matches("Staff")) {
                    Staff_ActionListener();
                } else if (item.getText().trim().matches("User")) {
                    User_ActionListener();
                } else if (item.getText().trim().matches("Pwd Reset")) {
                    Pwd_ActionListener();
                } else if (item.getText().trim().matches("Privilege")) {
                    Privillage_ActionListener();
                } else if (item.getText().trim().matches("Fin Year")) {
                    Finyear_ActionListener();
                } else if (item.getText().trim().matches("Login")) {
                    Login_2_ActionListener();
                } else if (item.getText().trim().matches("Voucher Reports")) {
                    V_Reports_ActionListener();
                } else if (item.getText().trim().matches("Inventory Reports")) {
                    // Texts with no branch, such as Terms or the sample labels in menu1, fall
                    // through and do nothing.
                    I_Reports_ActionListener();
                }

            }
        };
    }

    /**
     * Creates the dashboard desktop and adds it as the first and only tab. The tab gets a plain
     * Dashboard label without a close button, and tabCounter is set to 1. This must run once,
     * before any opener, because Escape handling treats index 0 as this tab and
     * Login_2_ActionListener needs Global_2.theDesktop.
     */
    private void desktopPane() {

        // If Bg2.jpg is missing, getResource returns null and the ImageIcon constructor throws.
        // desktopPane has no catch, so the frame's constructor fails.
        ImageIcon imageIcon = new ImageIcon(getClass().getResource("/Images/Bg2.jpg"));
        final Image image = imageIcon.getImage();
        // Global_2.theDesktop is assigned here. Login_2_ActionListener adds its internal windows
        // to it, so it must exist before that opener runs.
        Global_2.theDesktop = new JDesktopPane() {

            @Override
            protected void paintComponent(Graphics g) {

                super.paintComponent(g);
                // super.paintComponent paints the background first. The image is then stretched to
                // the desktop's current width and height on every repaint.
                g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
            }
        };
        Global_2.panel = new JPanel(new BorderLayout());
        Global_2.panel.setBorder(new TitledBorder(""));
        // Added first, so the desktop is tab 0. The Escape handler's index test depends on this.
        tabbedPane.add(Global_2.theDesktop);
        tabbedPane.setBackground(InfineLib_2.light_blue);

        // A KeyListener receives keys only while tabbedPane itself has focus, so an Escape typed
        // inside a screen's fields does not reach this handler.
        tabbedPane.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {

                // Escape asks to exit on the dashboard tab, otherwise closes the selected tab
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    System.out.println("tabbedPane.getSelectedIndex() " + tabbedPane.getSelectedIndex());
                    if (tabbedPane.getSelectedIndex() == 0) {
                        int response = JOptionPane.showConfirmDialog(null, "Do you want to Exit ?", "- Exit -", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (response == JOptionPane.YES_OPTION) {
                            System.exit(0);

                        }
                    } else {
                        // Removes the selected tab without asking. tabCounter is not decremented.
                        tabbedPane.remove(tabbedPane.getComponentAt(tabbedPane.getSelectedIndex()));
                    }
                }
            }
        });
        Global_2.panel.setBackground(InfineLib_2.light_blue);
        JPanel pnl = new JPanel();
        pnl.setOpaque(false);

        JLabel lbl = new JLabel("Dashboard");
        pnl.add(lbl);
        // The plain label gives the dashboard tab no close button. Together with the Escape rule
        // above, it cannot be closed.
        tabbedPane.setTabComponentAt(tabbedPane.getTabCount()-1, pnl);
        tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
        // Set to 1 so that the first opener after construction already takes the titled branch.
        tabCounter = 1;
    }
    // Variables declaration - do not modify
    private JPanel pnl_Menu;
    private JScrollPane jScrollPane1;
    private JLabel lbl_ComName;
    private JLabel lbl_DateTime;
    private JLabel lbl_FinYear;
    private JLabel lbl_User;
    private JPanel pnl_Body;
    private JPanel pnl_Head;
    private JPanel pnl_MenuBorder;
    /**
     * Static, so every opener and the Escape handler work on the pane created by the most recent
     * call to initComponents.
     */
    public static JTabbedPane tabbedPane;
    private JTextArea txtA_News;
    // End of variables declaration

    private void initComponents() {

        pnl_Body = new JPanel();
        tabbedPane = new JTabbedPane();
        pnl_MenuBorder = new JPanel();
        pnl_Menu = new JPanel();
        jScrollPane1 = new JScrollPane();
        txtA_News = new JTextArea();
        pnl_Head = new JPanel();
        lbl_ComName = new JLabel();
        lbl_DateTime = new JLabel();
        lbl_FinYear = new JLabel();
        lbl_User = new JLabel();

        // main changes this to DISPOSE_ON_CLOSE before showing the frame.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setBackground(new Color(255, 204, 204));

        // The menu column is capped at 190 wide; pnl_Menu inside it is fixed at 170x450.
        pnl_MenuBorder.setMaximumSize(new Dimension(190, Short.MAX_VALUE));
        pnl_MenuBorder.setMinimumSize(new Dimension(190, 100));

        pnl_Menu.setBackground(new Color(153, 153, 153));
        pnl_Menu.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        pnl_Menu.setMaximumSize(new Dimension(170, 450));
        pnl_Menu.setMinimumSize(new Dimension(170, 450));
        pnl_Menu.setPreferredSize(new Dimension(170, 450));
        pnl_Menu.setLayout(new BoxLayout(pnl_Menu, BoxLayout.LINE_AXIS));

        // Columns, rows and tab size are all 5. The width limits below fix the news area at 165
        // wide.
        txtA_News.setColumns(5);
        txtA_News.setRows(5);
        txtA_News.setTabSize(5);
        txtA_News.setMaximumSize(new Dimension(165, Integer.MAX_VALUE));
        txtA_News.setMinimumSize(new Dimension(165, 22));
        jScrollPane1.setViewportView(txtA_News);

        GroupLayout pnl_MenuBorderLayout = new GroupLayout(pnl_MenuBorder);
        pnl_MenuBorder.setLayout(pnl_MenuBorderLayout);
        // The menu box and the news scroll pane share one leading column. The false argument makes
        // that column non-resizable, so it keeps its own width.
        pnl_MenuBorderLayout.setHorizontalGroup(
                pnl_MenuBorderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnl_MenuBorderLayout.createSequentialGroup().addContainerGap().addGroup(pnl_MenuBorderLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(pnl_Menu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jScrollPane1)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The news scroll pane starts at 86 tall and takes the remaining height.
        pnl_MenuBorderLayout.setVerticalGroup(
                pnl_MenuBorderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnl_MenuBorderLayout.createSequentialGroup().addContainerGap().addComponent(pnl_Menu, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE).addContainerGap()));

        GroupLayout pnl_BodyLayout = new GroupLayout(pnl_Body);
        pnl_Body.setLayout(pnl_BodyLayout);
        // The menu column sits at its preferred width on the left, and tabbedPane takes all the
        // remaining width.
        pnl_BodyLayout.setHorizontalGroup(
                pnl_BodyLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, pnl_BodyLayout.createSequentialGroup().addContainerGap().addComponent(pnl_MenuBorder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tabbedPane).addContainerGap()));
        // The tabbed pane and the menu column start at the same top edge, and the menu column can
        // stretch to the full body height.
        pnl_BodyLayout.setVerticalGroup(
                pnl_BodyLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnl_BodyLayout.createSequentialGroup().addContainerGap().addGroup(pnl_BodyLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tabbedPane).addComponent(pnl_MenuBorder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));

        lbl_ComName.setFont(new java.awt.Font("Tahoma", Font.BOLD, 24));
        lbl_ComName.setForeground(new Color(255, 255, 255));
        // Fixed heading text. Global_2.COM_Name appears only briefly, in lbl_DateTime, before the
        // clock starts.
        lbl_ComName.setText("Example Softworks");

        GroupLayout pnl_HeadLayout = new GroupLayout(pnl_Head);
        pnl_Head.setLayout(pnl_HeadLayout);
        // The heading label sits on the left. The three info labels align right in a 267-wide
        // column, with a stretchable gap of at least 469 between them.
        pnl_HeadLayout.setHorizontalGroup(
                pnl_HeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnl_HeadLayout.createSequentialGroup().addContainerGap().addComponent(lbl_ComName).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 469, Short.MAX_VALUE).addGroup(pnl_HeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lbl_DateTime, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE).addComponent(lbl_FinYear, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE).addComponent(lbl_User, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // The clock, financial year and user labels stack at fixed heights of 14, 12 and 12 beside
        // the heading.
        pnl_HeadLayout.setVerticalGroup(
                pnl_HeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnl_HeadLayout.createSequentialGroup().addGroup(pnl_HeadLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnl_HeadLayout.createSequentialGroup().addContainerGap().addComponent(lbl_ComName)).addGroup(pnl_HeadLayout.createSequentialGroup().addComponent(lbl_DateTime, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lbl_FinYear, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lbl_User, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pnl_Head, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(pnl_Body, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // The header keeps its preferred height on top, and the body stretches to fill the rest of
        // the frame.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(pnl_Head, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pnl_Body, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        // pack() sizes the frame to the layout's preferred size. The constructor then sets
        // 600x600, and main sets the final size.
        pack();
    }

    public static void main(String args[]) {

        // The frame is built on the event dispatch thread, where Swing components are meant to be
        // created.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                MDIForm_InTime desktopFrame = new MDIForm_InTime();
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                // Full screen width and the height less 40. On a 1366x768 screen the frame is
                // 1366x728.
                desktopFrame.setSize(dim.width, dim.height - 40);
                // Stored in Global_2 at startup. AboutUs_ActionListener refreshes the same fields.
                Global_2.Moniter_Height = dim.height;
                Global_2.Moniter_Width = dim.width;

                // Black content pane behind the header and body panels, visible in the gaps
                // between them.
                desktopFrame.getContentPane().setBackground(Color.BLACK);
                // Replaces EXIT_ON_CLOSE from initComponents. Closing now disposes the frame,
                // which fires windowClosed and stops the clock timer.
                desktopFrame.setDefaultCloseOperation(MDIForm_InTime.DISPOSE_ON_CLOSE);
                desktopFrame.setVisible(true);

            }
        });

    }
}
