package app.ui2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.lifecycle.f0_2;

import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's projects in progress (CursoRepository keeps them live) and whether two
 * users have worked together, which allows one to report the other.
 */
public final class ProyectosRepository {
    public static final n8.d_2 referencia = CursoRepository.rootRef;
    public static final f0_2 proyectos = CursoRepository.cursoState;

    private ProyectosRepository() {
    }

    /** Answers callback with whether empleadorUid has a project under "enCurso" with tecnicoUid. */
    public static void comprobarRelacion(String empleadorUid, String tecnicoUid, Function1 callback) {
        CursoRepository.enCursoRef.orderByChild("empleadorId").equalTo(empleadorUid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        boolean relacion = false;
                        for (DataSnapshot proyecto : snapshot.getChildren()) {
                            if (tecnicoUid.equals(proyecto.child("tecnicoId").getValue(String.class))) {
                                relacion = true;
                                break;
                            }
                        }
                        callback.invoke(relacion);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        callback.invoke(Boolean.FALSE);
                    }
                });
    }
}
