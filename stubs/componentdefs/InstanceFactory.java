// Smallest stand-in for a Firebase internal (private to, or named apart from, the served firebase-common / -components) under a readable alias:
// firebase-components' ComponentFactory: makes a component's instance from the container.
package componentdefs;

import containers.Container;

public interface InstanceFactory {
    Object create(Container container);
}
