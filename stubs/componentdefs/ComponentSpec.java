// Smallest stand-in for a Firebase internal (private to, or named apart from, the served firebase-common / -components) under a readable alias:
// firebase-components' Component: its factory.
package componentdefs;

public class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
