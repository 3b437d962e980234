/*
 * Stand-in for Windchill's wt.fc.PersistenceHelper (not PTC's code): in place of Windchill's database, a
 * store held in memory, empty at start. store(obj) fills it (the one call beside those the toolkit makes),
 * find(spec) gives the stored objects that the spec selects, in the order they were stored.
 */
package wt.fc;

import java.util.ArrayList;
import java.util.List;

import wt.query.QuerySpec;

public class PersistenceHelper {

    public static final PersistenceHelper manager = new PersistenceHelper();

    private final List<Object> stored = new ArrayList<>();

    public synchronized Object store(Object obj) {
        stored.add(obj);
        return obj;
    }

    public synchronized QueryResult find(QuerySpec spec) {
        List<Object> found = new ArrayList<>();
        for (Object obj : stored) {
            if (spec.matches(obj)) {
                found.add(spec.selectsRows() ? new Object[] {obj} : obj);
            }
        }
        return new QueryResult(found);
    }
}
