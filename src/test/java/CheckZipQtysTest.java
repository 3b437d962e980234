/*
 * Tests for Check_Zip_Qtys_01 and the local_Process_Zips programs, each run in its own JVM with
 * the temporary root as its working folder. Before each test, folders() lays out the source and
 * target folders under a child folder named D: of that root. A test makes numbered zips in a
 * source folder, runs a program and reads back its output. It then checks that each zip was
 * extracted into a queue folder, copied to a second folder and removed from its source.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckZipQtysTest {

    /**
     * Gives each test a new, empty root folder, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The three source folders that the tests put zips into.
     */
    File bulk, docs, mdoc;

    @Before
    public void folders() {
        bulk = d("SHAREFILE_SYNC/GT_GTAUX/BULKLOAD");
        docs = d("SHAREFILE_SYNC/GT_GTAUX/DOCS");
        mdoc = d("SHAREFILE_SYNC/GT_GTAUX/MDOC");
        // Besides the three source folders, this also makes the log, queue and copy folders, so
        // every test starts with the whole tree in place.
        for (File dir : Arrays.asList(bulk, docs, mdoc, d("ARCHIVE_SEARCH/logs"), d("LOAD_DATA/MDOC/MDOC_LOAD_QUEUE"),
                d("MHPSA_MDOC"), d("LOAD_DATA/DOCS/DOCS_LOAD_QUEUE"), d("TGO_BULKLOAD_DAILY"))) {
            dir.mkdirs();
        }
    }

    /**
     * Joins "D:/" and the path under the temporary root; on a system where "D:" is an ordinary
     * name, this is a folder called D: inside the root.
     */
    File d(String path) {
        return new File(tmp.getRoot(), "D:/" + path);
    }

    /**
     * Numbering starts at 1, and zip i holds the one entry prefix+i+".pdf" with text "%PDF
     * "+prefix+i; for example, ("BULK-", 2) makes BULK-1.zip and BULK-2.zip.
     */
    void zips(File dir, String prefix, int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            Programs.zip(new File(dir, prefix + i + ".zip"), prefix + i + ".pdf", "%PDF " + prefix + i);
        }
    }

    /** Each zip extracted into queue/<zip>/, copied to copyDir and gone from where it was. */
    void assertProcessed(File from, String prefix, int count, String queue, String copyDir) {
        for (int i = 1; i <= count; i++) {
            // The extracted file sits in a subfolder named after the zip without its .zip ending.
            assertTrue(new File(d(queue), prefix + i + "/" + prefix + i + ".pdf").isFile());
            assertTrue(new File(d(copyDir), prefix + i + ".zip").isFile());
            assertFalse(new File(from, prefix + i + ".zip").exists());
        }
    }

    @Test
    public void aSingleMdocZipGoesToTheMdocQueue() throws Exception {
        zips(mdoc, "MDOC-", 1);
        String out = Programs.run(tmp.getRoot(), "Check_Zip_Qtys_01");
        assertTrue(out.contains("MDOC Folder Zips have been Processed"));
        assertProcessed(mdoc, "MDOC-", 1, "LOAD_DATA/MDOC/MDOC_LOAD_QUEUE", "MHPSA_MDOC");
    }

    @Test
    public void sixBulkloadZipsGoToTheDocsQueue() throws Exception {
        zips(bulk, "BULK-", 6);
        String out = Programs.run(tmp.getRoot(), "Check_Zip_Qtys_01");
        assertTrue(out.contains("BULKLOAD Folder Zips have been Processed"));
        assertProcessed(bulk, "BULK-", 6, "LOAD_DATA/DOCS/DOCS_LOAD_QUEUE", "TGO_BULKLOAD_DAILY");
    }

    @Test
    public void theDailyLoadProcessesBulkloadAndDocs() throws Exception {
        zips(bulk, "BULK-", 4);
        zips(docs, "DOCS-", 3);
        Programs.run(tmp.getRoot(), "Check_Zip_Qtys_01");
        assertProcessed(bulk, "BULK-", 4, "LOAD_DATA/DOCS/DOCS_LOAD_QUEUE", "TGO_BULKLOAD_DAILY");
        // six in all: the DOCS pass takes the two that remain
        assertEquals(6, d("TGO_BULKLOAD_DAILY").list().length);
        // Of the three DOCS zips, the two taken leave one behind.
        assertEquals(1, docs.list().length);
    }

    @Test
    public void noZipsMeansGoToTimer() throws Exception {
        assertTrue(Programs.run(tmp.getRoot(), "Check_Zip_Qtys_01").contains("result: GoToTimer"));
        // With no zips anywhere, the program reports GoToTimer and writes nothing to the logs
        // folder.
        assertEquals(0, d("ARCHIVE_SEARCH/logs").list().length);
    }

    @Test
    public void localProcessZips07ExtractsCopiesAndDeletesAFolderHandedOver() throws Exception {
        zips(docs, "DOCS-", 2);
        // The folder is handed over as an argument in D:/ form, with a trailing slash.
        Programs.run(tmp.getRoot(), "local_Process_Zips_07", "D:/SHAREFILE_SYNC/GT_GTAUX/DOCS/");
        assertProcessed(docs, "DOCS-", 2, "LOAD_DATA/DOCS/DOCS_LOAD_QUEUE", "TGO_BULKLOAD_DAILY");
    }

    @Test
    public void localProcessZips06ExtractsAZipsSubfolders() throws Exception {
        // Arguments alternate name and content; "refs/" with empty content is a directory entry,
        // and refs/MDOC-1.txt is a file inside it.
        Programs.zip(new File(mdoc, "MDOC-1.zip"), "MDOC-1.pdf", "%PDF one", "refs/", "", "refs/MDOC-1.txt", "refs one");
        Programs.run(tmp.getRoot(), "local_Process_Zips_06", "D:/SHAREFILE_SYNC/GT_GTAUX/MDOC/");
        assertProcessed(mdoc, "MDOC-", 1, "LOAD_DATA/MDOC/MDOC_LOAD_QUEUE", "MHPSA_MDOC");
        // The nested file must be extracted under its zip's own folder in the queue, with its path
        // and text kept.
        assertEquals("refs one", Files.readString(new File(d("LOAD_DATA/MDOC/MDOC_LOAD_QUEUE"), "MDOC-1/refs/MDOC-1.txt").toPath()));
    }
}
