/*
 * Stores three queue entries, two of them with the PublishJob target class, and runs
 * QueueEntry_03's main with its output captured. Only the two PublishJob entries may be printed,
 * each with its argument count and each argument by index, and nothing may mention an exception.
 */
package ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import wt.fc.PersistenceHelper;
import wt.queue.QueueEntry;

public class QueueEntry03Test {

    /**
     * Builds an entry with the target class and the arguments in order, and adds it to the shared
     * in-memory store.
     */
    static void store(String targetClass, String... args) {
        QueueEntry entry = new QueueEntry();
        entry.targetClass = targetClass;
        entry.args = new Vector<>(Arrays.asList(args));
        PersistenceHelper.manager.store(entry);
    }

    @Test
    public void printsEachPublishJobEntryWithItsArgs() throws Exception {
        store("com.ptc.wvs.server.publish.PublishJob", "EPMDocument:101", "PDF");
        store("wt.scheduler.CleanupJob", "OTHER-ARG");
        store("com.ptc.wvs.server.publish.PublishJob", "WTDocument:202");

        String out = Console.capture(() -> QueueEntry_03.main(new String[0]));

        // A limit of -1 keeps trailing empty parts, so the number of parts less one is the number
        // of "qe=" occurrences; "qe=a qe=b" splits into three parts, giving 2.
        assertEquals(2, out.split("qe=", -1).length - 1);
        assertTrue(out, out.contains("vecArgs.size(): 2\nvecArgs[0]: EPMDocument:101\nvecArgs[1]: PDF\n"));
        assertTrue(out, out.contains("vecArgs.size(): 1\nvecArgs[0]: WTDocument:202\n"));
        // The entry with the other target class must not be printed, so its argument never
        // appears.
        assertFalse(out.contains("OTHER-ARG"));
        assertFalse(out.contains("Exception"));
    }
}
