/*
 * Lets a row be dragged sideways and asks to delete it when released past swipeDistance. Kind 0,
 * set by the first constructor, hands the request to CotizacionFragment.confirmarEliminarConcepto;
 * kind 1, set by the second, builds its own confirmation dialog. Gesture state lives in Ref
 * holders passed in by the caller: DOWN resets them, MOVE decides whether the drag is horizontal
 * and then moves and fades the row, and UP or CANCEL animates it back before the delete check.
 * Events are consumed only while a swipe is in progress.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.R;

/**
 * Deslizar una fila en horizontal; al soltarla más allá de la distancia indicada
 * se pide eliminar el elemento.
 */
public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Mutable holders for the raw screen coordinates of the last DOWN and for whether the current
     * gesture has become a swipe.
     */
    public final kotlin.jvm.internal.Ref.FloatRef startX;
    public final kotlin.jvm.internal.Ref.FloatRef startY;
    public final kotlin.jvm.internal.Ref.BooleanRef swiping;
    /**
     * Horizontal travel in raw pixels that must be exceeded before a drag counts as a swipe.
     */
    public final float slop;
    public final View view;
    /**
     * Release threshold for deletion; it also sets how fast the row fades.
     */
    public final float swipeDistance;
    /**
     * A CotizacionFragment for kind 0, or a View whose context hosts the dialog for kind 1;
     * onTouch casts it back according to kind.
     */
    public final Object owner;
    /**
     * A QuoteItemAction for kind 0 or an ActionLambda for kind 1, handed on when a delete is
     * requested.
     */
    public final kotlin.jvm.internal.Lambda action;

    public SwipeDismissTouchListener(kotlin.jvm.internal.Ref.FloatRef startX, kotlin.jvm.internal.Ref.FloatRef startY, kotlin.jvm.internal.Ref.BooleanRef swiping, float slop, LinearLayout view, float swipeDistance, CotizacionFragment owner, QuoteItemAction q) {
        this.kind = 0;
        this.startX = startX; this.startY = startY; this.swiping = swiping;
        this.slop = slop; this.view = view; this.swipeDistance = swipeDistance;
        this.owner = owner; this.action = q;
    }

    public SwipeDismissTouchListener(kotlin.jvm.internal.Ref.FloatRef startX, kotlin.jvm.internal.Ref.FloatRef startY, kotlin.jvm.internal.Ref.BooleanRef swiping, float slop, View vistaAAnimar, float swipeDistance, ItemAdapter priceHolder, View owner, app.ui.ActionLambda action) {
        this.kind = 1;
        this.startX = startX; this.startY = startY; this.swiping = swiping;
        this.slop = slop; this.view = vistaAAnimar; this.swipeDistance = swipeDistance;
        this.owner = owner; this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                CotizacionFragment fragment = (CotizacionFragment) this.owner;
                QuoteItemAction q = (QuoteItemAction) this.action;
                // getActionMasked removes the pointer index, so multi-touch events still match the
                // plain action constants.
                int action = event.getActionMasked();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        // 1 is ACTION_UP and 3 is ACTION_CANCEL; both end the gesture, and any
                        // other action returns false untouched.
                        if (action != 1) {
                            if (action != 3) return false;
                        }
                            // Only a gesture that became a swipe snaps back and can ask to delete.
                            // CANCEL takes this path too, so a cancelled swipe past the threshold
                            // also asks.
                            if (this.swiping.element) {
                                ViewPropertyAnimator animate = this.view.animate();
                                ViewPropertyAnimator alpha = animate.translationX(0f).alpha(1f);
                                // A 150 ms animation back to zero offset and full opacity, started
                                // before the delete request.
                                alpha.setDuration(150L).start();
                                float dx = event.getRawX() - this.startX.element;
                                // Either direction counts: with swipeDistance 200, a release 250
                                // px to the left (dx -250) asks to delete.
                                if (Math.abs(dx) > this.swipeDistance) {
                                    fragment.confirmarEliminarConcepto(q);
                                }
                            }
                                // Returning true on a finished swipe consumes the release, so the
                                // row's own touch handling does not also act on it.
                                return this.swiping.element;
                    }
                    else {
                        float dx = event.getRawX() - this.startX.element;
                        float dy = event.getRawY() - this.startY.element;
                            // The swipe latches on the first MOVE where horizontal travel passes
                            // slop and exceeds vertical travel. It then stays on until the next
                            // DOWN, even if the finger turns vertical.
                            if (!this.swiping.element && Math.abs(dx) > this.slop && Math.abs(dx) > Math.abs(dy)) {
                                this.swiping.element = true;
                            }
                            if (this.swiping.element) {
                                this.view.setTranslationX(dx);
                                // Reaches zero at 1.6 times swipeDistance and is clamped to
                                // 0.3..1; e.g. swipeDistance 200 and dx 160 give 1 - 160/320 =
                                // 0.5.
                                float alpha = 1f - (Math.abs(dx) / (this.swipeDistance * 1.6f));
                                this.view.setAlpha(kotlin.ranges.RangesKt.coerceIn(alpha, 0.3f, 1f));
                            }
                        return this.swiping.element;
                    }
                }
                else {
                    // DOWN records the origin and clears the swipe flag, returning false so the
                    // view's normal press handling goes on.
                    this.startX.element = event.getRawX();
                    this.startY.element = event.getRawY();
                    this.swiping.element = false;
                    return false;
                }
            }
            // Same gesture logic as kind 0; only the release action differs.
            default: {
                View ownerView = (View) this.owner;
                app.ui.ActionLambda callback = (app.ui.ActionLambda) this.action;
                int action = event.getActionMasked();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action != 1) {
                            if (action != 3) return false;
                        }
                            if (this.swiping.element) {
                                ViewPropertyAnimator animate = this.view.animate();
                                ViewPropertyAnimator alpha = animate.translationX(0f).alpha(1f);
                                alpha.setDuration(150L).start();
                                float dx = event.getRawX() - this.startX.element;
                                if (Math.abs(dx) > this.swipeDistance) {
                                    // A new dialog is built on each qualifying release, using the
                                    // owner view's context and a transparent window background.
                                    Dialog dialog = new Dialog(ownerView.getContext());
                                    dialog.setContentView(R.layout.dialog_confirm_delete);
                                    Window win = dialog.getWindow();
                                    if (win != null) { win.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); }
                                    ((TextView) dialog.findViewById(R.id.tvConfirmTitle)).setText("¿Eliminar este material?");
                                    ((TextView) dialog.findViewById(R.id.tvConfirmMessage)).setText("Se va a quitar del cuantificador — esto no se puede deshacer.");
                                    ((Button) dialog.findViewById(R.id.btnCancelDelete)).setOnClickListener(new DismissClickListener(dialog, 2));
                                    ((Button) dialog.findViewById(R.id.btnConfirmDelete)).setOnClickListener(new ViewClickAction(21, callback, dialog));
                                    // Nothing is removed here; the callback is given to the
                                    // confirm button's listener together with the dialog, and
                                    // cancel goes to DismissClickListener.
                                    dialog.show();
                                }
                            }
                                return this.swiping.element;
                    }
                    else {
                        float dx = event.getRawX() - this.startX.element;
                        float dy = event.getRawY() - this.startY.element;
                            if (!this.swiping.element && Math.abs(dx) > this.slop && Math.abs(dx) > Math.abs(dy)) {
                                this.swiping.element = true;
                            }
                            if (this.swiping.element) {
                                this.view.setTranslationX(dx);
                                float alpha = 1f - (Math.abs(dx) / (this.swipeDistance * 1.6f));
                                this.view.setAlpha(kotlin.ranges.RangesKt.coerceIn(alpha, 0.3f, 1f));
                            }
                        return this.swiping.element;
                    }
                }
                else {
                    this.startX.element = event.getRawX();
                    this.startY.element = event.getRawY();
                    this.swiping.element = false;
                    return false;
                }
            }
        }
    }
}
