package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Process-wide state of the app: its context, and whether the biometric lock was passed. */
public final class AppUtils {
    public static Context appContext;
    public static boolean unlocked;

    private AppUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The app's name in small grey print at the top right of a 612-point-wide PDF page. */
    public static void drawHeader(Context context, Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextSize(8f);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())), 572f, 20f, paint);
    }
}
