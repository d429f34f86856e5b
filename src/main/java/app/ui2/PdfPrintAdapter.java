/*
 * Print adapter that hands one existing PDF file to the Android print framework unchanged.
 * onLayout reports a document named after the file, and onWrite streams the file's bytes into the
 * descriptor the framework supplies and then reports all pages written. The file is read only
 * inside onWrite, so it must still exist when printing starts.
 */
package app.ui2;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    public final File archivo;

    public PdfPrintAdapter(File file) {
        this.archivo = file;
    }

    @Override
    public final void onLayout(PrintAttributes attributesOld, PrintAttributes attributesNew, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
        // A null signal counts as not cancelled, so layout still completes.
        if (signal == null || !signal.isCanceled()) {
            // No page count is set on the builder; only the file name and content type 0 are
            // given.
            PrintDocumentInfo build = new PrintDocumentInfo.Builder(this.archivo.getName()).setContentType(0).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            if (callback != null) {
                // Passing true marks the layout as changed on every call, so the framework goes on
                // to request a write.
                callback.onLayoutFinished(build, true);
            }
        } else if (callback != null) {
            callback.onLayoutCancelled();
        }
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback callback) {
        // Without a destination the write fails at once with a fixed message, and the file is
        // never opened.
        if (destination == null) {
            if (callback != null) {
                callback.onWriteFailed("Sin destino");
                return;
            }
            return;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(this.archivo);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(destination.getFileDescriptor());
                try {
                    // Any error thrown inside the nested blocks is rethrown to the outer catch,
                    // which reports its message through onWriteFailed.
                    ch.g_2.g(fileInputStream, fileOutputStream);
                } catch (Throwable copyError) {
                    e0.o_2.f(fileOutputStream, copyError);
                    throw copyError;
                }
                fileOutputStream.close();
            } catch (Throwable writeError) {
                e0.o_2.f(fileInputStream, writeError);
                throw writeError;
            }
            fileInputStream.close();
            if (callback != null) {
                // ALL_PAGES is reported whatever range was requested in pages, because the whole
                // file is copied.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onWriteFailed(e.getMessage());
            }
        }
    }
}
