// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// the work that re-sends stored events: its event store and its uploader.
package reports;

public class ReportsBinding {
    public Object store;
    public Object uploader;
}
