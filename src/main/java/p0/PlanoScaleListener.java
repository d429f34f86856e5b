package p0;

import android.view.ScaleGestureDetector;

import com.example.obbevo.PlanoCanvasView;

/** Pinch-zoom listeners of the drawing views, by kind: 2 = the floor-plan canvas, 3 = a zoomable PDF page. */
public final class PlanoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final Object view;
    private final int kind;

    public PlanoScaleListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        switch (kind) {
            case 2: {
                // Zooms about the pinch focus: the zoom is applied about the view centre before the
                // pan, so the pan is moved to keep the plan point under the fingers in place.
                PlanoCanvasView canvas = (PlanoCanvasView) view;
                float old = canvas.zoomScale;
                float scale = old * detector.getScaleFactor();
                float fx = detector.getFocusX() - canvas.getWidth() / 2.0f;
                float fy = detector.getFocusY() - canvas.getHeight() / 2.0f;
                canvas.panX = fx - (scale / old) * (fx - canvas.panX);
                canvas.panY = fy - (scale / old) * (fy - canvas.panY);
                canvas.zoomScale = scale;
                canvas.invalidate();
                if (canvas.onZoomCambio != null) {
                    canvas.onZoomCambio.invoke(scale);
                }
                return true;
            }
            case 3: {
                app.ui2.ZoomableImageView page = (app.ui2.ZoomableImageView) view;
                page.zoomTo(page.scale * detector.getScaleFactor());
                return true;
            }
            default:
                return false;
        }
    }
}
