/*
 * Runs one of several callbacks on invoke, chosen by kind, with first, second and third cast per
 * case. value is whatever the caller passes: a checked button id, a loaded profile or a database
 * snapshot, while case 9 ignores it. Case 5 nests a second asynchronous profile load and rebuilds
 * a list row's buttons when it returns; case 15 shares a finished flag and a counter among several
 * parallel checks. Unlisted kinds throw IllegalStateException.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;

import app.obbevo.tasks.ObbevoActionTask;
import app.ui2.BasicProfile;
import app.ui2.ButtonTone;
import app.ui2.CursoRepository;
import app.ui2.DetailViewHolder;
import app.ui2.DialogActionLambda;
import app.ui2.FavorRequestAction;
import app.ui2.MixedListAdapter;
import app.ui2.ToggleState;
import holders.GroupViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callbacks of the app merged into one class: kind picks the behaviour, first to
 * third are what it captured.
 */
public final class BindAction implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BindAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 3: {
                // A camera group's compression toggle: the H.265+ note shows only for H.265+, then
                // the group's suggested bitrate is worked out again.
                GroupViews views = (GroupViews) this.first;
                // value is the checked button's id as an Integer; the note is set before the group
                // is recalculated.
                views.h265PlusWarning.setVisibility(((Integer) value) == R.id.btnCompH265PlusGrupo ? View.VISIBLE : View.GONE);
                CalcVideoActivity.recalculateGroup((ToggleState) this.second, views, (CalcVideoActivity) this.third);
                return Unit.INSTANCE;
            }
            case 5: {
                // A dispute row, once the employer's profile is in: the technician's is loaded,
                // then the parties, both versions and the admin's choices are shown, unless the
                // row was bound to another project meanwhile.
                ProyectoEnCurso curso = (ProyectoEnCurso) this.first;
                DetailViewHolder holder = (DetailViewHolder) this.second;
                MixedListAdapter adapter = (MixedListAdapter) this.third;
                // The employer's name is captured now, since the inner callback only brings the
                // technician's profile.
                String nombreEmpleador = ((BasicProfile) value).nombre;
                CursoRepository.loadUsuario(tecnico -> {
                    // The row's tag holds the id of the project it is bound to; a recycled holder
                    // now showing another project is left untouched.
                    if (!curso.getId().equals(holder.itemView.getTag())) {
                        return Unit.INSTANCE;
                    }
                    String nombreTecnico = ((BasicProfile) tecnico).nombre;
                    Context context = holder.itemView.getContext();
                    // abandonoPor equal to the employer id means the employer reported and the
                    // technician answered; any other value swaps the two names in both lines. With
                    // employer E and technician T and the employer reporting, the lines read
                    // "Reporte de E" and "Respuesta de T".
                    boolean reportaEmpleador = curso.getAbandonoPor().equals(curso.getEmpleadorId());
                    holder.partsView.setText("Empleador: " + nombreEmpleador + "  ·  Técnico: " + nombreTecnico);
                    holder.reportView.setText("Reporte de " + (reportaEmpleador ? nombreEmpleador : nombreTecnico) + ": " + curso.getAbandonoRazon());
                    holder.answerView.setText("Respuesta de " + (reportaEmpleador ? nombreTecnico : nombreEmpleador) + ": " + curso.getAbandonoRespuestaTexto());
                    LinearLayout acciones = holder.actionsLayout;
                    // Old buttons are cleared first so rebinding the row does not stack a second
                    // set.
                    acciones.removeAllViews();
                    acciones.addView(MixedListAdapter.createOptionButton(context, "Ver evidencia", ButtonTone.CYAN, new DialogActionLambda(adapter, context, curso, nombreEmpleador, nombreTecnico)));
                    // The trailing 0 goes with the employer's button and 1 with the technician's.
                    acciones.addView(MixedListAdapter.createOptionButton(context, "Razón a " + nombreEmpleador + " (empleador)", ButtonTone.VERDE, new FavorRequestAction(adapter, context, curso, nombreEmpleador, 0)));
                    acciones.addView(MixedListAdapter.createOptionButton(context, "Razón a " + nombreTecnico + " (técnico)", ButtonTone.VERDE, new FavorRequestAction(adapter, context, curso, nombreTecnico, 1)));
                    acciones.addView(MixedListAdapter.createOptionButton(context, "Cerrar sin resolver", ButtonTone.AMBAR, new ObbevoActionTask(adapter, context, curso, 4)));
                    return Unit.INSTANCE;
                }, curso.getTecnicoId());
                return Unit.INSTANCE;
            }
            case 9: {
                // The new profile photo is stored: the profile redraws it from its listener, the
                // cached profile takes the new thumbnail so lists show it too, and the user is told.
                ThirdFragment fragment = (ThirdFragment) this.first;
                String uid = (String) this.second;
                // Only an existing cache entry is replaced, keeping its name and username and
                // taking third as the thumbnail; an uncached uid stays uncached.
                BasicProfile cached = CursoRepository.profileCache.get(uid);
                if (cached != null) {
                    CursoRepository.profileCache.put(uid, new BasicProfile(uid, cached.nombre, cached.username, (String) this.third));
                }
                // The message is shown only while _binding is non-null, that is, while the
                // fragment still holds its view binding.
                if (fragment._binding != null) {
                    u3.HashUtils.q(fragment, "Foto de perfil actualizada", 0);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // One contact check of several: the first that finds the user answers true; when
                // every check found nothing (or failed), the answer is false.
                Ref.BooleanRef finished = (Ref.BooleanRef) this.second;
                // finished is shared by all checks: once one snapshot exists it is set, the
                // callback gets true a single time, and every later answer is ignored.
                if (!finished.element) {
                    if (((com.google.firebase.database.DataSnapshot) value).exists()) {
                        finished.element = true;
                        ((Function1) this.first).invoke(Boolean.TRUE);
                    } else {
                        // A missing snapshot passes the callback, the flag and the shared IntRef
                        // on to contactCheckDone.
                        d0.f0_2.contactCheckDone((Function1) this.first, finished, (Ref.IntRef) this.third);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BindAction: unknown kind " + this.kind);
        }
    }
}
