/* Stand-in for Windchill's wt.queue.ScheduleQueue (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.queue;

import java.sql.Timestamp;

public class ScheduleQueue extends WtQueue {

    public String qType;
    public Timestamp nextProcessTime;

    public String getQType() {
        return qType;
    }

    public Timestamp getNextProcessTime() {
        return nextProcessTime;
    }
}
