/*
 * Helpers for the program tests. run starts a program's main in a new JVM with the test's own JVM
 * and class path, in a given working folder, with stubs/bin first on PATH, and returns everything
 * it printed. zip writes a zip from alternating entry names and contents.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Test helpers: starts a program's main in a fresh JVM, in a working folder, as a user does (stubs/bin first on PATH); makes zips. */
final class Programs {

    /**
     * The class name and its arguments follow the java command and class path, so run(dir, "X",
     * "a") runs X with the one argument a.
     */
    static String run(File dir, String... classAndArgs) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path")));
        cmd.addAll(Arrays.asList(classAndArgs));
        // Merging error output into standard output gives the caller a single text to search.
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true);
        // stubs/bin is resolved against the test JVM's working folder and put before the inherited
        // PATH, so commands found there win.
        pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        Process p = pb.start();
        // The output is read to its end before waiting, so the child never blocks on a full pipe;
        // the wait that follows only confirms that it ended.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue("program did not end", p.waitFor(120, TimeUnit.SECONDS));
        return out;
    }

    /**
     * The argument count must be even, as each name at index i is paired with the content at i +
     * 1; content is encoded with the platform's default charset.
     */
    static void zip(File zip, String... namesAndContents) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                out.write(namesAndContents[i + 1].getBytes());
            }
        }
    }
}
