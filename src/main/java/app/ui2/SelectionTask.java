/*
 * Handles a tap on a diagram page at a fractional position by finding annotation strokes near the
 * point and then clearing, restoring or recomputing a calculation result. An empty hit discards
 * the pending edit for that page; a hit matching the pending cluster restores a previously cleared
 * result text and drops its deletion from the undo stack; any other hit asks ML Kit whether the
 * remote model is downloaded and hands the strokes to success and failure callbacks. It reads and
 * updates the activity's pendingEdit, undo stack and per-page annotation map.
 */
package app.ui2;

import android.graphics.RectF;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import bd.RecognitionFailureHandler;
import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import qb.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class SelectionTask implements Runnable {
    public final VisorDiagramasActivity activity;
    public final int page;
    public final float scaleX;
    public final float scaleY;

    public SelectionTask(VisorDiagramasActivity activity, int page, float scaleX, float scaleY) {
        this.activity = activity;
        this.page = page;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void run() {
        VisorDiagramasActivity activity = this.activity;
        int page = this.page;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        ViewPager2 viewPager2 = activity.pageViewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Only the page currently shown is processed; if another page is displayed, the task does
        // nothing.
        if (page == viewPager2.getCurrentItem()) {
            PdfPaginaAnotableView pageView = activity.currentPageView();
            if (pageView != null) {
                // scaleX and scaleY are fractions of the image size: on a 1000 by 800 image, 0.5
                // and 0.25 give the point (500, 200).
                float[] point = {pageView.getImageWidth() * scaleX, pageView.getImageHeight() * scaleY};
                Set set = pageView.getCapasSeleccionadasIds();
                // The hit area is a square of side twice the rotation distance, converted from dp
                // to image units.
                float radius = pageView.dpToImageUnits(pageView.distanciaRotacion);
                RectF rectF = new RectF(point[0] - radius, point[1] - radius, point[0] + radius, point[1] + radius);
                Iterable iterable = pageView.trazos;
                ArrayList selected = new ArrayList();
                for (Object item : iterable) {
                    TrazoAnotacion trazoAnotacion = (TrazoAnotacion) item;
                    // A null layer set means no layer filter; otherwise strokes must also belong
                    // to a selected layer.
                    if ((set == null || set.contains(trazoAnotacion.capaId)) && RectF.intersects(pageView.measureTrazoBounds(trazoAnotacion), rectF)) {
                        selected.add(item);
                    }
                }
                CalculatorSession calculatorSession = activity.pendingEdit;
                // Nothing hit: a pending edit on this page loses its result text and is discarded,
                // while edits for other pages are kept.
                if (selected.isEmpty()) {
                    if (calculatorSession != null && calculatorSession.page == page) {
                        TextoAnotacion textoAnotacion = calculatorSession.resultText;
                        if (textoAnotacion != null) {
                            activity.removeAnnotation(page, textoAnotacion);
                        }
                        activity.pendingEdit = null;
                        return;
                    }
                    return;
                }
                // Compares k1 of the selection with k1 of the session's cluster, and only when a
                // cleared result is waiting to be restored.
                if (calculatorSession != null && calculatorSession.page == page && calculatorSession.pendingClearedResult != null && CollectionsKt.k1(selected).equals(CollectionsKt.k1(calculatorSession.cluster))) {
                    ArrayList undoStack = activity.undoStack;
                    ViewPager2 viewPager22 = activity.pageViewPager;
                    if (viewPager22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    // The current page is checked again before touching the view.
                    if (page == viewPager22.getCurrentItem()) {
                        View currentPageView = activity.currentPageView();
                        if (currentPageView != null) {
                            TextoAnotacion textoAnotacion2 = calculatorSession.pendingClearedResult;
                            if (textoAnotacion2 != null) {
                                // Drop the matching "deleted text" undo entry before restoring the text.
                                EmptyBase lastEntry = (EmptyBase) CollectionsKt.P0(undoStack);
                                // Only the top entry is removed, and only when it is for this page
                                // and holds this same text instance.
                                if (lastEntry instanceof DeletedTextEntry) {
                                    DeletedTextEntry deletedTextEntry = (DeletedTextEntry) lastEntry;
                                    if (deletedTextEntry.pagina == page && deletedTextEntry.texto == textoAnotacion2) {
                                        undoStack.remove(undoStack.size() - 1);
                                    }
                                }
                                // Gets or creates the annotation list for the page before
                                // appending the restored text.
                                LinkedHashMap linkedHashMap = activity.pageAnnotations;
                                Integer key = Integer.valueOf(page);
                                Object annotations = linkedHashMap.get(key);
                                if (annotations == null) {
                                    annotations = new ArrayList();
                                    linkedHashMap.put(key, annotations);
                                }
                                ((List) annotations).add(textoAnotacion2);
                                // The session owns the restored text again, and clearing
                                // pendingClearedResult stops a second restore.
                                calculatorSession.resultText = textoAnotacion2;
                                calculatorSession.pendingClearedResult = null;
                                activity.saveAnnotations();
                                currentPageView.invalidate();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Any other selection cancels a pending restore before the model check starts.
                if (calculatorSession != null) {
                    calculatorSession.pendingClearedResult = null;
                }
                PdfPaginaAnotableView currentView = activity.currentPageView();
                if (currentView != null) {
                    Float aspectRatio = null;
                    // The aspect ratio sizes the ink area to width 1000: a 2000 by 1000 image
                    // gives ratio 2 and height 500, while a non-positive or NaN ratio falls back
                    // to 1, giving 1000.
                    float ratio = currentView.getImageWidth() / currentView.getImageHeight();
                    if (ratio > 0.0f) {
                        aspectRatio = Float.valueOf(ratio);
                    }
                    float floatValue = aspectRatio != null ? aspectRatio.floatValue() : 1.0f;
                    float inkAreaHeight = 1000.0f / floatValue;
                    // DiagramCallback of kind 2 adds the result string as a text annotation on
                    // this page for the selected strokes.
                    DiagramCallback diagramCallback = new DiagramCallback(activity, page, selected);
                    DiagramViewerAction diagramViewerAction = new DiagramViewerAction(activity, page, 1);
                    RecognitionFailureHandler failureHandler = new RecognitionFailureHandler(activity, page, selected, scaleX, scaleY);
                    ga.e_2 modelManager;
                    // The model manager is fetched from the ML Kit context while holding the class
                    // lock.
                    synchronized (ga.e_2.class) {
                        modelManager = (ga.e_2) com.google.mlkit.common.sdkinternal.MlKitContext.getInstance().get(ga.e_2.class);
                    }
                    Intrinsics.checkNotNullExpressionValue(modelManager, "getInstance(...)");
                    ja.a_2 model = ExpressionEvaluator.getEvaluator();
                    h0_2.i(model, "RemoteModel cannot be null");
                    n9.b_2 provider = (n9.b_2) modelManager.a.get(ja.a_2.class);
                    h0_2.h(provider);
                    // Success continues with InkRecognitionCallback, which gets the manager,
                    // failure handler, strokes, ink height and both page callbacks; a failed
                    // download check goes to the failure handler.
                    Task modelDownloaded = ((com.google.mlkit.common.model.RemoteModelManager) provider.get()).isModelDownloaded(model);
                    InkRecognitionCallback inkRecognitionCallback = new InkRecognitionCallback(modelManager, failureHandler, selected, inkAreaHeight, diagramCallback, diagramViewerAction);
                    modelDownloaded.addOnSuccessListener(new u.TaskListener(inkRecognitionCallback, 17))
                            .addOnFailureListener(new u.TaskListener(failureHandler, 18));
                }
            }
        }
    }
}
