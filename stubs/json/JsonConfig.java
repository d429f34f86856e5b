// firebase-encoders-json's JsonDataEncoderBuilder settings (private there).
package json;

import java.util.HashMap;
import java.util.Map;

public class JsonConfig {
    public final Map<Class<?>, Object> encoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallback;
    public boolean ignoreNulls;
}
