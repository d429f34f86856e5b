/*
 * Keys must be Strings for this comparator, and names that differ only in case share one entry.
 */
package app.http;

import java.util.TreeMap;

/** The map behind AbstractHeaders: header names compare without regard to case. */
public final class HeaderMap extends TreeMap {
    public HeaderMap() {
        super(String.CASE_INSENSITIVE_ORDER);
    }
}
