/*
 * Lists a period's vouchers for one company, with the amount placed in a Payment or a Receipt
 * column by type. The Report_Pnl base runs the query.
 */
package Accounts;

import Reports.Report_Pnl;

/**
 * The period's payment and receipt vouchers with their account heads and totals.
 */
public class Voucher_Reports_Pnl extends Report_Pnl {

    public Voucher_Reports_Pnl() {
        super("select v.VoucherNo, v.VDate, v.VType, a.GroupName as Account, v.Narration, case when v.VType = 'Payment'"
                + " then v.V_Amt else 0 end as Payment, case when v.VType = 'Receipt' then v.V_Amt else 0 end as Receipt"
                + " from Voucher v inner join AccountHead a on a.GroupId = v.AcHeadId where v.VDate between ? and ? and v.CompanyId = ?"
                + " order by v.VDate, v.VoucherId");
        // Counted from 0, Payment is column 5 and Receipt column 6; the other type's column holds
        // 0 on each row, so each column sums only its own type.
        totalFrom = 5;
    }
}
