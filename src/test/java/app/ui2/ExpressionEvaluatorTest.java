/*
 * Checks how the handwriting calculator's evaluator reads a minus sign written without spaces.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The handwriting calculator's arithmetic: a minus between numbers subtracts, a leading one negates. */
public class ExpressionEvaluatorTest {

    @Test
    public void minusWrittenWithoutSpacesSubtracts() {
        assertEquals(6.0, ExpressionEvaluator.evaluate("10-4"), 0.0);
        // Subtraction goes left to right: (5 − 3) − 2 = 0, not 5 − (3 − 2) = 4.
        assertEquals(0.0, ExpressionEvaluator.evaluate("5-3-2"), 0.0);
        assertEquals(-2.0, ExpressionEvaluator.evaluate("-5+3"), 0.0);
    }
}
