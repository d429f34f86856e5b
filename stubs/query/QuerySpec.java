// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// a query at a path, and whether it loads all data there.
package query;

import java.util.Objects;

public class QuerySpec {
    public final String path;
    public final boolean loadsAllData;

    public QuerySpec(String path, boolean loadsAllData) {
        this.path = path;
        this.loadsAllData = loadsAllData;
    }

    @Override
    public boolean equals(Object other) {
        // Firebase compares the full query params; here any two all-data specs at one path match.
        return other instanceof QuerySpec && ((QuerySpec) other).path.equals(path) && ((QuerySpec) other).loadsAllData == loadsAllData;
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, loadsAllData);
    }
}
