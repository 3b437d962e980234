/*
 * Tests for Extract_4day_TSVs_12 and _08, which look for zips whose names begin with a yyyyMMdd
 * date. They extract the tsv files of the zips from the last four days into the company's
 * tsv_query folder. Zips are placed at several depths under the temporary root, dated by the
 * current clock through day(). Each test links the system unzip beside the extract folder and runs
 * the program with its output discarded. It then compares the list file and the extracted tsv
 * names with what is expected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtractFourDayTsvsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each zip holds attrs_<day>.tsv, a single tab-separated line naming D-<day>.pdf, plus that
     * pdf. The canonical path is returned because the list file is compared path for path.
     */
    File zip(String path, String day) throws Exception {
        File zip = new File(tmp.getRoot(), path);
        zip.getParentFile().mkdirs();
        Programs.zip(zip, "attrs_" + day + ".tsv", "/Default\tD-" + day + ".pdf\tD-" + day + "\n", "D-" + day + ".pdf", "%PDF-1.4");
        return zip.getCanonicalFile();
    }

    static String day(int daysAgo) {
        // The long literal keeps the multiplication from overflowing int; day(0) is today's date,
        // day(1) is 24 hours earlier, in the local time zone.
        return new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis() - daysAgo * 86400000L);
    }

    /** The company's tsv_extract folder, with Info-ZIP's unzip linked in where the programs look for it. */
    File extractFolder(String company) throws Exception {
        File extract = new File(tmp.getRoot(), "D:/PTC/Windchill/" + company + "/unzip/tsv_extract");
        extract.mkdirs();
        // createSymbolicLink throws if the link already exists, so this may be called only once
        // per test and company.
        Files.createSymbolicLink(Paths.get(extract.getParent(), "unzip"), Paths.get("/usr/bin/unzip"));
        return extract;
    }

    /**
     * Unlike Programs.run, this one throws the program's standard output away, lets its error
     * output reach the test's console, and waits at most 60 seconds.
     */
    void run(String program) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), program).directory(tmp.getRoot()).inheritIO()
                .redirectOutput(ProcessBuilder.Redirect.DISCARD);
        pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        Process p = pb.start();
        // waitFor returns false on timeout; the process is killed either way before the assertion,
        // so a hung program never outlives the test.
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        p.destroyForcibly();
        assertTrue(program + " did not end", ended);
    }

    @Test
    public void version12ListsTheZipsOfTheLastFourDaysAndExtractsTheirTsvs() throws Exception {
        File extract = extractFolder("CONTOSO");
        File list = new File(extract, "diff_zipList_out_01.txt");
        // A stale entry set in advance; the later checks require it to be gone, so the list must
        // be rewritten rather than added to.
        Files.writeString(list.toPath(), "/stale/20200101_old.zip\n");

        // Five dates, today and four days back; only the first four fall in the program's window.
        String[] days = {day(0), day(1), day(2), day(3), day(4)};
        Set<String> recent = new HashSet<>(Arrays.asList(
                zip(days[0] + "_load.zip", days[0]).getPath(),
                zip("incoming/" + days[1] + "_load.zip", days[1]).getPath(),
                zip("incoming/late/" + days[2] + "_load.zip", days[2]).getPath(),
                zip(days[3] + "_load.zip", days[3]).getPath()));
        // The zip from four days ago is outside the window, so it must appear neither in the list
        // nor in tsv_query.
        zip("incoming/" + days[4] + "_load.zip", days[4]);

        run("Extract_4day_TSVs_12");

        assertEquals(recent, new HashSet<>(Files.readAllLines(list.toPath())));
        // The size check with the set check rules out duplicate lines: four zips, four lines.
        assertEquals(4, Files.readAllLines(list.toPath()).size());
        Set<String> tsvs = new TreeSet<>();
        for (int d = 0; d < 4; d++) {
            tsvs.add("attrs_" + days[d] + ".tsv");
        }
        assertEquals(tsvs, new TreeSet<>(Arrays.asList(new File(extract, "tsv_query").list())));
    }

    @Test
    public void version12ExtractsAZipOfManyTsvs() throws Exception {
        File extract = extractFolder("CONTOSO");
        // 3000 empty entries in one zip; every one must come out as its own file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(tmp.getRoot(), day(0) + "_big.zip")))) {
            for (int i = 0; i < 3000; i++) {
                out.putNextEntry(new ZipEntry("attrs_" + i + ".tsv"));
            }
        }

        run("Extract_4day_TSVs_12");

        assertEquals(3000, new File(extract, "tsv_query").list().length);
    }

    @Test
    public void version08ExtractsThroughCmdsForLoop() throws Exception {
        File extract = extractFolder("ACME");
        // A single zip from yesterday, one folder down, must give exactly its one tsv.
        zip("incoming/" + day(1) + "_load.zip", day(1));

        run("Extract_4day_TSVs_08");

        assertEquals(Arrays.asList("attrs_" + day(1) + ".tsv"), Arrays.asList(new File(extract, "tsv_query").list()));
    }
}
