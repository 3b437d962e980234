/* Stand-in for Windchill's wt.scheduler.ScheduleItem (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.scheduler;

import java.sql.Timestamp;

/**
 * Each attribute here is a public field with no setter and no persistence, unlike Windchill, where
 * schedule items are stored objects.
 */
public class ScheduleItem {

    public String queueName;
    public String targetClass;
    public String targetMethod;
    public long toBeRun;
    public long periodicity;
    public String itemName;
    public String itemDescription;
    public String principalRef;
    public Timestamp startDate;
    public Timestamp nextTime;
    public long currentRunCount;
    public Timestamp currentNextTime;
    public String currentRunStatus;
    public boolean immediateMode;

    public String getQueueName() {
        return queueName;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public String getTargetMethod() {
        return targetMethod;
    }

    public long getToBeRun() {
        return toBeRun;
    }

    public long getPeriodicity() {
        return periodicity;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getPrincipalRef() {
        return principalRef;
    }

    public Timestamp getStartDate() {
        return startDate;
    }

    public Timestamp getNextTime() {
        return nextTime;
    }

    public long getCurrentRunCount() {
        return currentRunCount;
    }

    public Timestamp getCurrentNextTime() {
        return currentNextTime;
    }

    public String getCurrentRunStatus() {
        return currentRunStatus;
    }

    public boolean isImmediateMode() {
        return immediateMode;
    }
}
