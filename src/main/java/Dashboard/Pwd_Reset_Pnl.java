/*
 * Changes a user's password in Users. The update matches both the chosen user's id and the old
 * password, so no row changes unless the old one is typed correctly. The panel has no list and no
 * Update button.
 */
package Dashboard;

import java.sql.PreparedStatement;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Sets a user's new password when the old one is given right.
 */
public class Pwd_Reset_Pnl extends Master_Pnl {

    final JComboBox<Object> cmbUser = new JComboBox<>();
    final JPasswordField txtOldPassword = new JPasswordField(20);
    final JPasswordField txtNewPassword = new JPasswordField(20);

    public Pwd_Reset_Pnl() {
        super("Users", "UserId", "User Password Reset");
        addField("User", cmbUser, null, true);
        addField("Old Password", txtOldPassword, null, true);
        addField("New Password", txtNewPassword, null, true);
        fillCombo(cmbUser, "select UserId, UserName from Users order by UserName", null);
        btnSave.setText("Reset");
        // A null list SQL makes initComponents skip the list and the Update button.
        initComponents(null);
    }

    @Override
    protected void save() {
        if (!filled()) {
            return;
        }
        try {
            PreparedStatement ps = prepare("update Users set Password = ? where UserId = ? and Password = ?");
            // A JPasswordField is a JTextComponent, so valueOf gives its trimmed text; the combo
            // yields the chosen user's id.
            ps.setObject(1, valueOf(txtNewPassword));
            ps.setObject(2, valueOf(cmbUser));
            ps.setObject(3, valueOf(txtOldPassword));
            // Zero rows updated means no Users row had that id with that old password.
            if (ps.executeUpdate() == 0) {
                JOptionPane.showMessageDialog(null, "Old password is wrong");
                return;
            }
            JOptionPane.showMessageDialog(null, "Password changed");
            clear();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
