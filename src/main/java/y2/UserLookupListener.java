/*
 * Turns a handwriting recognition result into a calculator answer. Each candidate's text is
 * normalized and evaluated in the order the recognizer gives the candidates. The first finite
 * value is formatted and handed to second. If no candidate yields one, third runs instead, and
 * fourth always runs last.
 */
package y2;

import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.RecognitionResult;

import app.ui2.ExpressionEvaluator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result callbacks by kind. Kind 1, the handwriting calculator: the first recognized candidate
 * that reads as an arithmetic expression is worked out and its result goes to the page as text;
 * when nothing can be read, notRecognized runs. onDone runs either way.
 */
public final class UserLookupListener extends Lambda implements Function1 {
    /**
     * Untyped slots the constructor fills; invoke casts second, third and fourth to the Kotlin
     * function types it calls.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /** Kind 1: the recognizer, the result callback, the not-recognized action and onDone. */
    public UserLookupListener(Object first, Object second, Object third, Object fourth, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument invoke takes.
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        String answer = null;
        for (RecognitionCandidate candidate : ((RecognitionResult) result).getCandidates()) {
            // Drops any equals sign and maps the lower-case letter x and the division sign to the
            // operators the evaluator reads, so "12x3=" becomes "12*3".
            String expression = candidate.getText().replace("=", "").replace('x', '*').replace('÷', '/').trim();
            try {
                // A candidate that does not parse throws and is skipped by the empty catch, so the
                // loop moves on to the next reading.
                double value = ExpressionEvaluator.evaluate(expression);
                if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                    // Whole results lose the decimal part: 7.0 prints as "7", while 2.5 stays
                    // "2.5".
                    answer = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
                    break;
                }
            } catch (RuntimeException ignored) {
            }
        }
        // answer is still null only when every candidate threw, was NaN or was infinite, or the
        // candidate list was empty.
        if (answer != null) {
            ((Function1) second).invoke(answer);
        } else {
            ((Function0) third).invoke();
        }
        ((Function0) fourth).invoke();
        // fourth has run on both branches before Unit is returned.
        return Unit.INSTANCE;
    }
}
