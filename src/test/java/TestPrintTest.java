/*
 * Prints through TestPrint_04 and TestPrint_06 and watches the result in the print system. pdfUrl
 * writes a one-page PDF holding a marker text and returns its file URL for the program. For 04, a
 * new, non-empty PDF holding that text must appear in $HOME/PDF within 60 seconds. For 06, lpstat
 * must show exactly one more completed job on the Fax queue and none more on the PDFCreator queue.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Needs the PDFCreator and Fax queues of stubs/printers.sh, which write what they print into $HOME/PDF. */
public class TestPrintTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final File OUT = new File(System.getProperty("user.home"), "PDF");

    /**
     * Draws the text in 18-point Helvetica at (72, 700) on one page; newFile makes this callable
     * once per test.
     */
    String pdfUrl(String text) throws Exception {
        File pdf = tmp.newFile("page.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 18);
                cs.newLineAtOffset(72, 700);
                cs.showText(text);
                cs.endText();
            }
            doc.save(pdf);
        }
        return pdf.toURI().toURL().toString();
    }

    /**
     * lpstat -W completed -o lists a queue's completed jobs one per line; the first
     * whitespace-separated token of each non-blank line is the job id. The output is read before
     * waiting.
     */
    static Set<String> completedJobs(String queue) throws Exception {
        Process p = new ProcessBuilder("lpstat", "-W", "completed", "-o", queue).start();
        Set<String> jobs = new HashSet<>();
        for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
            if (!line.isBlank()) {
                jobs.add(line.split("\\s+")[0]);
            }
        }
        p.waitFor();
        return jobs;
    }

    @Test
    public void version04PrintsTheUrlsPdfOnPdfCreator() throws Exception {
        // nanoTime makes the text unique, so a PDF left from an earlier run cannot match.
        String text = "TestPrint_04 " + System.nanoTime();
        // Names present before the run are skipped below, so only new files are examined.
        Set<String> before = new HashSet<>(Arrays.asList(OUT.list()));
        Programs.run(tmp.getRoot(), "TestPrint_04", pdfUrl(text));
        // Polls every 500 ms until the deadline 60 seconds ahead.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(500)) {
            for (File pdf : OUT.listFiles()) {
                if (!before.contains(pdf.getName()) && pdf.length() > 0) {
                    try (PDDocument doc = Loader.loadPDF(pdf)) {
                        if (new PDFTextStripper().getText(doc).contains(text)) {
                            return;
                        }
                    } catch (java.io.IOException stillBeingWritten) {
                    }
                }
            }
        }
        throw new AssertionError("no PDF holding \"" + text + "\" appeared in " + OUT);
    }

    @Test
    public void version06PrintsOnFax() throws Exception {
        Set<String> fax = completedJobs("Fax");
        Set<String> pdfCreator = completedJobs("PDFCreator");
        String out = Programs.run(tmp.getRoot(), "TestPrint_06", pdfUrl("TestPrint_06"));
        // Loops while Fax's completed set is unchanged; once the deadline passes, the assertion
        // fails and shows the program's output.
        for (long end = System.currentTimeMillis() + 60_000; completedJobs("Fax").equals(fax); Thread.sleep(500)) {
            assertTrue("no job completed on Fax: " + out, System.currentTimeMillis() < end);
        }
        // Exactly one more completed job on Fax, and the PDFCreator set equal to its value before
        // the run, so nothing went there.
        assertEquals(fax.size() + 1, completedJobs("Fax").size());
        assertEquals(pdfCreator, completedJobs("PDFCreator"));
    }
}
