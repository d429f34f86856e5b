// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias: CctTransportBackend (its read timeout).
package backend;

public class CctBackend {
    public int readTimeout = 40000;
    public notifier.AdapterNotifier encoder = new notifier.AdapterNotifier();
}
