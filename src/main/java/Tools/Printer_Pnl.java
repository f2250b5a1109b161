package Tools;

import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Chooses, per form type, the printer (an index into PrinterJob.lookupPrintServices(), as the bill
 * layouts use it), its name and direct print (no print dialog), saved into table Settings. The
 * name is free text too: the dot-matrix layout writes to the device or file it names.
 */
public class Printer_Pnl extends Settings {

    public Printer_Pnl() {
        super(printerOptions());
        if (fields[0] instanceof JComboBox) {
            JComboBox<?> cmbPrinter = (JComboBox<?>) fields[0];
            cmbPrinter.addActionListener(evt -> ((JTextField) fields[1]).setText(String.valueOf(cmbPrinter.getSelectedItem()).replaceFirst("^\\d+ ", "")));
        }
    }

    private static String[][] printerOptions() {
        PrintService[] services = PrinterJob.lookupPrintServices();
        String[] printers = new String[services.length + 1];
        printers[0] = "PrintServiceId";
        for (int i = 0; i < services.length; i++) {
            printers[i + 1] = i + " " + services[i].getName();
        }
        return new String[][]{printers, {"PrinterName"}, {"DirectPrint", "0 No", "1 Yes"}};
    }
}
