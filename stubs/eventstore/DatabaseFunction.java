// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served
// here) under a readable alias: SQLiteEventStore.Function over a database.
package eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
