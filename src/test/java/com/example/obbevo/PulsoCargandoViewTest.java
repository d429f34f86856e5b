/*
 * Draws a camera-type loading pulse view onto a 200 by 200 bitmap, then inspects the camera icon
 * it loaded lazily.
 */
package com.example.obbevo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import app.ui2.ConnectionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The camera pulse draws the camera icon, loaded on first draw, centred in the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PulsoCargandoViewTest {

    @Test
    public void cameraPulseDrawsTheCameraIcon() {
        PulsoCargandoView view = new PulsoCargandoView(RuntimeEnvironment.getApplication(), null);
        view.setTipo(ConnectionType.CAMARA);
        // Laying the view out at 200 by 200 puts its centre at x 100, so the icon's bounds can be
        // checked against 100 ± 20.
        view.layout(0, 0, 200, 200);
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // The icon is created on first draw, so it must be initialized after the draw above.
        assertTrue(view.lazyIconoCamara.isInitialized());
        Drawable icon = (Drawable) view.lazyIconoCamara.getValue();
        assertNotNull(icon);
        // baseRadius 24: the icon is 40 px wide, centred at x = 100.
        assertTrue(icon.getBounds().left == 80 && icon.getBounds().right == 120);
    }
}
