/* Stand-in for Windchill's wt.util.WTException (not PTC's code): what the queue calls declare. */
package wt.util;

public class WTException extends Exception {
}
