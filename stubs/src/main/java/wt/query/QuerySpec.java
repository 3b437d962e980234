/*
 * Stand-in for Windchill's wt.query.QuerySpec (not PTC's code): the class to select and the conditions
 * its objects must meet. A spec built with addClassList(cls, true) selects rows (one-element Object[]),
 * one built with new QuerySpec(cls) the objects themselves.
 */
package wt.query;

import java.util.ArrayList;
import java.util.List;

public class QuerySpec {

    private Class<?> selected;
    private boolean rows;
    private final List<SearchCondition> conditions = new ArrayList<>();

    public QuerySpec() {
    }

    public QuerySpec(Class<?> cls) {
        selected = cls;
    }

    /**
     * Returns 0 and replaces the class; Windchill adds classes, returning each one's index.
     */
    public int addClassList(Class<?> cls, boolean select) {
        selected = cls;
        rows = select;
        return 0;
    }

    public void appendWhere(SearchCondition condition) {
        conditions.add(condition);
    }

    /** True when the results are rows of Object[] rather than the objects themselves. */
    public boolean selectsRows() {
        return rows;
    }

    /** True when obj is of the selected class (a subclass included) and meets each condition. */
    public boolean matches(Object obj) {
        if (selected == null || !selected.isInstance(obj)) {
            return false;
        }
        for (SearchCondition condition : conditions) {
            if (!condition.matches(obj)) {
                return false;
            }
        }
        return true;
    }
}
