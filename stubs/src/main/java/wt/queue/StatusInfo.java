/* Stand-in for Windchill's wt.queue.StatusInfo (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.queue;

import java.sql.Timestamp;

public class StatusInfo {

    public String code;
    public String message;
    public Timestamp rescheduleTime;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Timestamp getRescheduleTime() {
        return rescheduleTime;
    }
}
