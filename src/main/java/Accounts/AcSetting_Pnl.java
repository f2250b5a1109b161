/*
 * Maintains account heads, each placed under another head or at the top. The Master_Pnl base is
 * given the AccountHead table, its GroupId key and the two fields bound to GroupName and
 * GroupUnder. A top-level head stores GroupUnder 0.
 */
package Accounts;

import Dashboard.Master_Pnl;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Account heads, each under an existing head or at the top (Primary, GroupUnder 0).
 */
public class AcSetting_Pnl extends Master_Pnl {

    final JTextField txtGroupName = new JTextField(20);
    final JComboBox<Object> cmbGroupUnder = new JComboBox<>();

    public AcSetting_Pnl() {
        super("AccountHead", "GroupId", "Account Heads");
        addField("Account Head", txtGroupName, "GroupName", true);
        addField("Under", cmbGroupUnder, "GroupUnder", true);
        // The query puts a row 0, 'Primary' ahead of the existing heads, so choosing Primary
        // stores GroupUnder 0.
        fillCombo(cmbGroupUnder, "select 0, 'Primary' union all select GroupId, GroupName from AccountHead", null);
        // No head has GroupId 0, so for a top-level head the left join finds no parent and ISNULL
        // shows 'Primary'.
        initComponents("select A.GroupId, A.GroupName, ISNULL(U.GroupName, 'Primary') as GroupUnder"
                + " from AccountHead A left join AccountHead U on U.GroupId = A.GroupUnder order by A.GroupId");
    }
}
