/*
 * Coroutine body that VisorDiagramasActivity uses for content-URI input, choosing one of three
 * jobs by mode. Mode 0 copies the chosen document into a uniquely named cache file and returns
 * that File. Mode 1 decodes the URI into a Bitmap, or returns null when no stream opens. Any other
 * mode copies the PDF into the cache, renders each page onto a white bitmap at most 2000 pixels
 * wide, deletes the copy and returns the list of bitmaps. No branch suspends, so invoke runs the
 * chosen job to completion in one call.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.example.obbevo.VisorDiagramasActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.ByteStreamsKt;
import text.FileNames;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PdfImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final VisorDiagramasActivity activity;
    public final Uri uri;

    public PdfImportCoroutine(VisorDiagramasActivity visorDiagramasActivity, Uri uri, Continuation continuation, int mode) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.mode = mode;
        this.activity = visorDiagramasActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create makes a fresh instance for a new continuation, copying mode, activity and uri so
        // it runs the same branch. Any mode other than 0 or 1 becomes 2, which takes the default
        // branch just as before.
        int mode = this.mode;
        Uri uri = this.uri;
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        switch (mode) {
            case 0:
                return new PdfImportCoroutine(visorDiagramasActivity, uri, continuation, 0);
            case 1:
                return new PdfImportCoroutine(visorDiagramasActivity, uri, continuation, 1);
            default:
                return new PdfImportCoroutine(visorDiagramasActivity, uri, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because nothing suspends, the result of invokeSuspend is returned directly instead of a
        // suspension marker.
        return ((PdfImportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int mode = this.mode;
            Context context = this.activity;
            Uri uri = this.uri;
            switch (mode) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure result, before any
                    // input or output starts.
                    ResultKt.throwOnFailure(obj);
                    // FileNames.uniqueName builds the name from the current time, the lector_pdf_
                    // prefix and the .pdf suffix, so each pick gets its own cache file.
                    File file = new File(context.getCacheDir(), FileNames.uniqueName(System.currentTimeMillis(), "lector_pdf_", ".pdf"));
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    // A provider can hand back a null stream. That case becomes an
                    // IllegalStateException, which fails the coroutine.
                    if (inputStream == null) {
                        throw new IllegalStateException("No se pudo leer el archivo elegido");
                    }
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // Copies in 8192-byte chunks until the input reaches end of stream.
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable copyError) {
                            try {
                                throw copyError;
                            } catch (Throwable rethrown) {
                                // closeFinally closes the output and attaches any close failure to
                                // the copy error as suppressed, so the copy error remains the
                                // thrown cause.
                                CloseableKt.closeFinally(fileOutputStream, copyError);
                                throw rethrown;
                            }
                        }
                        // On success, the output is closed before the input, which guarantees the
                        // whole file is written before it is returned.
                        fileOutputStream.close();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            // Same pattern for the input stream: it is closed on any failure while
                            // keeping the original error.
                            CloseableKt.closeFinally(inputStream, error);
                        }
                    }
                    inputStream.close();
                    return file;
                }
                case 1: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Bitmap bitmap = null;
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    // A null stream skips decoding and returns null. decodeStream itself also
                    // yields null for data it cannot decode, so callers must handle null in both
                    // cases.
                    if (inputStream != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(inputStream, error);
                            }
                        }
                        inputStream.close();
                    }
                    return bitmap;
                }
                default: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // The prefix differs from mode 0 so that copies made for adding pages can be
                    // told apart in the cache folder.
                    File file = new File(context.getCacheDir(), FileNames.uniqueName(System.currentTimeMillis(), "pdf_a_agregar_", ".pdf"));
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (inputStream == null) {
                        throw new IllegalStateException("No se pudo leer el PDF elegido");
                    }
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable copyError) {
                            try {
                                throw copyError;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(fileOutputStream, copyError);
                                throw rethrown;
                            }
                        }
                        fileOutputStream.close();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(inputStream, error);
                        }
                    }
                    inputStream.close();
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                    // PdfRenderer needs a seekable file descriptor, which is why the content
                    // stream is first copied to a real cache file.
                    PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                    List pages = new ArrayList();
                    int pageCount = pdfRenderer.getPageCount();
                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(pageIndex);
                        Integer pageWidth = Integer.valueOf(page.getWidth());
                        Integer pageHeight = Integer.valueOf(page.getHeight());
                        int width = pageWidth.intValue();
                        int height = pageHeight.intValue();
                        // Pages wider than 2000 px are scaled down, keeping the aspect ratio
                        int maxWidth = (int) Math.rint((double) 2000.0f);
                        if (width <= maxWidth) {
                            maxWidth = width;
                        }
                        int targetWidth = maxWidth >= 1 ? maxWidth : 1;
                        Integer scaledWidth = Integer.valueOf(targetWidth);
                        // The height keeps the page ratio. A 3000 by 4000 page gives width 2000
                        // and height 2000 times 4000 over 3000, or 2666 after truncation, while a
                        // 600 by 800 page stays 600 by 800.
                        Integer scaledHeight = Integer.valueOf((int) ((((float) targetWidth) * height) / width));
                        int bitmapWidth = scaledWidth.intValue();
                        int rawHeight = scaledHeight.intValue();
                        // Both sizes are clamped to at least 1 because createBitmap rejects zero.
                        // A very wide, short page can otherwise truncate its height to 0.
                        int bitmapHeight = rawHeight >= 1 ? rawHeight : 1;
                        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                        // -1 is opaque white in ARGB. Rendering onto it keeps transparent areas of
                        // the page white rather than black.
                        bitmap.eraseColor(-1);
                        // Null clip and transform scale the whole page to fill the bitmap. Mode 1
                        // is RENDER_MODE_FOR_DISPLAY.
                        page.render(bitmap, null, null, 1);
                        // PdfRenderer allows only one open page at a time, so each page is closed
                        // before the loop opens the next.
                        page.close();
                        pages.add(bitmap);
                    }
                    // The renderer, the descriptor and then the temporary copy are released, while
                    // the rendered bitmaps stay in memory for the caller.
                    pdfRenderer.close();
                    descriptor.close();
                    file.delete();
                    return pages;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as a FileNotFoundException from openInputStream, pass
            // through unchanged, so the coroutine fails with the original exception type.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased at run time, so any Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
