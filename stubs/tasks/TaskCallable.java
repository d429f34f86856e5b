// firebase-components' ComponentFactory under a readable alias: makes a component from the container.
package tasks;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import components.Continuation;

public interface TaskCallable extends ComponentFactory<Object> {
    Object create(Continuation container);

    @Override
    default Object create(ComponentContainer container) {
        return create(new Continuation(container));
    }
}
