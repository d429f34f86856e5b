/*
 * Suspend lambda for the plan editor, with two bodies chosen by kind. Neither body contains a
 * suspension point, so each runs straight through once started. Kind 0 does nothing unless the
 * canvas has no coverage bitmap yet and the project has access points, strokes and a positive
 * scale. In that case it builds a scaled grid from the bitmap and returns the coverage computed
 * for the project's access points. create copies activity, bitmap and kind into a fresh instance
 * for every start.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;

// kind 0 computes the coverage map when it is missing; kind 1 saves the bitmap as a PNG and returns its path ("" on failure).
public final class PlanoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are the same: each call makes a fresh instance through create and runs its
        // body with Unit as the resumed value.
        switch (this.kind) {
            case 0:
                return ((PlanoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlanoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        PlanoEditorActivity activity = this.activity;
        Bitmap source = this.bitmap;
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(obj);
                DrawingScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An existing coverage bitmap ends the work at once. A second run after the map
                // has been drawn therefore returns null without recomputing.
                if (((PlanoCanvasView) binding.planoCanvas).getMapaCoberturaBitmap() != null) {
                    return null;
                }
                PlanoProyecto proyecto = activity.proyecto;
                // proyecto is read again for every check, and each read throws the lateinit error
                // if the project was never set.
                if (proyecto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                } else if (proyecto.puntosAp.isEmpty()) {
                    return null;
                } else {
                    PlanoProyecto proyecto2 = activity.proyecto;
                    if (proyecto2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    } else if (proyecto2.trazos.isEmpty()) {
                        return null;
                    } else {
                        PlanoProyecto proyecto3 = activity.proyecto;
                        if (proyecto3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        } else if (proyecto3.escalaPxPorCm <= 0.0d) {
                            return null;
                        } else {
                            ScaledBitmap grid = activity.computePlanMasks(source, 300);
                            PlanoProyecto proyecto4 = activity.proyecto;
                            if (proyecto4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                                throw null;
                            }
                            // The access point list is read from the project at this moment, not
                            // from when the coroutine was created.
                            return activity.computeCoverage(grid, proyecto4.puntosAp);
                        }
                    }
                }
            default:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(obj);
                try {
                    File file = PlanoEditorActivity.Companion.heatmapFile(activity);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Android ignores the quality argument for PNG, which is lossless.
                        source.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Throwable th) {
                        e0.o_2.f(fileOutputStream, th);
                        // The throwable is rethrown after the stream is passed to e0.o_2.f. An
                        // Exception ends up in the outer catch and yields "", while an Error
                        // propagates.
                        throw th;
                    }
                    fileOutputStream.close();
                    // The path is returned whether compress reports true or false; only a thrown
                    // exception produces "".
                    str = file.getAbsolutePath();
                } catch (Exception e) {
                    str = "";
                }
                return str;
        }
    }

    public final PlanoEditorActivity activity;
    public final Bitmap bitmap;
    public final int kind;

    public PlanoCoroutine(PlanoEditorActivity planoEditorActivity, Bitmap bitmap, Continuation continuation, int i) {
        // Arity 2 matches invoke's scope and continuation arguments. The continuation given here
        // receives the body's result.
        super(2, continuation);
        this.kind = i;
        this.activity = planoEditorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope passed in is not kept; only activity, bitmap and kind carry over to the new
        // instance.
        switch (this.kind) {
            case 0:
                return new PlanoCoroutine(this.activity, this.bitmap, completion, 0);
            default:
                return new PlanoCoroutine(this.activity, this.bitmap, completion, 1);
        }
    }
}
