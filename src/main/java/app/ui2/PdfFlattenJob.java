/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 sets a project activity's spinner: it
 * selects the given string when one is present and otherwise calls loadCiudadUsuario. Kind 1 loads
 * a source PDF and draws the viewer activity's stroke and text annotations onto their pages,
 * keeping only those whose layer ids are in the given set. It then saves the result to a second
 * file. The four captured values are untyped and are cast only per kind, so create must rebuild
 * the job with the same kind for invokeSuspend to cast them correctly.
 */
package app.ui2;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.Spinner;

import com.example.obbevo.PublicarProyectoActivity;
import com.example.obbevo.VisorDiagramasActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PdfFlattenJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects the spinner branch and any other value the PDF branch; create, invoke and
     * invokeSuspend all switch on it.
     */
    public final int kind;
    /**
     * The inputs depend on kind. For kind 0 they are a nullable option, the activity, its spinner
     * and the option array. For kind 1 they are the source file, the destination file, the viewer
     * activity and the set of allowed layer ids.
     */
    public final Object first;
    public final Object second;
    public final KeyEvent.Callback target;
    public final Object extra;

    public PdfFlattenJob(Object obj, Object obj2, KeyEvent.Callback callback, Object obj3,
            kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.target = callback;
        this.extra = obj3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new PdfFlattenJob((String) this.first,
                        (PublicarProyectoActivity) this.second, (Spinner) this.target,
                        (String[]) this.extra, continuation, 0);
            default:
                return new PdfFlattenJob((File) this.first, (File) this.second,
                        (VisorDiagramasActivity) this.target, (Set) this.extra,
                        continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Creates the job and runs invokeSuspend at once on the calling thread. Its return
                // value is dropped and Unit is returned.
                PdfFlattenJob job = (PdfFlattenJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            default:
                PdfFlattenJob job2 = (PdfFlattenJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                job2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    String str = (String) this.first;
                    // A non-null option is selected in the spinner from the given array; with
                    // null, the activity's loadCiudadUsuario handles the spinner instead.
                    if (str != null) {
                        PublicarProyectoActivity.selectSpinnerOption(
                                (PublicarProyectoActivity) this.second, (Spinner) this.target,
                                (String[]) this.extra, str);
                    } else {
                        PublicarProyectoActivity.loadCiudadUsuario(
                                (PublicarProyectoActivity) this.second, (Spinner) this.target,
                                (String[]) this.extra);
                    }
                    return kotlin.Unit.INSTANCE;
                default:
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspendState2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    File file = (File) this.first;
                    File file2 = (File) this.second;
                    VisorDiagramasActivity visorDiagramasActivity = (VisorDiagramasActivity) this.target;
                    // Strokes come from baseAnnotations and texts from pageAnnotations. Both maps
                    // are looked up by the same integer that later serves as the page index.
                    LinkedHashMap strokesByPage = visorDiagramasActivity.baseAnnotations;
                    Set set = (Set) this.extra;
                    LinkedHashMap textsByPage = visorDiagramasActivity.pageAnnotations;
                    Intrinsics.checkNotNullParameter(file, "archivoOrigen");
                    Intrinsics.checkNotNullParameter(strokesByPage, "trazosPorPagina");
                    Intrinsics.checkNotNullParameter(textsByPage, "textosPorPagina");
                    // The document stays open across all pages. The finally block hands it,
                    // together with any error thrown, to e0.o_2.f.
                    PDDocument pDDocument = PDDocument.load(file);
                    Throwable r1 = null;
                    try {
                        Intrinsics.checkNotNull(pDDocument);
                        PDType0Font font = PdfExporter.loadFont(pDDocument);
                        // Page numbers come from the key sets of both annotation maps, combined by
                        // qb.a0_2.L.
                        Iterator it = qb.a0_2.L(strokesByPage.keySet(), textsByPage.keySet())
                                .iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // The save happens only once the iterator is exhausted. An
                                // exception thrown on the way exits before this line, so no save
                                // is attempted.
                                pDDocument.save(file2);
                                break;
                            }
                            int intValue = ((Number) it.next()).intValue();
                            List<TrazoAnotacion> l = (List) strokesByPage.get(Integer.valueOf(intValue));
                            // A page missing from the stroke map falls back to qb.q_2.a, so the
                            // filter loop below still has a list to walk; texts get the same
                            // fallback.
                            if (l == null) {
                                l = (List) qb.q_2.a;
                            }
                            ArrayList arrayList = new ArrayList();
                            for (TrazoAnotacion t : l) {
                                // A stroke is kept only when its layer id is in the set; the same
                                // rule is applied to texts below.
                                if (set.contains(t.capaId)) {
                                    arrayList.add(t);
                                }
                            }
                            List<TextoAnotacion> list = (List) textsByPage.get(Integer.valueOf(intValue));
                            if (list == null) list = (List) qb.q_2.a;

                            ArrayList arrayList2 = new ArrayList();
                            for (TextoAnotacion texto : list) {
                                if (set.contains(texto.capaId)) {
                                    arrayList2.add(texto);
                                }
                            }
                            // A page whose annotations are all excluded is skipped before any
                            // content stream is opened, so its content is not touched.
                            if (arrayList.isEmpty() && arrayList2.isEmpty()) {
                                continue;
                            }
                            // The map key is used directly as a zero-based page index.
                            PDPage pagina = pDDocument.getPages().get(intValue);
                            if (pagina == null) {
                                continue;
                            }
                            float w = pagina.getMediaBox().getWidth();
                            float h = pagina.getMediaBox().getHeight();
                            // APPEND places the new drawing after the existing page content. The
                            // first true flag compresses the new stream. The second wraps the old
                            // content in a saved graphics state, so its transforms do not shift
                            // the annotations.
                            PDPageContentStream stream = new PDPageContentStream(pDDocument, pagina,
                                    PDPageContentStream.AppendMode.APPEND, true, true);
                            try {
                                float x = pagina.getMediaBox().getLowerLeftX();
                                float y = pagina.getMediaBox().getLowerLeftY();
                                // A media box not anchored at the origin, such as one starting at
                                // (10, 20), gets a translation by (10, 20) so the drawing lines up
                                // with the page. A box starting at (0, 0) needs none.
                                if (x != 0.0f || y != 0.0f) {
                                    stream.transform(Matrix.getTranslateInstance(x, y));
                                }
                                Iterator it2 = arrayList.iterator();
                                while (it2.hasNext()) {
                                    TrazoAnotacion t2 = (TrazoAnotacion) it2.next();
                                    try {
                                        // The media box width and height are passed with every
                                        // stroke, and the try around each single stroke lets the
                                        // later ones still be drawn.
                                        PdfExporter.drawPolyline(stream, t2, w, h);
                                    } catch (Exception unused) {
                                        // un trazo que falla se omite
                                    }
                                }
                                Iterator it3 = arrayList2.iterator();
                                while (it3.hasNext()) {
                                    TextoAnotacion t3 = (TextoAnotacion) it3.next();
                                    try {
                                        // Texts use the font loaded once for the whole document. A
                                        // failing text is logged with its exception, and the loop
                                        // moves on to the next one.
                                        PdfExporter.drawText(stream, t3, w, h, font);
                                    } catch (Exception e) {
                                        Log.w("AplanadorPdf", "No se pudo dibujar un texto al aplanar", e);
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    // On an error that escapes the drawing loops, the stream and
                                    // that error are handed to e0.o_2.f and the error is rethrown.
                                    // This ends the page loop before any save.
                                    e0.o_2.f(stream, th);
                                    throw th2;
                                }
                            }
                            // Each page's stream is closed before the next page is visited.
                            stream.close();
                        }
                        return kotlin.Unit.INSTANCE;
                    } catch (Throwable th3) {
                        r1 = th3;
                        throw r1;
                    } finally {
                        e0.o_2.f(pDDocument, r1);
                    }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through sneakyThrow. Writing it as a throw
            // lets the method compile without a return after it.
            throw sneakyThrow(thrown);
        }
    }

    // Relanza excepciones comprobadas sin declararlas
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable propagates as it is
        // and is never wrapped.
        throw (T) thrown;
    }
}
