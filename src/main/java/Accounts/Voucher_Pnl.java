/*
 * Enters payment and receipt vouchers. The constructor loads the account heads into the combo,
 * keeps their ids in headIds, fills in today's date and shows the next voucher number. Changing
 * the type refreshes that number. Save checks the fields, recomputes the number and inserts one
 * Voucher row for the company and financial year held in Global_2. It then clears the amount and
 * narration and shows the following number. Database errors appear in a message dialog.
 */
package Accounts;

import Dashboard.Master_Pnl;

import Global.Global_2;

import InfineLib.DbConn;

import Reports.Report_Pnl;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Payment and receipt vouchers against an account head, saved in Voucher (read through v_payment
 * and v_Receipt). Numbers run per type, company and financial year.
 */
public class Voucher_Pnl extends javax.swing.JPanel {

    DbConn con = Master_Pnl.connect();
    /**
     * GroupIds in the combo's item order; save reads the id at the combo's selected index, so the
     * list and the combo must stay aligned.
     */
    List<Integer> headIds;

    public Voucher_Pnl() {
        initComponents();
        headIds = Report_Pnl.fill(con, cmbAcHead, "select GroupId, GroupName from AccountHead order by GroupName");
        // LocalDate.toString gives yyyy-MM-dd, the format that the date label asks for.
        txtDate.setText(LocalDate.now().toString());
        showVoucherNo();
    }

    private void initComponents() {

        cmbVType = new javax.swing.JComboBox<String>(new String[] {"Payment", "Receipt"});
        txtVoucherNo = new javax.swing.JTextField(12);
        txtDate = new javax.swing.JTextField();
        cmbAcHead = new javax.swing.JComboBox<String>();
        txtAmount = new javax.swing.JTextField();
        txtNarration = new javax.swing.JTextField();
        btnSave = new javax.swing.JButton("Save");

        txtVoucherNo.setEditable(false);
        // Numbers run separately per type, so switching between Payment and Receipt shows that
        // type's next number.
        cmbVType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showVoucherNo();
            }
        });
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        setLayout(new java.awt.GridLayout(0, 2, 8, 8));
        add(new JLabel("Voucher Type"));
        add(cmbVType);
        add(new JLabel("Voucher No"));
        add(txtVoucherNo);
        add(new JLabel("Date (yyyy-MM-dd)"));
        add(txtDate);
        add(new JLabel("Account Head"));
        add(cmbAcHead);
        add(new JLabel("Amount"));
        add(txtAmount);
        add(new JLabel("Narration"));
        add(txtNarration);
        // An empty cell, so Save lands in the grid's right column.
        add(new JLabel());
        add(btnSave);
    }

    private void showVoucherNo() {
        try {
            // The highest number for this type, company and year, plus one; with no rows isnull
            // turns the missing maximum into 0, so the first voucher is 1. If Payment 1 to 7
            // exist, Payment shows 8 while Receipt counts on its own.
            ResultSet rs = Report_Pnl.prepare(con, "select isnull(max(VoucherNo), 0) + 1 from Voucher where VType = ?"
                    + " and CompanyId = ? and FinYearId = ?", cmbVType.getSelectedItem(), Global_2.COM_ID, Global_2.FIN_ID).executeQuery();
            rs.next();
            txtVoucherNo.setText(rs.getString(1));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        Date date = Report_Pnl.date(txtDate);
        String amount = txtAmount.getText().trim();
        // The amount must be digits with at most two decimals, so "-5", "1.234" and "1e3" are
        // refused; "0.00" passes the pattern but its signum of 0 rejects it.
        if (date == null || cmbAcHead.getSelectedIndex() < 0 || !amount.matches("\\d+(\\.\\d{1,2})?")
                || new BigDecimal(amount).signum() == 0) {
            JOptionPane.showMessageDialog(null, "Enter the date as yyyy-MM-dd, choose the account head and enter an amount above 0.");
            return;
        }
        try {
            // Recomputed just before the insert, so the saved number is the current maximum plus
            // one rather than the one shown at the last refresh.
            showVoucherNo();
            Report_Pnl.prepare(con, "insert into Voucher (VoucherNo, VType, VDate, AcHeadId, V_Amt, Narration, CompanyId,"
                    + " FinYearId) values (?, ?, ?, ?, ?, ?, ?, ?)", Integer.valueOf(txtVoucherNo.getText()),
                    cmbVType.getSelectedItem(), date, headIds.get(cmbAcHead.getSelectedIndex()), new BigDecimal(amount),
                    txtNarration.getText().trim(), Global_2.COM_ID, Global_2.FIN_ID).executeUpdate();
            JOptionPane.showMessageDialog(null, cmbVType.getSelectedItem() + " voucher " + txtVoucherNo.getText() + " saved.");
            txtAmount.setText("");
            txtNarration.setText("");
            showVoucherNo();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    javax.swing.JButton btnSave;
    javax.swing.JComboBox<String> cmbAcHead;
    javax.swing.JComboBox<String> cmbVType;
    javax.swing.JTextField txtAmount;
    javax.swing.JTextField txtDate;
    javax.swing.JTextField txtNarration;
    javax.swing.JTextField txtVoucherNo;
}
