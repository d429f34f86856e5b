// transport-backend-cct's LogResponse under a readable alias: the backend's answer, how long to wait before the
// next request (read by LogResponse.fromJson).
package payload;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.BufferedReader;
import java.io.IOException;

public class ResponseParser {
    public final long waitMillis;

    private ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ResponseParser parse(BufferedReader reader) throws IOException {
        return new ResponseParser(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}
