/*
 * Coroutine body that writes a bitmap to a file. invokeSuspend passes the bitmap through h6.a_2.E
 * and hands the result, with the file's absolute path, to ActivityUtils.writeToFile. Both variant
 * values run identical code, and create carries the variant into each copy. invoke binds a fresh
 * copy to the given continuation and runs the body to completion within that call, because the
 * body has no suspension point.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BitmapSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmapRender;
    public final File $archivoExport;
    public final int variant;

    /**
     * The arity 2 given to SuspendLambda matches the scope and continuation that invoke receives.
     * The file and bitmap are held by reference, so the body writes the bitmap's contents as they
     * are when it runs, not when the lambda was built.
     */
    public BitmapSaveCoroutine(File file, Bitmap bitmap, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$archivoExport = file;
        this.$bitmapRender = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation copy;
        switch (this.variant) {
            case 0:
                copy = new BitmapSaveCoroutine(this.$archivoExport, this.$bitmapRender, continuation, 0);
                break;
            default:
                copy = new BitmapSaveCoroutine(this.$archivoExport, this.$bitmapRender, continuation, 1);
                break;
        }
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                BitmapSaveCoroutine bitmapSaveCoroutineCreate = (BitmapSaveCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                bitmapSaveCoroutineCreate.invokeSuspend(unit);
                return unit;
            default:
                BitmapSaveCoroutine bitmapSaveCoroutineCreate2 = (BitmapSaveCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                bitmapSaveCoroutineCreate2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Bitmap bitmap = this.$bitmapRender;
        File file = this.$archivoExport;
        switch (i) {
            case 0:
                nd.l_2.V(obj);
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                // The path is resolved at run time from the captured File, so a relative file is
                // written against the process's working directory at that moment.
                ActivityUtils.writeToFile(absolutePath, h6.a_2.E(bitmap));
                return unit;
            default:
                nd.l_2.V(obj);
                String absolutePath2 = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                ActivityUtils.writeToFile(absolutePath2, h6.a_2.E(bitmap));
                return unit;
        }
    }
}
