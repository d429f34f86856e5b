/*
 * Coroutine body for two background jobs of the diagram viewer, chosen by kind. Kind 0 reads the
 * viewer title and passes it with the file to ActivityUtils.processFile, returning whatever that
 * call produces. Kind 1 opens the file as a PDF and returns the text of each page as a list.
 * create copies the kind, activity and file into a fresh instance for each run, and invoke starts
 * that instance with Unit.
 */
package app.ui2;

import android.widget.TextView;

import com.example.obbevo.VisorDiagramasActivity;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class PdfTextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final VisorDiagramasActivity activity;
    public final File file;

    public PdfTextLoader(int kind, VisorDiagramasActivity visorDiagramasActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.activity = visorDiagramasActivity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                File file = this.file;
                return new PdfTextLoader(0, this.activity, file, continuation);
            default:
                File file2 = this.file;
                return new PdfTextLoader(1, this.activity, file2, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                return ((PdfTextLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineScope scope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                return ((PdfTextLoader) create(scope2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(obj);
                VisorDiagramasActivity visorDiagramasActivity = this.activity;
                TextView textView = visorDiagramasActivity.tvTituloVisor;
                // tvTituloVisor must be set before this job runs; otherwise the job throws instead
                // of processing the file.
                if (textView != null) {
                    return ActivityUtils.processFile(visorDiagramasActivity, this.file, textView.getText().toString());
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvTituloVisor");
                throw null;
            default:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.l_2.V(obj);
                try {
                    // Files that isLargeFile accepts are buffered in temporary files rather than
                    // heap memory, so a large PDF loads without holding all its data in RAM.
                    PDDocument document = PDDocument.load(this.file, VisorDiagramasActivity.isLargeFile(this.file) ? MemoryUsageSetting.setupTempFileOnly() : MemoryUsageSetting.setupMainMemoryOnly());
                    try {
                        PDFTextStripper pdfTextStripper = new PDFTextStripper();
                        // Pages are numbered from 1, so list index n holds page n+1. A document
                        // with zero pages gives the empty range 1..0 and an empty list.
                        kotlin.ranges.IntProgression pages = new kotlin.ranges.IntRange(1, document.getNumberOfPages());
                        ArrayList arrayList = new ArrayList(qb.j.q0(pages, 10));
                        kotlin.collections.IntIterator it = pages.iterator();
                        while (it.hasNext()) {
                            int page = it.nextInt();
                            // Setting start and end to the same page makes each getText call
                            // return that page alone. One stripper is reused for every page.
                            pdfTextStripper.setStartPage(page);
                            pdfTextStripper.setEndPage(page);
                            arrayList.add(pdfTextStripper.getText(document));
                        }
                        return arrayList;
                    } finally {
                        // The document is closed whether extraction returns or throws.
                        document.close();
                    }
                } catch (IOException e) {
                    // The I/O error goes up unchanged, without being wrapped
                    throw rethrow(e);
                }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
