/*
 * A single RecyclerView adapter that serves three kinds of list, picked by the kind fixed at
 * construction. Kind 0 binds ProyectoEnCurso rows through DetailViewHolder, kind 1 binds
 * FuenteDiagramas cards through SourceViewHolder, and any other kind binds ObbevoJob rows from
 * payload through ProjectViewHolder. getItemCount, onCreateViewHolder and onBindViewHolder all
 * switch on the same kind, so the holder built for a kind is the one cast when binding. items and
 * payload change meaning with kind: payload is a callback, a date formatter or the job list, and
 * for job rows items holds the projects used in the hired check. The static helpers build
 * confirmation, option-button and evidence views from the context they are given.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui.BindAction;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import eg.StringConcat;
import u3.HashUtils;

// MIXED ADAPTERS
public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Read by every switch in the adapter and never changed, so one instance always produces one
     * row type.
     */
    public final int kind;
    /**
     * A raw, reassignable List. For kinds 0 and 1 it holds the rows; otherwise it holds the
     * ProyectoEnCurso records that closed jobs are checked against.
     */
    public List items;
    /**
     * Typed Serializable only as a shared supertype. It holds the DiagramasCallback for kind 1,
     * the SimpleDateFormat from the int constructor, or the ArrayList of jobs that the caller
     * assigns for kind 2.
     */
    public Serializable payload;

    /**
     * Builds the kind 1 adapter. The given list is stored by reference, so changes made to it
     * later show up on the next count or bind.
     */
    public MixedListAdapter(List fuentes, DiagramasCallback callback) {
        super();
        this.kind = 1;
        Intrinsics.checkNotNullParameter(fuentes, "fuentes");
        this.items = fuentes;
        this.payload = callback;
    }

    /**
     * For kind 2, items and payload stay null until the caller assigns them. Payload must be an
     * ArrayList of ObbevoJob before the list is counted or bound. Every other kind starts with an
     * empty list and a dd/MM/yyyy HH:mm es-MX formatter as payload.
     */
    public MixedListAdapter(int i) {
        super();
        this.kind = i;
        switch (i) {
            case 2:
                break;
            default:
                this.items = EmptyList.INSTANCE;
                this.payload = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 count items, while every other kind counts the payload list. For a
                // kind 2 adapter whose payload was never assigned, the cast and size call fail.
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return ((ArrayList) this.payload).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
                final ProyectoEnCurso curso = (ProyectoEnCurso) this.items.get(i);
                final TextView textView = detailViewHolder.titleView;
                String titulo = curso.getTitulo();
                // isBlank also matches whitespace-only text, so a title of '  ' is shown as
                // 'Proyecto'.
                if (StringsKt.isBlank(titulo)) {
                    titulo = "Proyecto";
                }
                textView.setText(titulo);
                detailViewHolder.partsView.setText("Cargando…");
                // The row is tagged with the project id and shows the loading text before the
                // asynchronous user lookup starts. BindAction code 5 receives the project, the
                // holder and this adapter.
                detailViewHolder.itemView.setTag(curso.getId());

                n8.d_2 dataNode = CursoRepository.rootRef;
                String empleadorId = curso.getEmpleadorId();
                CursoRepository.loadUsuario(new BindAction(curso, detailViewHolder, this, 5), empleadorId);
                break;
            case 1:
                SourceViewHolder sourceViewHolder = (SourceViewHolder) viewHolder;
                MaterialCardView materialCardView = sourceViewHolder.cardLogoFuente;
                final FuenteDiagramas fuenteDiagramas = (FuenteDiagramas) this.items.get(i);
                final TextView textView2 = sourceViewHolder.tvNombreFuente;
                final String nombre = fuenteDiagramas.nombre;
                final boolean esLogo = fuenteDiagramas.esLogo;
                textView2.setText(nombre);
                ImageView imageView = sourceViewHolder.ivLogoFuente;
                imageView.setImageResource(fuenteDiagramas.imagen);
                List list = fuenteDiagramas.categorias;
                int totalDiagramas = 0;
                // Adds up the diagrams across all categories; for example, categories with 3, 0
                // and 2 diagrams give 5.
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    totalDiagramas += ((DiagramCategory) it.next()).diagrams.size();
                }
                // Traced: 0 diagrams gives 'Próximamente' even for a logo source. A logo source
                // with 1 category gives '1 categoría', and one with 4 categories gives
                // pluralize(4, ' categorías'). A non-logo source with 7 diagrams gives
                // pluralize(7, ' diagramas').
                sourceViewHolder.tvConteoFuente.setText(totalDiagramas == 0 ? "Próximamente"
                        : esLogo && list.size() == 1 ? "1 categoría"
                        : esLogo ? HashUtils.pluralize(list.size(), " categorías") : HashUtils.pluralize(totalDiagramas, " diagramas"));
                if (esLogo) {
                    // -1 is 0xFFFFFFFF, opaque white. Clearing the tint keeps the logo's own
                    // colors. Both branches set the background and the tint, so a recycled card
                    // never keeps the previous source's styling.
                    materialCardView.setCardBackgroundColor(-1);
                    imageView.setImageTintList(null);
                } else {
                    String colorAcento = fuenteDiagramas.colorAcento;
                    // -12303292 is 0xFF444444, the dark gray used whenever Color.parseColor throws
                    // on colorAcento.
                    int parseColor = -12303292;
                    try {
                        parseColor = Color.parseColor(colorAcento);
                    } catch (Exception ignored) {
                    }
                    materialCardView.setCardBackgroundColor(parseColor);
                    // Non-logo icons are tinted solid white over the accent background.
                    imageView.setImageTintList(ColorStateList.valueOf(-1));
                }
                // ViewClickAction code 14 receives this adapter and the bound source.
                sourceViewHolder.itemView.setOnClickListener(new ViewClickAction(14, this, fuenteDiagramas));
                break;
            default:
                ProjectViewHolder projectViewHolder = (ProjectViewHolder) viewHolder;
                TextView textView3 = projectViewHolder.status;
                MaterialButton materialButton = projectViewHolder.finishButton;
                // payload must be the ArrayList of jobs here, and its order is the row order.
                final ObbevoJob obbevoJob = (ObbevoJob) ((ArrayList) this.payload).get(i);
                projectViewHolder.title.setText(obbevoJob.getTitulo());
                TextView textView4 = projectViewHolder.info;
                StringBuilder sb = new StringBuilder();
                sb.append(obbevoJob.getCiudad());
                sb.append(" • ");
                sb.append(obbevoJob.getCategoria());
                textView4.setText(sb.toString());
                // For example, 12 views display as '12 vistas'.
                projectViewHolder.views.setText(obbevoJob.getVistas() + " vistas");
                // Estado 0 renders as CERRADO; any other value renders as ACTIVO with a CERRAR
                // button.
                if (obbevoJob.getEstado() == 0) {
                    textView3.setText("CERRADO");
                    // -65536 is 0xFFFF0000, opaque red.
                    textView3.setBackgroundTintList(ColorStateList.valueOf(-65536));
                    // A project still running for this job means somebody was already hired
                    boolean hired = false;
                    Iterable iterable = (Iterable) this.items;
                    // An empty collection skips the loop. items must be non-null whenever a job
                    // with estado 0 is bound, because iterator() is then called on it.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            ProyectoEnCurso proyecto = (ProyectoEnCurso) it2.next();
                            // Traced: a project with the same jobId and estado 'aceptado' sets
                            // hired. The same project with 'rechazado' or 'cancelado' does not.
                            // areEqual treats two nulls as equal, so a project without jobId
                            // matches a job without id.
                            if (Intrinsics.areEqual(proyecto.getJobId(), obbevoJob.getId())
                                    && !Intrinsics.areEqual(proyecto.getEstado(), "rechazado")
                                    && !Intrinsics.areEqual(proyecto.getEstado(), "cancelado")) {
                                hired = true;
                                break;
                            }
                        }
                    }
                    if (hired) {
                        // Every branch sets visibility because rows are recycled: a button hidden
                        // for one job would otherwise stay hidden on the next.
                        materialButton.setVisibility(View.GONE);
                        break;
                    } else {
                        materialButton.setVisibility(View.VISIBLE);
                        materialButton.setText("¿A QUIÉN CONTRATASTE?");
                        materialButton.setTextColor(Color.parseColor("#00E5FF"));
                        materialButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#00E5FF")));
                        // The two-argument ObbevoJobClickListener gets only the holder and the
                        // job; the CERRAR branch below uses the form that also takes this adapter.
                        materialButton.setOnClickListener(new ObbevoJobClickListener(projectViewHolder, obbevoJob));
                        break;
                    }
                } else {
                    textView3.setText("ACTIVO");
                    textView3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
                    materialButton.setVisibility(View.VISIBLE);
                    materialButton.setText("CERRAR");
                    materialButton.setTextColor(Color.parseColor("#FF453A"));
                    materialButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FF453A")));
                    materialButton.setOnClickListener(new ObbevoJobClickListener(this, projectViewHolder, obbevoJob));
                    break;
                }
        }
    }

    /**
     * Asks for confirmation before a dispute is resolved. resolucion must be non-null because
     * equals is called on it. 'sin_resolver' gets a message saying neither side is counted
     * against. Any other value builds a message naming nombreGanador as the side in the right and
     * warning that the other side records a lost dispute. Only 'Sí, resolver' carries
     * ProjectActionCallback with the project, resolution and context, while 'Cancelar' is added
     * with a null action.
     */
    public static final void confirmResolution(MixedListAdapter adapter, final Context context, final ProyectoEnCurso curso, final String resolucion, final String nombreGanador) {
        String mensaje;
        if (resolucion.equals("sin_resolver")) {
            mensaje = "El caso se cierra sin darle la razón a nadie: no cuenta en contra de ninguna de las dos partes.";
        } else {
            mensaje = StringConcat.concat("Se registrará que la razón la tiene ", nombreGanador,
                    "; la otra parte sumará una disputa perdida en su historial.");
        }
        final SheetDialog sheetDialog = new SheetDialog(context);
        sheetDialog.setTitle("¿Resolver esta disputa?");
        sheetDialog.setMessage(mensaje);
        sheetDialog.addToneButton("Sí, resolver", ButtonTone.ROJO, true, new ProjectActionCallback(curso, resolucion, context));
        SheetDialog.addButtonDefault(sheetDialog, "Cancelar", null, 2);
        sheetDialog.show();
    }

    /**
     * Builds a full-width option row styled by the tone's text color and background. Gravity 17 is
     * center and typeface style 1 is bold. Sizes are dp times density, truncated by the int cast:
     * density 2.0 gives a height of 88 px and a top margin of 16 px, while 2.625 gives 115 px and
     * 21 px. A tap runs callback through CallbackClickListener code 1.
     */
    public static TextView createOptionButton(Context context, String str, ButtonTone buttonTone, kotlin.jvm.functions.Function0 callback) {
        final float f = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setGravity(17);
        textView.setTextSize(13.0f);
        textView.setTextColor(buttonTone.textColor);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setBackgroundResource(buttonTone.backgroundRes);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setOnClickListener(new CallbackClickListener(callback, 1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (f * 44.0f));
        layoutParams.topMargin = (int) (8.0f * f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Appends a bold heading with text str and a vertical container showing a loading text to the
     * given layout, so two calls stack two sections in call order. It then starts the request
     * keyed by 'evidencia', the project id and str2. f is the display density used for the
     * heading's padding, 12 dp above and 4 dp below.
     */
    public static final void loadEvidence(LinearLayout linearLayout, Context context, ProyectoEnCurso curso, float f, String str, String str2) {
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextColor(-1);
        textView.setTextSize(15.0f);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setPadding(0, (int) (12.0f * f), 0, (int) (f * 4.0f));
        linearLayout.addView(textView);
        LinearLayout linearLayout2 = new LinearLayout(context);
        // Orientation 1 is vertical, so the rendered evidence entries stack down the container.
        linearLayout2.setOrientation(1);
        TextView textView2 = new TextView(context);
        textView2.setText("Cargando…");
        textView2.setTextColor(Color.parseColor("#8FA3B5"));
        textView2.setTextSize(13.0f);
        linearLayout2.addView(textView2);
        linearLayout.addView(linearLayout2);
        n8.d_2 dataNode = CursoRepository.rootRef;
        String id = curso.getId();
        EvidenceRenderer evidenceRenderer = new EvidenceRenderer(linearLayout2, context, f);
        // Throws with the names pid and uid before any request is made if the project id or str2
        // is null.
        Intrinsics.checkNotNullParameter(id, "pid");
        Intrinsics.checkNotNullParameter(str2, "uid");
        // EvidenceRenderer is built with the same container and density. Success reaches it
        // through ResultCallback code 5, and failure goes to it directly through CallbackAdapter
        // code 22.
        CursoRepository.rootRef.j("evidencia").j(id).j(str2).d().addOnSuccessListener(new CallbackAdapter(new ResultCallback(evidenceRenderer, 5), 21)).addOnFailureListener(new CallbackAdapter(evidenceRenderer, 22));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // attachToRoot is false because RecyclerView adds the row itself; passing the
                // parent still lets the layout's own parameters apply.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_disputa_admin, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new DetailViewHolder(inflate);
            case 1:
                View inflate2 = HashUtils.inflate(viewGroup, R.layout.item_fuente_diagramas, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new SourceViewHolder(inflate2);
            default:
                View inflate3 = HashUtils.inflate(viewGroup, R.layout.item_mis_proyectos, viewGroup, false);
                Intrinsics.checkNotNull(inflate3);
                return new ProjectViewHolder(inflate3);
        }
    }
}
