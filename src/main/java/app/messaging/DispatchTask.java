/*
 * Bundles many small deferred actions into one Runnable: kind, fixed at construction, picks the
 * branch that run executes, and target is the one object that branch casts and works on. The
 * branches save a preference-backed string queue, finish an intent whose handling overran, invoke
 * callbacks, update text-field end icons, scroll or focus calculator screens, close or restart
 * plan rendering, and queue a bitmap render of a plan canvas's visible area. Whoever builds a task
 * decides which target goes with which kind, and only the casts in run check that pairing. The
 * queue save holds the same queue lock that TokenStore.peekToken takes.
 */
package app.messaging;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.PreferenceQueue;

import app.ui2.BitmapRenderTask;
import app.ui2.DiagramCallback;
import app.ui2.PlanoView;
import app.ui2.VectorFont;
import app.ui2.ZoomableImageView;
import app.ui3.BrowserBinding;
import app.ui3.CuantificadorBinding;
import app.ui3.ConduitPanelViews;
import app.ui3.FibraBinding;
import app.ui3.FireSystemViews;
import app.ui3.LightingViews;
import app.ui3.MainBinding;
import app.ui3.ActivityPingBinding;
import app.ui3.SettingsViews;
import app.ui3.CalcVideoBinding;

import callbacks.CallbackHolder;
import callbacks.CallbackRunner;

import com.example.obbevo.CalcAlarmConduitActivity;
import com.example.obbevo.CalcConduitActivity;
import com.example.obbevo.CalcConsumoCfeActivity;
import com.example.obbevo.CalcFireCablingActivity;
import com.example.obbevo.CalcIluminacionActivity;
import com.example.obbevo.CalcNfpa72Activity;
import com.example.obbevo.CalcProteccionActivity;
import com.example.obbevo.CalcUtpCharolaActivity;
import com.example.obbevo.CalcUtpConduitActivity;
import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.Camaras3dActivity;
import com.example.obbevo.CuantificadorActivity;
import com.example.obbevo.FirstFragment;
import com.example.obbevo.PingActivity;
import com.example.obbevo.PlanoCanvasView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import connector.ConnectorHandle;

import endicons.DropdownDelegate;
import endicons.IconToggleDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import listener.ConnectorListener;

import providers.InstanceProvider;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run; values 0 to 24 have case labels, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The chosen branch casts this to the type it expects, so a target of the wrong type makes run
     * throw ClassCastException at that cast.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each call runs exactly one branch and returns or throws from it; no case falls through into
     * the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Only case 13 assigns this, and it stays null when that screen's header view is null,
        // which skips the scroll.
        ScrollView scroll = null;
        switch (kind) {
            case 0:
                PreferenceQueue state = (PreferenceQueue) this.target;
                // Joins the whole queue while holding the queue's own monitor, so the saved string
                // reflects one consistent snapshot even while other threads use the queue under
                // the same lock.
                synchronized ((ArrayDeque) state.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) state.preferences).edit();
                    String key = (String) state.queueKey;
                    StringBuilder builder = new StringBuilder();
                    Iterator it = ((ArrayDeque) state.queue).iterator();
                    // A separator follows every item, the last one included: items a and b with
                    // separator "," give "a,b,", and an empty queue writes the empty string.
                    while (it.hasNext()) {
                        builder.append((String) it.next());
                        builder.append((String) state.separator);
                    }
                    // commit writes synchronously on the calling thread, and its success flag is
                    // ignored.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 1:
                IntentTask work = (IntentTask) this.target;
                // Runs when intent handling overruns; the work's result is set to null through
                // trySetResult so the intent is finished rather than left pending.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + work.intent.getAction() + " finishing.");
                work.taskSource.trySetResult(null);
                return;
            case 2:
                CallbackRunner.execute(((CallbackHolder) this.target).callback);
                return;
            case 3:
                ((IconToggleDelegate) this.target).setIconVisible(true);
                return;
            case 4:
                DropdownDelegate dropdown = (DropdownDelegate) this.target;
                // The popup state is read once and used for both the icon's checked look and the
                // cached flag, so the two always agree.
                boolean isPopupShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.setEndIconChecked(isPopupShowing);
                dropdown.popupShowing = isPopupShowing;
                return;
            case 5:
                // The input frame (private to TextInputLayout) is the parent it gives the EditText.
                ((View) ((TextInputLayout) this.target).getEditText().getParent()).requestLayout();
                return;
            case 6:
                Function0 callback = (Function0) this.target;
                // A null callback is allowed here and simply does nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 7:
                CalcAlarmConduitActivity activity = (CalcAlarmConduitActivity) this.target;
                int index = CalcAlarmConduitActivity.INITIAL_INDEX;
                // Each activity case checks the captured activity, then throws the Kotlin
                // uninitialized-property error if the binding was never assigned, so running one
                // before the layout is bound fails loudly instead of scrolling.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ConduitPanelViews views = activity.binding;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Scrolls vertically to the card panel's top offset with x held at 0;
                // smoothScrollTo animates the move rather than jumping.
                views.rootScroll.smoothScrollTo(0, views.cardPanel.getTop());
                return;
            case 8:
                CalcConduitActivity activity2 = (CalcConduitActivity) this.target;
                int index2 = CalcConduitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                MainBinding binding = activity2.binding;
                if (binding != null) {
                    ((ScrollView) binding.scrollContainer).smoothScrollTo(0, ((CardView) binding.resultCard).getTop());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                CalcConsumoCfeActivity activity3 = (CalcConsumoCfeActivity) this.target;
                int index3 = CalcConsumoCfeActivity.DEFAULT_UNIT;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                View layout = activity3.layoutResultadoCfe;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResultadoCfe");
                    throw null;
                }
                // The scroller is looked up two levels above the result layout; if the layout has
                // no parent, or that ancestor is not a ScrollView, the case returns without
                // scrolling.
                ViewParent parent = layout.getParent();
                ViewParent grandParent = parent != null ? parent.getParent() : null;
                ScrollView scrollView = grandParent instanceof ScrollView ? (ScrollView) grandParent : null;
                if (scrollView != null) {
                    // The field is read again before use and still throws if it is null at that
                    // moment.
                    View result = activity3.layoutResultadoCfe;
                    if (result != null) {
                        scrollView.smoothScrollTo(0, result.getTop());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutResultadoCfe");
                        throw null;
                    }
                } else {
                    return;
                }
            case 10:
                CalcFireCablingActivity activity4 = (CalcFireCablingActivity) this.target;
                int index4 = CalcFireCablingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                FireSystemViews views2 = activity4.binding;
                if (views2 != null) {
                    views2.rootScroll.smoothScrollTo(0, views2.cardPrimary.getTop());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 11:
                CalcIluminacionActivity activity5 = (CalcIluminacionActivity) this.target;
                int index5 = CalcIluminacionActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                LightingViews views3 = activity5.binding;
                if (views3 != null) {
                    ((ScrollView) views3.leftPanel).smoothScrollTo(0, ((MaterialCardView) views3.rightPanel).getTop());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 12:
                CalcNfpa72Activity activity6 = (CalcNfpa72Activity) this.target;
                int index6 = CalcNfpa72Activity.ZERO;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                FibraBinding binding2 = activity6.binding;
                if (binding2 != null) {
                    ((ScrollView) binding2.outerView).smoothScrollTo(0, ((MaterialCardView) binding2.innerView).getTop());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 13:
                CalcProteccionActivity activity7 = (CalcProteccionActivity) this.target;
                int index7 = CalcProteccionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                SettingsViews views4 = activity7.binding;
                if (views4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // headerView is the scroller on this screen; when it is null the case returns
                // without scrolling.
                ScrollView howToView = (ScrollView) views4.headerView;
                if (howToView != null) {
                    scroll = howToView;
                }
                if (scroll != null) {
                    scroll.smoothScrollTo(0, views4.sectionC.getTop());
                    return;
                }
                return;
            case 14:
                CalcUtpCharolaActivity activity8 = (CalcUtpCharolaActivity) this.target;
                int index8 = CalcUtpCharolaActivity.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                FibraBinding binding3 = activity8.binding;
                if (binding3 != null) {
                    ((ScrollView) binding3.innerView).smoothScrollTo(0, ((MaterialCardView) binding3.targetView).getTop());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 15:
                CalcUtpConduitActivity activity9 = (CalcUtpConduitActivity) this.target;
                int index9 = CalcUtpConduitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                ConduitPanelViews views5 = activity9.binding;
                if (views5 != null) {
                    views5.rootScroll.smoothScrollTo(0, views5.cardPanel.getTop());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 16:
                CalcVideoActivity activity10 = (CalcVideoActivity) this.target;
                int index10 = CalcVideoActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity10, "this$0");
                CalcVideoBinding binding4 = activity10.binding;
                if (binding4 != null) {
                    // 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom of the content.
                    binding4.scrollView.fullScroll(130);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 17:
                Camaras3dActivity activity11 = (Camaras3dActivity) this.target;
                Intrinsics.checkNotNullParameter(activity11, "this$0");
                // Only closes the activity, so no binding check is needed.
                activity11.finish();
                return;
            case 18:
                CuantificadorActivity activity12 = (CuantificadorActivity) this.target;
                int index11 = CuantificadorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity12, "this$0");
                CuantificadorBinding binding5 = activity12.binding;
                if (binding5 != null) {
                    // Moves input focus to the first field.
                    binding5.firstInput.requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 19:
                FirstFragment fragment = (FirstFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike the activity cases, a missing binding is skipped silently instead of
                // throwing.
                if (fragment.binding != null) {
                    fragment.applyCarouselEffect();
                    return;
                }
                return;
            case 20:
                VectorFont font = (VectorFont) this.target;
                Intrinsics.checkNotNullParameter(font, "this$0");
                try {
                    // The renderer is closed before the file descriptor; any exception ends the
                    // step quietly, and one thrown by the first close also leaves the second close
                    // unrun.
                    font.renderer.close();
                    font.fileDescriptor.close();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 21:
                PlanoView planoView = (PlanoView) this.target;
                // Passes the view's current renderGeneration as it is, while case 23 takes a fresh
                // number from its counter.
                planoView.startRender(planoView.renderGeneration, false, null, null, null);
                return;
            case 22:
                PingActivity activity13 = (PingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity13, "this$0");
                ActivityPingBinding binding6 = activity13.binding;
                if (binding6 != null) {
                    binding6.outputScroll.fullScroll(130);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 23:
                PlanoCanvasView canvas = (PlanoCanvasView) this.target;
                VectorFont vectorFont = canvas.fuenteVectorial;
                // Needs a font renderer, a background bitmap and a visible rectangle; if any of
                // these is missing, or the padded area misses the bitmap, nothing is rendered.
                if (vectorFont != null) {
                    Bitmap background = canvas.bitmapFondo;
                    if (background != null) {
                        RectF currentVisible = canvas.getVisibleBitmapRect();
                        if (currentVisible != null) {
                            // Pads the visible area by 15% of its size on every side: a 1000 by
                            // 800 visible rect grows to 1300 by 1040 before clamping.
                            float padX = currentVisible.width() * 0.15f;
                            float padY = currentVisible.height() * 0.15f;
                            RectF renderBounds = new RectF(currentVisible.left - padX, currentVisible.top - padY, currentVisible.right + padX, currentVisible.bottom + padY);
                            // intersect clips renderBounds to the bitmap in place and returns
                            // false when the two do not overlap.
                            if (renderBounds.intersect(0.0f, 0.0f, background.getWidth(), background.getHeight())) {
                                float[] vals = new float[9];
                                canvas.getViewMatrix().getValues(vals);
                                // vals[0] is the matrix's x scale, and it is used here for both
                                // axes.
                                float scale = vals[0];
                                float targetScreenW = renderBounds.width() * scale;
                                // factor is the output pixel area at that scale, width times scale
                                // times height times scale.
                                float factor = renderBounds.height() * targetScreenW * scale;
                                if (factor > 6000000.0f) {
                                    // Caps output near six million pixels: bounds of 2000 by 1500
                                    // at scale 2 give 12,000,000, scale becomes 2 × √0.5 ≈ 1.414,
                                    // and the target is 2828 by 2121, about 5,998,000 pixels.
                                    scale *= (float) Math.sqrt(6000000.0 / factor);
                                }
                                int targetW = (int) (renderBounds.width() * scale);
                                // Truncation can give 0 for tiny bounds, so each side is held to
                                // at least 1 pixel.
                                if (targetW < 1) {
                                    targetW = 1;
                                }
                                int targetH = (int) (renderBounds.height() * scale);
                                if (targetH < 1) {
                                    targetH = 1;
                                }
                                int imgW = background.getWidth();
                                int imgH = background.getHeight();
                                DiagramCallback diagramCallback = new DiagramCallback(canvas, renderBounds, targetW, 0);
                                // Every request takes a new, higher number from the font's shared
                                // counter before it is queued on the font's executor.
                                int version = vectorFont.renderGeneration.incrementAndGet();
                                // The task receives its own copy of renderBounds, separate from
                                // the rectangle given to the callback.
                                vectorFont.renderExecutor.execute(new BitmapRenderTask(vectorFont, version, new RectF(renderBounds), imgW, imgH, targetW, targetH, diagramCallback));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 24:
                ZoomableImageView.refreshAfterBitmap((ZoomableImageView) this.target);
                return;
            default:
                // any provided instance fails the expected cast
                if (((InstanceProvider) ((ConnectorHandle) this.target).registry.provider).get() != null) {
                    throw new ClassCastException();
                }
                return;
        }
    }

    /**
     * Fixes kind at 25, which matches no case label, so run takes the default branch with the
     * handle as target.
     */
    public DispatchTask(ConnectorHandle handle, String name, ConnectorListener listener) {
        this.kind = 25;
        this.target = handle;
    }
}
