/* Stand-in for Windchill's wt.queue.WtQueue (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.queue;

import java.sql.Timestamp;

/**
 * Attributes here are public fields with no setters and nothing stored, unlike Windchill, where a
 * queue's attributes are persisted and changed through its API.
 */
public abstract class WtQueue {

    public String name;
    public String executionHost;
    public String queueState;
    public Timestamp lastStateSet;
    public Timestamp suspendUntil;
    public long suspendDuration;
    public long totalEntries;
    public long waitingEntries;
    public boolean enabled;
    public boolean removeFailedEntires;

    public String getName() {
        return name;
    }

    public String getExecutionHost() {
        return executionHost;
    }

    public String getQueueState() {
        return queueState;
    }

    public Timestamp getLastStateSet() {
        return lastStateSet;
    }

    public Timestamp getSuspendUntil() {
        return suspendUntil;
    }

    public long getSuspendDuration() {
        return suspendDuration;
    }

    public long getTotalEntries() {
        return totalEntries;
    }

    public long getWaitingEntries() {
        return waitingEntries;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRemoveFailedEntires() {
        return removeFailedEntires;
    }
}
