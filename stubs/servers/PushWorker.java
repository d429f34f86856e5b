// Replacement for the app's push worker (its own server, which cannot be had here). Each request carries
// a signed-in user's token. POST /cupo {tipo, id} records the quota request and allows it (the code
// knows no limit); POST /reportar {reportedUid, reasons, comments} stores the report under "reportes"
// as the admin screens read it and adds one to usuarios/{reportedUid}/reportCount; POST "" {jobId}
// sends the new-job push built from proyectos/{jobId} to the devices (here this device's token);
// POST /aviso-registro sends the admin push to the topic admin_nuevos_registros. Pushes go through
// the Messaging stand-in.
package servers;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PushWorker implements HttpHandler {
    /** The quota requests received: uid, tipo, id and time of each. */
    static final List<Map<String, Object>> quotaRequests = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String uid = LocalServers.uid(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || uid == null) {
            LocalServers.answer(exchange, 401, "{\"error\":\"Sin sesión\"}");
            return;
        }
        try {
            JSONObject body = new JSONObject(LocalServers.body(exchange));
            switch (exchange.getRequestURI().getPath()) {
                case "/push/cupo": {
                    Map<String, Object> request = new HashMap<>();
                    request.put("uid", uid);
                    request.put("tipo", body.optString("tipo"));
                    request.put("id", body.optString("id"));
                    request.put("timestamp", System.currentTimeMillis());
                    quotaRequests.add(request);
                    break;
                }
                case "/push/reportar": {
                    DatabaseReference ref = FirebaseDatabase.getInstance().getReference("reportes").push();
                    List<Object> reasons = new ArrayList<>();
                    JSONArray list = body.optJSONArray("reasons");
                    for (int i = 0; list != null && i < list.length(); i++) reasons.add(list.getString(i));
                    Map<String, Object> report = new LinkedHashMap<>();
                    report.put("id", ref.getKey());
                    report.put("reportedUserId", body.optString("reportedUid"));
                    report.put("reporterUserId", uid);
                    report.put("reasons", reasons);
                    report.put("comments", body.optString("comments"));
                    report.put("timestamp", System.currentTimeMillis());
                    report.put("visto", false);
                    ref.setValue(report);
                    DatabaseReference count = FirebaseDatabase.getInstance().getReference("usuarios")
                            .child(body.optString("reportedUid")).child("reportCount");
                    synchronized (PushWorker.class) {
                        Object reports = count.get().getResult().getValue();
                        count.setValue((reports instanceof Number ? ((Number) reports).longValue() : 0) + 1);
                    }
                    break;
                }
                case "/push":
                case "/push/": {
                    String jobId = body.optString("jobId");
                    Object job = jobId.isEmpty() ? null
                            : FirebaseDatabase.getInstance().getReference("proyectos").child(jobId).get().getResult().getValue();
                    if (!(job instanceof Map)) {
                        LocalServers.answer(exchange, 404, "{\"error\":\"No existe el proyecto\"}");
                        return;
                    }
                    Map<?, ?> fields = (Map<?, ?>) job;
                    Map<String, String> data = new HashMap<>();
                    data.put("jobId", jobId);
                    data.put("authorId", text(fields.get("authorId")));
                    data.put("obbevo_titulo", text(fields.get("titulo")));
                    data.put("obbevo_cuerpo", text(fields.get("descripcion")));
                    data.put("categoria", text(fields.get("categoria")));
                    data.put("presupuesto", text(fields.get("presupuesto")));
                    data.put("periodicidad", text(fields.get("periodicidadPresupuesto")));
                    send(null, data);
                    break;
                }
                case "/push/aviso-registro": {
                    Object name = FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("nombre")
                            .get().getResult().getValue();
                    Map<String, String> data = new HashMap<>();
                    data.put("obbevo_titulo", "Nuevo registro");
                    data.put("obbevo_cuerpo", name != null ? name + " creó su cuenta" : "Un usuario nuevo creó su cuenta");
                    send("/topics/admin_nuevos_registros", data);
                    break;
                }
                default:
                    LocalServers.answer(exchange, 404, "{}");
                    return;
            }
            LocalServers.answer(exchange, 200, "{}");
        } catch (JSONException e) {
            LocalServers.answer(exchange, 400, "{\"error\":\"JSON inválido\"}");
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Hands the message to the Messaging stand-in, on the main thread as FCM's delivery is: to a topic, or (null) to this device's token. */
    private static void send(String to, Map<String, String> data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.deliver(to != null ? to : messaging.getToken().getResult(), data);
        });
    }
}
