/*
 * Builds in-progress projects that differ only in their state fields, then asks ObbevoHelpers for
 * the computed state and for canReportAbandono at chosen instants. Each 7-day window is tested by
 * moving the clock instead of the data.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui2.ObbevoHelpers;
import app.ui2.ProyectoEstado;

import org.junit.Test;

/**
 * How "my projects" sorts a project in progress (MisProyectosCallback, ProyectosAdapter): its state
 * at a moment, with the 7-day windows to answer, and whether it waits for this user's answer.
 */
public class ProjectStateRulesTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000. AHORA is day 1000, so going back even 91 days
     * still gives a positive time.
     */
    private static final long DIA = 86400000L;
    private static final long AHORA = 1_000 * DIA;

    /**
     * Every other constructor field is a fixed id, text or zero. Only the state, the proposer and
     * the abandonment reporter with their times, the dispute time and the employer survey time
     * change between cases.
     */
    private static ProyectoEnCurso proyecto(String estado, String propuestaPor, long propuestaTs, String abandonoPor,
            long abandonoTs, long disputaTs, long encuestaEmpleadorTs) {
        return new ProyectoEnCurso("p1", "j1", "Cableado", "Redes", "empleador", "tecnico", estado, 0L, 0L,
                propuestaPor, propuestaTs, 0L, abandonoPor, abandonoTs, "No volvió", "", 0L, "", disputaTs, "", "", "",
                encuestaEmpleadorTs, 0L);
    }

    @Test
    public void answerWindowsCloseAfterSevenDays() {
        ProyectoEnCurso propuesta = proyecto("finalizando", "tecnico", AHORA - 2 * DIA, "", 0L, 0L, 0L);
        assertEquals(ProyectoEstado.POR_FINALIZAR, ObbevoHelpers.computeProjectState(propuesta, AHORA));
        assertTrue(ObbevoHelpers.canReportAbandono(propuesta, "empleador", AHORA));
        // The technician made the proposal, so only the other side, the employer, gets true.
        assertFalse(ObbevoHelpers.canReportAbandono(propuesta, "tecnico", AHORA));
        // Unanswered for more than 7 days, the proposal counts as finished and both may rate.
        long tarde = AHORA + 6 * DIA;
        // At AHORA + 6 days, the proposal made at AHORA − 2 days is 8 days old, past its 7-day
        // window.
        assertEquals(ProyectoEstado.FINALIZADO, ObbevoHelpers.computeProjectState(propuesta, tarde));
        assertTrue(ObbevoHelpers.canReportAbandono(propuesta, "tecnico", tarde));

        ProyectoEnCurso abandono = proyecto("abandono", "", 0L, "empleador", AHORA - DIA, 0L, 0L);
        assertEquals(ProyectoEstado.REPORTE_ABANDONO, ObbevoHelpers.computeProjectState(abandono, AHORA));
        assertTrue(ObbevoHelpers.canReportAbandono(abandono, "tecnico", AHORA));
        // The report was one day old at AHORA. Seven days later it is 8 days old and becomes
        // ABANDONO.
        assertEquals(ProyectoEstado.ABANDONO, ObbevoHelpers.computeProjectState(abandono, AHORA + 7 * DIA));

        ProyectoEnCurso disputa = proyecto("disputa", "", 0L, "", 0L, AHORA - 91 * DIA, 0L);
        assertEquals(ProyectoEstado.SIN_RESOLVER, ObbevoHelpers.computeProjectState(disputa, AHORA));
    }

    @Test
    public void aRatingGivenOrTooLateWaitsForNobody() {
        ProyectoEnCurso calificado = proyecto("finalizado", "", 0L, "", 0L, 0L, AHORA - DIA);
        // The employer survey time of one day ago marks the rating as given, so the employer gets
        // false.
        assertFalse(ObbevoHelpers.canReportAbandono(calificado, "empleador", AHORA));
        // A proposal left 20 days ago closed 13 days ago: its 7 days to rate are over.
        ProyectoEnCurso vencido = proyecto("finalizando", "tecnico", AHORA - 20 * DIA, "", 0L, 0L, 0L);
        assertFalse(ObbevoHelpers.canReportAbandono(vencido, "tecnico", AHORA));
        assertTrue(ObbevoHelpers.canReportAbandono(proyecto("pendiente", "", 0L, "", 0L, 0L, 0L), "tecnico", AHORA));
        assertEquals(ProyectoEstado.NO_INICIO, ObbevoHelpers.computeProjectState(proyecto("cancelado", "", 0L, "", 0L, 0L, 0L), AHORA));
    }
}
