// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// the view of one query (core.view.View).
package query;

public class QueryView {
    public final QuerySpec spec;

    public QueryView(QuerySpec spec) {
        this.spec = spec;
    }
}
