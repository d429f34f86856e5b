/*
 * Static helpers and process-wide fields that several screens share. The application context and
 * the unlock flag live in static fields, so they are reachable without passing a Context, and
 * appContext stays null until init has run. The share path runs through exportDir,
 * sanitizeFileName and exportCopy: exportCopy loads the viewer's layer changes with
 * ActivityUtils.loadLayerConfig and has DiffWrapper write the copy into the share folder.
 * downloadApk stores its two callbacks in ActivityUtils statics before it starts the foreground
 * service, so they are in place before the service begins.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import app.ui2.ActivityUtils;
import com.example.obbevo.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Process-wide state of the app: its context, and whether the biometric lock was passed. */
public final class AppUtils {
    /**
     * Set by init; null until init has run.
     */
    public static Context appContext;
    public static boolean unlocked;

    /** The job categories, as jobs store them and notifications name them. */
    public static final String[] categories = {"Electricidad", "CCTV", "Redes", "Alarmas", "Incendio", "Otro"};

    private AppUtils() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so holding it in a static
        // field does not keep an Activity alive.
        appContext = context.getApplicationContext();
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        // MODE_PRIVATE keeps the file readable by this app only, and the same name always gives
        // the same preferences.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Picture of a job category (a notification's large icon, a job card without a photo). */
    public static int getCategoryImageRes(String category) {
        // Switching on a null String would throw, so null becomes "", which matches no case; it
        // gets the Otro picture, as does any unknown or differently cased name such as "cctv".
        switch (category == null ? "" : category) {
            case "Electricidad": return R.drawable.img_categoria_electricidad;
            case "CCTV": return R.drawable.img_categoria_cctv;
            case "Redes": return R.drawable.img_categoria_redes;
            case "Alarmas": return R.drawable.img_categoria_alarmas;
            case "Incendio": return R.drawable.img_categoria_incendio;
            default: return R.drawable.img_categoria_otro;
        }
    }

    /**
     * Downloads and installs the app update at url through the download service
     * (ActualizacionDescargaService), which reports the percentage to onProgress and calls onDone
     * when it ends.
     */
    public static void downloadApk(Context context, String url, Function1<? super Integer, ?> onProgress, Function0<?> onDone) {
        // Both callbacks go into static fields before the service starts, and a second call
        // replaces the callbacks of the first.
        ActivityUtils.progressCallback = onProgress;
        ActivityUtils.completionCallback = onDone;
        // The service is named by a string rather than a class literal, and the URL travels as the
        // url_apk extra.
        Intent intent = new Intent().setClassName(context, "com.example.obbevo.ActualizacionDescargaService").putExtra("url_apk", url);
        // startForegroundService lets the service start on newer Android versions while the app is
        // in the background; the service must then call startForeground promptly.
        ContextCompat.startForegroundService(context, intent);
    }

    /** The folder of the files made to share (cache/compartir, which the FileProvider serves). */
    public static java.io.File exportDir(Context context) {
        java.io.File folder = new java.io.File(context.getCacheDir(), "compartir");
        // Creates the folder and any missing parent; on an existing folder it does nothing.
        folder.mkdirs();
        return folder;
    }

    /** The name as a file name: path and reserved characters become "_"; "plano" when blank. */
    public static String sanitizeFileName(String name) {
        // Trims the name, then turns each of \ / : * ? " < > | into "_": " Plano A/B " becomes
        // "Plano A_B". Null, "" and "   " all end up empty and give "plano", while "///" gives
        // "___".
        String base = name == null ? "" : name.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
        return base.isEmpty() ? "plano" : base;
    }

    /** The file's extension, lowercased and without the dot; "" when it has none. */
    public static String extensionOf(String path) {
        String fileName = new java.io.File(path).getName();
        int dot = fileName.lastIndexOf('.');
        // Only the file name's last dot counts: "dir.v2/Plan.Final.DXF" gives "dxf", "dir.v2/plan"
        // gives "" because the folder's dot is never looked at, and "plan." also gives "".
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    /** The plan format of a file, by its extension: "dxf", else "dwg". */
    public static String fileTypeOf(String path) {
        // Every other extension, and none at all, is reported as dwg, so "plan.pdf" gives "dwg".
        return "dxf".equals(extensionOf(path)) ? "dxf" : "dwg";
    }

    /**
     * A copy of the plan at path with the DWG viewer's saved changes (its annotations, without the
     * entities it erased), named name.type in the share folder.
     */
    public static java.io.File exportCopy(Context context, String path, String name, String type) {
        // The type is appended as given, so it decides the copy's extension whatever the source
        // file's extension is.
        java.io.File destination = new java.io.File(exportDir(context), sanitizeFileName(name) + "." + type);
        kotlin.Pair changes = ActivityUtils.loadLayerConfig(path);
        // Both halves of the loaded pair go to the DiffWrapper, which is invoked with the source
        // path and the destination path built above.
        new app.diff.DiffWrapper(21, changes.getFirst(), changes.getSecond()).invoke(path, destination.getPath());
        return destination;
    }

    /** The app's name in small grey print at the top right of a 612-point-wide PDF page. */
    public static void drawHeader(Context context, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextSize(8f);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        // With right alignment, x 572 is where the text ends, 40 points in from the 612-point
        // edge, and y 20 is the baseline. loadLabel returns a CharSequence, hence String.valueOf.
        canvas.drawText(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())), 572f, 20f, paint);
    }
}
