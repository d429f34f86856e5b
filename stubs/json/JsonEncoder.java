// firebase-encoders-json's JsonValueObjectEncoderContext (package-private): the real CCT data encoder writes the batch.
package json;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoder {
    public final Writer writer;

    /**
     * Keeps only writer, while the real context looks up each value's encoder in these maps.
     */
    public JsonEncoder(Writer writer, Map<Class<?>, Object> encoders, Map<Class<?>, Object> valueEncoders, Object fallback, boolean ignoreNulls) {
        this.writer = writer;
    }

    public JsonEncoder add(Object value) throws IOException {
        BatchedLogRequest.createDataEncoder().encode(BatchedLogRequest.create(((BatchedLogRequest) value).getLogRequests()), writer);
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
