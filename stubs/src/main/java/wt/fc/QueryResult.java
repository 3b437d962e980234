/* Stand-in for Windchill's wt.fc.QueryResult (not PTC's code): the results of a find, gone through once. */
package wt.fc;

import java.util.List;

public class QueryResult {

    private final List<Object> results;
    private int next;

    QueryResult(List<Object> results) {
        this.results = results;
    }

    public boolean hasMoreElements() {
        return next < results.size();
    }

    public Object nextElement() {
        return results.get(next++);
    }

    public int size() {
        return results.size();
    }
}
