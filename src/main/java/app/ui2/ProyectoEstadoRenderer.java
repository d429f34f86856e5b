/*
 * Receives the other party's BasicProfile for a project row in ProyectosAdapter and fills that
 * row. It first checks that the row's view is still tagged with this project's id. It then writes
 * the person line and photo and builds a status message from the captured ProyectoEstado ordinal,
 * the user's role, and the project's timestamps and answers. Finally it rebuilds the action chips
 * for the same ordinal. The captured nowMillis drives every day count and the seven-day rating
 * window, while canReportAbandono is asked with the current clock.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.ProyectoEnCurso;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import eg.StringConcat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import u.MessageFormat;
import kotlin.text.StringsKt;

/**
 * Pinta el texto de estado y la barra de acciones según el estado actual
 * del proyecto y qué le toca hacer a ti.
 */
public final class ProyectoEstadoRenderer extends Lambda implements Function1 {
    public final ProyectoViewHolder holder;
    public final ProyectoEnCurso proyecto;
    /**
     * Chooses the person label: true gives Técnico and false gives Empleador.
     */
    public final boolean showTecnicoLabel;
    /**
     * Supplies the viewer's uid through miUid and the dateFormat used for the start date.
     */
    public final ProyectosAdapter resumen;
    public final ProyectoEstado estado;
    /**
     * Reference time for every day count and for the seven-day window in the message switch.
     */
    public final long nowMillis;

    public ProyectoEstadoRenderer(ProyectoViewHolder proyectoViewHolder, ProyectoEnCurso proyectoEnCurso, boolean showTecnicoLabel, ProyectosAdapter proyectosAdapter, ProyectoEstado proyectoEstado, long nowMillis) {
        super(1);
        this.holder = proyectoViewHolder;
        this.proyecto = proyectoEnCurso;
        this.showTecnicoLabel = showTecnicoLabel;
        this.resumen = proyectosAdapter;
        this.estado = proyectoEstado;
        this.nowMillis = nowMillis;
    }


    @Override
    public final Object invoke(Object obj) {
        String veredictoSobreTecnico;
        // A null argument passes this cast and is rejected by checkNotNullParameter a few lines
        // below. An argument of another type fails here with ClassCastException.
        BasicProfile basicProfile = (BasicProfile)obj;
        ProyectosAdapter proyectosAdapter = this.resumen;
        String userId = proyectosAdapter.miUid;
        ProyectoEnCurso proyecto = this.proyecto;
        Intrinsics.checkNotNullParameter(basicProfile, "persona");
        String username = basicProfile.username;
        String nombre = basicProfile.nombre;
        ProyectoViewHolder proyectoViewHolder = this.holder;
        View itemView = proyectoViewHolder.a;
        TextView textView = proyectoViewHolder.detalle;
        // Renders only while the view in a carries this project's id as its tag. Otherwise the
        // profile is dropped and Unit is returned with nothing changed, so a row now bound to
        // another project is not overwritten.
        if (Intrinsics.areEqual(itemView.getTag(), proyecto.getId())) {
            // A blank or whitespace-only username yields an empty suffix, so no handle is shown.
            String arroba = !StringsKt.isBlank(username) ? StringConcat.h(" (@", username, ")") : "";
            StringBuilder sb = new StringBuilder();
            sb.append(this.showTecnicoLabel ? "Técnico: " : "Empleador: ");
            sb.append(nombre);
            sb.append(arroba);
            proyectoViewHolder.persona.setText(sb.toString());
            ObbevoHelpers.loadProfileImage(proyectoViewHolder.foto, basicProfile.fotoThumb, null);
            // The role is computed once for the message switch. Case 3 and the action switch ask
            // soyEmpleador again with the same uid.
            boolean esEmpleador = proyecto.soyEmpleador(userId);
            ProyectoEstado estado = this.estado;
            long now = this.nowMillis;
            // Ordinals 0 to 9 each produce a message. Any higher ordinal throws
            // NoWhenBranchMatchedException, so a new ProyectoEstado constant needs a branch here.
            switch (estado.ordinal()) {

                    // Ordinal 0 is phrased by role: the employer is told the app is waiting for
                    // the other's confirmation, and the other party is asked to confirm.
                    case 0:
                        if (esEmpleador) {
                            veredictoSobreTecnico = StringConcat.h("Esperando que ", nombre, " confirme que lo contrataste.");
                            break;
                        } else {
                            veredictoSobreTecnico = nombre.concat(" dice que te contrató para este trabajo. ¿Es correcto?");
                            break;
                        }
                    case 1:
                        // The start date is the later of confirmadoTs and creadoTs. For example,
                        // confirmadoTs 0 and creadoTs 1000 shows 1000.
                        long max = Math.max(proyecto.getConfirmadoTs(), proyecto.getCreadoTs());
                        veredictoSobreTecnico = StringConcat.h("En curso desde ", this.resumen.dateFormat.format(new Date(max)), ".");
                        break;
                    case 2:
                        // Whoever proposed finishing sees the days left counted from
                        // propuestaFinalTs. The other party sees that the project is said to be
                        // done.
                        if (Intrinsics.areEqual((Object)proyecto.getPropuestaFinalPor(), (Object)userId)) {
                            veredictoSobreTecnico = "Esperando que " + nombre + " confirme que terminó (le quedan " + ProyectosAdapter.daysUntil(proyecto.getPropuestaFinalTs(), now) + " día(s)).";
                            break;
                        } else {
                            veredictoSobreTecnico = nombre.concat(" dice que el proyecto ya terminó.");
                            break;
                        }
                    case 3:
                        // Picks the verdict field that matches the user's role. The variable keeps
                        // its name, but from here it holds that verdict and then the message built
                        // from it.
                        if (proyecto.soyEmpleador(userId)) {
                            veredictoSobreTecnico = proyecto.getVeredictoSobreEmpleador();
                        } else {
                            veredictoSobreTecnico = proyecto.getVeredictoSobreTecnico();
                        }
                        long relevantTimestamp1 = ObbevoHelpers.getRelevantTimestamp(proyecto);
                        // 604800000 ms is 7 days. The window is open when the timestamp is 0 or
                        // negative, or when no more than that has passed. For example, a timestamp
                        // 8 days before now gives 691200000 ms elapsed, so the window is closed.
                        boolean plazoVigente = relevantTimestamp1 <= 0L || now - relevantTimestamp1 <= 604800000L;
                        if (proyecto.yaContesteEncuesta(userId)) {
                            // After the user has answered, a verdict of ok or problema is
                            // revealed; any other value counts as no verdict yet.
                            if (Intrinsics.areEqual((Object)veredictoSobreTecnico, (Object)"ok")) {
                                veredictoSobreTecnico = MessageFormat.f("Calificaste a ", nombre, ". ", nombre, " te calificó: todo bien.");
                                break;
                            } else if (Intrinsics.areEqual((Object)veredictoSobreTecnico, (Object)"problema")) {
                                veredictoSobreTecnico = MessageFormat.f("Calificaste a ", nombre, ". ", nombre, " reportó un problema contigo.");
                                break;
                            } else if (proyecto.getAmbasEncuestas() || relevantTimestamp1 > 0L && now - relevantTimestamp1 > 604800000L) {
                                veredictoSobreTecnico = MessageFormat.f("Calificaste a ", nombre, ". ", nombre, " no te calificó.");
                                break;
                            } else {
                                veredictoSobreTecnico = StringConcat.h("Calificación enviada. Se revela cuando ", nombre, " conteste o pasen 7 días.");
                                break;
                            }
                        } else if (plazoVigente) {
                            // Not yet answered and still inside the window, so the count comes
                            // from daysUntil on the relevant timestamp.
                            veredictoSobreTecnico = "Califica a " + nombre + " (te quedan " + ProyectosAdapter.daysUntil(relevantTimestamp1, now) + " día(s)). La calificación es a ciegas.";
                            break;
                        } else {
                            veredictoSobreTecnico = "Terminó el plazo para calificar.";
                            break;
                        }
                    case 4:
                        // Compared with abandonoPor: the reporter sees that the abandonment was
                        // logged, and the other party sees a report against them.
                        if (Intrinsics.areEqual((Object)proyecto.getAbandonoPor(), (Object)userId)) {
                            veredictoSobreTecnico = StringConcat.h("Quedó registrado el abandono de ", nombre, ".");
                            break;
                        } else {
                            veredictoSobreTecnico = "Quedó registrado un reporte de abandono en tu contra.";
                            break;
                        }
                    case 5:
                        if (Intrinsics.areEqual((Object)proyecto.getAbandonoPor(), (Object)userId)) {
                            // The reporter waits for a reply, while the other party sees the
                            // stated reason and the days left; both counts start from abandonoTs.
                            veredictoSobreTecnico = "Esperando respuesta de " + nombre + " (le quedan " + ProyectosAdapter.daysUntil(proyecto.getAbandonoTs(), now) + " día(s)).";
                            break;
                        } else {
                            veredictoSobreTecnico = nombre + " reportó: \"" + proyecto.getAbandonoRazon() + "\". Te quedan " + ProyectosAdapter.daysUntil(proyecto.getAbandonoTs(), now) + " día(s) para contestar.";
                            break;
                        }
                    case 6:
                        veredictoSobreTecnico = "El administrador revisará el caso. Puedes subir evidencia (solo la verá él).";
                        break;
                    case 7:
                        // True when the resolution favours the user's own side: favor_empleador
                        // for an employer, or favor_tecnico for the other role. sin_resolver is
                        // tested first, so it takes precedence over this flag. Any other
                        // resolution string leaves the flag false, and the message names the other
                        // person as the winner.
                        boolean empleadorGana = Intrinsics.areEqual((Object)proyecto.getResolucion(), (Object)"favor_empleador") && esEmpleador || Intrinsics.areEqual((Object)proyecto.getResolucion(), (Object)"favor_tecnico") && !esEmpleador;
                        if (Intrinsics.areEqual((Object)proyecto.getResolucion(), (Object)"sin_resolver")) {
                            veredictoSobreTecnico = "El administrador revisó el caso y no pudo determinar quién tiene la razón: no cuenta para nadie.";
                            break;
                        } else if (empleadorGana) {
                            veredictoSobreTecnico = "El administrador resolvió a tu favor.";
                            break;
                        } else {
                            veredictoSobreTecnico = StringConcat.h("El administrador resolvió a favor de ", nombre, ".");
                            break;
                        }
                    case 8:
                        veredictoSobreTecnico = "Más de 90 días sin movimiento: no cuenta a favor ni en contra de nadie.";
                        break;
                    case 9:
                        // Ordinal 9 separates an estado of rechazado from any other value.
                        if (Intrinsics.areEqual((Object)proyecto.getEstado(), (Object)"rechazado")) {
                            veredictoSobreTecnico = "El proyecto no se confirmó.";
                            break;
                        } else {
                            veredictoSobreTecnico = "El proyecto se canceló antes de empezar.";
                            break;
                        }
                    default:
                        throw new NoWhenBranchMatchedException();


            }
            // The message is set first, and the visibility decision below reads it back from the
            // TextView.
            textView.setText((CharSequence)veredictoSobreTecnico);
            CharSequence charSequence = textView.getText();
            // Uses GONE when the text is null or t0 holds for it, and VISIBLE otherwise.
            textView.setVisibility(!(charSequence == null || StringsKt.isBlank(charSequence)) ? View.VISIBLE : View.GONE);
            Context context = itemView.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout linearLayout = proyectoViewHolder.acciones;
            // Chips from the previous binding are removed before new ones are added, so rebinding
            // does not stack them.
            linearLayout.removeAllViews();
            boolean soyEmpleador = proyecto.soyEmpleador(userId);
            ProyectoEstado estado2 = this.estado;
            // Only ordinals 0, 1, 2, 3, 5 and 6 can add chips; every other ordinal leaves the bar
            // empty.
            switch (estado2.ordinal()) {
                case 1:
                    // An in-progress project shows two chips, built with ProyectoStatusAction
                    // variants 0 and 1.
                    ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Marcar finalizado", ButtonTone.VERDE, new ProyectoStatusAction(context, proyecto, nombre, itemView, 0));
                    ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Reportar problema", ButtonTone.AMBAR, new ProyectoStatusAction(context, proyecto, nombre, itemView, 1));
                    break;
                case 2:
                    // The party who did not propose the finish gets Responder, and the proposer
                    // gets Reportar problema.
                    if (!Intrinsics.areEqual((Object)proyecto.getPropuestaFinalPor(), (Object)userId)) {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Responder", ButtonTone.CYAN, new ProyectoStatusAction(context, proyecto, nombre, itemView, 2));
                        break;
                    } else {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Reportar problema", ButtonTone.AMBAR, new ProyectoStatusAction(context, proyecto, nombre, itemView, 3));
                        break;
                    }
                case 0:
                    // A non-employer gets Responder for the hire claim, and the employer gets
                    // Cancelar.
                    if (!soyEmpleador) {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Responder", ButtonTone.CYAN, new ProyectoDialogAction(context, proyecto, itemView, 1));
                        break;
                    } else {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Cancelar", ButtonTone.ROJO, new ProyectoDialogAction(context, proyecto, itemView, 2));
                        break;
                    }
                case 3:
                    // Unlike the message switch, this check uses System.currentTimeMillis rather
                    // than nowMillis. When it fails, Ver lo que dijo appears only if the verdict
                    // for the user's role is non-empty; otherwise no chip is added.
                    if (ObbevoHelpers.canReportAbandono(proyecto, userId, System.currentTimeMillis())) {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Calificar a ".concat(nombre), ButtonTone.CYAN, new ProyectoStatusAction(context, proyecto, nombre, itemView, 4));
                        break;
                    } else if ((soyEmpleador ? proyecto.getVeredictoSobreEmpleador() : proyecto.getVeredictoSobreTecnico()).length() > 0) {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Ver lo que dijo", ButtonTone.GRIS, new ProjectActionCallback(context, proyecto, nombre));
                        break;
                    }
                    break;
                case 5:
                    // Only the side that did not report the abandonment gets a Responder chip.
                    if (!Intrinsics.areEqual((Object)proyecto.getAbandonoPor(), (Object)userId)) {
                        ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Responder", ButtonTone.ROJO, new ProyectoStatusAction(context, proyecto, nombre, itemView, 5));
                        break;
                    }
                    break;
                case 6:
                    ProyectosAdapter.addChipView(context, density, proyectoViewHolder, "Subir evidencia", ButtonTone.CYAN, new ProyectoDialogAction(context, proyecto, itemView, 0));
                    break;
            }

            // The bar is hidden when no chip was added.
            linearLayout.setVisibility(linearLayout.getChildCount() != 0 ? View.VISIBLE : View.GONE);

        }
        return Unit.INSTANCE;
    }
}
