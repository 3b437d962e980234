/* Stand-in for Windchill's wt.queue.ProcessingQueue (not PTC's code): a queue whose entries are QueueEntry objects. */
package wt.queue;

public class ProcessingQueue extends WtQueue {
}
