package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorBlend;

import com.example.obbevo.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.ItemDecoration;
import recycler.LayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Item decoration that draws one line per keyline across the carousel's recycler view.
 */
public final class CarouselDebugDecoration extends ItemDecoration {

    public final List keylines;
    public final Paint debugPaint;

    public CarouselDebugDecoration() {
        this.debugPaint = new Paint();
        // The list is unmodifiable, so adding to it throws UnsupportedOperationException.
        this.keylines = Collections.unmodifiableList(new ArrayList(0));

        // Defaults only. b() replaces the stroke width from a resource on every draw.
        debugPaint.setStrokeWidth(5.0f);
        debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        // Read from resources on each draw, so it follows density and configuration changes.
        float keylineMaskWidth =
                recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.debugPaint.setStrokeWidth(keylineMaskWidth);

        for (Object item : this.keylines) {
            Keyline keyline = (Keyline) item;
            keyline.getClass();
            debugPaint.setColor(ColorBlend.blend(Color.MAGENTA, 0.0f, Color.BLUE));
            Canvas drawCanvas;
            // The layout manager must be a CarouselLayoutManager, or the cast throws. When B0() is
            // true, the line runs along the y axis at x 0. Otherwise it runs along the x axis at y
            // 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).B0()) {
                CarouselKeylineHolder startHolder = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                // Both ends come from the same holder p. Mode 0 and the other modes take each end
                // either at an edge (0, o or n) or pulled in by the manager's values.
                int start;
                switch (startHolder.mode) {
                    case 0:
                        start = 0;
                        break;
                    default:
                        start = startHolder.layoutManager.E();
                        break;
                }
                CarouselKeylineHolder endHolder = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                int end;
                switch (endHolder.mode) {
                    case 0:
                        end = endHolder.layoutManager.o;
                        break;
                    default: {
                        LayoutManager manager = endHolder.layoutManager;
                        end = manager.o - manager.B();
                        break;
                    }
                }
                drawCanvas = canvas;
                drawCanvas.drawLine(
                        0,
                        ((float) start), 0,
                        ((float) end),
                    this.debugPaint);
            } else {
                drawCanvas = canvas;
                CarouselKeylineHolder startHolder = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                int start;
                switch (startHolder.mode) {
                    case 0:
                        start = startHolder.layoutManager.C();
                        break;
                    default:
                        start = 0;
                        break;
                }
                CarouselKeylineHolder endHolder = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p;
                int end;
                switch (endHolder.mode) {
                    case 0: {
                        LayoutManager manager = endHolder.layoutManager;
                        end = manager.n - manager.D();
                        break;
                    }
                    default:
                        end = endHolder.layoutManager.n;
                        break;
                }
                drawCanvas.drawLine(
                        ((float) start), 0,
                        ((float) end), 0,
                    this.debugPaint);
            }
            canvas = drawCanvas;
        }
    }
}
