/*
 * Draws ConduitFillView into a 300 × 300 bitmap at different fill percentages, then checks the
 * border's colour at one pixel and counts pixels of the fill colour. NATIVE graphics mode makes
 * the canvas really rasterize, so pixel reads are meaningful.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConduitFillViewTest {

    private static Bitmap draw(double fillPercent) {
        ConduitFillView view = new ConduitFillView(RuntimeEnvironment.getApplication(), null);
        // The field is set before measure and layout so that the first draw already uses it.
        view.fillPercent = fillPercent;
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int filledCells(Bitmap bitmap) {
        int cells = 0;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Only exact matches with the fill colour are counted, so blended edge pixels are
                // not.
                if (bitmap.getPixel(x, y) == Color.parseColor("#00E5FF")) cells++;
            }
        }
        return cells;
    }

    @Test
    public void borderTurnsRedAndFillGrowsPastFortyPercent() {
        // radius 130: the border stroke crosses the top of the circle at (150, 20)
        Bitmap under = draw(30);
        Bitmap over = draw(60);
        // 30 lies under the forty-percent threshold and 60 over it, so the same border pixel must
        // differ in colour.
        assertEquals(Color.GRAY, under.getPixel(150, 20));
        assertEquals(Color.RED, over.getPixel(150, 20));
        assertTrue(filledCells(over) > filledCells(under));
        // At zero percent no pixel may carry the fill colour.
        assertEquals(0, filledCells(draw(0)));
    }
}
