// Replacements for the app's own servers (the push worker, the update relay and the Groq relay), which
// cannot be had here: one HTTP server on 127.0.0.1 in the app's process, where the Realtime Database and
// Messaging stand-ins live. start() points the settings push_worker_url, update_relay_url and
// groq_relay_url at it.
package servers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class LocalServers {
    private static HttpServer server;

    private LocalServers() {
    }

    /**
     * Starts the server once on a free port of 127.0.0.1, gives the update relay its folder of APKs
     * (one file "tag.apk" per release tag) and sets the three settings; answers the server's address.
     */
    public static synchronized String start(File apkFolder) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/push", new PushWorker());
            server.createContext("/update", new UpdateRelay());
            server.createContext("/groq", exchange -> answer(exchange, 503, "{\"error\":\"No hay modelo de lenguaje disponible\"}"));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "local-servers");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        UpdateRelay.folder = apkFolder;
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        FirebaseRemoteConfig.setValue("push_worker_url", base + "/push");
        FirebaseRemoteConfig.setValue("update_relay_url", base + "/update");
        FirebaseRemoteConfig.setValue("groq_relay_url", base + "/groq");
        return base;
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The signed-in user the Auth stand-in's ID token ("local.<uid>.<time>") names, or null. */
    static String uid(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer local.") || auth.lastIndexOf('.') <= 13) return null;
        return auth.substring(13, auth.lastIndexOf('.'));
    }

    static void answer(HttpExchange exchange, int code, String json) throws IOException {
        answer(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
