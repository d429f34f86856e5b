/*
 * Coroutine body for the page organizer screen, working on the activity's current file in
 * rutaArchivo. The mode field, fixed by which constructor built the object, decides the result:
 * either the selected page indices are rendered into a shareable PDF and its File is returned, or
 * they are written back as the new page order and Unit is returned. create copies the task with
 * its mode kept, and invoke runs that copy through invokeSuspend. Either path throws if
 * rutaArchivo was never set.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import com.example.obbevo.OrganizadorPaginasActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u3.HashUtils;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 renders the selected pages into a PDF in the cache folder; any other mode saves the page order.
public final class ExportPdfTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OrganizadorPaginasActivity activity;
    public final List pages;
    public final int mode;

    /**
     * Passing the activity first selects mode 1, the page-order save; the other constructor takes
     * the list first and selects mode 0.
     */
    public ExportPdfTask(OrganizadorPaginasActivity activity, List pages, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each copy is built with the same argument order as the original, and that order is what
        // preserves the mode.
        switch (this.mode) {
            case 0:
                return new ExportPdfTask(this.pages, this.activity, continuation);
            default:
                return new ExportPdfTask(this.activity, this.pages, continuation);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Mode 0 returns the File from invokeSuspend to the caller; other modes discard the result
        // and return Unit.
        switch (this.mode) {
            case 0: {
                return ((ExportPdfTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                final ExportPdfTask task = (ExportPdfTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }


    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final OrganizadorPaginasActivity activity = this.activity;
            final List list = this.pages;
            switch (this.mode) {
                case 0: {
                    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(o);
                    final ArrayList<Bitmap> list2 = new ArrayList<Bitmap>(qb.j.q0(list, 10));
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Each element is read as a Number holding a page index. Every page is
                        // rendered before the PDF is created, so all the bitmaps are held at once.
                        final int pageIndex = ((Number) iterator.next()).intValue();
                        final String rutaArchivo = activity.rutaArchivo;
                        // The path is checked inside the loop, so an empty page list never reads
                        // it.
                        if (rutaArchivo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rutaArchivo");
                            throw null;
                        }
                        list2.add(ActivityUtils.renderPage(pageIndex, rutaArchivo));
                    }
                    final PdfDocument pdfDocument = new PdfDocument();
                    int index = 0;
                    for (final Bitmap object : list2) {
                        // PDF page numbers start at 1: the first bitmap becomes page 1 and the
                        // third becomes page 3.
                        final int pageNumber = index + 1;
                        if (index < 0) {
                            qb.i.p0();
                            throw null;
                        }
                        final Bitmap bitmap = object;
                        // Every page takes its own bitmap's width and height, so pages of
                        // different sizes keep their sizes.
                        final PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber).create());
                        startPage.getCanvas().drawBitmap(bitmap, 0.0f, 0.0f, null);
                        pdfDocument.finishPage(startPage);
                        index = pageNumber;
                    }
                    // The current time in milliseconds goes into the file name, so each export
                    // gets its own cache file unless two run within the same millisecond.
                    final File file = new File(activity.getCacheDir(), HashUtils.concat(System.currentTimeMillis(), "hojas_compartidas_", ".pdf"));
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // If writing fails, the finally block hands the stream and the error to a
                    // helper and the error propagates, so no File is returned.
                    try {
                        pdfDocument.writeTo(fileOutputStream);
                    } catch (final Throwable t) {
                        try {
                            throw t;
                        } finally {
                            e0.o_2.f(fileOutputStream, t);
                        }
                    }
                    fileOutputStream.close();
                    pdfDocument.close();
                    return file;
                }
                default: {
                    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(o);
                    // The save path reads rutaArchivo first, so an unset file fails before
                    // anything is saved.
                    final String rutaArchivo = activity.rutaArchivo;
                    if (rutaArchivo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rutaArchivo");
                        throw null;
                    }
                    // The order of pages as the caller passed it is the order that gets saved.
                    ActivityUtils.savePageOrder(rutaArchivo, qb.h_2.k1(list));
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (final Throwable thrown) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Passing the list first marks this object as the PDF export, mode 0.
     */
    public ExportPdfTask(List pages, OrganizadorPaginasActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.pages = pages;
        this.activity = activity;
    }

    // Lets checked exceptions pass through a method that cannot declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
