// Smallest stand-in for a Firebase internal (firebase-common / -installations / -messaging are not served here) under a readable alias:
// firebase-components' ComponentFactory: makes a component's instance from the container.
package componentdefs;

import containers.Container;

public interface InstanceFactory {
    Object create(Container container);
}
