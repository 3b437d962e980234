/* Stand-in for Windchill's wt.queue.QueueHelper (not PTC's code): the stored entries of a queue, in the order stored. */
package wt.queue;

import java.util.Enumeration;
import java.util.Vector;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.query.QuerySpec;
import wt.util.WTException;

public class QueueHelper {

    public static final QueueHelper manager = new QueueHelper();

    public Enumeration queueEntries(ProcessingQueue queue) throws WTException {
        return entries(QueueEntry.class, queue);
    }

    public Enumeration queueEntries(ScheduleQueue queue) throws WTException {
        return entries(ScheduleQueueEntry.class, queue);
    }

    private static Enumeration entries(Class<? extends WtQueueEntry> cls, WtQueue queue) {
        Vector<WtQueueEntry> entries = new Vector<>();
        for (QueryResult r = PersistenceHelper.manager.find(new QuerySpec(cls)); r.hasMoreElements();) {
            WtQueueEntry entry = (WtQueueEntry) r.nextElement();
            // An entry matches here only when it holds this same queue object, whereas Windchill
            // finds a queue's entries through a database query.
            if (entry.getQueue() == queue) {
                entries.add(entry);
            }
        }
        return entries.elements();
    }
}
