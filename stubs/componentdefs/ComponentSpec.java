// Smallest stand-in for a Firebase internal (firebase-common / -installations / -messaging are not served here) under a readable alias:
// firebase-components' Component: its factory.
package componentdefs;

public class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
