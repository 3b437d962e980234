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

    File zip(String path, String day) throws Exception {
        File zip = new File(tmp.getRoot(), path);
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("attrs_" + day + ".tsv"));
            out.write(("/Default\tD-" + day + ".pdf\tD-" + day + "\n").getBytes());
            out.putNextEntry(new ZipEntry("D-" + day + ".pdf"));
            out.write("%PDF-1.4".getBytes());
        }
        return zip.getCanonicalFile();
    }

    @Test
    public void version12ListsTheZipsOfTheLastFourDaysAndExtractsTheirTsvs() throws Exception {
        File extract = new File(tmp.getRoot(), "D:/PTC/Windchill/CONTOSO/unzip/tsv_extract");
        extract.mkdirs();
        File list = new File(extract, "diff_zipList_out_01.txt");
        Files.writeString(list.toPath(), "/stale/20200101_old.zip\n");
        Files.createSymbolicLink(Paths.get(extract.getParent(), "unzip"), Paths.get("/usr/bin/unzip"));

        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String[] days = new String[5];
        for (int d = 0; d < 5; d++) {
            days[d] = day.format(System.currentTimeMillis() - d * 86400000L);
        }
        Set<String> recent = new HashSet<>(Arrays.asList(
                zip(days[0] + "_load.zip", days[0]).getPath(),
                zip("incoming/" + days[1] + "_load.zip", days[1]).getPath(),
                zip("incoming/late/" + days[2] + "_load.zip", days[2]).getPath(),
                zip(days[3] + "_load.zip", days[3]).getPath()));
        zip("incoming/" + days[4] + "_load.zip", days[4]);

        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "Extract_4day_TSVs_12").directory(tmp.getRoot()).inheritIO();
        pb.environment().put("PATH", new File("../stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        assertTrue(pb.start().waitFor(60, TimeUnit.SECONDS));

        assertEquals(recent, new HashSet<>(Files.readAllLines(list.toPath())));
        assertEquals(4, Files.readAllLines(list.toPath()).size());
        Set<String> tsvs = new TreeSet<>();
        for (int d = 0; d < 4; d++) {
            tsvs.add("attrs_" + days[d] + ".tsv");
        }
        assertEquals(tsvs, new TreeSet<>(Arrays.asList(new File(extract, "tsv_query").list())));
    }
}
