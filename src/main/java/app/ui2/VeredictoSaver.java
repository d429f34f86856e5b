package app.ui2;

import com.example.obbevo.EncuestaProyecto;
import com.example.obbevo.ProyectoEnCurso;
import cc.Function1;
import dc.Lambda;
import pb.Unit;

/**
 * Type 0 records the survey's veredicto as veredictoSobreTecnico for this project, and any other
 * type records it as veredictoSobreEmpleador. A null survey writes nothing.
 */
public final class VeredictoSaver extends Lambda implements Function1 {
    public final int type;
    public final ProyectoEnCurso proyecto;

    public VeredictoSaver(ProyectoEnCurso proyectoEnCurso, int type) {
        super(1);
        this.type = type;
        this.proyecto = proyectoEnCurso;
    }

    @Override // cc.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        switch (this.type) {
            case 0: {
                EncuestaProyecto encuestaProyecto = (EncuestaProyecto) obj;
                if (encuestaProyecto != null) {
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
