/*
 * Turns pinch gestures into zoom and pan changes on three drawing views, chosen by kind. Each
 * branch reads the gesture's scale factor and focus, updates the view's zoom and pan fields, and
 * then redraws. Returning true tells the detector that the step was consumed.
 */
package p0;

import android.view.ScaleGestureDetector;

import com.example.obbevo.PlanoCanvasView;

/** Pinch-zoom listeners of the drawing views, by kind: 1 = the DWG plan viewer, 2 = the floor-plan canvas. */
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
            case 1: {
                // Zooms the DWG plan about the pinch focus; the plan is drawn again at the new zoom
                // when the fingers lift.
                app.ui2.PlanoView plan = (app.ui2.PlanoView) view;
                float old = plan.zoom;
                // The zoom is held between 0.02 and 400. For example, an old zoom of 300 with a
                // factor of 2 gives 400, not 600, and the pan then uses that clamped ratio.
                float scale = Math.max(0.02f, Math.min(old * detector.getScaleFactor(), 400.0f));
                // Keeps the plan point under the focus in place. With old zoom 2, factor 1.5,
                // focus x 100 and pan x 40, the point is (100-40)/2 = 30; the new pan is 100 -
                // 1.5*60 = 10, and (100-10)/3 is still 30.
                plan.panX = detector.getFocusX() - (scale / old) * (detector.getFocusX() - plan.panX);
                plan.panY = detector.getFocusY() - (scale / old) * (detector.getFocusY() - plan.panY);
                plan.zoom = scale;
                plan.invalidate();
                return true;
            }
            case 2: {
                // Zooms about the pinch focus: the zoom is applied about the view centre before the
                // pan, so the pan is moved to keep the plan point under the fingers in place.
                PlanoCanvasView canvas = (PlanoCanvasView) view;
                float old = canvas.zoomScale;
                // This branch has no clamp, so the zoom follows the gesture freely.
                float scale = old * detector.getScaleFactor();
                // The focus is taken relative to the view centre. For example, width 200 and focus
                // x 150 give fx 50; with pan 10 and zoom going from 1 to 2, the new pan is 50 -
                // 2*40 = -30.
                float fx = detector.getFocusX() - canvas.getWidth() / 2.0f;
                float fy = detector.getFocusY() - canvas.getHeight() / 2.0f;
                canvas.panX = fx - (scale / old) * (fx - canvas.panX);
                canvas.panY = fy - (scale / old) * (fy - canvas.panY);
                canvas.zoomScale = scale;
                canvas.invalidate();
                // When the listener is set, it receives the new zoom after the redraw has been
                // queued.
                if (canvas.onZoomCambio != null) {
                    canvas.onZoomCambio.invoke(scale);
                }
                return true;
            }
            case 3: {
                app.ui2.ZoomableImageView page = (app.ui2.ZoomableImageView) view;
                // The focus point is not passed, so zoomTo gets only the new zoom value.
                page.zoomTo(page.scale * detector.getScaleFactor());
                return true;
            }
            default:
                // Unknown kinds report the step as unhandled, so the detector keeps accumulating
                // the scale.
                return false;
        }
    }
}
