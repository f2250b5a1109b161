/*
 * Edits, for each user, a set of menu rights held as Privilege rows of UserId, MenuName and
 * Allowed. Choosing a user in the combo, directly or by picking a list row, ticks the boxes from
 * that user's stored rows. Save and Update both delete the user's rows and insert one row per
 * menu. allowedMenus() reads the same rows back for one user.
 */
package Dashboard;

import Reports.Report_Pnl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * The menus each user may use, kept as one Privilege row per user and menu. Picking a user (or a
 * row of the list) shows that user's rows; Save or Update replaces them.
 */
public class Privilege_Pnl extends Master_Pnl {

    /**
     * The array order sets the order of the checkboxes, and each string is stored as MenuName.
     */
    static final String[] MENUS = {"Dashboard", "Master", "Accounts", "Inventory", "Reports", "Tools", "Help"};
    final JComboBox<Object> cmbUser = new JComboBox<>();
    final JCheckBox[] chkMenus = new JCheckBox[MENUS.length];

    public Privilege_Pnl() {
        super("Privilege", "UserId", "Privilege");
        // No column is given, so none of these fields take part in Master_Pnl's generic insert,
        // update or load; save and load are overridden below.
        addField("User", cmbUser, null, true);
        for (int i = 0; i < MENUS.length; i++) {
            chkMenus[i] = new JCheckBox();
            chkMenus[i].setOpaque(false);
            addField(MENUS[i], chkMenus[i], null, false);
        }
        cmbUser.addActionListener(e -> showRights());
        fillCombo(cmbUser, "select UserId, UserName from Users order by UserName", null);
        initComponents("select P.UserId, U.UserName, P.MenuName, P.Allowed from Privilege P"
                + " inner join Users U on U.UserId = P.UserId order by U.UserName, P.PrivilegeId");
    }

    /** The menus the user is allowed, or null when the user has no Privilege rows. */
    public static List<String> allowedMenus(int userId) {
        // The list is created only when the first row arrives. For example, rows (Master, 1) and
        // (Help, 0) give [Master], rows that are all 0 give an empty list, and no rows give null.
        List<String> allowed = null;
        try {
            ResultSet rs = Report_Pnl.prepare(connect(), "select MenuName, Allowed from Privilege where UserId = ?", userId).executeQuery();
            while (rs.next()) {
                allowed = allowed == null ? new ArrayList<String>() : allowed;
                if (rs.getInt(2) == 1) {
                    allowed.add(rs.getString(1));
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        return allowed;
    }

    /** Ticks the menus the chosen user has; a user without rows gets none ticked. */
    private void showRights() {
        try {
            // With no user chosen, "0" is used. Otherwise valueOf returns the chosen Choice's id,
            // because this combo was filled without insert SQL and is not editable.
            Object userId = cmbUser.getSelectedItem() == null ? "0" : valueOf(cmbUser);
            for (int i = 0; i < MENUS.length; i++) {
                // One query per menu; a box is ticked only when a row exists for that user and
                // menu and its Allowed value is 1.
                PreparedStatement ps = prepare("select Allowed from Privilege where UserId = ? and MenuName = ?");
                ps.setObject(1, userId);
                ps.setString(2, MENUS[i]);
                ResultSet rs = ps.executeQuery();
                chkMenus[i].setSelected(rs.next() && rs.getInt(1) == 1);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    @Override
    protected void load(String id) {
        // The list's first column is P.UserId. Selecting it in the combo fires showRights through
        // the combo's action listener, rather than loading columns.
        selectId(cmbUser, id);
        selectedId = id;
    }

    @Override
    protected void update() {
        // Update does the same as Save: the chosen user's rows are replaced whether or not a list
        // row was picked.
        save();
    }

    @Override
    protected void save() {
        if (!filled()) {
            return;
        }
        try {
            // The delete and the reinsert leave the user with exactly MENUS.length rows, each
            // Allowed set to 1 or 0 from its checkbox.
            PreparedStatement ps = prepare("delete from Privilege where UserId = ?");
            ps.setObject(1, valueOf(cmbUser));
            ps.executeUpdate();
            ps = prepare("insert into Privilege (UserId, MenuName, Allowed) values (?, ?, ?)");
            for (int i = 0; i < MENUS.length; i++) {
                ps.setObject(1, valueOf(cmbUser));
                ps.setString(2, MENUS[i]);
                ps.setInt(3, chkMenus[i].isSelected() ? 1 : 0);
                ps.executeUpdate();
            }
            JOptionPane.showMessageDialog(null, "Saved");
            fillList();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
