/*
 * capture points System.out at a buffer while the given main runs, and restores it in a finally
 * block even when main throws. It returns the text printed meanwhile. Because System.out is shared
 * by the whole JVM, anything other threads print during the run is captured too.
 */
package ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Test helper: what a program's main printed. */
final class Console {

    /**
     * Lets tests pass a lambda that throws checked exceptions, such as a call to a main method.
     */
    interface Main {
        void run() throws Exception;
    }

    static String capture(Main main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
