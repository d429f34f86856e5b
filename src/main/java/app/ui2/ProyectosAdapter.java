/*
 * Backs a list that mixes month header rows with project cards, telling them apart by view types 0
 * and 1. Binding a card computes the project's state at the current time, maps it to a Spanish
 * label and colour tone, and fills the row from the viewer's side of the project, given by miUid.
 * The other party's profile is loaded through CursoRepository on every bind, while their project
 * history is shown from historyCache or requested, with requestedNames preventing repeated
 * requests.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// ── Adaptador ────────────────────────────────────────────────────────────────
public final class ProyectosAdapter extends e3.i0_2 {
    /**
     * The viewer's uid; it decides the employer or technician role and which party is the other
     * one.
     */
    public final String miUid;
    public final MisProyectosCallback listener;
    /**
     * Rows in display order: HeaderState and ProjectItem entries, both read as BaseItem.
     */
    public final ArrayList items = new ArrayList();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "MX"));
    /**
     * History stats keyed by the other party's uid; a hit makes e show the record line without any
     * request.
     */
    public final LinkedHashMap historyCache = new LinkedHashMap();
    /**
     * Uids whose history was already requested; add returns false on a repeat, so each uid is
     * asked for at most once per adapter.
     */
    public final LinkedHashSet requestedNames = new LinkedHashSet();

    public ProyectosAdapter(String miUid, MisProyectosCallback app) {
        Intrinsics.checkNotNullParameter(miUid, "miUid");
        this.miUid = miUid;
        this.listener = app;
    }

    /**
     * Adds an equally weighted, bold, centred chip to the holder's acciones row; f scales dp to
     * pixels, so f 2.75 gives a 115 px height, and every chip after the first gets a 22 px start
     * margin.
     */
    public static final void addChipView(Context context, float f, ProyectoViewHolder viewHolder, String label, ButtonTone estilo, kotlin.jvm.functions.Function0 onClick) {
        TextView textView = new TextView(context);
        textView.setText(label);
        textView.setGravity(17);
        textView.setTextSize(13.0f);
        textView.setTextColor(estilo.textColor);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setBackgroundResource(estilo.backgroundRes);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setOnClickListener(new ClickDelegate(onClick, 2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) (42 * f), 1.0f);
        if (viewHolder.acciones.getChildCount() > 0) {
            layoutParams.setMarginStart((int) (8 * f));
        }
        viewHolder.acciones.addView(textView, layoutParams);
    }

    public static int daysUntil(long j, long j2) {
        // Whole days left before j plus seven days, measured at time j2 and rounded up: half a day
        // past j leaves 6.5 days, which gives 7, and once the week has passed the result is
        // clamped to 0.
        int i = (int) ((((j + 604800000) - j2) + 86399999) / 86400000);
        return i < 0 ? 0 : i;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final int c(int i) {
        // Headers are type 0 and every other item is type 1, matching the layouts chosen in f.
        return !(this.items.get(i) instanceof HeaderState) ? 1 : 0;
    }

    @Override
    public final void e(e3.h1_2 baseViewHolder, int i) {
        BaseItem item = (BaseItem) this.items.get(i);
        if (item instanceof HeaderState) {
            TextView textView = ((MonthHeaderHolder) baseViewHolder).encabezado;
            textView.setText(((HeaderState) item).text);
            // Only the left padding changes, to 22 dp, which is 66 px at density 3.
            textView.setPadding((int) (22 * textView.getResources().getDisplayMetrics().density), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
            return;
        }
        if (item instanceof ProjectItem) {
            ProyectoViewHolder viewHolder = (ProyectoViewHolder) baseViewHolder;
            View itemView = viewHolder.a;
            ProyectoEnCurso proyecto = ((ProjectItem) item).proyecto;
            TextView textView2 = viewHolder.cumplimiento;
            TextView textView3 = viewHolder.estado;
            itemView.getContext();
            long jCurrentTimeMillis = System.currentTimeMillis();
            // One timestamp feeds both the state and the renderer below, so they work from the
            // same moment.
            ProyectoEstado estado = ObbevoHelpers.computeProjectState(proyecto, jCurrentTimeMillis);
            boolean zSoyEmpleador = proyecto.soyEmpleador(this.miUid);
            String uidOtro = proyecto.otraParte(this.miUid);
            String titulo = proyecto.getTitulo();
            viewHolder.titulo.setText(StringsKt.isBlank(titulo) ? "Proyecto" : titulo);
            pb.g_2 labelPair;
            switch (estado.ordinal()) {
                case 0: {
                    // A pending project reads POR CONFIRMAR for its technician and ESPERANDO
                    // CONFIRMACIÓN for the other party.
                    String pendiente = Intrinsics.areEqual(proyecto.getTecnicoId(), this.miUid) ? "POR CONFIRMAR" : "ESPERANDO CONFIRMACIÓN";
                    labelPair = new pb.g_2(pendiente, ButtonTone.AMBAR);
                    break;
                }
                case 1:
                    labelPair = new pb.g_2("EN CURSO", ButtonTone.CYAN);
                    break;
                case 2:
                    labelPair = new pb.g_2("POR FINALIZAR", ButtonTone.AMBAR);
                    break;
                case 3:
                    labelPair = new pb.g_2("FINALIZADO", ButtonTone.VERDE);
                    break;
                case 4:
                    labelPair = new pb.g_2("ABANDONO", ButtonTone.ROJO);
                    break;
                case 5:
                    labelPair = new pb.g_2("REPORTE DE ABANDONO", ButtonTone.ROJO);
                    break;
                case 6:
                    labelPair = new pb.g_2("EN DISPUTA", ButtonTone.ROJO);
                    break;
                case 7:
                    labelPair = new pb.g_2("RESUELTO", ButtonTone.CYAN);
                    break;
                case 8:
                    labelPair = new pb.g_2("SIN RESOLVER", ButtonTone.GRIS);
                    break;
                case 9:
                    labelPair = new pb.g_2("NO INICIÓ", ButtonTone.GRIS);
                    break;
                default:
                    // States past ordinal 9 have no label and throw.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String str = (String) labelPair.a;
            ButtonTone estilo = (ButtonTone) labelPair.b;
            textView3.setText(str);
            textView3.setBackgroundResource(estilo.backgroundRes);
            textView3.setTextColor(estilo.textColor);
            // The name and photo are reset to placeholders on every bind, before loadUsuario runs
            // with a ProyectoEstadoRenderer for this holder.
            viewHolder.persona.setText("…");
            viewHolder.rol.setText(zSoyEmpleador ? "Tú eres el empleador" : "Tú eres el técnico");
            viewHolder.foto.setImageResource(R.drawable.ic_user_profile);
            itemView.setTag(proyecto.getId());
            // Tapping the person area runs ViewClickAction kind 26 with this adapter and the other
            // party's uid.
            viewHolder.personaContainer.setOnClickListener(new ViewClickAction(26, this, uidOtro));
            n8.d_2 rootRef = CursoRepository.rootRef;
            CursoRepository.loadUsuario(new ProyectoEstadoRenderer(viewHolder, proyecto, zSoyEmpleador, this, estado, jCurrentTimeMillis), uidOtro);
            EstadisticasProyectos estadisticas = (EstadisticasProyectos) this.historyCache.get(uidOtro);
            if (estadisticas != null) {
                textView2.setVisibility(View.VISIBLE);
                Integer numPorcentajeCumplimiento = estadisticas.porcentajeCumplimiento();
                // A null percentage means no closed projects; otherwise the line shows the
                // percentage and the total, marked as under construction when the rating is
                // EN_CONSTRUCCION.
                textView2.setText(numPorcentajeCumplimiento == null ? "Su historial en Obbevo: sin proyectos cerrados todavía" : estadisticas.calificacion() == Calificacion.EN_CONSTRUCCION ? "Su historial: " + numPorcentajeCumplimiento + " % de cumplimiento · " + estadisticas.total() + " proyecto(s) (en construcción)" : "Su historial: " + numPorcentajeCumplimiento + " % de cumplimiento · " + estadisticas.total() + " proyecto(s) cerrados");
                return;
            }
            textView2.setVisibility(View.GONE);
            // Without cached stats the line stays hidden and a ComparisonCallback request goes
            // out, at most once for this uid.
            if (this.requestedNames.add(uidOtro)) {
                CursoRepository.loadUserCursos(uidOtro, new ComparisonCallback(this, uidOtro, zSoyEmpleador));
            }
        }
    }

    @Override
    public final e3.h1_2 f(ViewGroup parent, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        // Type 0 inflates the month header layout; any other type gets the project card.
        if (i == 0) {
            View viewInflate = layoutInflaterFrom.inflate(R.layout.item_encabezado_mes, parent, false);
            Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
            return new MonthHeaderHolder(viewInflate);
        }
        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_proyecto_en_curso, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate2, "inflate(...)");
        return new ProyectoViewHolder(viewInflate2);
    }
}
