// OkHttp's okhttp3.internal.Util.closeQuietly (internal to the library) under a readable alias.
package netutil;

import java.io.IOException;
import java.net.Socket;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
