/* Stand-in for Windchill's wt.queue.ScheduleQueueEntry (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.queue;

import java.sql.Timestamp;

public class ScheduleQueueEntry extends WtQueueEntry {

    public Timestamp scheduleTime;

    public Timestamp getScheduleTime() {
        return scheduleTime;
    }
}
