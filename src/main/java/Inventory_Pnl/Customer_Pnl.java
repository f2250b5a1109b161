/*
 * Sets up the customer master screen on Master_Pnl. The constructor ties each field to its
 * Customer column, fills the state list from State, and passes a list query that joins State to
 * show the state name. Bill_Entry_Pnl reads these rows, including the State id, when it builds its
 * party list, and that id decides whether a bill splits GST locally or charges IGST.
 */
package Inventory_Pnl;

import Dashboard.Master_Pnl;
import Global.Global_2;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Customers with the columns that bills print; a new customer starts in the company's state.
 */
public class Customer_Pnl extends Master_Pnl {

    final JTextField txtName = new JTextField(20);
    final JTextField txtAddress1 = new JTextField(20);
    final JTextField txtAddress2 = new JTextField(20);
    final JTextField txtPinCode = new JTextField(20);
    final JTextField txtDistrict = new JTextField(20);
    final JTextField txtMobile = new JTextField(20);
    final JTextField txtPhone = new JTextField(20);
    final JTextField txtGSTIN = new JTextField(20);
    final JTextField txtCSTNo = new JTextField(20);
    final JTextField txtDLNo = new JTextField(20);
    final JComboBox<Object> cmbState = new JComboBox<>();

    public Customer_Pnl() {
        super("Customer", "CustomerId", "Customer");
        addField("Name", txtName, "CustomerName", true);
        addField("Address 1", txtAddress1, "Address1", false);
        addField("Address 2", txtAddress2, "Address2", false);
        addField("Pin Code", txtPinCode, "PinCode", false);
        addField("District", txtDistrict, "District", false);
        addField("Mobile", txtMobile, "Mobile", false);
        addField("Phone (Office)", txtPhone, "telOffice", false);
        addField("GSTIN", txtGSTIN, "GSTIN", false);
        addField("CST No", txtCSTNo, "CSTNO", false);
        addField("DL No", txtDLNo, "DLNo", false);
        addField("State", cmbState, "State", true);
        // The state combo is filled before clear runs, so selectId can find the company's state in
        // it.
        fillCombo(cmbState, "select StateId, SName from State order by SName", null);
        initComponents("select C.CustomerId, C.CustomerName, C.Address1, C.Mobile, C.GSTIN, S.SName"
                + " from Customer C left join State S on S.StateId = C.State order by C.CustomerName");
        clear();
    }

    @Override
    protected void clear() {
        // super.clear runs first, so the company's state replaces whatever it left in the combo.
        super.clear();
        selectId(cmbState, "" + Global_2.StateId);
    }
}
