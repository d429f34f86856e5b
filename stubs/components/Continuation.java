// firebase-components' ComponentContainer, as the readable alias the merged factories take it (tasks.TaskCallable).
package components;

import com.google.firebase.components.ComponentContainer;

public final class Continuation {
    public final ComponentContainer container;

    public Continuation(ComponentContainer container) {
        this.container = container;
    }
}
