/*
 * Stand-in for Windchill's wt.query.SearchCondition (not PTC's code): an attribute of a class, read
 * through its getter, equal ("=", the one operator the toolkit uses) to a value.
 */
package wt.query;

import java.lang.reflect.Method;

public class SearchCondition {

    private final Class<?> cls;
    private final String attribute;
    private final String value;

    public SearchCondition(Class<?> cls, String attribute, String operator, String value) {
        if (!"=".equals(operator)) {
            throw new UnsupportedOperationException("the stand-in knows only the operator \"=\": " + operator);
        }
        this.cls = cls;
        this.attribute = attribute;
        this.value = value;
    }

    boolean matches(Object obj) {
        if (!cls.isInstance(obj)) {
            return false;
        }
        try {
            Method getter = cls.getMethod("get" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1));
            return value.equals(String.valueOf(getter.invoke(obj)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no attribute " + attribute + " in " + cls.getName(), e);
        }
    }
}
