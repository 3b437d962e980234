/* Stand-in for Windchill's wt.queue.WtQueueEntry (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.queue;

import java.sql.Timestamp;

import wt.org.WTPrincipal;

/**
 * Each attribute here is a public field with no setter, and nothing is written to storage, unlike
 * Windchill, where queue entries are persisted objects read from the database.
 */
public abstract class WtQueueEntry {

    /**
     * The queue is held as a direct object, so getQueue returns whatever object was stored here
     * without any lookup.
     */
    public WtQueue queue;
    public long entryNumber;
    public String queueRef;
    public String entryOwner;
    public WTPrincipal principal;
    public String targetMethod;
    public String targetClass;
    public StatusInfo statusInfo;
    public Timestamp startExec;
    public Timestamp endExec;
    public String displayString;
    public boolean locked;
    public Timestamp lockDate;
    public String lockNote;
    public String locker;
    public String lockerEMail;
    public String lockerName;
    public String lockerFullName;
    public String lock;

    public WtQueue getQueue() {
        return queue;
    }

    public long getEntryNumber() {
        return entryNumber;
    }

    public String getQueueRef() {
        return queueRef;
    }

    public String getEntryOwner() {
        return entryOwner;
    }

    public WTPrincipal getPrincipal() {
        return principal;
    }

    public String getTargetMethod() {
        return targetMethod;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public Timestamp getStartExec() {
        return startExec;
    }

    public Timestamp getEndExec() {
        return endExec;
    }

    public String getDisplayString() {
        return displayString;
    }

    public boolean isLocked() {
        return locked;
    }

    public Timestamp getLockDate() {
        return lockDate;
    }

    public String getLockNote() {
        return lockNote;
    }

    public String getLocker() {
        return locker;
    }

    public String getLockerEMail() {
        return lockerEMail;
    }

    public String getLockerName() {
        return lockerName;
    }

    public String getLockerFullName() {
        return lockerFullName;
    }

    public String getLock() {
        return lock;
    }
}
