/*
 * Pins the profile rating thresholds. With no history the rating is new and no percentage exists.
 * Fewer than three ended projects, or fewer than two people, keep it under construction. Past
 * that, the counts choose the band.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A user's compliance level on the profile comes from the projects that ended and with how many people. */
public class ComplianceLevelTest {

    /**
     * Passes the counts in constructor order, with the fifth count always zero.
     */
    private static EstadisticasProyectos stats(int concretados, int conProblema, int abandonos, int perdidas, int personas) {
        return new EstadisticasProyectos(concretados, conProblema, abandonos, perdidas, 0, personas);
    }

    @Test
    public void levelNeedsThreeEndedProjectsAndTwoPeople() {
        assertEquals(Calificacion.NUEVO, stats(0, 0, 0, 0, 0).calificacion());
        assertNull(stats(0, 0, 0, 0, 0).porcentajeCumplimiento());
        // Two ended projects fall short of the three needed, even with two people.
        assertEquals(Calificacion.EN_CONSTRUCCION, stats(2, 0, 0, 0, 2).calificacion());
        // Four ended projects but only one person still count as under construction.
        assertEquals(Calificacion.EN_CONSTRUCCION, stats(4, 0, 0, 0, 1).calificacion());
        assertEquals(Calificacion.CONFIABLE, stats(4, 0, 0, 0, 2).calificacion());
        // Five completed, one with a problem and one abandoned give 66 and the Regular band.
        assertEquals(Integer.valueOf(66), stats(5, 1, 1, 0, 3).porcentajeCumplimiento());
        assertEquals(Calificacion.REGULAR, stats(5, 1, 1, 0, 3).calificacion());
        assertEquals(Calificacion.BAJO, stats(1, 0, 2, 1, 3).calificacion());
        // The first element of the pair is the display label of the level.
        assertEquals("Regular", ActivityUtils.nivelYTono(stats(5, 1, 1, 0, 3)).getFirst());
    }
}
