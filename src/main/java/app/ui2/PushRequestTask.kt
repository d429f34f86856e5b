/*
 * Sends an authenticated JSON POST to a push-worker URL. The base URL comes from remote config, or
 * a fixed default when that value is empty, with the path appended. Both functions block on
 * Tasks.await for the signed-in user's ID token, so they must run off the main thread, and they
 * fail when no user is signed in. requestWithResponse returns the status and body.
 */
package app.ui2

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

suspend fun requestWithResponse(path: String, body: JSONObject): Pair<Int, String> {
    // getIdToken(false) reuses the cached token unless it has expired.
    val token = Tasks.await(FirebaseAuth.getInstance().currentUser!!.getIdToken(false)).token
        ?: throw IOException("No se pudo obtener el token de sesión")
    val conn = URL(FirebaseRemoteConfig.getInstance().getString("push_worker_url").ifEmpty { "https://push-worker.example" } + path).openConnection() as HttpURLConnection
    return try {
        conn.apply {
            requestMethod = "POST"; doOutput = true
            connectTimeout = 12000; readTimeout = 25000
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Authorization", "Bearer $token")
        }
        conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        val code = conn.responseCode
        // Non-2xx bodies come from errorStream so the server's error text still reaches the
        // caller. A null stream yields "".
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        Pair(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
    } finally { conn.disconnect() }
}

/** Fire-and-forget: no depende de la respuesta y los errores se ignoran. */
suspend fun pushRequestQuietly(path: String, body: JSONObject) {
    // The catch also absorbs the null-user crash.
    try {
        val token = Tasks.await(FirebaseAuth.getInstance().currentUser!!.getIdToken(false)).token ?: return
        val conn = (URL(FirebaseRemoteConfig.getInstance().getString("push_worker_url").ifEmpty { "https://push-worker.example" } + path).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true
            connectTimeout = 8000; readTimeout = 8000
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Authorization", "Bearer $token")
        }
        conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        // Reading responseCode makes the request complete. Its value is discarded.
        conn.responseCode
        conn.disconnect()
    } catch (e: Exception) { /* best-effort */ }
}
