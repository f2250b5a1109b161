/*
 * A small window that stacks the program title, a one-line description, the current company and a
 * Close button in one centred column.
 */
package Tools;

import Global.Global_2;

/**
 * The About window: the program's name and the company it runs for. MDIForm_InTime's
 * AboutUs_ActionListener sizes and shows it.
 */
public class About extends javax.swing.JFrame {

    public About() {
        initComponents();
    }

    private void initComponents() {
        // Closing disposes only this window and leaves the rest of the program running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        lbl_Title = new javax.swing.JLabel("Shop ERP");
        lbl_Title.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 28));
        lblAbout = new javax.swing.JLabel("Billing, inventory, GST and accounts");
        // The company name is read once, when the window is built.
        lblCompany = new javax.swing.JLabel("Company : " + Global_2.COM_Name);
        btnClose = new javax.swing.JButton("Close");
        // Close does the same as closing the window.
        btnClose.addActionListener(evt -> dispose());
        getContentPane().setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();
        // With gridx fixed at 0 and gridy left relative, each add goes below the previous one; the
        // same constraints object can be reused because GridBagLayout keeps its own copy.
        gbc.gridx = 0;
        gbc.insets = new java.awt.Insets(10, 10, 10, 10);
        getContentPane().add(lbl_Title, gbc);
        getContentPane().add(lblAbout, gbc);
        getContentPane().add(lblCompany, gbc);
        getContentPane().add(btnClose, gbc);
    }

    javax.swing.JLabel lbl_Title;
    private javax.swing.JLabel lblAbout;
    private javax.swing.JLabel lblCompany;
    private javax.swing.JButton btnClose;
}
