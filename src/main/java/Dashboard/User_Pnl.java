/*
 * Saves and updates Users rows with name, password and an optional staff link. CompanyId is taken
 * from Global_2.COM_ID when each row is saved.
 */
package Dashboard;

import Global.Global_2;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Users of the current company: user name, password and the staff member (optional).
 */
public class User_Pnl extends Master_Pnl {

    final JTextField txtUserName = new JTextField(20);
    final JPasswordField txtPassword = new JPasswordField(20);
    final JComboBox<Object> cmbStaff = new JComboBox<>();

    public User_Pnl() {
        super("Users", "UserId", "User Creation");
        addField("User Name", txtUserName, "UserName", true);
        addField("Password", txtPassword, "Password", true);
        addField("Staff", cmbStaff, "StaffId", false);
        addValue("CompanyId", () -> Global_2.COM_ID);
        // The leading "0, ''" row gives an empty choice with id 0, so a user can be saved with no
        // staff member.
        fillCombo(cmbStaff, "select 0, '' union all select StaffId, StaffName from Staff", null);
        initComponents("select U.UserId, U.UserName, S.StaffName from Users U left join Staff S on S.StaffId = U.StaffId order by U.UserId");
    }
}
