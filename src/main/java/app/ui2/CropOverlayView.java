/*
 * Draws a movable, resizable crop rectangle and edits it by touch. onDraw dims the area outside
 * zone, then draws a 3x3 grid, the border and four corner handles. On ACTION_DOWN, onTouchEvent
 * calls detectDragMode to set the drag flags. Each later ACTION_MOVE applies the delta since the
 * previous event to zone as those flags direct, using bounds and handleSize, and then redraws.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.example.obbevo.R;

public final class CropOverlayView extends View {

    /** Zona de recorte, en coordenadas de la vista. */
    public final RectF getZona() { return zone; }

    public final RectF zone = new RectF();
    public final RectF bounds = new RectF();      // límites dentro de los que se mueve la zona
    public final Paint dimPaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * Sizes are in dp scaled by the display density; with density 2, handleSize is 112 px and
     * touchRadius is 60 px.
     */
    public final float handleSize = 56 * density;
    public final float touchRadius = 30 * density;

    /**
     * Set by detectDragMode on each down event: a corner sets one horizontal and one vertical
     * flag, an edge sets one flag, and the inside sets only dragMove.
     */
    public boolean dragLeft;
    public boolean dragRight;
    public boolean dragTop;
    public boolean dragBottom;
    public boolean dragMove;
    public float lastX, lastY;

    {
        // Instance initializers run after the View super constructor, so getContext() and
        // getResources() are usable here and in the field initializers above.
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(h1.k_2.getColor(getContext(), R.color.dwg_acento));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1 * density);
        gridPaint.setColor(Color.parseColor("#55FFFFFF"));
        handlePaint.setColor(Color.WHITE);
        // Even-odd filling turns the inner zone rectangle into a hole in the full-view rectangle,
        // so only the area outside the crop is dimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public CropOverlayView(Context context) { super(context); }

    @Override
    public final void onDraw(Canvas canvas) {
        // Oscurecer fuera de la zona
        maskPath.rewind();
        // The reused path was rewound just above, so it holds only this frame's view and zone
        // rectangles; without that, holes from earlier frames would pile up.
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(zone, Path.Direction.CW);
        canvas.drawPath(maskPath, dimPaint);
        // Grilla 3x3
        float w3 = zone.width() / 3f, h3 = zone.height() / 3f;
        // i = 1 and 2 give the two interior lines per axis; for a zone 300 px wide, the vertical
        // lines fall at left+100 and left+200.
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(zone.left + i * w3, zone.top, zone.left + i * w3, zone.bottom, gridPaint);
            canvas.drawLine(zone.left, zone.top + i * h3, zone.right, zone.top + i * h3, gridPaint);
        }
        canvas.drawRect(zone, borderPaint);
        // Handles de esquina
        float r = 7 * density;
        for (float x : new float[]{zone.left, zone.right})
            for (float y : new float[]{zone.top, zone.bottom}) {
                canvas.drawCircle(x, y, r, handlePaint);
                canvas.drawCircle(x, y, r, borderPaint);
            }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                detectDragMode(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Deltas are taken against the previous event and lastX/lastY are updated at once,
                // so each move applies only its own step rather than the full offset from the down
                // position.
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragMove) {
                    // For a move, each delta goes to nd.d_2.h with the gaps between the matching
                    // bounds edges and zone edges as its other two arguments.
                    dx = nd.d_2.h(dx, bounds.left - zone.left, bounds.right - zone.right);
                    dy = nd.d_2.h(dy, bounds.top - zone.top, bounds.bottom - zone.bottom);
                    zone.offset(dx, dy);
                } else {
                    // Each dragged side goes through nd.d_2.h with the bounds edge and the
                    // opposite side offset by handleSize as its other two arguments.
                    if (dragLeft) zone.left = nd.d_2.h(zone.left + dx, bounds.left, zone.right - handleSize);
                    if (dragRight) zone.right = nd.d_2.h(zone.right + dx, zone.left + handleSize, bounds.right);
                    if (dragTop) zone.top = nd.d_2.h(zone.top + dy, bounds.top, zone.bottom - handleSize);
                    if (dragBottom) zone.bottom = nd.d_2.h(zone.bottom + dy, zone.top + handleSize, bounds.bottom);
                }
                invalidate();
                return true;
            }
        }
        return true;
    }

    /**
     * Picks the drag mode for a touch at (x, y). The nearest corner wins if it is within
     * touchRadius, then an edge band, then the inside for a move. A touch matching none leaves
     * every flag false, so later moves change nothing.
     */
    private void detectDragMode(float x, float y) {
        dragLeft = false;
        dragRight = false;
        dragTop = false;
        dragBottom = false;
        dragMove = false;
        // Esquinas primero (zona de toque amplia)
        float tr = touchRadius;
        float[][] corners = {{zone.left, zone.top}, {zone.right, zone.top}, {zone.left, zone.bottom}, {zone.right, zone.bottom}};
        // Esquina más cercana al toque
        kotlin.collections.IntIterator it = new kotlin.ranges.IntRange(0, 3).iterator();
        Object nearest;
        if (!it.hasNext()) {
            nearest = null;
        } else {
            nearest = it.next();
            if (it.hasNext()) {
                float[] first = corners[((Number) nearest).intValue()];
                float best = (float) Math.hypot(first[0] - x, first[1] - y);
                do {
                    Object candidate = it.next();
                    float[] corner = corners[((Number) candidate).intValue()];
                    float dist = (float) Math.hypot(corner[0] - x, corner[1] - y);
                    if (Float.compare(best, dist) > 0) {
                        best = dist;
                        nearest = candidate;
                    }
                } while (it.hasNext());
            }
        }
        Integer nearestIndex = (Integer) nearest;
        int idx = nearestIndex != null ? nearestIndex : 0;
        if ((float) Math.hypot(corners[idx][0] - x, corners[idx][1] - y) <= tr) {
            // Corners are ordered top-left, top-right, bottom-left, bottom-right, so index 2 sets
            // dragLeft and dragBottom.
            boolean left = (idx == 0 || idx == 2), top = (idx == 0 || idx == 1);
            dragLeft = left;
            dragRight = !left;
            dragTop = top;
            dragBottom = !top;
            return;
        }
        // Bordes → redimensionar ese lado único
        boolean withinY = y > zone.top - tr && y < zone.bottom + tr;
        boolean withinX = x > zone.left - tr && x < zone.right + tr;
        // The band is 0.7 of touchRadius (42 px at density 2), and withinX/withinY reach
        // touchRadius past the corners. Edges are tried left, right, top, bottom, so in a zone
        // narrower than two bands the left edge wins.
        float band = tr * 0.7f;
        if (withinY && Math.abs(x - zone.left) <= band) dragLeft = true;
        else if (withinY && Math.abs(x - zone.right) <= band) dragRight = true;
        else if (withinX && Math.abs(y - zone.top) <= band) dragTop = true;
        else if (withinX && Math.abs(y - zone.bottom) <= band) dragBottom = true;
        else if (zone.contains(x, y)) dragMove = true;
    }
}
