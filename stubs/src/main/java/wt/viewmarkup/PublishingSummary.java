/* Stand-in for Windchill's wt.viewmarkup.PublishingSummary (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.viewmarkup;

import java.sql.Timestamp;

/**
 * Each attribute here is a public field with no setter, and nothing fills these values, unlike
 * Windchill, where publishing summaries are stored objects whose values come from the publishing
 * jobs.
 */
public class PublishingSummary {

    public String userName;
    public String authoringApplication;
    public String containerName;
    public String container;
    public String containerReference;
    public String identity;
    public String type;
    public String typeIdentifier;
    public String persistInfo;
    public boolean jobSuccess;
    public Timestamp jobSubmitTime;
    public Timestamp jobEndTime;
    public Timestamp jobStartTime;
    public String jobRequestType;
    public String jobRequestSource;
    public String jobRequestQueue;
    public String workerType;
    public String workerName;
    public boolean workerSuccess;
    public Timestamp workerEndExecTime;
    public Timestamp workerEndTime;
    public Timestamp workerStartExecTime;
    public Timestamp workerStartTime;
    public Timestamp workerStartTransferTime;

    public String getUserName() {
        return userName;
    }

    public String getAuthoringApplication() {
        return authoringApplication;
    }

    public String getContainerName() {
        return containerName;
    }

    public String getContainer() {
        return container;
    }

    public String getContainerReference() {
        return containerReference;
    }

    public String getIdentity() {
        return identity;
    }

    public String getType() {
        return type;
    }

    public String getTypeIdentifier() {
        return typeIdentifier;
    }

    public String getPersistInfo() {
        return persistInfo;
    }

    /**
     * Success flags here default to false, as a Java boolean does, until something sets the field.
     */
    public boolean getJobSuccess() {
        return jobSuccess;
    }

    public Timestamp getJobSubmitTime() {
        return jobSubmitTime;
    }

    public Timestamp getJobEndTime() {
        return jobEndTime;
    }

    public Timestamp getJobStartTime() {
        return jobStartTime;
    }

    public String getJobRequestType() {
        return jobRequestType;
    }

    public String getJobRequestSource() {
        return jobRequestSource;
    }

    public String getJobRequestQueue() {
        return jobRequestQueue;
    }

    public String getWorkerType() {
        return workerType;
    }

    public String getWorkerName() {
        return workerName;
    }

    public boolean getWorkerSuccess() {
        return workerSuccess;
    }

    public Timestamp getWorkerEndExecTime() {
        return workerEndExecTime;
    }

    public Timestamp getWorkerEndTime() {
        return workerEndTime;
    }

    public Timestamp getWorkerStartExecTime() {
        return workerStartExecTime;
    }

    public Timestamp getWorkerStartTime() {
        return workerStartTime;
    }

    public Timestamp getWorkerStartTransferTime() {
        return workerStartTransferTime;
    }
}
