/*
 * Converts an int to words by taking off Indian place groups from the top: crores, then lakhs,
 * thousands and hundreds. Each remainder is passed on, and belowHundred names each group under
 * 100.
 */
package InfineLib;

/**
 * A whole number in English words with Indian grouping: 125000 is "One Lakh Twenty Five Thousand".
 */
public class numberToWord {

    private static final String[] units = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
        "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    /**
     * Tracing 125000: the lakh step gives belowHundred(1) "One" and leaves 25000, the thousand
     * step gives "Twenty Five" and leaves 0, and belowHundred(0) adds the empty units[0] before
     * trim.
     */
    public String convert(int n) {
        if (n == 0) {
            return "Zero";
        }
        if (n < 0) {
            return "Minus " + convert(-n);
        }
        String words = "";
        // Crores recurse through convert, so a count above 99 is still spelled out;
        // Integer.MAX_VALUE has 214 crores, "Two Hundred Fourteen Crore".
        if (n >= 10000000) {
            words += convert(n / 10000000) + " Crore ";
            n %= 10000000;
        }
        if (n >= 100000) {
            words += belowHundred(n / 100000) + " Lakh ";
            n %= 100000;
        }
        if (n >= 1000) {
            words += belowHundred(n / 1000) + " Thousand ";
            n %= 1000;
        }
        if (n >= 100) {
            words += units[n / 100] + " Hundred ";
            n %= 100;
        }
        words += belowHundred(n);
        return words.trim();
    }

    private String belowHundred(int n) {
        // Tens and units are joined with a space and trimmed, so 40 gives tens[4] plus the empty
        // units[0] with no trailing space.
        return n < 20 ? units[n] : (tens[n / 10] + " " + units[n % 10]).trim();
    }
}
