/* Stand-in for Windchill's wt.queue.QueueEntry (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.queue;

import java.util.Vector;

public class QueueEntry extends WtQueueEntry {

    public Vector args;

    public Vector getArgs() {
        return args;
    }
}
