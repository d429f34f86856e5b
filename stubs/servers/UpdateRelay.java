// Replacement for the app's update relay (its own server, which cannot be had here): POST {"tag"} with a
// signed-in user's token answers {"url"} of the APK kept for that tag ("tag.apk" in the folder it is
// given), which GET /update/apk/tag.apk then sends; 404 when there is none (the app then downloads from
// the original address).
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;

final class UpdateRelay implements HttpHandler {
    static volatile File folder;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/update/apk/")) {
            File apk = apk(path.substring("/update/apk/".length()).replace(".apk", ""));
            if (apk == null) LocalServers.answer(exchange, 404, "{}");
            else LocalServers.answer(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || LocalServers.uid(exchange) == null) {
            LocalServers.answer(exchange, 401, "{\"error\":\"Sin sesión\"}");
            return;
        }
        try {
            String tag = new JSONObject(LocalServers.body(exchange)).optString("tag", "");
            if (apk(tag) == null) {
                LocalServers.answer(exchange, 404, "{\"error\":\"No hay APK para esa versión\"}");
                return;
            }
            String url = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/update/apk/" + tag + ".apk";
            LocalServers.answer(exchange, 200, new JSONObject().put("url", url).toString());
        } catch (JSONException e) {
            LocalServers.answer(exchange, 400, "{\"error\":\"JSON inválido\"}");
        }
    }

    private static File apk(String tag) {
        File dir = folder;
        if (dir == null || tag.isEmpty() || tag.contains("/") || tag.contains("..")) return null;
        File apk = new File(dir, tag + ".apk");
        return apk.isFile() ? apk : null;
    }
}
