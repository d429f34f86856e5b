/*
 * Runs seven coroutine bodies behind one SuspendLambda class, chosen by kind: saving a Long
 * preference, reading a ktor channel, copying a picked PDF or DWG document into a local file,
 * registering the copied file, and converting DWG segments of chosen layers to bitmap coordinates.
 * The three captured values sit in first, second and third, and their types depend on kind. invoke
 * calls create to get a fresh instance bound to the given continuation, then starts it with
 * invokeSuspend, which runs the body for kind straight through with no suspension point.
 * Exceptions leave invokeSuspend as thrown, by way of sneakyThrow.
 */
package app.connection;

import android.net.Uri;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.io.CloseableKt;

import qb.IterablesKt;

import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.VisorPlanosDwgListaActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ktor.utils.io.jvm.javaio.BlockingKt;
import io.ktor.utils.io.ByteReadChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import navigation.NavigationUtils;

import app.ui2.ActivityUtils;
import app.ui2.PlanoProyecto;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlinx.serialization.json.Json;

import kotlin.io.ByteStreamsKt;

import text.TextUtils2;

import io.ktor.util.reflect.TypeInfo;

import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.Obbevo_dwgKt;

public final class DwgImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied by create into each new instance; create and invokeSuspend
     * treat any kind outside 0 to 5 as the registerDwg body, kind 6.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    /**
     * Not final because kind 0 fills it only after construction, in create, with the
     * MutablePreferences receiver.
     */
    public Object first;

    /**
     * Maps a DWG x coordinate to bitmap pixels by shifting by the drawing's minimum x, scaling,
     * then adding the margin and leftover x space; for example minX 100, scale 2, margin 10 and
     * leftover 5 take x 150 to (150 - 100) * 2 + 10 + 5 = 115.
     */
    public static final float toBitmapX(PlanoEditorActivity planoEditorActivity, double coordinate) {
        PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
        if (planoProyecto != null) {
            return (float) ((coordinate - planoProyecto.origenDwgMinX) * planoProyecto.origenDwgEscalaBase + planoProyecto.origenDwgMargen + planoProyecto.origenDwgSobranteX);
        }
        // This call always throws while proyecto is unset, so the line after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
        throw null;
    }

    /**
     * Measures y down from the bitmap height, so a larger drawing y gives a smaller pixel row; for
     * example height 1000, margin 10, leftover 5, minY 0 and scale 2 take y 100 to 1000 - 10 - 5 -
     * 200 = 785.
     */
    public static final float toBitmapY(PlanoEditorActivity planoEditorActivity, double coordinate) {
        PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
        if (planoProyecto != null) {
            return (float) (planoProyecto.origenDwgAltoBitmap - planoProyecto.origenDwgMargen - planoProyecto.origenDwgSobranteY - (coordinate - planoProyecto.origenDwgMinY) * planoProyecto.origenDwgEscalaBase);
        }
        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
        throw null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 is rebuilt through the key-and-value constructor and stores the
                // MutablePreferences receiver in first; the other kinds ignore the receiver and
                // copy their three captured values.
                DwgImportCoroutine copy = new DwgImportCoroutine((Preferences.Key) this.second, (Long) this.third, continuation);
                copy.first = obj;
                return copy;
            case 1:
                return new DwgImportCoroutine((ByteReadChannel) this.first, (TypeInfo) this.second, (Json) this.third, continuation, 1);
            case 2:
                return new DwgImportCoroutine((LectorPdfListaActivity) this.first, (Uri) this.second, (File) this.third, continuation, 2);
            case 3:
                return new DwgImportCoroutine((LectorPdfListaActivity) this.first, (File) this.second, (String) this.third, continuation, 3);
            case 4:
                return new DwgImportCoroutine((String) this.first, (Set) this.second, (PlanoEditorActivity) this.third, continuation, 4);
            case 5:
                return new DwgImportCoroutine((VisorPlanosDwgListaActivity) this.first, (Uri) this.second, (File) this.third, continuation, 5);
        }
        return new DwgImportCoroutine((VisorPlanosDwgListaActivity) this.first, (File) this.second, (String) this.third, continuation, 6);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0:
                // Each branch casts the receiver to what its body expects, MutablePreferences for
                // kind 0 and CoroutineScope for the rest, and the new instance runs at once with
                // Unit as its first result.
                return ((DwgImportCoroutine) create((MutablePreferences) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DwgImportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DwgImportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((DwgImportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((DwgImportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((DwgImportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        return ((DwgImportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the resumption result carries a failure, before any work is
                    // done.
                    NavigationUtils.throwOnFailure(result);
                    ((MutablePreferences) this.first).set((Preferences.Key) this.second, (Long) this.third);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NavigationUtils.throwOnFailure(result);
                    ByteReadChannel channel = (ByteReadChannel) this.first;
                    Lazy lazyPrefs = io.ktor.utils.io.jvm.javaio.d_2.a;
                    Intrinsics.checkNotNullParameter(channel, "<this>");
                    // ktor keeps its input adapter private; toInputStream is the public call that makes it.
                    BlockingKt.toInputStream(channel, null);
                    Intrinsics.checkNotNullParameter((TypeInfo) this.second, "<this>");
                    Collections.EMPTY_LIST.get(0).getClass();
                    throw new ClassCastException();
                }
                case 2: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NavigationUtils.throwOnFailure(result);
                    // ContentResolver.openInputStream can return null when the provider yields no
                    // stream; that case becomes the IllegalStateException below.
                    InputStream openInputStream = ((LectorPdfListaActivity) this.first).getContentResolver().openInputStream((Uri) this.second);
                    if (openInputStream != null) {
                        File file = (File) this.third;
                        long copied;
                        try {
                            // Opening the output creates the target file or truncates an existing
                            // one.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // Copies in 8192-byte chunks and returns the total byte count,
                                // which the body returns boxed as a Long.
                                copied = ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                            } catch (Throwable th) {
                                // closeFinally closes the stream and attaches any close failure to
                                // the original exception as suppressed, so the copy error is the
                                // one rethrown.
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            // On success the output is closed before the input; a failure while
                            // closing the output falls to the outer catch, which still closes the
                            // input.
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(openInputStream, th);
                            throw th;
                        }
                        openInputStream.close();
                        return new Long(copied);
                    }
                    throw new IllegalStateException("No se pudo leer el archivo elegido");
                }
                case 3: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NavigationUtils.throwOnFailure(result);
                    // Registers the copied PDF with the captured string and returns registerPdf's
                    // result as the coroutine's value.
                    return ActivityUtils.registerPdf((LectorPdfListaActivity) this.first, (File) this.second, (String) this.third);
                }
                case 4: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NavigationUtils.throwOnFailure(result);
                    // The native DWG reader parses the file at the path held in first and returns
                    // its segments.
                    Iterable iterable = (Iterable) Obbevo_dwgKt.leerSegmentosPlano((String) this.first);
                    Set set = (Set) this.second;
                    ArrayList matching = new ArrayList();
                    for (Object item : iterable) {
                        SegmentoPlano segmentoPlano = (SegmentoPlano) item;
                        String capa = segmentoPlano.getCapa();
                        // A blank layer name is compared as "(sin capa)", so the set must hold
                        // that literal to keep segments with no layer.
                        if (TextUtils2.isBlank(capa)) {
                            capa = "(sin capa)";
                        }
                        if (set.contains(capa)) {
                            matching.add(item);
                        }
                    }
                    PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) this.third;
                    // collectionSizeOrDefault returns the size of matching because it is a
                    // collection, so the list starts at exactly the needed capacity.
                    ArrayList segments = new ArrayList(IterablesKt.collectionSizeOrDefault(matching, 10));
                    for (Object element : matching) {
                        SegmentoPlano segmento = (SegmentoPlano) element;
                        String capaSegmento = segmento.getCapa();
                        if (TextUtils2.isBlank(capaSegmento)) {
                            capaSegmento = "(sin capa)";
                        }
                        // Each kept segment becomes a pair of its layer name, with blanks
                        // normalised the same way as in the filter, and a four-float array x1, y1,
                        // x2, y2 in bitmap pixels; the conversion throws if the editor has no
                        // proyecto yet.
                        segments.add(new kotlin.Pair(capaSegmento, new float[]{toBitmapX(planoEditorActivity, segmento.getX1()), toBitmapY(planoEditorActivity, segmento.getY1()), toBitmapX(planoEditorActivity, segmento.getX2()), toBitmapY(planoEditorActivity, segmento.getY2())}));
                    }
                    return segments;
                }
                case 5: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    NavigationUtils.throwOnFailure(result);
                    // Same copy as kind 2, reading the URI through the DWG list activity's
                    // resolver.
                    InputStream openInputStream = ((VisorPlanosDwgListaActivity) this.first).getContentResolver().openInputStream((Uri) this.second);
                    if (openInputStream != null) {
                        File file = (File) this.third;
                        long copied;
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                copied = ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(openInputStream, th);
                            throw th;
                        }
                        openInputStream.close();
                        return new Long(copied);
                    }
                    throw new IllegalStateException("No se pudo leer el archivo elegido");
                }
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            NavigationUtils.throwOnFailure(result);
            // Kind 6, and any other kind not matched above, registers the copied DWG file with the
            // captured string.
            return ActivityUtils.registerDwg((VisorPlanosDwgListaActivity) this.first, (File) this.second, (String) this.third);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword lets Java treat the catch block as
            // ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor used by create for kinds 1 to 6; the arity of 2 counts the receiver and
     * the continuation.
     */
    public DwgImportCoroutine(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0 constructor; first stays null until create stores the preferences receiver in it.
     */
    public DwgImportCoroutine(Preferences.Key key, Long value, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.second = key;
        this.third = value;
    }

    // Relanza excepciones comprobadas sin declararlas.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
