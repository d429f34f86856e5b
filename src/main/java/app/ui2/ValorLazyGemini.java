/*
 * Supplies a value on demand through a no-argument function whose result depends on modo. Mode 0
 * picks the best-scoring candidate for the "es" tag and wraps it in a new object. Mode 4 builds a
 * GenerativeModel client. Every other mode returns Unit. The eight shared instances cover modes 0
 * to 7, and each invoke builds a new result.
 */
package app.ui2;

import com.google.ai.client.generativeai.GenerativeModel;
import com.google.ai.client.generativeai.type.BlockThreshold;
import com.google.ai.client.generativeai.type.GenerationConfigKt;
import com.google.ai.client.generativeai.type.HarmCategory;
import com.google.ai.client.generativeai.type.SafetySetting;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaky;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class ValorLazyGemini extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final ValorLazyGemini IDIOMA_ESPANOL = new ValorLazyGemini(0, 0);
    public static final ValorLazyGemini SIN_ACCION_1 = new ValorLazyGemini(0, 1);
    public static final ValorLazyGemini SIN_ACCION_2 = new ValorLazyGemini(0, 2);
    public static final ValorLazyGemini SIN_ACCION_3 = new ValorLazyGemini(0, 3);
    public static final ValorLazyGemini MODELO_GENERATIVO = new ValorLazyGemini(0, 4);
    public static final ValorLazyGemini SIN_ACCION_5 = new ValorLazyGemini(0, 5);
    public static final ValorLazyGemini SIN_ACCION_6 = new ValorLazyGemini(0, 6);
    public static final ValorLazyGemini SIN_ACCION_7 = new ValorLazyGemini(0, 7);
    public final int modo;

    public ValorLazyGemini(int i, int i2) {
        // The first argument is passed to Lambda as the arity. The shared instances pass 0, which
        // matches Function0.
        super(i);
        this.modo = i2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.modo) {
            case 0: {
                ja.b_2 identificadorBase = ja.b_2.d;
                ja.j locale = new ja.j("es");
                zzaky candidatos = ja.b_2.f;
                ja.b_2 mejor = null;
                int mejorPuntaje = 0;
                // Se queda con el candidato de mayor puntaje; si no hay, prueba con el respaldo del locale
                for (ja.b_2 candidato : (Collection<ja.b_2>) candidatos.zzb(locale.a)) {
                    int puntaje = ja.j.a(locale, candidato.b);
                    // The strict > means a candidate must score above 0 to be kept, and on a tie
                    // the first candidate seen wins.
                    if (puntaje > mejorPuntaje) {
                        mejor = candidato;
                        mejorPuntaje = puntaje;
                    }
                }
                // The fallback list is searched only when no primary candidate scored above 0. The
                // running best is still 0 at that point, so the same rule applies.
                if (mejor == null) {
                    String respaldo = locale.d;
                    if (respaldo != null) {
                        for (ja.b_2 candidato : (Collection<ja.b_2>) candidatos.zzb(respaldo)) {
                            int puntaje = ja.j.a(locale, candidato.b);
                            if (puntaje > mejorPuntaje) {
                                mejor = candidato;
                                mejorPuntaje = puntaje;
                            }
                        }
                    }
                }
                // If neither search found a candidate scoring above 0, this throws a Kotlin
                // NullPointerException instead of returning null.
                Intrinsics.checkNotNull(mejor);
                int i = ja.a_2.e;
                return new ja.a_2(mejor);
            }
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4: {
                // Each of the four harm categories listed gets BlockThreshold.NONE.
                BlockThreshold blockThreshold = BlockThreshold.NONE;
                // The four trailing nulls and 240 leave the remaining constructor options at their
                // defaults. Only the model name, key, generation config built from
                // DeterministicConfig and the safety list are set.
                return new GenerativeModel("gemini-3.5-flash", "YOUR_GEMINI_API_KEY", GenerationConfigKt.generationConfig(DeterministicConfig.INSTANCE), qb.i.l0(new SafetySetting[]{new SafetySetting(HarmCategory.HARASSMENT, blockThreshold), new SafetySetting(HarmCategory.HATE_SPEECH, blockThreshold), new SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, blockThreshold), new SafetySetting(HarmCategory.DANGEROUS_CONTENT, blockThreshold)}), null, null, null, null, 240, null);
            }
            default:
                return unit;
        }
    }
}
