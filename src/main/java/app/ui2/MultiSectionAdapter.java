/*
 * RecyclerView adapter whose constructor fixes a mode and fills three loosely typed fields with
 * mode-specific data. Mode 0 lists PDF diagrams, each with an optional subtitle looked up in a
 * map. Mode 1 always shows two pages, each hosting a nested list adapter and a caption. Mode 2
 * lists support reports with contact, formatted date, origin, a new marker and a long-click
 * action. Item count, view creation and binding each switch on the same mode, so a new mode must
 * be handled in all three.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.obbevo.R;
import com.example.obbevo.ReporteProblema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import e3.h1_2;
import e3.i0_2;
import kotlin.collections.EmptyList;
import u3.s_2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adaptador con tres modos: 0 lista de diagramas PDF con subtítulos,
 * 1 dos páginas de listas de proyectos, 2 reportes de soporte.
 */
public final class MultiSectionAdapter extends i0_2 {
    /**
     * Set only by the constructor: 0 for diagrams, 1 for the two pages, 2 for reports.
     */
    public final int mode;
    /**
     * Modes 0 and 2 hold the row List here; mode 1 holds the first page's nested adapter. The
     * field is not final, and mode 2 starts with the empty list.
     */
    public Object items;
    /**
     * Mode 0 holds the diagram-to-subtitle map, mode 1 the second page's ProyectosAdapter, and
     * mode 2 the ReporteDeleteHandler.
     */
    public final Object subtitles;
    /**
     * Mode 0 holds the callback, mode 1 the two page captions, and mode 2 the date formatter.
     */
    public final Serializable labels;

    public MultiSectionAdapter(List list, Map map, Function1 function1) {
        super();
        this.mode = 0;
        // Only the subtitle map is null-checked; the list is stored as given.
        Intrinsics.checkNotNullParameter(map, "subtitulos");
        this.items = list;
        this.subtitles = map;
        this.labels = (Lambda) function1;
    }

    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                return ((List) this.items).size();
            case 1:
                // The count is fixed at two; labels holds exactly two captions, indexed by
                // position.
                return 2;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void e(h1_2 baseViewHolder, int i) {
        switch (this.mode) {
            case 0:
                DiagramItemHolder diagramItemHolder = (DiagramItemHolder) baseViewHolder;
                TextView textView = diagramItemHolder.subtitleView;
                PdfDiagram pdfDiagram = (PdfDiagram) ((List) this.items).get(i);
                diagramItemHolder.titleView.setText(pdfDiagram.titulo);
                Map map = (Map) this.subtitles;
                // The map is looked up by diagram object, so its keys must be equal to the listed
                // items.
                String str = (String) map.get(pdfDiagram);
                if (str != null) {
                    // A diagram without a subtitle collapses that line instead of leaving a blank
                    // row.
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(str);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The listener is set on every bind, replacing the one left from whatever item the
                // recycled row showed before.
                diagramItemHolder.a.setOnClickListener(new ViewClickAction(9, this, pdfDiagram));
                return;
            case 1:
                PaginaViewHolder paginaViewHolder = (PaginaViewHolder) baseViewHolder;
                TextView textView2 = paginaViewHolder.emptyText;
                // Page 0 gets the adapter stored in items and page 1 the ProyectosAdapter, so the
                // same two instances are reattached on every bind.
                paginaViewHolder.pages.setAdapter(i == 0 ? (androidx.recyclerview.widget.RecyclerView.Adapter) this.items : (ProyectosAdapter) this.subtitles);
                String str2 = ((String[]) this.labels)[i];
                textView2.setText(str2);
                // An empty caption hides the text. With the initial "" captions, both pages start
                // with it hidden.
                textView2.setVisibility(str2.length() == 0 ? View.GONE : View.VISIBLE);
                return;
            default:
                SoporteViewHolder holderSoporte = (SoporteViewHolder) baseViewHolder;
                ReporteProblema reporteProblema = (ReporteProblema) ((List) this.items).get(i);
                TextView textView3 = holderSoporte.contactView;
                String correoContacto = reporteProblema.getCorreoContacto();
                // A blank contact address shows the "Sin contacto" placeholder instead of an empty
                // line.
                textView3.setText(correoContacto.length() == 0 ? "Sin contacto" : correoContacto);
                // Only an origin exactly equal to "login" is labelled as coming from sign-in.
                // Anything else, null included, reads as coming from the app.
                String str3 = !Intrinsics.areEqual(reporteProblema.getOrigen(), "login") ? "Desde la app" : "Desde inicio de sesión";
                // The timestamp is formatted with the "dd/MM/yyyy HH:mm" pattern, then joined to
                // the origin label with " · ".
                holderSoporte.originDateView.setText(((SimpleDateFormat) this.labels).format(Long.valueOf(reporteProblema.getTimestamp())) + " · " + str3);
                holderSoporte.descriptionView.setText(reporteProblema.getDescripcion());
                // The marker is visible only for reports not yet seen.
                holderSoporte.newView.setVisibility(reporteProblema.getVisto() ^ true ? View.VISIBLE : View.GONE);
                holderSoporte.a.setOnLongClickListener(new LongClickHandler(9, this, reporteProblema));
                return;
        }
    }

    @Override
    public final h1_2 f(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                View h = s_2.h(viewGroup, R.layout.item_diagrama_pdf, viewGroup, false);
                Intrinsics.checkNotNull(h);
                return new DiagramItemHolder(h);
            case 1:
                View h2 = s_2.h(viewGroup, R.layout.pagina_lista_proyectos, viewGroup, false);
                // -1 is MATCH_PARENT for both width and height, so each page fills its container.
                h2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                PaginaViewHolder paginaViewHolder = new PaginaViewHolder(h2);
                // The nested list gets a vertical, non-reversed layout (orientation 1), set once
                // when the holder is created rather than on every bind.
                paginaViewHolder.pages.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 1, false));
                return paginaViewHolder;
            default:
                View h3 = s_2.h(viewGroup, R.layout.item_reporte_soporte, viewGroup, false);
                Intrinsics.checkNotNull(h3);
                return new SoporteViewHolder(h3);
        }
    }

    public MultiSectionAdapter(ReporteDeleteHandler reporteDeleteHandler) {
        super();
        this.mode = 2;
        this.items = EmptyList.INSTANCE;
        this.subtitles = reporteDeleteHandler;
        // One formatter using the device locale is shared by every report row bind.
        this.labels = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    }

    public MultiSectionAdapter(androidx.recyclerview.widget.RecyclerView.Adapter itemAdapter, ProyectosAdapter proyectosAdapter) {
        super();
        this.mode = 1;
        // Only the first page's adapter is null-checked; the second is stored unchecked.
        Intrinsics.checkNotNullParameter(itemAdapter, "publicaciones");
        this.items = itemAdapter;
        this.subtitles = proyectosAdapter;
        this.labels = new String[]{"", ""};
    }
}
