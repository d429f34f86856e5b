// Smallest stand-in for a Firebase Realtime Database internal (firebase-database is not served here) under a readable alias:
// the repo's state that the App Check token listener reads: its log and its connection (core.Repo).
package sync;

import connection.PersistentLink;

public class Repository {
    public final PersistentLink.Logger logger = new PersistentLink.Logger("RepoOperation");
    public final PersistentLink connection = new PersistentLink();
}
