/*
 * Receives calls from JavaScript in a WebView and records edits into the activity's change
 * collections, each keyed by index. Camera edits go to changes3d, object edits to objectChanges
 * and opening edits to openingChanges. WebView runs these interface methods off the UI thread, so
 * every write locks the collection it touches, and cerrar hands its work to the UI thread.
 */
package app.ui2;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.messaging.DispatchTask;
import com.example.obbevo.Camaras3dActivity;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
  public final Camaras3dActivity activity;

  public JsBridge(Camaras3dActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public final void cerrar() {
    Activity actividad = this.activity;
    // Posts a DispatchTask built with code 17 to the activity's UI thread rather than running it
    // on the WebView thread.
    actividad.runOnUiThread(new DispatchTask(actividad, 17));
  }

  @JavascriptInterface
  public final void camaraCambiada(int idx, double dir, double h, double tilt) throws JSONException {
    // Camera entries are merged. The first call for an index creates an object holding idx; later
    // calls from any of the three camera methods add or overwrite only their own keys.
    synchronized (activity.changes3d) {
      JSONObject obj = (JSONObject) activity.changes3d.get(idx);
      if (obj == null) {
        obj = new JSONObject();
        obj.put("idx", idx);
        activity.changes3d.put(idx, obj);
      }
      // JSONObject.put throws JSONException for NaN or infinite doubles, and these methods pass it
      // on to the caller.
      obj.put("dir", dir);
      obj.put("h", h);
      obj.put("tilt", tilt);
    }
  }

  @JavascriptInterface
  public final void camaraMovida(int idx, double x, double z) throws JSONException {
    synchronized (activity.changes3d) {
      JSONObject obj = (JSONObject) activity.changes3d.get(idx);
      if (obj == null) {
        obj = new JSONObject();
        obj.put("idx", idx);
        activity.changes3d.put(idx, obj);
      }
      obj.put("x", x);
      obj.put("z", z);
    }
  }

  @JavascriptInterface
  public final void camaraDatos(int idx, double hfov, double alc, String resolucion) throws JSONException {
    Intrinsics.checkNotNullParameter(resolucion, "resolucion");
    synchronized (activity.changes3d) {
      JSONObject obj = (JSONObject) activity.changes3d.get(idx);
      if (obj == null) {
        obj = new JSONObject();
        obj.put("idx", idx);
        activity.changes3d.put(idx, obj);
      }
      obj.put("hfov", hfov);
      obj.put("alc", alc);
      obj.put("rt", resolucion);
    }
  }

  @JavascriptInterface
  public final void objetoCambiado(int index, double angle, double width, double depth, double height, boolean deleted) throws JSONException {
    synchronized (activity.objectChanges) {
      // Unlike camera entries, each call replaces the whole entry with a fresh object, dropping
      // any earlier keys for that index.
      JSONObject obj = new JSONObject();
      obj.put("i", index);
      obj.put("ang", angle);
      obj.put("w", width);
      obj.put("d", depth);
      obj.put("h", height);
      obj.put("del", deleted);
      activity.objectChanges.put(index, obj);
    }
  }

  @JavascriptInterface
  public final void objetoCambiado(String json) {
    Intrinsics.checkNotNullParameter(json, "json");
    JSONObject obj;
    try {
      obj = new JSONObject(json);
    } catch (Exception e) {
      return;
    }
    synchronized (activity.objectChanges) {
      // The key comes from the object's own "i" field. Objects without it all share key -1, each
      // replacing the previous one.
      activity.objectChanges.put(obj.optInt("i", -1), obj);
    }
  }

  @JavascriptInterface
  public final void aberturaCambiada(String json) {
    Intrinsics.checkNotNullParameter(json, "json");
    JSONObject obj;
    try {
      obj = new JSONObject(json);
    } catch (Exception e) {
      return;
    }
    synchronized (activity.openingChanges) {
      activity.openingChanges.put(obj.optInt("i", -1), obj);
    }
  }
}
