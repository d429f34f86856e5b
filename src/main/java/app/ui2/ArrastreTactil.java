/*
 * Lets a view be swiped away sideways or upward. A touch-down records the start point. Moving past
 * a threshold starts a drag that shifts and fades the view. Lifting or cancelling then either
 * flies the view off and starts an end action, or springs it back. The start coordinates and the
 * drag flag live in Ref holders supplied by the caller, which onTouch reads and writes across
 * events, so a DOWN must come first for the offsets to mean anything. Events are consumed only
 * while a drag is in progress.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.dispatch2.LongPressTask;
import com.example.obbevo.MainActivity;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class ArrastreTactil implements View.OnTouchListener {

  public final Ref.FloatRef refX;
  public final Ref.FloatRef refY;

  public final Ref.BooleanRef arrastrando;

  /**
   * Pixels the finger must travel sideways, or upward, before a drag starts; downward motion alone
   * never starts one.
   */
  public final float umbral;

  public final MainActivityAction accionFin;
  /**
   * Serves both as the fade scale and as the release distance: letting go beyond it sideways or
   * upward dismisses the view.
   */
  public final float distanciaSoltar;

  public ArrastreTactil(
      Ref.FloatRef floatRef,
      Ref.FloatRef floatRef2,
      Ref.BooleanRef booleanRef,
      float f,
      float f2,
      MainActivityAction accion) {
    this.refX = floatRef;
    this.refY = floatRef2;
    this.arrastrando = booleanRef;
    this.umbral = f;
    this.distanciaSoltar = f2;
    this.accionFin = accion;
  }

  @Override
  public final boolean onTouch(View vista, MotionEvent evento) {
    int i = MainActivity.NO_FLAGS;
    int accion = evento.getActionMasked();
    Ref.FloatRef floatRef = this.refX;
    Ref.FloatRef floatRef2 = this.refY;
    Ref.BooleanRef booleanRef = this.arrastrando;
    // Action codes are the MotionEvent constants: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL. UP and CANCEL
    // share the release branch below.
    if (accion != 0) {
      float f = this.distanciaSoltar;
      if (accion != 1) {
        if (accion == 2) {
          float rawX = evento.getRawX() - floatRef.element;
          float rawY = evento.getRawY() - floatRef2.element;
          if (!booleanRef.element) {
            float abs = Math.abs(rawX);
            float f2 = this.umbral;
            if (abs > f2 || rawY < -f2) {
              booleanRef.element = true;
            }
          }
          if (booleanRef.element) {
            vista.setTranslationX(rawX);
            if (rawY < 0.0f) {
              vista.setTranslationY(rawY);
            }
            // Opacity falls with the larger of sideways and upward travel divided by 1.6 ×
            // distanciaSoltar, clamped to 0.15..1. With distanciaSoltar 200 and 160 px sideways,
            // alpha is 1 − 160/320 = 0.5.
            vista.setAlpha(
                RangesKt.coerceIn(
                    1.0f - Math.max(Math.abs(rawX), -rawY) / (1.6f * f),
                    0.15f,
                    1.0f));
          }
          return booleanRef.element;
        }
        if (accion != 3) {
          return false;
        }
      }
      if (booleanRef.element) {
        float rawX2 = evento.getRawX() - floatRef.element;
        float rawY2 = evento.getRawY() - floatRef2.element;
        // Past the distance, the view animates to transparent at twice its offset over 150 ms. A
        // LongPressTask built from accionFin and the view is set as the animation's end action.
        // Below the distance, the view returns to rest, fully opaque.
        if (Math.abs(rawX2) > f || rawY2 < -f) {
          ViewPropertyAnimator viewPropertyAnimatorAlpha =
              vista.animate().alpha(0.0f);
          ViewPropertyAnimator viewPropertyAnimatorX =
              viewPropertyAnimatorAlpha.translationX(rawX2 == 0.0f ? 0.0f : rawX2 * 2);
          ViewPropertyAnimator viewPropertyAnimatorDuration =
              viewPropertyAnimatorX.translationY(
                      rawY2 < 0.0f ? rawY2 * 2 : vista.getTranslationY())
                  .setDuration(150L);
          LongPressTask longPressTask =
              new LongPressTask(
                  16, this.accionFin, vista);
          viewPropertyAnimatorDuration.withEndAction(longPressTask).start();
        } else {
          vista.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f).setDuration(150L).start();
        }
      }
      return booleanRef.element;
    }
    floatRef.element = evento.getRawX();
    floatRef2.element = evento.getRawY();
    // Resets the flag so a new gesture never inherits the previous drag; returning false lets the
    // view's own touch handling still run.
    booleanRef.element = false;
    return false;
  }
}
