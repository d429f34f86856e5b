/*
 * Checks the space numbering of a three-pole load and that a copy's start space can change without
 * touching the original.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** A breaker of several poles takes every other space of the panel from its starting space. */
public class CircuitLoadTest {

    @Test
    public void polesTakeEveryOtherSpaceFromTheStart() {
        CircuitLoad threePoles = new CircuitLoad(1L, "Motor", 3000.0, 3, 5, false);
        assertEquals(List.of(5, 7, 9), threePoles.slotIndices());
        // The copy must be independent: moving it to space 2 leaves the original still at 5, 7 and
        // 9.
        CircuitLoad moved = CircuitLoad.copy(threePoles);
        moved.startSlot = 2;
        assertEquals(List.of(2, 4, 6), moved.slotIndices());
        assertEquals(List.of(5, 7, 9), threePoles.slotIndices());
    }
}
