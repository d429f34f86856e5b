/*
 * Evaluates flat arithmetic strings using + - * / without parentheses, applying multiplication and
 * division before addition and subtraction, and exposes a lazily built evaluator object.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;

public abstract class ExpressionEvaluator {
    public static final pb.k_2 evaluatorLazy;

    static {
        ValorLazyGemini valorLazyGemini = ValorLazyGemini.IDIOMA_ESPANOL;
        evaluatorLazy = new pb.k_2(valorLazyGemini);
    }

    /**
     * A regex splits the input into numbers and operator symbols. A minus counts as a sign only
     * when it is not preceded by a digit or a dot, so in "5*-3" the token is -3 but in "5-3" it is
     * an operator. Multiplication and division are folded into the last stored number at once,
     * while + and - are queued for a second left-to-right pass. Example "2+3*4": the numbers
     * become [2,3], then 3*4 replaces 3 to give [2,12], and the result is 2+12 = 14. An empty
     * token list or a trailing operator makes the list access throw.
     */
    public static double evaluate(String str) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        kc.o_2 findAll = lc.g_2.a(new lc.g_2("(?<![0-9.])-?[0-9.]+|[+\\-*/]"), str);
        TextMapper textMapper = TextMapper.MAPPER_1;
        kc.o_2 sequence = new kc.o_2(findAll, textMapper, 1);
        List list = SequencesKt.toList(sequence);
        arrayList.add(Double.valueOf(Double.parseDouble((String) list.get(0))));
        // tokens after the first number come in (operator, number) pairs
        for (int index = 1; index < list.size(); index += 2) {
            char charAt = ((String) list.get(index)).charAt(0);
            double parseDouble = Double.parseDouble((String) list.get(index + 1));
            if (charAt == '*' || charAt == '/') {
                double doubleValue = ((Number) arrayList.remove(arrayList.size() - 1)).doubleValue();
                arrayList.add(Double.valueOf(charAt == '*' ? doubleValue * parseDouble : doubleValue / parseDouble));
            } else {
                arrayList2.add(Character.valueOf(charAt));
                arrayList.add(Double.valueOf(parseDouble));
            }
        }
        double doubleValue2 = ((Number) arrayList.get(0)).doubleValue();
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            if (((Character) arrayList2.get(i)).charValue() == '+') {
                doubleValue2 += ((Number) arrayList.get(i + 1)).doubleValue();
            } else {
                doubleValue2 -= ((Number) arrayList.get(i + 1)).doubleValue();
            }
        }
        return doubleValue2;
    }

    public static ja.a_2 getEvaluator() {
        return (ja.a_2) evaluatorLazy.getValue();
    }
}
