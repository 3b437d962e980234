/*
 * Three versions of Parse_HTML are each run on index.html holding PAGE, with ".pvz" as the string
 * to remove, and must produce STRIPPED. They differ in where the result ends up. Version 10
 * rewrites the page, 04 writes index_test.html beside it and leaves the page as it was, and 06
 * leaves the result on the page with no index_test.html left behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParseHtmlTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The first link has ".pdf.pvz", so only the ".pvz" part may go; the second link text has
     * ".pvz" twice, so every occurrence must be removed, not just the first.
     */
    static final String PAGE = "<a href=\"A-100.pdf.pvz\">A-100</a>\n<a href=\"B-200.pvz\">B.pvz.pvz</a>\n";
    static final String STRIPPED = "<a href=\"A-100.pdf\">A-100</a>\n<a href=\"B-200\">B</a>\n";

    /** Runs the program on index.html, a page holding PAGE, with the string .pvz; returns the page. */
    File strip(String program) throws Exception {
        // newFile fails if index.html already exists, so strip runs once per test.
        File page = tmp.newFile("index.html");
        Files.writeString(page.toPath(), PAGE);
        Programs.run(tmp.getRoot(), program, page.getPath(), ".pvz");
        return page;
    }

    @Test
    public void version10RewritesTheFileInPlace() throws Exception {
        File page = strip("Parse_HTML_10");
        assertEquals(STRIPPED, Files.readString(page.toPath()));
    }

    @Test
    public void version04WritesTheTestPageBesideAndLeavesTheFile() throws Exception {
        File page = strip("Parse_HTML_04");
        assertEquals(STRIPPED, Files.readString(new File(tmp.getRoot(), "index_test.html").toPath()));
        assertEquals(PAGE, Files.readString(page.toPath()));
    }

    @Test
    public void version06RenamesTheTestPageOntoTheFile() throws Exception {
        File page = strip("Parse_HTML_06");
        assertEquals(STRIPPED, Files.readString(page.toPath()));
        assertFalse(new File(tmp.getRoot(), "index_test.html").exists());
    }
}
