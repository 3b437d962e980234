/*
 * Runs Tab_Attr_Check_09 and _02 over two tsv files of two lines each in a company's tsvs_small
 * folder. Each test reads the one log whose name contains attr_test_ that a run leaves there.
 * Version 09 must report each field of each line once, by column index. Version 02 must report the
 * values after its rules have changed them. runTwice repeats a run with the first log renamed but
 * left in the folder, and each run's checks must hold on its own log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TabAttrCheckTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // location, file name, Doc#, Rev, Doc Name, (unused), SL, ECTech, section code, order, item
    static final String[][] LINES = {
        {"/Default/Drawings", "A-100.pdf", "A-100", "B", "X", "", "001-099", "techdata", "S1", "O1", "I1"},
        {"/Default/Drawings", "A-200.pdf", "A-200", "C", "Pump Housing", "", "100-199", "EC+1", "S2", "O2", "I2"},
        {"/Default/Drawings", "A-300.pdf", "A-300", "A", "Valve Body", "", "200-299", "ec3", "S3", "O3", "I3"},
        {"/Default/Drawings", "A-400.pdf", "A-400", "D", "Seal Ring", "", "300-399", "EC4", "S4", "O4", "I4"},
    };

    /**
     * batch0.tsv gets LINES[0] and LINES[1], and batch1.tsv gets LINES[2] and LINES[3]; fields are
     * joined by tabs and each line ends in a newline.
     */
    File tsvFolder(String company) throws Exception {
        File dir = new File(tmp.getRoot(), "D:/PTC/Windchill/" + company + "/Bulkload/DWG_Bulkload/tsvs_small");
        dir.mkdirs();
        for (int f = 0; f < 2; f++) {
            Files.writeString(new File(dir, "batch" + f + ".tsv").toPath(),
                    String.join("\t", LINES[2 * f]) + "\n" + String.join("\t", LINES[2 * f + 1]) + "\n");
        }
        return dir;
    }

    /** Runs the program twice; each run's log is checked, the first one staying in the folder for the second run. */
    void runTwice(File dir, String program, java.util.function.Consumer<String> check) throws Exception {
        for (int run = 0; run < 2; run++) {
            Programs.run(tmp.getRoot(), program);
            // Only one name may contain attr_test_; the rename below keeps the first log in the
            // folder under a name that this filter does not match.
            File[] logs = dir.listFiles((d, n) -> n.contains("attr_test_"));
            assertEquals(1, logs.length);
            check.accept(Files.readString(logs[0].toPath()));
            assertTrue(logs[0].renameTo(new File(dir, "earlier_run_" + run + ".txt")));
        }
    }

    static void assertOnce(String log, String part) {
        // The contains check comes first, because on a missing part indexOf and lastIndexOf are
        // both -1 and would pass the equality.
        assertTrue(part, log.contains(part));
        // The first and last positions agree only when the part occurs once, apart from
        // overlapping repeats.
        assertEquals(part, log.indexOf(part), log.lastIndexOf(part));
    }

    @Test
    public void version09ReportsEachLineReadOnce() throws Exception {
        runTwice(tsvFolder("ACME"), "Tab_Attr_Check_09", log -> {
            for (String[] l : LINES) {
                // Column 5 is skipped, so the log labels [5] to [9] are taken from indexes 6 to
                // 10.
                assertOnce(log, "[1]theFileName[lineAttributes[1]]: " + l[1] + "\n[2]theDocumentNumber[lineAttributes[2]]: " + l[2]
                        + "\n[3]theDocumentRev[lineAttributes[3]]: " + l[3] + "\n[4]theDocumentName[lineAttributes[4]]: " + l[4]
                        + "\n[5]theDocumentSL[lineAttributes[6]]: " + l[6] + "\n[6]theECTech[lineAttributes[7]]: " + l[7]
                        + "\n[7]theSectionCode[lineAttributes[8]]: " + l[8] + "\n[8]theOrder[lineAttributes[9]]: " + l[9]
                        + "\n[9]theItem[lineAttributes[10]]: " + l[10] + "\n");
            }
            // The counter runs 0 to 3 across both files, one value per line, and must not reach 4.
            for (int i = 0; i < 4; i++) {
                assertOnce(log, "i: " + i + "\n");
            }
            assertFalse(log.contains("i: 4"));
        });
    }

    @Test
    public void version09ReportsTheOtherFilesPastAShortLine() throws Exception {
        File dir = tsvFolder("ACME");
        // A line with only three fields; the program must name this file in a TSV ERROR line.
        Files.writeString(new File(dir, "short.tsv").toPath(), "/Default/Drawings\tA-500.pdf\tA-500\n");
        String out = Programs.run(tmp.getRoot(), "Tab_Attr_Check_09");
        assertTrue(out, out.contains("TSV ERROR: short.tsv"));
        String log = Files.readString(dir.listFiles((d, n) -> n.contains("attr_test_"))[0].toPath());
        // The four full lines must still be counted once each, whatever the position of short.tsv
        // in the listing.
        for (int i = 0; i < 4; i++) {
            assertOnce(log, "i: " + i + "\n");
        }
    }

    @Test
    public void version02AppliesItsRulesToEachLineOnce() throws Exception {
        // Expected after version 02's rules: the name "X" becomes the document number A-100, and
        // each SL value gets the prefix "SL".
        String[] docNames = {"A-100", "Pump Housing", "Valve Body", "Seal Ring"};
        // The ECTech values "techdata", "EC+1" and "ec3" must come out as "NULL", "EC1" and "EC3",
        // while "EC4" stays as it is.
        String[] ecTechs = {"NULL", "EC1", "EC3", "EC4"};
        runTwice(tsvFolder("EXAMPLECO"), "Tab_Attr_Check_02", log -> {
            int at = 0;
            for (int x = 0; x < 4; x++) {
                String[] l = LINES[x];
                String block = "[1]theFileName: " + l[1] + "\n[2]theDocumentNumber: " + l[2] + "\n[3]theDocumentRev: " + l[3]
                        + "\n[4]theDocumentName: " + docNames[x] + "\n[5]theDocumentSL: SL" + l[6]
                        + "\n[6]theECTech: " + ecTechs[x] + "\n[7]theSectionCode: " + l[8]
                        + "\n[8]theOrder: " + l[9] + "\n[9]theItem: " + l[10] + "\n";
                assertOnce(log, block);
                // Odd x is the second line of a file and must come after the first; even x starts
                // the other file, whose order is left open.
                assertTrue("a file's lines in order", x % 2 == 0 || log.indexOf(block) > at);
                at = log.indexOf(block);
            }
            // No field may be reported as a lowercase null.
            assertFalse(log.contains("null"));
        });
    }
}
