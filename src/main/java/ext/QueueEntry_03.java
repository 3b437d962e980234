/*
 * Logs in to the default method server as a fixed remote user, then finds every queue entry whose
 * targetClass matches a publishing job class name and prints each entry followed by its argument
 * vector. Any exception during the query or printing is caught and reported, so the program always
 * returns normally from main.
 */
package ext;

import java.util.Vector;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.httpgw.GatewayAuthenticator;
import wt.method.RemoteMethodServer;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.queue.QueueEntry;

public class QueueEntry_03 {

    static QueryResult qr;
    static QuerySpec qs;

    public static void main (String [] args) {
        // The authenticator must be installed on the server before the find call, because the
        // query runs remotely under the user set here.
        RemoteMethodServer rms = RemoteMethodServer.getDefault ();
        GatewayAuthenticator auth = new GatewayAuthenticator ();
        auth.setRemoteUser ("wcadmin");
        rms.setAuthenticator (auth);
        try {
            // each result row is an Object[] holding the selected QueueEntry
            QuerySpec qs = new QuerySpec();
            // Passing true selects the class itself, which is what makes each result row carry the
            // QueueEntry object at index 0.
            qs.addClassList(QueueEntry.class, true);
            // An exact equality test on the stored targetClass attribute against the full class
            // name string, so entries for any other target class are left out.
            SearchCondition sc = new SearchCondition(QueueEntry.class, "targetClass", "=", "com.ptc.wvs.server.publish.PublishJob");
            qs.appendWhere(sc);

            QueryResult qr = PersistenceHelper.manager.find (qs);
            while (qr.hasMoreElements()) {
                Object[] qrElement = (Object[])qr.nextElement();
                // Index 0 is the only slot, since QueueEntry is the only class added to the class
                // list.
                QueueEntry qe = (QueueEntry)qrElement[0];
                System.out.println("qe=" + qe);
                Vector vecArgs = qe.getArgs();
                System.out.println("vecArgs.size(): " + vecArgs.size());
                // Prints each argument with its index, e.g. a two-element vector gives lines for
                // vecArgs[0] and vecArgs[1].
                for(int x=0; x<vecArgs.size(); x++)
                    System.out.println("vecArgs["+x+"]: " + vecArgs.get(x).toString());
            }   //while (qr.hasMoreElements())

        }   //try
        catch (Exception exc) {
            System.out.println("Exception: " + exc.toString());
        }
    } //public static void main

} //public class QueueEntry_03
