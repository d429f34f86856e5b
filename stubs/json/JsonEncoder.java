// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// JsonValueObjectEncoderContext: writes a value to the writer as JSON (through org.json).
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

public class JsonEncoder {
    public final Writer writer;

    public JsonEncoder(Writer writer, Map<Class<?>, Object> encoders, Map<Class<?>, Object> valueEncoders, Object fallback, boolean ignoreNulls) {
        this.writer = writer;
    }

    public JsonEncoder add(Object value) throws IOException {
        Object json = JSONObject.wrap(value);
        writer.write(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json));
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
