/*
 * Fills the in-memory persistence store with one of each object that pubQue_02 reports: a schedule
 * item and its history, three queues, two queue entries and a publishing summary. It then runs its
 * main with output captured. Each value line and each per-kind count must appear. Each queue's
 * section must list only its own entries, and the queue with no entries must say so.
 */
package ext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import wt.fc.PersistenceHelper;
import wt.org.WTPrincipal;
import wt.queue.ProcessingQueue;
import wt.queue.QueueEntry;
import wt.queue.ScheduleQueue;
import wt.queue.ScheduleQueueEntry;
import wt.queue.StatusInfo;
import wt.queue.WtQueueEntry;
import wt.scheduler.ScheduleHistory;
import wt.scheduler.ScheduleItem;
import wt.viewmarkup.PublishingSummary;

public class PubQue02Test {

    /**
     * Fills the fields every queue entry shares; the generic return hands back the same subclass,
     * so its own fields can be set afterwards.
     */
    static <E extends WtQueueEntry> E entry(E entry, long number, String status) {
        entry.entryNumber = number;
        entry.principal = new WTPrincipal();
        entry.principal.name = "wcadmin";
        entry.statusInfo = new StatusInfo();
        entry.statusInfo.code = status;
        return entry;
    }

    /**
     * Returns the text from `from` up to the next `to` after it; `to` must follow `from`, or
     * substring throws. For example, from "\tName: PublisherQueue1" to "\tName: " gives that
     * queue's block.
     */
    static String section(String out, String from, String to) {
        int start = out.indexOf(from);
        assertTrue(from, start >= 0);
        return out.substring(start, out.indexOf(to, start + from.length()));
    }

    @Test
    public void reportsEachKindWithItsValuesAndCountsAndTheEntriesOfEachQueue() throws Exception {
        ScheduleItem item = new ScheduleItem();
        item.itemName = "nightly-cleanup";
        item.queueName = "schedulerQueue";
        item.immediateMode = true;
        ScheduleHistory history = new ScheduleHistory();
        history.instanceStatus = "COMPLETED";
        history.scheduleItem = item;
        ProcessingQueue publisher = new ProcessingQueue();
        publisher.name = "PublisherQueue1";
        publisher.enabled = true;
        ScheduleQueue schedule = new ScheduleQueue();
        schedule.name = "PublisherScheduleQueue";
        schedule.qType = "SCHEDULE";
        // A processing queue that nothing is stored against, for the "No entries to show." case.
        ProcessingQueue idle = new ProcessingQueue();
        idle.name = "IdleQueue";
        QueueEntry job = entry(new QueueEntry(), 11, "READY");
        job.queue = publisher;
        job.targetClass = "com.ptc.wvs.server.publish.PublishJob";
        job.args = new Vector<>();
        ScheduleQueueEntry timed = entry(new ScheduleQueueEntry(), 12, "SCHEDULED");
        timed.queue = schedule;
        timed.locked = true;
        timed.locker = "jdoe";
        PublishingSummary summary = new PublishingSummary();
        summary.userName = "jdoe";
        summary.workerName = "creo-worker";
        for (Object obj : new Object[] {item, history, publisher, schedule, idle, job, timed, summary}) {
            PersistenceHelper.manager.store(obj);
        }

        String out = Console.capture(() -> pubQue_02.main(new String[0]));

        // Each expected line must end in a newline; the three WtQueue objects are the two
        // processing queues and the schedule queue, and the two WtQueueEntry objects are job and
        // timed. Execution Host and Queue State print null because they were never set.
        for (String line : new String[] {"Queue Name: schedulerQueue", "Item Name: nightly-cleanup", "Immediate Mode: true",
                "Number of ScheduleItem Objects: 1", "Instance Status: COMPLETED", "Number of ScheduleHistory Objects: 1",
                "UserName: jdoe", "Worker Name: creo-worker", "Number of PublishingSummary Objects: 1",
                "Name: PublisherQueue1\nExecution Host: null\nQueue State: null", "Enabled: true", "Number of WtQueue Objects: 3",
                "Number of WtQueueEntry Objects: 2", "Queue Type: SCHEDULE", "Number of ScheduleQueue Objects: 1",
                "Locker: jdoe", "Number of ScheduleQueueEntry Objects: 1", "User=Principal: wcadmin",
                "Target class: com.ptc.wvs.server.publish.PublishJob", "Status: READY", "Number of QueueEntry Objects: 1"}) {
            assertTrue(line, out.contains(line + "\n"));
        }
        String publisherEntries = section(out, "\tName: PublisherQueue1", "\tName: ");
        assertTrue(publisherEntries.contains("selectedQueue instanceof ProcessingQueue"));
        assertTrue(publisherEntries.contains("Entry Number: 11\n"));
        assertFalse(publisherEntries.contains("Entry Number: 12"));
        String scheduleEntries = section(out, "\tName: PublisherScheduleQueue", "\tName: ");
        assertTrue(scheduleEntries.contains("selectedQueue instanceof ScheduleQueue"));
        assertTrue(scheduleEntries.contains("Entry Number: 12\n"));
        assertFalse(scheduleEntries.contains("Entry Number: 11"));
        // The idle queue's section ends at the next UserName: line after it.
        String idleEntries = section(out, "\tName: IdleQueue", "UserName: ");
        assertTrue(idleEntries.contains("No entries to show.\n"));
    }
}
