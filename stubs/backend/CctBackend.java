// transport-backend-cct's CctTransportBackend (fields private there): read timeout, encoder.
package backend;

public class CctBackend {
    public int readTimeout = 40000;
    public notifier.AdapterNotifier encoder = new notifier.AdapterNotifier();
}
