/*
 * Saves and updates Staff rows from four text fields, with only the name required, and lists all
 * staff by name.
 */
package Dashboard;

import javax.swing.JTextField;

/**
 * Staff: name, address, mobile and designation.
 */
public class Staff_Pnl extends Master_Pnl {

    final JTextField txtName = new JTextField(20);
    final JTextField txtAddress = new JTextField(20);
    final JTextField txtMobile = new JTextField(20);
    final JTextField txtDesignation = new JTextField(20);

    public Staff_Pnl() {
        super("Staff", "StaffId", "Employee Creation");
        addField("Name", txtName, "StaffName", true);
        addField("Address", txtAddress, "Address", false);
        addField("Mobile", txtMobile, "Mobile", false);
        addField("Designation", txtDesignation, "Designation", false);
        // StaffId comes first so that selecting a list row loads that staff member for Update.
        initComponents("select StaffId, StaffName, Address, Mobile, Designation from Staff order by StaffName");
    }
}
