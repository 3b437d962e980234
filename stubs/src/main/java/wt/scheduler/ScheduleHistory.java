/* Stand-in for Windchill's wt.scheduler.ScheduleHistory (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.scheduler;

import java.sql.Timestamp;

public class ScheduleHistory {

    public String instanceStatus;
    public Timestamp submissionTime;
    public Timestamp completionTime;
    public Timestamp executionStartTime;
    public ScheduleItem scheduleItem;
    public String scheduleItemReference;
    public String statusMessage;

    public String getInstanceStatus() {
        return instanceStatus;
    }

    public Timestamp getSubmissionTime() {
        return submissionTime;
    }

    public Timestamp getCompletionTime() {
        return completionTime;
    }

    public Timestamp getExecutionStartTime() {
        return executionStartTime;
    }

    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    public String getScheduleItemReference() {
        return scheduleItemReference;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
