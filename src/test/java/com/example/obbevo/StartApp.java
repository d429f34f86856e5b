/*
 * Runs the app as a start command rather than checking behaviour. It starts the local servers with
 * target/update-relay as the APK folder. It then resolves the launcher activity through the
 * package manager, so whatever the manifest marks as launcher is built. The decor view is rendered
 * into a bitmap with native graphics at a fixed screen size and written as a PNG. The server
 * description returned by start is printed with the file path.
 */
package com.example.obbevo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import servers.LocalServers;

/**
 * The README's start command: starts the app's own servers (servers.LocalServers on 127.0.0.1,
 * the update relay's APKs in target/update-relay), then the app as Android does (the manifest's
 * Application, then its launcher activity), and saves the screen to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String servers = LocalServers.start(new File("target/update-relay"));
        Context app = RuntimeEnvironment.getApplication();
        // A null intent means the manifest declares no launcher, which the next assert reports
        // with a message.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper runs posted start-up work before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // If the decor view was never laid out, 720×1280 pixels is used. That matches the
        // configured 360×640 dp at xhdpi's 2.0 scale.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        // Measuring and laying out at exactly w×h makes the drawing fill the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // The folder is created when missing; an existing folder is left as it is.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("StartApp: " + launcher.getName() + " shown, screen saved to " + out.getAbsolutePath()
                + "; the app's servers at " + servers);
    }
}
