/*
 * Logs in to the default method server as a fixed user, then the constructor runs a fixed series
 * of unfiltered queries, one per persisted type: schedule items, schedule history, queues,
 * publishing summaries, queues again, generic queue entries, schedule queues, schedule queue
 * entries and processing queue entries. For each type it prints every object's attributes, then a
 * count line closed by a separator. During the first queue pass each queue is stored in the static
 * selectedQueue and showSelectedQueue2 lists that queue's entries through the queue manager. That
 * field is the only state the two methods share. Only the entry listing catches exceptions, so any
 * other failure leaves the constructor and ends main with that exception.
 */
package ext;

import java.util.Enumeration;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.httpgw.GatewayAuthenticator;
import wt.method.RemoteMethodServer;
import wt.query.QuerySpec;
import wt.queue.ProcessingQueue;
import wt.queue.QueueEntry;
import wt.queue.QueueHelper;
import wt.queue.ScheduleQueue;
import wt.queue.ScheduleQueueEntry;
import wt.queue.WtQueue;
import wt.queue.WtQueueEntry;
import wt.scheduler.ScheduleHistory;
import wt.scheduler.ScheduleItem;
import wt.util.WTException;
import wt.viewmarkup.PublishingSummary;

public class pubQue_02 {
    /**
     * Appended after every count line so that each section of the report is visibly closed off
     * from the next.
     */
    static String div = "\n\n************************************************************\n";
    private static WtQueue selectedQueue = null;
    private static WtQueueEntry selectedEntry = null;

    /**
     * The authenticator has to be set before the constructor runs, because every query is issued
     * from inside the constructor.
     */
    public static void main(String[] args) throws Exception{
        RemoteMethodServer rms = RemoteMethodServer.getDefault ();
        GatewayAuthenticator auth = new GatewayAuthenticator ();
        auth.setRemoteUser ("wcadmin");
        rms.setAuthenticator (auth);
        // The instance is not kept; all the work happens during construction.
        new pubQue_02();
    } //public static void main


    public pubQue_02() throws Exception {
        System.out.println ("\n");
        // A QuerySpec built from a class alone has no where clause, so every ScheduleItem is
        // returned. The elements are cast straight to the type, unlike the Object[] rows of the
        // class-list query in QueueEntry_03.
        QueryResult resSI = PersistenceHelper.manager.find(new QuerySpec(ScheduleItem.class));
        while (resSI.hasMoreElements()) {
            ScheduleItem wtobj = (ScheduleItem)resSI.nextElement();
            System.out.println("Queue Name: "+ wtobj.getQueueName());
            System.out.println("Target Class: "+ wtobj.getTargetClass());
            System.out.println("Target Method: "+ wtobj.getTargetMethod());
            System.out.println("To Be Run: "+ wtobj.getToBeRun());
            System.out.println("Periodicity: "+ wtobj.getPeriodicity());
            System.out.println("Item Name: "+ wtobj.getItemName());
            System.out.println("Item Description: "+ wtobj.getItemDescription());
            System.out.println("User=PrincipalRef: "+ wtobj.getPrincipalRef());
            System.out.println("Start Date: "+ wtobj.getStartDate());
            System.out.println("Next Time: "+ wtobj.getNextTime());
            System.out.println("Current Run Count: "+ wtobj.getCurrentRunCount());
            System.out.println("Current Next Time: "+ wtobj.getCurrentNextTime());
            System.out.println("Current Run Status: "+ wtobj.getCurrentRunStatus());
            System.out.println("Immediate Mode: "+ wtobj.isImmediateMode());

            System.out.println("\n");
        }   //while (resSI.hasMoreElements())
        // The count line follows the records, so it appears once per section even when the loop
        // printed nothing.
        System.out.println("Number of ScheduleItem Objects: "+resSI.size() + div);

        QueryResult resSH = PersistenceHelper.manager.find(new QuerySpec(ScheduleHistory.class));
        while(resSH.hasMoreElements()) {
            ScheduleHistory wtobj = (ScheduleHistory)resSH.nextElement();
            System.out.println("Instance Status: "+ wtobj.getInstanceStatus());
            System.out.println("Submission Time: "+ wtobj.getSubmissionTime());
            System.out.println("Completion Time: "+ wtobj.getCompletionTime());
            System.out.println("Execution Start Time: "+ wtobj.getExecutionStartTime());
            System.out.println("Schedule Item: "+ wtobj.getScheduleItem());
            System.out.println("Schedule Item Reference: "+ wtobj.getScheduleItemReference());
            System.out.println("Status Message: "+ wtobj.getStatusMessage());

            System.out.println("\n");
        }   //while(resSH.hasMoreElements())
        System.out.println("Number of ScheduleHistory Objects: "+resSH.size() + div);

        // First pass over all queues. It prints no queue attributes itself and only feeds each
        // queue to the entry listing; the attributes come in the later pass.
        QueryResult resWtQ2 = PersistenceHelper.manager.find(new QuerySpec(WtQueue.class));
        while (resWtQ2.hasMoreElements()) {
            WtQueue wtobj = (WtQueue)resWtQ2.nextElement();

            // The assignment must come before the call, because showSelectedQueue2 takes no
            // argument and reads only this static field. It keeps the last queue after the loop
            // ends.
            selectedQueue = wtobj;
            showSelectedQueue2();
        }   //while (resWtQ2.hasMoreElements())

        // Each PublishingSummary gets its owner and container data, then job timing and request
        // details, then worker timing, printed in that order.
        QueryResult resPS = PersistenceHelper.manager.find(new QuerySpec(PublishingSummary.class));
        while (resPS.hasMoreElements()) {
            PublishingSummary wtobj = (PublishingSummary)resPS.nextElement();
            System.out.println("UserName: "+ wtobj.getUserName());
            System.out.println("Authoring Application: "+ wtobj.getAuthoringApplication());
            System.out.println("Container Name: "+ wtobj.getContainerName());
            System.out.println("Container: "+ wtobj.getContainer());
            System.out.println("Container Reference: "+ wtobj.getContainerReference());
            System.out.println("Identity: "+ wtobj.getIdentity());
            System.out.println("Type: "+ wtobj.getType());
            System.out.println("Type Identifier: "+ wtobj.getTypeIdentifier());
            System.out.println("PersistInfo: "+ wtobj.getPersistInfo());

            System.out.println("Job Success: "+ wtobj.getJobSuccess());
            System.out.println("Job Submit Time: "+ wtobj.getJobSubmitTime());
            System.out.println("Job End Time: "+ wtobj.getJobEndTime());
            System.out.println("Job Start Time: "+ wtobj.getJobStartTime());

            System.out.println("Job Request Type: "+ wtobj.getJobRequestType());
            System.out.println("Job Request Source: "+ wtobj.getJobRequestSource());
            System.out.println("Job Request Queue: "+ wtobj.getJobRequestQueue());

            System.out.println("Worker Type: "+ wtobj.getWorkerType());
            System.out.println("Worker Name: "+ wtobj.getWorkerName());
            System.out.println("Worker Success: "+ wtobj.getWorkerSuccess());
            System.out.println("Worker End Exec Time: "+ wtobj.getWorkerEndExecTime());
            System.out.println("Worker End Time: "+ wtobj.getWorkerEndTime());
            System.out.println("Worker Start Exec Time: "+ wtobj.getWorkerStartExecTime());
            System.out.println("Worker Start Time: "+ wtobj.getWorkerStartTime());
            System.out.println("Worker Start Transfer Time: "+ wtobj.getWorkerStartTransferTime());
            System.out.println("\n");
        }   //while (resPS.hasMoreElements())
        System.out.println("Number of PublishingSummary Objects: "+resPS.size() + div);

        // Second, separate query over the same WtQueue class, this time printing queue state and
        // entry counts instead of listing entries.
        QueryResult resWtQ = PersistenceHelper.manager.find(new QuerySpec(WtQueue.class));
        while (resWtQ.hasMoreElements()) {
            WtQueue wtobj = (WtQueue)resWtQ.nextElement();
            System.out.println("Name: "+ wtobj.getName());
            System.out.println("Execution Host: "+ wtobj.getExecutionHost());
            System.out.println("Queue State: "+ wtobj.getQueueState());
            System.out.println("Last State Set: "+ wtobj.getLastStateSet());
            System.out.println("Suspend Until: "+ wtobj.getSuspendUntil());
            System.out.println("Suspend Duration: "+ wtobj.getSuspendDuration());
            System.out.println("Total Entries: "+ wtobj.getTotalEntries());
            System.out.println("Waiting Entries: "+ wtobj.getWaitingEntries());
            System.out.println("Enabled: "+ wtobj.isEnabled());
            System.out.println("Remove Failed Entires: "+ wtobj.isRemoveFailedEntires());

            System.out.println("\n");
        }   //while (resWtQ.hasMoreElements())
        System.out.println("Number of WtQueue Objects: "+resWtQ.size() + div);

        // This covers the generic WtQueueEntry type, so entries from both processing and schedule
        // queues may appear here. Status code, message and reschedule time all come from the same
        // status info object.
        QueryResult resWtQe = PersistenceHelper.manager.find(new QuerySpec(WtQueueEntry.class));
        while (resWtQe.hasMoreElements()) {
            WtQueueEntry wtobj = (WtQueueEntry)resWtQe.nextElement();
            System.out.println("Entry Number: "+ wtobj.getEntryNumber());
            System.out.println("Queue Ref: "+ wtobj.getQueueRef());
            System.out.println("Entry Owner: "+ wtobj.getEntryOwner());
            System.out.println("User=Principal: "+ wtobj.getPrincipal());
            System.out.println("Target method: "+ wtobj.getTargetMethod());
            System.out.println("Target class: "+ wtobj.getTargetClass());
            System.out.println("Status: "+ wtobj.getStatusInfo().getCode());
            System.out.println("Message: "+ wtobj.getStatusInfo().getMessage());
            System.out.println("Reschedule Time: "+ wtobj.getStatusInfo().getRescheduleTime());
            System.out.println("Time execution started: "+ wtobj.getStartExec());
            System.out.println("Time execution finished: "+ wtobj.getEndExec());
            System.out.println("Display String: "+ wtobj.getDisplayString());

            System.out.println("\n");
        }   //while (resWtQe.hasMoreElements())
        System.out.println("Number of WtQueueEntry Objects: "+resWtQe.size() + div);

        // Schedule queues print only name, queue type and next process time.
        QueryResult resSQ = PersistenceHelper.manager.find(new QuerySpec(ScheduleQueue.class));
        while (resSQ.hasMoreElements()) {
            ScheduleQueue wtobj = (ScheduleQueue)resSQ.nextElement();
            System.out.println("Name: "+ wtobj.getName());
            System.out.println("Queue Type: "+ wtobj.getQType());
            System.out.println("Next Process Time: "+ wtobj.getNextProcessTime());
            System.out.println("\n");
        }   //while (resSQ.hasMoreElements())
        System.out.println("Number of ScheduleQueue Objects: "+resSQ.size() + div);

        QueryResult resSQE = PersistenceHelper.manager.find(new QuerySpec(ScheduleQueueEntry.class));
        while (resSQE.hasMoreElements()) {
            ScheduleQueueEntry wtobj = (ScheduleQueueEntry)resSQE.nextElement();
            System.out.println("Schedule Time: "+ wtobj.getScheduleTime());
            System.out.println("User=Principal: "+ wtobj.getPrincipal());
            System.out.println("Queue: "+ wtobj.getQueue());
            System.out.println("Display String: "+ wtobj.getDisplayString());
            System.out.println("Locked: "+ wtobj.isLocked());

            // Lock details are printed only for locked entries, so unlocked ones show just the
            // Locked: false line.
            boolean tstbool = wtobj.isLocked();
            if (tstbool) {
                System.out.println("Lock Date: "+ wtobj.getLockDate());
                System.out.println("Lock Note: "+ wtobj.getLockNote());
                System.out.println("Locker: "+ wtobj.getLocker());
                System.out.println("Locker EMail: "+ wtobj.getLockerEMail());
                System.out.println("Locker Name: "+ wtobj.getLockerName());
                System.out.println("Locker Full Name: "+ wtobj.getLockerFullName());
                System.out.println("Lock: "+ wtobj.getLock());
            }
            System.out.println("\n");
        }   //while (resSQE.hasMoreElements())
        System.out.println("Number of ScheduleQueueEntry Objects: "+resSQE.size() + div);

        // Same fields as the WtQueueEntry loop, but here the principal is printed by name, and the
        // processing queue and lock details are added.
        QueryResult resQE = PersistenceHelper.manager.find(new QuerySpec(QueueEntry.class));
        while (resQE.hasMoreElements()) {
            QueueEntry wtobj = (QueueEntry)resQE.nextElement();
            System.out.println("Entry Number: "+ wtobj.getEntryNumber());
            System.out.println("Queue Ref: "+ wtobj.getQueueRef());
            System.out.println("Entry Owner: "+ wtobj.getEntryOwner());
            System.out.println("User=Principal: "+ wtobj.getPrincipal().getName());
            System.out.println("Target method: "+ wtobj.getTargetMethod());
            System.out.println("Target class: "+ wtobj.getTargetClass());
            System.out.println("Status: "+ wtobj.getStatusInfo().getCode());
            System.out.println("Message: "+ wtobj.getStatusInfo().getMessage());
            System.out.println("Reschedule Time: "+ wtobj.getStatusInfo().getRescheduleTime());
            System.out.println("Time execution started: "+ wtobj.getStartExec());
            System.out.println("Time execution finished: "+ wtobj.getEndExec());

            System.out.println("Processing Queue: "+ wtobj.getQueue());

            System.out.println("Locked: "+ wtobj.isLocked());
            boolean tstbool = wtobj.isLocked();
            // As with schedule queue entries, the lock block is skipped when the entry is not
            // locked.
            if (tstbool) {
                System.out.println("Lock Date: "+ wtobj.getLockDate());
                System.out.println("Lock Note: "+ wtobj.getLockNote());
                System.out.println("Locker: "+ wtobj.getLocker());
                System.out.println("Locker EMail: "+ wtobj.getLockerEMail());
                System.out.println("Locker Name: "+ wtobj.getLockerName());
                System.out.println("Locker Full Name: "+ wtobj.getLockerFullName());
                System.out.println("Lock: "+ wtobj.getLock());
            }
            System.out.println("\n");
        }   //while (resQE.hasMoreElements())
        System.out.println("Number of QueueEntry Objects: "+resQE.size() + div);





    }   //public pubQue_02() throws Exception

    /**
     * Lists the entries of whatever queue is in selectedQueue. A null field prints a notice and
     * returns before any header, so the headers below only appear when a queue is present.
     */
    private static void showSelectedQueue2() {
        if (selectedQueue == null) {
            System.out.println("No queue selected.");
            return;
        }
        System.out.println("\n");
        System.out.println("\tSelected queue");
        System.out.println("\t--------------");
        System.out.println("\tName: "+ selectedQueue.getName());
        // These headers are printed before entries are fetched, so they show even for a queue that
        // turns out to be empty.
        System.out.println("\nEntry Status");
        System.out.println("------------");
        System.out.println("\n");
        System.out.println("Entries");
        System.out.println("-------");

        try {
            Enumeration enumeration;
            // Chooses the queueEntries overload by runtime type. Any queue that is not a
            // ProcessingQueue is cast to ScheduleQueue.
            if(selectedQueue instanceof ProcessingQueue) {
                System.out.println("selectedQueue instanceof ProcessingQueue");
                enumeration = QueueHelper.manager.queueEntries((ProcessingQueue)selectedQueue);
            }	//if
            else {
                System.out.println("selectedQueue instanceof ScheduleQueue");
                enumeration = QueueHelper.manager.queueEntries((ScheduleQueue)selectedQueue);
            }	//else
            System.out.println("Enum Length: "+ enumeration);

            // An empty enumeration prints a single notice and returns, so the per-entry block
            // below runs only when there is at least one entry.
            if(!enumeration.hasMoreElements()) {
                System.out.println("No entries to show.");
                return;
            }	//if
            while(enumeration.hasMoreElements()) {
                // Each element is cast to the common WtQueueEntry type, so the same fields print
                // whether the entry came from a processing or a schedule queue.
                WtQueueEntry wtobj = (WtQueueEntry)enumeration.nextElement();
                System.out.println("Entry Number: "+ wtobj.getEntryNumber());
                System.out.println("Queue Ref: "+ wtobj.getQueueRef());
                System.out.println("Entry Owner: "+ wtobj.getEntryOwner());
                System.out.println("User=Principal: "+ wtobj.getPrincipal());
                System.out.println("Target method: "+ wtobj.getTargetMethod());
                System.out.println("Target class: "+ wtobj.getTargetClass());
                System.out.println("Status: "+ wtobj.getStatusInfo().getCode());
                System.out.println("Message: "+ wtobj.getStatusInfo().getMessage());
                System.out.println("Reschedule Time: "+ wtobj.getStatusInfo().getRescheduleTime());
                System.out.println("Time execution started: "+ wtobj.getStartExec());
                System.out.println("Time execution finished: "+ wtobj.getEndExec());
                System.out.println("\nDisplay String: "+ wtobj.getDisplayString());

                System.out.println("\n");

                // The display string is printed a second time, without its label, after the blank
                // line.
                System.out.println(wtobj.getDisplayString());
            }	//while

        }	//try
        catch(WTException wtexception) {
            // A WTException from the manager call or from the getters is reported here. The method
            // then returns, so the constructor's loop goes on to the next queue instead of
            // stopping.
            System.out.println( wtexception.getLocalizedMessage());
        }	//catch

    }	//private static void showSelectedQueue2()




} //public class pubQue_02
