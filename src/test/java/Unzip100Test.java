/*
 * Tests for the Unzip_100 versions. Each extracts the zips in a company's test_100_zips folder
 * into test_zips, with one subfolder per zip named after it. They check what was extracted, which
 * zips were deleted, and what the log reports. The folders are made before each test; version 06
 * uses a different company folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Unzip100Test {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File zips, dump;

    @Before
    public void folders() {
        zips = new File(tmp.getRoot(), "D:/PTC/Windchill/MHPSA/Bulkload/test_100_zips");
        dump = new File(tmp.getRoot(), "D:/PTC/Windchill/MHPSA/Bulkload/test_zips");
        zips.mkdirs();
        dump.mkdirs();
    }

    static String read(File dir, String name) throws Exception {
        return Files.readString(new File(dir, name).toPath());
    }

    @Test
    public void version08ExtractsEachZipAndDeletesTheOnesThatHeldAPdf() throws Exception {
        // DOC-1 holds a pdf and a txt, DOC-2 holds only a txt, and DOC-3 is not a zip at all. Only
        // DOC-1 should be deleted; DOC-2 is extracted but kept, and DOC-3 is kept and logged.
        Programs.zip(new File(zips, "DOC-1.zip"), "DOC-1.pdf", "%PDF-1.4 one", "DOC-1.txt", "notes one");
        Programs.zip(new File(zips, "DOC-2.zip"), "DOC-2.txt", "notes two");
        Files.writeString(new File(zips, "DOC-3.zip").toPath(), "no zip at all");

        Programs.run(tmp.getRoot(), "Unzip_100_08");

        assertEquals("%PDF-1.4 one", read(dump, "DOC-1/DOC-1.pdf"));
        assertEquals("notes one", read(dump, "DOC-1/DOC-1.txt"));
        assertEquals("notes two", read(dump, "DOC-2/DOC-2.txt"));
        assertFalse(new File(zips, "DOC-1.zip").exists());
        assertTrue(new File(zips, "DOC-2.zip").exists());
        assertTrue(new File(zips, "DOC-3.zip").exists());
        // One log named unzip_test_*.txt must be left in the zip folder.
        File[] logs = zips.listFiles((d, n) -> n.startsWith("unzip_test_") && n.endsWith(".txt"));
        assertEquals(1, logs.length);
        // (?s) lets .* cross newlines; the zip's name line must come before a FAILED line with a
        // ZipException.
        assertTrue(Files.readString(logs[0].toPath()).matches(
                "(?s).*zipName: DOC-3\\.zip\n.*FAILED = IOException: java\\.util\\.zip\\.ZipException.*"));
    }

    @Test
    public void version08TakesTenZipsAtATime() throws Exception {
        // Eleven zips each holding a pdf; one run must take ten of them and leave the eleventh.
        for (int i = 1; i <= 11; i++) {
            Programs.zip(new File(zips, "DOC-" + i + ".zip"), "DOC-" + i + ".pdf", "%PDF-1.4 " + i);
        }

        Programs.run(tmp.getRoot(), "Unzip_100_08");

        assertEquals(10, dump.listFiles().length);
        assertEquals(1, zips.listFiles((d, n) -> n.endsWith(".zip")).length);
    }

    @Test
    public void version07PrintsWhatItsBatchFilePrintsThenUnzips() throws Exception {
        Programs.zip(new File(zips, "DOC-7.zip"), "DOC-7.pdf", "%PDF-1.4 seven");
        // A batch file with CRLF line ends that echoes a heading and lists the waiting zips with
        // full paths.
        Files.writeString(new File(zips, "dir_pdf_01.bat").toPath(), "echo Zips waiting:\r\ndir /s /b DOC-*.zip\r\n");

        String out = Programs.run(tmp.getRoot(), "Unzip_100_07");

        // The program's output must begin with what the batch file prints: the heading, then the
        // zip's canonical path.
        assertTrue(out, out.startsWith("Zips waiting:\n" + new File(zips, "DOC-7.zip").getCanonicalPath() + "\n"));
        assertEquals("%PDF-1.4 seven", read(dump, "DOC-7/DOC-7.pdf"));
        assertFalse(new File(zips, "DOC-7.zip").exists());
    }

    @Test
    public void version06KeepsAZipItCouldNotExtractWhole() throws Exception {
        File zips06 = new File(tmp.getRoot(), "D:/PTC/Windchill/ExampleCo/Bulkload/test_100_zips");
        File dump06 = new File(tmp.getRoot(), "D:/PTC/Windchill/ExampleCo/Bulkload/test_zips");
        zips06.mkdirs();
        // A folder already stands where DOC-5.txt would be written, so that entry cannot be
        // extracted while the pdf still is; the zip is then kept.
        new File(dump06, "DOC-5/DOC-5.txt").mkdirs();
        Programs.zip(new File(zips06, "DOC-5.zip"), "DOC-5.pdf", "%PDF-1.4 five", "DOC-5.txt", "notes five");

        Programs.run(tmp.getRoot(), "Unzip_100_06");

        assertEquals("%PDF-1.4 five", read(dump06, "DOC-5/DOC-5.pdf"));
        assertTrue(new File(zips06, "DOC-5.zip").exists());
    }
}
