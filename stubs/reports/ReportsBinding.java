// transport-runtime's WorkInitializer (fields private there): event store, uploader.
package reports;

public class ReportsBinding {
    public Object store;
    public Object uploader;
}
