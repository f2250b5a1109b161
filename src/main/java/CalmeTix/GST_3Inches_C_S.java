package CalmeTix;

/** The 3-inch receipt with the GST summary split into CGST, SGST and IGST. */
public class GST_3Inches_C_S extends GST_3Inches_GST {

    public GST_3Inches_C_S() {
        summaryTitles = new String[]{"GST %", "Taxable", "CGST", "SGST", "IGST"};
    }

    @Override
    protected String[] summaryCells(String rate, double[] sums) {
        return new String[]{rate, money.format(sums[0]), money.format(sums[1]), money.format(sums[2]), money.format(sums[3])};
    }
}
