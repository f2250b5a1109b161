/*
 * Lists one account head's vouchers in the period, with a running balance that already includes
 * the head's earlier vouchers.
 */
package Reports;

import java.sql.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * An account head's vouchers in the period: payments debit it, receipts credit it; the balance
 * runs from its first voucher.
 */
public class Ledger extends Report_Pnl {

    JComboBox<String> cmbAcHead = new JComboBox<String>();
    /**
     * A field initializer runs after Report_Pnl's constructor has set con, so con is ready here;
     * combo position k matches headIds.get(k).
     */
    List<Integer> headIds = fill(con, cmbAcHead, "select GroupId, GroupName from AccountHead order by GroupName");

    public Ledger() {
        // The window sum covers every voucher up to To, and only then does the outer where drop
        // those before From. So with a payment of 100 before the period and a receipt of 30 in it,
        // the row shows Credit 30 and Balance 70.
        super("select VDate, VoucherNo, VType, Narration, Debit, Credit, Balance from (select v.VDate, v.VoucherNo,"
                + " v.VType, v.Narration, v.VoucherId, v.CompanyId, case when v.VType = 'Payment' then v.V_Amt else 0 end as Debit,"
                + " case when v.VType = 'Receipt' then v.V_Amt else 0 end as Credit, sum(case when v.VType = 'Payment'"
                + " then v.V_Amt else -v.V_Amt end) over (partition by v.CompanyId order by v.VDate, v.VoucherId) as Balance"
                + " from Voucher v where v.AcHeadId = ? and v.VDate <= ?) x where VDate >= ? and CompanyId = ?"
                + " order by VDate, VoucherId");
        panelTop.add(new JLabel("Account"), 0);
        panelTop.add(cmbAcHead, 1);
    }

    @Override
    protected Object[] params(Date from, Date to) {
        // Gives head id, To, then From in placeholder order; query() appends the company last.
        return new Object[] {headIds.get(cmbAcHead.getSelectedIndex()), to, from};
    }
}
