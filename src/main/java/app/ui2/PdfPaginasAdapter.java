/*
 * Shows a PDF as a scrolling list: one row per page of the PdfRenderer, plus one extra row at the
 * end while hayPaginaNueva is true. Binding a page row gives its PdfPaginaAnotableView three
 * things: the stroke and text lists for that page index from the shared maps, the current tool
 * settings copied from this adapter's public fields, and a set of callbacks that capture the page
 * index. Binding then launches LoadBitmapTask on the main dispatcher and keeps its Job on the
 * holder. Recycling cancels that Job and clears the image. Tool fields are read only while
 * binding, so a changed setting reaches a page only when that page is bound again.
 */
package app.ui2;

import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.RecyclerView;

import u3.HashUtils;
import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.collections.EmptyList;
import qb.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

public final class PdfPaginasAdapter extends RecyclerView.Adapter {
    public final PdfRenderer pdfRenderer;
    public final Mutex mutex;
    public final LifecycleCoroutineScopeImpl scope;
    /**
     * Keys are Integer page indexes and values are stroke lists. Binding inserts an empty
     * ArrayList for any page that has none, so this map must accept writes.
     */
    public final Map trazosPorPagina;
    /**
     * Same contract as trazosPorPagina, but for each page's text annotations.
     */
    public final Map textosPorPagina;
    public final DiagramTouchHandler touchHandler;
    public final DiagramChangeHandler changeHandler;
    public final VisorDiagramasCallback visorCallback;
    public final VisorDiagramasCallback seleccionCallback;
    public final DiagramChangeHandler changeHandlerTexto;
    public final AnotacionTextoAction anotacionTexto;
    public final AnotacionTextoAction anotacionTextoEdicion;
    public final DiagramChangeHandler changeHandlerOtro;
    public final DiagramChangeHandler changeHandlerExtra;
    public final DiagramTouchHandler touchHandlerOtro;
    public final VisorInvokeLambda invokeLambda;

    /**
     * Current tool state, copied into every page view on each bind. The initial values here and in
     * the constructor are what a page gets before any caller changes them.
     */
    public ActiveTool modo = ActiveTool.NINGUNO;
    public String colorActualHex = "#F44336";
    public float grosorActual = 8f;
    public int alphaActual = 255;
    public DrawTool2 tipoTrazoActual = DrawTool2.LAPIZ;
    public boolean enderezarLineas = false;
    public boolean corregirFormas = true;
    public boolean resaltadorModoLibre = false;
    public boolean soloBorrarResaltador = false;

    public String colorTextoActual;
    public float tamanoTextoActual;
    public AlineacionTexto alineacionTextoActual;

    /**
     * Pages missing from this map are drawn with PaperBackground.BLANCA. It starts as an empty
     * map, so every page is BLANCA until it is replaced.
     */
    public Map tiposHojaPorPagina;

    public boolean modoEscrituraLibre;
    public InputMode modoEntrada;
    public List capas;
    public String capaActivaId;

    /**
     * Unlike the stroke and text maps, a missing entry here is not inserted. The view just
     * receives an empty list for that page.
     */
    public final LinkedHashMap palabrasPorPagina;
    /**
     * When true, one extra row follows the last PDF page. That row only carries a confirm button.
     */
    public boolean hayPaginaNueva = false;

    public PdfPaginasAdapter(PdfRenderer pdfRenderer, Mutex mutex, LifecycleCoroutineScopeImpl scope, Map trazosPorPagina, Map textosPorPagina, DiagramTouchHandler touchHandler, DiagramChangeHandler changeHandler, VisorDiagramasCallback visorCallback, VisorDiagramasCallback seleccionCallback, DiagramChangeHandler changeHandlerTexto, AnotacionTextoAction anotacionTexto, AnotacionTextoAction anotacionTextoEdicion, DiagramChangeHandler changeHandlerOtro, DiagramChangeHandler changeHandlerExtra, DiagramTouchHandler touchHandlerOtro, VisorInvokeLambda invokeLambda) {
        // Only the mutex and the two annotation maps are null-checked. Every other argument is
        // stored exactly as given.
        Intrinsics.checkNotNullParameter(mutex, "mutex");
        Intrinsics.checkNotNullParameter(trazosPorPagina, "trazosPorPagina");
        Intrinsics.checkNotNullParameter(textosPorPagina, "textosPorPagina");
        this.pdfRenderer = pdfRenderer;
        this.mutex = mutex;
        this.scope = scope;
        this.trazosPorPagina = trazosPorPagina;
        this.textosPorPagina = textosPorPagina;
        this.touchHandler = touchHandler;
        this.changeHandler = changeHandler;
        this.visorCallback = visorCallback;
        this.seleccionCallback = seleccionCallback;
        this.changeHandlerTexto = changeHandlerTexto;
        this.anotacionTexto = anotacionTexto;
        this.anotacionTextoEdicion = anotacionTextoEdicion;
        this.changeHandlerOtro = changeHandlerOtro;
        this.changeHandlerExtra = changeHandlerExtra;
        this.touchHandlerOtro = touchHandlerOtro;
        this.invokeLambda = invokeLambda;
        this.colorTextoActual = "#FFFFFF";
        this.tamanoTextoActual = 24f;
        this.alineacionTextoActual = AlineacionTexto.IZQUIERDA;
        this.tiposHojaPorPagina = EmptyMap.INSTANCE;
        this.modoEscrituraLibre = true;
        this.modoEntrada = InputMode.AMBOS;
        this.capas = EmptyList.INSTANCE;
        this.capaActivaId = "";
        this.palabrasPorPagina = new LinkedHashMap();
    }

    @Override
    public final int getItemCount() {
        // Example: a 5-page PDF gives 5 rows, or 6 rows with hayPaginaNueva set. In the second
        // case, positions 0-4 are pages and position 5 is the extra row.
        return this.pdfRenderer.getPageCount() + (this.hayPaginaNueva ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int i) {
        // Continuing the example, only position 5 gets type 1. onCreateViewHolder inflates the
        // new-page layout for type 1 and the page layout for every other type.
        return (this.hayPaginaNueva && i == this.pdfRenderer.getPageCount()) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        if (baseViewHolder instanceof ConfirmViewHolder) {
            ((ConfirmViewHolder) baseViewHolder).confirmButton.setOnClickListener(new ScreenClickListener(this.visorCallback, 19));
            return;
        }
        if (baseViewHolder instanceof PageViewHolder) {
            PageViewHolder pageViewHolder = (PageViewHolder) baseViewHolder;
            PdfPaginaAnotableView pdfPaginaAnotableView = pageViewHolder.pageView;
            // A recycled holder may still show another page, so the old bitmap is dropped and the
            // spinner shown before the new load starts.
            pdfPaginaAnotableView.setImageBitmap(null);
            pageViewHolder.progressBar.setVisibility(View.VISIBLE);
            // Ancho de render: 2.5 veces el ancho de pantalla, con tope de 2200 px.
            int requestedWidth = (int) (baseViewHolder.itemView.getResources().getDisplayMetrics().widthPixels * 2.5f);
            // Example: a 1080 px wide screen asks for 2700 px, which is capped to 2200. A 720 px
            // screen asks for 1800 px, which is kept.
            int width = requestedWidth > 2200 ? 2200 : requestedWidth;
            List list = (List) this.trazosPorPagina.get(Integer.valueOf(i));
            // The view receives the same list object that the map holds. That way the map and the
            // view refer to one stroke list per page.
            if (list == null) {
                list = new ArrayList();
                this.trazosPorPagina.put(Integer.valueOf(i), list);
            }
            pdfPaginaAnotableView.setTrazos(list);
            List list2 = (List) this.textosPorPagina.get(Integer.valueOf(i));
            if (list2 == null) {
                list2 = new ArrayList();
                this.textosPorPagina.put(Integer.valueOf(i), list2);
            }
            pdfPaginaAnotableView.setTextos(list2);
            List list3 = (List) this.palabrasPorPagina.get(Integer.valueOf(i));
            if (list3 == null) {
                // The fallback is Kotlin's shared empty list and is not stored. Any later word
                // data must come in through palabrasPorPagina.
                list3 = EmptyList.INSTANCE;
            }
            pdfPaginaAnotableView.setPalabras(list3);
            pdfPaginaAnotableView.setModo(this.modo);
            pdfPaginaAnotableView.setColorActualHex(this.colorActualHex);
            pdfPaginaAnotableView.setGrosorActual(this.grosorActual);
            pdfPaginaAnotableView.setAlphaActual(this.alphaActual);
            pdfPaginaAnotableView.setSoloBorrarResaltador(this.soloBorrarResaltador);
            pdfPaginaAnotableView.setTipoTrazoActual(this.tipoTrazoActual);
            pdfPaginaAnotableView.setEnderezarLineas(this.enderezarLineas);
            pdfPaginaAnotableView.setCorregirFormas(this.corregirFormas);
            pdfPaginaAnotableView.setResaltadorModoLibre(this.resaltadorModoLibre);
            pdfPaginaAnotableView.setColorTextoActual(this.colorTextoActual);
            pdfPaginaAnotableView.setTamanoTextoActual(this.tamanoTextoActual);
            pdfPaginaAnotableView.setAlineacionTextoActual(this.alineacionTextoActual);
            PaperBackground paperBackground = (PaperBackground) this.tiposHojaPorPagina.get(Integer.valueOf(i));
            if (paperBackground == null) {
                paperBackground = PaperBackground.BLANCA;
            }
            pdfPaginaAnotableView.setTipoHoja(paperBackground);
            pdfPaginaAnotableView.setModoEscrituraLibre(this.modoEscrituraLibre);
            pdfPaginaAnotableView.setModoEntrada(this.modoEntrada);
            pdfPaginaAnotableView.setCapas(this.capas);
            pdfPaginaAnotableView.setCapaActivaId(this.capaActivaId);

            // Each callback captures the position i as it is at bind time. The trailing number
            // selects which handler the shared dispatcher class runs.
            pdfPaginaAnotableView.setOnTrazoAgregado(new CallbackDispatcher(this, i, 2));
            pdfPaginaAnotableView.setOnTrazoBorrado(new CallbackDispatcher(this, i, 3));
            pdfPaginaAnotableView.setOnZoomCambiado(new CallbackDispatcher(this, i, 4));
            pdfPaginaAnotableView.setOnVistaCambiada(new DiagramViewerAction(this, i, 0));
            // Selection changes use one callback shared by all pages, with no page index attached.
            pdfPaginaAnotableView.setOnSeleccionCambiada(this.seleccionCallback);
            pdfPaginaAnotableView.setOnTrazosTransformados(new CallbackDispatcher(this, i, 5));
            pdfPaginaAnotableView.setOnSolicitarEdicionTexto(new EditorCallback(this, i, 0));
            pdfPaginaAnotableView.setOnTextoTransformado(new EditorCallback(this, i, 1));
            pdfPaginaAnotableView.setOnTextoBorrado(new CallbackDispatcher(this, i, 0));
            pdfPaginaAnotableView.setOnTextosSeleccionTransformados(new CallbackDispatcher(this, i, 1));
            pdfPaginaAnotableView.setOnSolicitarPegarAqui(new MaterialUpdateLambda(this, i, 0));
            // The Job is kept so that onViewRecycled can cancel this load when the row leaves the
            // screen.
            pageViewHolder.pageBinding = BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadBitmapTask(pageViewHolder, this, i, width, null));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            View h = HashUtils.inflate(viewGroup, R.layout.item_pdf_pagina_nueva, viewGroup, false);
            // Throws if inflation returned null, rather than building a holder around a missing
            // view.
            Intrinsics.checkNotNull(h);
            return new ConfirmViewHolder(h);
        }
        View h2 = HashUtils.inflate(viewGroup, R.layout.item_pdf_pagina, viewGroup, false);
        Intrinsics.checkNotNull(h2);
        return new PageViewHolder(h2);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        if (baseViewHolder instanceof PageViewHolder) {
            PageViewHolder pageViewHolder = (PageViewHolder) baseViewHolder;
            Job job = pageViewHolder.pageBinding;
            if (job != null) {
                // A null cause requests plain cancellation of the pending bitmap load.
                job.cancel((CancellationException) null);
            }
            // Releases the page bitmap held by the recycled view.
            pageViewHolder.pageView.setImageBitmap(null);
        }
    }
}
