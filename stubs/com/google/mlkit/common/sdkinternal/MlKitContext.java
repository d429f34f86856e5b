// Stand-in for ML Kit's MlKitContext (not served here): the registry the SDK's components are taken
// from (the model manager, the ink recognizer component), one of each, made on first use.
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public class MlKitContext {
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();
    private static final MlKitContext INSTANCE = new MlKitContext();

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        synchronized (COMPONENTS) {
            Object component = COMPONENTS.get(type);
            if (component == null) {
                try {
                    // Builds a missing component with its no-argument constructor, where ML Kit
                    // takes it from its component registrations.
                    component = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No ML Kit component " + type.getName(), e);
                }
                COMPONENTS.put(type, component);
            }
            return type.cast(component);
        }
    }
}
