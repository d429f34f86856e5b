// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias: SQLiteEventStore.Function over a database.
package eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
