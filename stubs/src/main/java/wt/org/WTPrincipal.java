/* Stand-in for Windchill's wt.org.WTPrincipal (not PTC's code): plain fields, set by whoever stores one, and the getters the toolkit calls. */
package wt.org;

public class WTPrincipal {

    public String name;

    public String getName() {
        return name;
    }
}
