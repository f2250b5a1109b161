/*
 * Prints Code 128 barcode labels listed in a text file the user chooses. read checks every line
 * and expands each into count identical label entries before printing begins. print lays the
 * labels out in a grid of 180 by 90 point cells on each page. Each cell holds the name, the bars
 * scaled to the cell width, the code and the price.
 */
package Barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Prints barcode labels from a text file with one label per line: code, name, price, count. Each
 * line gives count labels, the code as a Code 128 barcode, on the default printer.
 */
public class Barcode_Print_From_Text_File extends javax.swing.JPanel implements Printable {

    /** Label size in points (2.5 x 1.25 inches). */
    static final int LABEL_WIDTH = 180, LABEL_HEIGHT = 90;
    /** One entry per label to print: code, name, price. */
    List<String[]> labels = new ArrayList<>();

    public Barcode_Print_From_Text_File() {
        initComponents();
    }

    private void initComponents() {
        lbl_Title = new javax.swing.JLabel("Barcode Labels");
        lbl_Title.setFont(new Font("Tahoma", Font.BOLD, 16));
        lblFormat = new javax.swing.JLabel("Text file, one label per line: code, name, price, count");
        btnPrint = new javax.swing.JButton("Print From File");
        // Each click lets the user pick a file and, if read accepts it, prints its labels.
        btnPrint.addActionListener(evt -> btnPrintActionPerformed());
        setLayout(new java.awt.GridLayout(0, 1, 10, 10));
        add(lbl_Title);
        add(lblFormat);
        add(btnPrint);
    }

    /**
     * The text file the user picks, or null.
     */
    File chooseFile() {
        JFileChooser chooser = new JFileChooser();
        // Null when the dialog is cancelled or closed.
        return chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    private void btnPrintActionPerformed() {
        File file = chooseFile();
        if (file == null) {
            JOptionPane.showMessageDialog(null, "Choose the text file of labels.");
            return;
        }
        try {
            // read throws on the first bad line; labels then keeps its previous list and the
            // dialog shows the message.
            labels = read(Files.readAllLines(file.toPath()));
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintable(this);
            job.print();
            // The count includes repeats, so one line with a count of 3 counts as 3.
            JOptionPane.showMessageDialog(null, labels.size() + " labels sent to " + job.getPrintService().getName());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * The labels of the lines, each repeated count times; blank lines are skipped.
     */
    static List<String[]> read(List<String> lines) {
        List<String[]> labels = new ArrayList<>();
        for (int n = 0; n < lines.size(); n++) {
            // Split on every comma, so a name that contains a comma gives more than four parts and
            // the line is rejected.
            String[] part = lines.get(n).split(",");
            if (lines.get(n).trim().isEmpty()) {
                continue;
            }
            try {
                // Code 128 takes printable ASCII.
                if (part.length != 4 || !part[0].trim().matches("[ -~]+") || Integer.parseInt(part[3].trim()) < 1) {
                    throw new NumberFormatException();
                }
                new BigDecimal(part[2].trim());
            } catch (NumberFormatException ex) {
                // The line number is 1-based, counting blank lines too.
                throw new IllegalArgumentException("Line " + (n + 1) + " is not code, name, price, count: " + lines.get(n));
            }
            // "A12, Soap, 25.50, 3" adds three entries {"A12", "Soap", "25.50"}.
            for (int i = 0; i < Integer.parseInt(part[3].trim()); i++) {
                labels.add(new String[]{part[0].trim(), part[1].trim(), part[2].trim()});
            }
        }
        return labels;
    }

    @Override
    public int print(Graphics g, PageFormat pf, int page) {
        // At least one column and one row, even on a page smaller than a label; 468 by 648 points
        // gives 2 columns by 7 rows, 14 labels per page.
        int columns = Math.max(1, (int) (pf.getImageableWidth() / LABEL_WIDTH));
        int perPage = columns * Math.max(1, (int) (pf.getImageableHeight() / LABEL_HEIGHT));
        // PrinterJob calls this with page 0, 1, 2 and so on; with 14 per page and 30 labels, page
        // 3 starts at 42 and ends the job. The result depends only on page and labels, so repeated
        // calls for one page draw the same.
        if (page * perPage >= labels.size()) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        g2d.setColor(Color.BLACK);
        g2d.setFont(new Font("SansSerif", Font.PLAIN, 9));
        for (int i = 0; i < perPage && page * perPage + i < labels.size(); i++) {
            String[] label = labels.get(page * perPage + i);
            // Labels fill a page left to right, then down: with 2 columns, label 5 sits in column
            // 1 of row 2.
            int x = i % columns * LABEL_WIDTH, y = i / columns * LABEL_HEIGHT;
            g2d.drawString(label[1], x + 10, y + 12);
            BitMatrix bars = new Code128Writer().encode(label[0], BarcodeFormat.CODE_128, 0, 0);
            // Encoding with size 0 gives the natural bar width in modules; each module is then
            // widened so the code spans 170 of the 180 points.
            double module = (LABEL_WIDTH - 10.0) / bars.getWidth();
            for (int k = 0; k < bars.getWidth(); k++) {
                if (bars.get(k, 0)) {
                    // Each dark module of the matrix's first row becomes a bar 52 points high,
                    // starting 16 points below the label top.
                    g2d.fill(new Rectangle2D.Double(x + 5 + k * module, y + 16, module, 52));
                }
            }
            g2d.drawString(label[0], x + 10, y + 80);
            g2d.drawString("Rs. " + label[2], x + 110, y + 80);
        }
        return PAGE_EXISTS;
    }

    private javax.swing.JLabel lbl_Title;
    private javax.swing.JLabel lblFormat;
    javax.swing.JButton btnPrint;
}
