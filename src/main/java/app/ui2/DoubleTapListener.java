/*
 * Double-tap handler shared by two zoomable views, chosen by kind. Kind 0 resets a PlanoCanvasView
 * to scale 1 with no pan. Any other kind toggles a ZoomableImageView between its reset state and
 * its double-tap scale. Both paths report the new scale to the view's zoom callback when one is
 * set, and both return true to consume the gesture.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.example.obbevo.PlanoCanvasView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final View view;

    public DoubleTapListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent event) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "e");
                PlanoCanvasView canvas = (PlanoCanvasView) this.view;
                canvas.zoomScale = 1.0f;
                canvas.panX = 0.0f;
                canvas.panY = 0.0f;
                Function1 onZoomCambio = canvas.getOnZoomCambio();
                if (onZoomCambio != null) {
                    onZoomCambio.invoke(Float.valueOf(canvas.zoomScale));
                }
                // Requests a redraw so the reset zoom and pan appear on screen.
                canvas.invalidate();
                return true;
            default:
                Intrinsics.checkNotNullParameter(event, "e");
                ZoomableImageView zoomView = (ZoomableImageView) this.view;
                // Any scale above the minimum counts as zoomed in and is reset; at or below the
                // minimum, the tap zooms in instead.
                if (zoomView.getEscalaActual() > zoomView.minScale) {
                    zoomView.scale = 1.0f;
                    zoomView.translateX = 0.0f;
                    zoomView.translateY = 0.0f;
                    zoomView.updateMatrix();
                    Function1 zoomListener = zoomView.onZoomCambiado;
                    if (zoomListener != null) {
                        zoomListener.invoke(Float.valueOf(zoomView.scale));
                    }
                } else {
                    // zoom in keeping the tapped point in place
                    float escalaActual = zoomView.getEscalaActual();
                    zoomView.setEscalaActual(zoomView.doubleTapScale);
                    // Example: a view 1000 px wide has centerX 500. A tap at x 700 going from
                    // scale 1 to 2 gives ratio 2, so dx is 200 - 400 = -200 and translateX moves
                    // from 0 to -200, offsetting the extra 200 px that doubling puts between the
                    // tapped point and the centre.
                    float ratio = zoomView.getEscalaActual() / escalaActual;
                    float centerX = zoomView.getWidth() / 2.0f;
                    float centerY = zoomView.getHeight() / 2.0f;
                    float dx = event.getX() - centerX - (event.getX() - centerX) * ratio;
                    zoomView.translateX = zoomView.translateX * ratio + dx;
                    float dy = event.getY() - centerY - (event.getY() - centerY) * ratio;
                    zoomView.translateY = ratio * zoomView.translateY + dy;
                    zoomView.updateMatrix();
                    Function1 onZoomCambiado = zoomView.getOnZoomCambiado();
                    if (onZoomCambiado != null) {
                        onZoomCambiado.invoke(Float.valueOf(zoomView.getEscalaActual()));
                    }
                }
                return true;
        }
    }
}
