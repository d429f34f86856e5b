/*
 * Image view that fits its drawable to the view width and lets the user zoom and pan it through an
 * image matrix. updateMatrix builds the shown matrix from three parts in order: baseMatrix from
 * computeBaseMatrix, the current scale about the view centre, then translateX and translateY.
 * computeBaseMatrix has to run before updateMatrix whenever the drawable or the view size changes,
 * because it sets imageHeight, which the pan bounds depend on. Every touch event goes to the two
 * gesture detectors first, then drives manual one-finger panning and parent interception, and
 * observers hear of changes through the three callback fields.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import p0.PlanoScaleListener;
import nd.d_2;
import app.messaging.DispatchTask;

public abstract class ZoomableImageView extends androidx.appcompat.widget.AppCompatImageView {
   public final Matrix imageMatrix = new Matrix();
   public float scale = 1.0F;
   public final Matrix baseMatrix = new Matrix();
   public float translateX;
   public float translateY;
   public float pivotX;
   public float pivotY;
   /**
    * Height of the drawable once fitted to the view width. It stays 0 until computeBaseMatrix
    * succeeds, and while it is 0 updateMatrix does not bound the translation.
    */
   public float imageHeight;
   public final float minScale = 1.0F;
   public float maxScale = 8.0F;
   public final float doubleTapScale = 3.0F;
   public float lastTouchX;
   public float lastTouchY;
   public Function0 onMatrizCambiada;
   public Function0 onVistaCambiada;
   public Function1 onZoomCambiado;
   public final ScaleGestureDetector scaleDetector;
   public final GestureDetector gestureDetector;

   public ZoomableImageView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.scaleDetector = new ScaleGestureDetector(context, new PlanoScaleListener(this, 3));
      this.gestureDetector = new GestureDetector(context, new GestureListener(this, 1));
      this.setScaleType(ImageView.ScaleType.MATRIX);
   }

   public final Matrix getMatrizImagen() {
      return this.imageMatrix;
   }

   public final float getEscalaActual() {
      return this.scale;
   }

   /**
    * Only stores the value. The displayed matrix does not change until updateMatrix is called.
    */
   public final void setEscalaActual(float scale) {
      this.scale = scale;
   }

   public final float getEscalaMaxima() {
      return this.maxScale;
   }

   public final void setEscalaMaxima(float maxScale) {
      this.maxScale = maxScale;
   }

   public final Function0 getOnMatrizCambiada() {
      return this.onMatrizCambiada;
   }

   public final void setOnMatrizCambiada(Function0 callback) {
      this.onMatrizCambiada = callback;
   }

   public final Function0 getOnVistaCambiada() {
      return this.onVistaCambiada;
   }

   public final void setOnVistaCambiada(Function0 callback) {
      this.onVistaCambiada = callback;
   }

   public final Function1 getOnZoomCambiado() {
      return this.onZoomCambiado;
   }

   public final void setOnZoomCambiado(Function1 callback) {
      this.onZoomCambiado = callback;
   }

   public static void refreshAfterBitmap(ZoomableImageView view) {
      setImageBitmap$lambda$0(view);
   }

   /**
    * Order matters: updateMatrix reads imageHeight and baseMatrix, which computeBaseMatrix must
    * set first.
    */
   private static final void setImageBitmap$lambda$0(ZoomableImageView this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.computeBaseMatrix();
      this$0.updateMatrix();
   }

   // Fits the drawable to the view width and centers it vertically.
   public final void computeBaseMatrix() {
      Drawable drawable = this.getDrawable();
      // With no drawable, an unsized view or a zero intrinsic width, the previous baseMatrix and
      // imageHeight are left as they were. Example: a 1080×1920 view and a 540×800 drawable give
      // fitScale 2, imageHeight 1600 and a downward shift of (1920 − 1600) / 2 = 160.
      if (drawable != null && this.getWidth() != 0 && this.getHeight() != 0) {
         int intrinsicWidth = drawable.getIntrinsicWidth();
         if (intrinsicWidth != 0) {
            float fitScale = (float)this.getWidth() / (float)intrinsicWidth;
            float intrinsicHeight = (float)drawable.getIntrinsicHeight();
            this.imageHeight = intrinsicHeight * fitScale;
            Matrix base = this.baseMatrix;
            base.reset();
            base.postScale(fitScale, fitScale);
            float viewHeight = (float)this.getHeight();
            float scaledHeight = this.imageHeight;
            base.postTranslate(0.0F, (viewHeight - scaledHeight) / 2.0F);
         }
      }
   }

   public final void updateMatrix() {
      // Keep the zoomed image from being panned past its edges.
      if (this.getWidth() != 0 && this.getHeight() != 0 && this.imageHeight != 0.0F) {
         // The base fits the image to the view width, so the scaled image width is simply the view
         // width times scale. Example: width 1000 at scale 3 gives 3000, so translateX is passed
         // the bounds −1000 and 1000. On any axis where the image is no larger than the view, the
         // translation becomes 0.
         float scaledWidth = (float)this.getWidth() * this.scale;
         float scaledHeight = this.imageHeight * this.scale;
         float limit;
         float clamped;
         if (scaledWidth <= (float)this.getWidth()) {
            clamped = 0.0F;
         } else {
            limit = (scaledWidth - (float)this.getWidth()) / 2.0F;
            clamped = d_2.h(this.translateX, -limit, limit);
         }

         this.translateX = clamped;
         if (scaledHeight <= (float)this.getHeight()) {
            clamped = 0.0F;
         } else {
            limit = (scaledHeight - (float)this.getHeight()) / 2.0F;
            clamped = d_2.h(this.translateY, -limit, limit);
         }

         this.translateY = clamped;
      }

      Matrix base = this.baseMatrix;
      Matrix target = this.imageMatrix;
      target.set(base);
      float currentScale = this.scale;
      // The scale pivots on the view centre and is applied after the base, with the translation
      // applied last, so the translate values are in screen pixels.
      target.postScale(currentScale, currentScale, (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F);
      target.postTranslate(this.translateX, this.translateY);
      this.setImageMatrix(target);
      this.invalidate();
      // Both observers run on every update, pans included, after the new matrix is set and a
      // redraw has been requested.
      Function0 matrixCallback = this.onMatrizCambiada;
      if (matrixCallback != null) {
         matrixCallback.invoke();
      }

      Function0 viewCallback = this.onVistaCambiada;
      if (viewCallback != null) {
         viewCallback.invoke();
      }

   }

   @Override
   public void setImageBitmap(Bitmap bitmap) {
      super.setImageBitmap(bitmap);
      // Zoom and pan are reset so a new bitmap starts at the fitted view. The base matrix is not
      // recomputed here; only a task is posted to the view's queue.
      this.scale = 1.0F;
      this.translateX = 0.0F;
      this.translateY = 0.0F;
      this.post(new DispatchTask(this, 24));
   }

   public final void zoomTo(float requestedScale) {
      float newScale = d_2.h(requestedScale, this.minScale, this.maxScale);
      float oldScale = this.scale;
      if (newScale != oldScale) {
         // Scaling the translation by the same ratio keeps the image point under the view centre
         // fixed, because the zoom pivots on that centre. Going from scale 2 to 4 with translateX
         // 100 gives ratio 2 and translateX 200. When newScale equals the current scale, nothing
         // changes and no callback fires.
         float ratio = newScale / oldScale;
         this.scale = newScale;
         this.translateX *= ratio;
         this.translateY *= ratio;
         this.updateMatrix();
         Function1 zoomCallback = this.onZoomCambiado;
         if (zoomCallback != null) {
            zoomCallback.invoke(this.scale);
         }
      }

   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // A zero-sized layout or a missing drawable leaves nothing to fit, so the matrices are
      // rebuilt only once both exist.
      if (width > 0 && height > 0 && this.getDrawable() != null) {
         this.computeBaseMatrix();
         this.updateMatrix();
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Both detectors see every event before the manual handling below. The method returns true
      // for every action, so this view keeps receiving the whole gesture.
      this.scaleDetector.onTouchEvent(event);
      this.gestureDetector.onTouchEvent(event);
      int action = event.getActionMasked();
      boolean disallowIntercept = false;
      switch(action) {
      case 0:
         this.lastTouchX = event.getX();
         this.lastTouchY = event.getY();
         ViewParent downParent = this.getParent();
         if (downParent != null) {
            // While zoomed in, the parent must not steal the drag.
            float currentScale = this.scale;
            float minimum = this.minScale;
            if (currentScale > minimum) {
               disallowIntercept = true;
            }

            downParent.requestDisallowInterceptTouchEvent(disallowIntercept);
         }
         break;
      case 1:
      case 3:
         ViewParent upParent = this.getParent();
         if (upParent != null) {
            upParent.requestDisallowInterceptTouchEvent(false);
         }
      case 4:
      default:
         break;
      case 2:
         // Panning moves the image by the distance since the last recorded point, and only with
         // one finger while zoomed in.
         if (this.scale > this.minScale && event.getPointerCount() == 1) {
            float previous = this.translateX;
            this.translateX = previous + (event.getX() - this.lastTouchX);
            previous = this.translateY;
            this.translateY = previous + (event.getY() - this.lastTouchY);
            this.updateMatrix();
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
         }
         break;
      case 5:
         ViewParent pointerParent = this.getParent();
         if (pointerParent != null) {
            // A second finger always blocks parent interception, even at scale 1, so a pinch that
            // starts unzoomed is not taken over by a scrolling parent.
            pointerParent.requestDisallowInterceptTouchEvent(true);
         }
         break;
      case 6:
         // When one finger remains, continue panning from its position.
         if (event.getPointerCount() - 1 == 1) {
            int pointerCount = event.getPointerCount();

            for(int index = 0; index < pointerCount; ++index) {
               if (index != event.getActionIndex()) {
                  this.lastTouchX = event.getX(index);
                  this.lastTouchY = event.getY(index);
                  break;
               }
            }
         }
      }

      return true;
   }
}
