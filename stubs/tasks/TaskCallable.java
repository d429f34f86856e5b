// Smallest stand-in for a Firebase components internal (not served here) under a readable alias:
// ComponentFactory, which makes a component from the container.
package tasks;

import components.Continuation;

public interface TaskCallable {
    Object create(Continuation container);
}
