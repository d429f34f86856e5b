/*
 * Draws debug keylines over a RecyclerView laid out by a Material CarouselLayoutManager, after the
 * items themselves are drawn. For each entry in keylines, onDrawOver builds CarouselKeylineHolder
 * objects from the layout manager and its orientation, and reads their mode to choose where a line
 * starts and ends. The paint is shared by every line: its width is reset from a dimension resource
 * on each draw pass, and its colour is reset on each line.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;

import com.example.obbevo.R;
import com.google.android.material.carousel.CarouselLayoutManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    /**
     * Built empty and unmodifiable in the constructor, so no entry can be added later; each entry
     * would yield one drawn line.
     */
    public final List keylines;
    /**
     * Shared by every line drawn; the 5-pixel width set in the constructor is replaced at each
     * onDrawOver by the dimension resource.
     */
    public final Paint debugPaint;

    public CarouselDebugDecoration() {
        this.debugPaint = new Paint();
        this.keylines = Collections.unmodifiableList(new ArrayList(0));

        debugPaint.setStrokeWidth(5.0f);
        debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // getDimension returns the resource already converted to pixels for the current display,
        // so the stroke width follows screen density.
        float keylineMaskWidth =
                recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.debugPaint.setStrokeWidth(keylineMaskWidth);

        for (Object item : this.keylines) {
            // With a ratio of 0.0, blendARGB returns the first colour unchanged, so each line is
            // drawn magenta.
            debugPaint.setColor(ColorUtils.blendARGB(Color.MAGENTA, Color.BLUE, 0.0f));
            Canvas drawCanvas;
            // The layout manager must be a CarouselLayoutManager, or the cast throws. A horizontal
            // carousel gets a line along the y axis at x 0, a vertical one along the x axis at y 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal()) {
                // The holder's mode is the layout manager's orientation as passed here; the holder
                // derives its index from that mode in its constructor.
                CarouselKeylineHolder startHolder = new CarouselKeylineHolder((CarouselLayoutManager) recyclerView.getLayoutManager(),
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                // Mode 0 and the other modes take each end either at an edge (0, height or width) or
                // pulled in by the padding.
                int start;
                switch (startHolder.mode) {
                    case 0:
                        start = 0;
                        break;
                    default:
                        start = startHolder.layoutManager.getPaddingTop();
                        break;
                }
                CarouselKeylineHolder endHolder = new CarouselKeylineHolder((CarouselLayoutManager) recyclerView.getLayoutManager(),
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int end;
                switch (endHolder.mode) {
                    case 0:
                        end = endHolder.layoutManager.getHeight();
                        break;
                    default: {
                        CarouselLayoutManager manager = endHolder.layoutManager;
                        end = manager.getHeight() - manager.getPaddingBottom();
                        break;
                    }
                }
                drawCanvas = canvas;
                // The line runs along x = 0. For example, mode 0 with a height of 800 spans y 0 to
                // 800, while another mode with paddings of 16 top and 24 bottom spans y 16 to 776.
                drawCanvas.drawLine(
                        0,
                        ((float) start), 0,
                        ((float) end),
                    this.debugPaint);
            } else {
                drawCanvas = canvas;
                CarouselKeylineHolder startHolder = new CarouselKeylineHolder((CarouselLayoutManager) recyclerView.getLayoutManager(),
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int start;
                switch (startHolder.mode) {
                    case 0:
                        // In this branch mode 0 insets the start by the left padding while other
                        // modes start at 0, the reverse of how the horizontal branch treats its
                        // top end.
                        start = startHolder.layoutManager.getPaddingLeft();
                        break;
                    default:
                        start = 0;
                        break;
                }
                CarouselKeylineHolder endHolder = new CarouselKeylineHolder((CarouselLayoutManager) recyclerView.getLayoutManager(),
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOrientation());
                int end;
                switch (endHolder.mode) {
                    case 0: {
                        CarouselLayoutManager manager = endHolder.layoutManager;
                        // For example, a width of 1080 and a right padding of 32 end the line at x
                        // 1048.
                        end = manager.getWidth() - manager.getPaddingRight();
                        break;
                    }
                    default:
                        end = endHolder.layoutManager.getWidth();
                        break;
                }
                // The line lies along y = 0 and spans x from start to end.
                drawCanvas.drawLine(
                        ((float) start), 0,
                        ((float) end), 0,
                    this.debugPaint);
            }
            canvas = drawCanvas;
        }
    }
}
