// transport-runtime's SQLiteEventStore.Function (package-private there).
package eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
