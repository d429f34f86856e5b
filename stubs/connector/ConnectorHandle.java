// Firebase's handle of a registered connector (DispatchTask's default kind reads the provider of
// its registry): Firebase is not served; smallest stand-in holding that registry.
package connector;

public final class ConnectorHandle {
    public final Registry registry;

    public ConnectorHandle(Object provider) {
        this.registry = new Registry(provider);
    }

    public static final class Registry {
        public final Object provider;

        public Registry(Object provider) {
            this.provider = provider;
        }
    }
}
