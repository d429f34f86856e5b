/*
 * Stores the verdict of a project survey under the project's id in CursoRepository.enCursoRef.
 * Type 0 writes it under the veredictoSobreTecnico key, and any other type under
 * veredictoSobreEmpleador.
 */
package app.ui2;

import com.example.obbevo.EncuestaProyecto;
import com.example.obbevo.ProyectoEnCurso;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VeredictoSaver extends Lambda implements Function1 {
    public final int type;
    public final ProyectoEnCurso proyecto;

    public VeredictoSaver(ProyectoEnCurso proyectoEnCurso, int type) {
        super(1);
        this.type = type;
        this.proyecto = proyectoEnCurso;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                EncuestaProyecto encuestaProyecto = (EncuestaProyecto) obj;
                // A null survey writes nothing, so any stored verdict stays as it was.
                if (encuestaProyecto != null) {
                    // proyecto is fixed at construction, so an instance always targets the same
                    // project id.
                    CursoRepository.enCursoRef.j(this.proyecto.getId()).j("veredictoSobreTecnico").m(encuestaProyecto.getVeredicto());
                }
                return unit;
            }
            default: {
                EncuestaProyecto encuestaProyecto = (EncuestaProyecto) obj;
                if (encuestaProyecto != null) {
                    CursoRepository.enCursoRef.j(this.proyecto.getId()).j("veredictoSobreEmpleador").m(encuestaProyecto.getVeredicto());
                }
                return unit;
            }
        }
    }
}
