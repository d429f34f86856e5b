// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// the views kept at one point of the sync tree (SyncPoint); the stand-in database keeps none.
package sync;

import java.util.ArrayList;

import query.QueryView;

public class QueryTree {
    public final ArrayList<QueryView> views = new ArrayList<>();

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }

    public QueryView getCompleteView() {
        for (QueryView view : views) {
            if (view.spec.loadsAllData) return view;
        }
        return null;
    }

    public ArrayList<QueryView> getQueryViews() {
        ArrayList<QueryView> queries = new ArrayList<>();
        for (QueryView view : views) {
            if (!view.spec.loadsAllData) queries.add(view);
        }
        return queries;
    }
}
