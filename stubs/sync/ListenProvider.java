// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// what starts and stops listening to a query on the server (there is none here).
package sync;

import query.QuerySpec;

public interface ListenProvider {
    void stopListening(QuerySpec spec);
}
