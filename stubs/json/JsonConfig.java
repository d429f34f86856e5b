// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// the JSON data encoder's configuration.
package json;

import java.util.HashMap;
import java.util.Map;

public class JsonConfig {
    public final Map<Class<?>, Object> encoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallback;
    public boolean ignoreNulls;
}
