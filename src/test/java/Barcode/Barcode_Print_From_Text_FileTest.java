/*
 * Tests label printing from a text file whose lines hold code, name, price and count. A panel with
 * its file chooser replaced prints the labels to the PDF queue, and page 0 is drawn into an image
 * so its barcode can be decoded. Bad lines and a missing file must end in a message, with no
 * labels kept.
 */
package Barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import InfineLib.TestDb;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

public class Barcode_Print_From_Text_FileTest {

    /**
     * Writes the lines to the file, if there is one, then presses Print on a panel whose
     * chooseFile returns that file, so no chooser opens; a null file makes chooseFile return null.
     */
    private static Barcode_Print_From_Text_File printFrom(File file, String... lines) throws Exception {
        if (file != null) {
            Files.write(file.toPath(), Arrays.asList(lines));
        }
        Barcode_Print_From_Text_File panel = new Barcode_Print_From_Text_File() {
            File chooseFile() {
                return file;
            }
        };
        panel.btnPrint.doClick();
        return panel;
    }

    /** The text of the printed PDF that holds code, waiting for the printer. */
    private static String printed(String code) throws Exception {
        // Polls the user's PDF folder up to 60 times, 500 ms apart (about 30 seconds), running
        // pdftotext on each file. The sleep sits in the loop's update part, so the first look is
        // immediate; an empty string means no match.
        for (int wait = 0; wait < 60; wait++, Thread.sleep(500)) {
            File[] pdfs = new File(System.getProperty("user.home"), "PDF").listFiles();
            for (File pdf : pdfs == null ? new File[0] : pdfs) {
                String text = new String(new ProcessBuilder("pdftotext", pdf.getPath(), "-").start().getInputStream().readAllBytes());
                if (text.contains(code)) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    public void printedLabelsCarryTheTextAndABarcodeOfTheCode() throws Exception {
        TestDb.fresh();
        // A time-based code keeps PDFs from earlier runs from matching.
        String code = "TL" + System.currentTimeMillis();
        Barcode_Print_From_Text_File panel = printFrom(File.createTempFile("labels", ".txt"),
                code + ",Tea Powder 250g,120.00,2", "", "SOAP1,Soap,35,1");
        // Counts add up across lines and the blank line is skipped, so 2 + 1 gives 3 labels.
        assertEquals("3 labels sent to PDF", TestDb.lastMessage());
        assertTrue(printed(code).contains("Tea Powder 250g"));

        BufferedImage page = new BufferedImage(760, 500, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 760, 500);
        g.scale(3, 3);
        panel.print(g, new PageFormat(), 0);
        int[] pixels = page.getRGB(0, 0, 760, 500, null, 0, 760);
        assertEquals(code, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(760, 500, pixels)))).getText());
    }

    @Test
    public void badLineOrNoFileIsToldAndNothingPrinted() throws Exception {
        TestDb.fresh();
        Barcode_Print_From_Text_File panel = printFrom(File.createTempFile("labels", ".txt"), "A1,Rice,50,1", "A2,Dal,forty,1");
        assertEquals("Line 2 is not code, name, price, count: A2,Dal,forty,1", TestDb.lastMessage());
        // The valid first line is not kept either, because one bad line rejects the whole file.
        assertTrue(panel.labels.isEmpty());
        for (String bad : new String[]{"A3,Oil,10", "A4,Oil,10,0", "ഷ1,Oil,10,1"}) {
            try {
                Barcode_Print_From_Text_File.read(Arrays.asList(bad));
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        printFrom(null);
        assertEquals("Choose the text file of labels.", TestDb.lastMessage());
    }
}
