/*
 * Shows a login form whose button, or Enter in the password field, runs login(). login() looks up
 * the user joined to its company by name and password, then that company's financial year with the
 * latest FromDate. Only when both rows are found does it copy the user, company and year values
 * into the static Global_2 fields, open the main window, and dispose both the window holding the
 * form and this frame. A failed lookup or an exception shows a message and leaves the form open.
 */
package Dashboard;

import Global.Global_2;
import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import Login.MDIForm_InTime;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Login: the user name and password are checked against Users; on success the session values
 * in Global_2 are taken from the user, the user's company and its newest financial year, and the
 * main window opens. Shown inside the main window (Login_2_ActionListener) it replaces that window.
 */
public class Login_2 extends JFrame {

    final JTextField txtUserName = new JTextField(15);
    final JPasswordField txtPassword = new JPasswordField(15);
    final JButton btnLogin = new JButton("Login");

    public Login_2() {
        initComponents();
    }

    private void initComponents() {
        setTitle("Login");
        // Closing the login window disposes only this frame; it does not exit the JVM.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JLabel lbl_Title = new JLabel("Login", JLabel.CENTER);
        lbl_Title.setFont(new Font("Tahoma", Font.BOLD, 18));
        // Zero rows and two columns lets rows grow as needed, so each label pairs with the field
        // after it; the empty label at 139 fills the left cell so the button sits under the
        // fields.
        JPanel pnl_Fields = new JPanel(new GridLayout(0, 2, 8, 8));
        pnl_Fields.setOpaque(false);
        pnl_Fields.add(new JLabel("User Name"));
        pnl_Fields.add(txtUserName);
        pnl_Fields.add(new JLabel("Password"));
        pnl_Fields.add(txtPassword);
        pnl_Fields.add(new JLabel());
        pnl_Fields.add(btnLogin);
        JPanel pnl_Login = new JPanel(new BorderLayout(0, 12));
        pnl_Login.setOpaque(false);
        pnl_Login.add(lbl_Title, BorderLayout.NORTH);
        pnl_Login.add(pnl_Fields, BorderLayout.CENTER);
        // A GridBagLayout holding one component with default constraints centres pnl_Login at its
        // preferred size inside the 400 by 260 frame.
        getContentPane().setLayout(new java.awt.GridBagLayout());
        getContentPane().add(pnl_Login);
        getContentPane().setBackground(InfineLib_2.light_blue);
        btnLogin.addActionListener(e -> login());
        // A JPasswordField fires its action on Enter, so pressing Enter there logs in the same way
        // as the button.
        txtPassword.addActionListener(e -> login());
        setSize(400, 260);
    }

    private void login() {
        try {
            // connect() copies Global_2's database host, name and credentials into InfineLib_2
            // before creating the DbConn.
            DbConn con = Master_Pnl.connect();
            // The inner join means a user whose CompanyId has no company row finds no row and gets
            // the same wrong-credentials message as a bad password.
            PreparedStatement ps = con.stmt.getConnection().prepareStatement("select U.UserId, U.UserName, C.CompanyId, C.ComName,"
                    + " C.StateId, C.Com_Type_Id from Users U inner join company C on C.CompanyId = U.CompanyId"
                    + " where U.UserName = ? and U.Password = ?");
            ps.setString(1, txtUserName.getText().trim());
            // The typed password is trimmed like the user name, so surrounding spaces are dropped
            // before the comparison.
            ps.setString(2, new String(txtPassword.getPassword()).trim());
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                JOptionPane.showMessageDialog(null, "Wrong user name or password");
                return;
            }
            // "top 1 … order by FromDate desc" keeps only the company's year that starts latest;
            // of two years starting one year apart, the later one becomes the session year.
            PreparedStatement ps_Year = con.stmt.getConnection().prepareStatement("select top 1 FinYearId, FromDate, ToDate"
                    + " from FinYear where CompanyId = ? order by FromDate desc");
            ps_Year.setInt(1, rs.getInt("CompanyId"));
            ResultSet rs_Year = ps_Year.executeQuery();
            // Both checks return before any Global_2 field is written, so a login with no matching
            // user or no financial year leaves the session values as they were.
            if (!rs_Year.next()) {
                JOptionPane.showMessageDialog(null, "The company has no financial year");
                return;
            }
            Global_2.USR_ID = rs.getInt("UserId");
            Global_2.UNAME = rs.getString("UserName");
            Global_2.COM_ID = rs.getString("CompanyId");
            Global_2.COM_Name = rs.getString("ComName");
            Global_2.StateId = rs.getInt("StateId");
            Global_2.Com_Type_Id = rs.getInt("Com_Type_Id");
            Global_2.FIN_ID = rs_Year.getString("FinYearId");
            Global_2.FIN_Date_From = rs_Year.getString("FromDate");
            Global_2.FIN_Date_to = rs_Year.getString("ToDate");
            // The window holding the login: this frame, or the main window when shown inside it.
            Window holder = SwingUtilities.getWindowAncestor(btnLogin);
            openMainWindow();
            holder.dispose();
            dispose();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /** Opens the main window as MDIForm_InTime.main does. */
    private static void openMainWindow() {
        // The main window takes the full screen width and the screen height minus 40, and the full
        // screen size is stored in Global_2.
        MDIForm_InTime desktopFrame = new MDIForm_InTime();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        desktopFrame.setSize(dim.width, dim.height - 40);
        Global_2.Moniter_Height = dim.height;
        Global_2.Moniter_Width = dim.width;
        desktopFrame.getContentPane().setBackground(java.awt.Color.BLACK);
        desktopFrame.setDefaultCloseOperation(MDIForm_InTime.DISPOSE_ON_CLOSE);
        desktopFrame.setVisible(true);
    }

    public static void main(String args[]) {
        // The frame is built and shown on the event dispatch thread; setLocationRelativeTo(null)
        // centres it on the screen.
        EventQueue.invokeLater(() -> {
            Login_2 login = new Login_2();
            login.setLocationRelativeTo(null);
            login.setVisible(true);
        });
    }
}
