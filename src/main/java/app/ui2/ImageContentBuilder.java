/*
 * Receiver lambda that fills a generative-AI Content.Builder for solving a handwritten formula.
 * invoke adds the captured Bitmap first, then a Spanish instruction text, and returns Unit.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.google.ai.client.generativeai.type.Content;
import kotlin.jvm.internal.Intrinsics;

public final class ImageContentBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Bitmap $bitmap;

    public ImageContentBuilder(Bitmap bitmap) {
        super(1);
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        Content.Builder builder = (Content.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$content");
        builder.addImage(this.$bitmap);
        // The instructions allow only fixed reply shapes: a bare number without '=', 'x = <valor>'
        // or 'y = <valor>' for one unknown, two such lines for a system, or exactly NO_DETECTADO
        // when the image cannot be read or solved with confidence.
        builder.addText("Esta imagen muestra una operaci\u00f3n u ecuaci\u00f3n matem\u00e1tica escrita a mano por un\nt\u00e9cnico sobre un plano, con trazo negro sobre fondo blanco. Puede ser:\n- Una operaci\u00f3n num\u00e9rica simple, en l\u00ednea horizontal (ej. 12+8=) o como\n  suma/resta en columna (n\u00fameros apilados con una raya debajo).\n- Una ra\u00edz cuadrada (\u221a).\n- Una ecuaci\u00f3n para despejar una inc\u00f3gnita x y/o y (ej. 2x+4=10, o un sistema\n  de dos ecuaciones con x y y).\nLos operadores pueden ser +, -, x (multiplicaci\u00f3n), \u00f7 (divisi\u00f3n).\nResponde SOLO con el resultado, sin explicaci\u00f3n ni unidades:\n- Si es una operaci\u00f3n num\u00e9rica, responde \u00daNICAMENTE el n\u00famero final, sin \"=\".\n- Si es una ecuaci\u00f3n con una inc\u00f3gnita, responde en el formato \"x = <valor>\"\n  (o \"y = <valor>\" seg\u00fan cu\u00e1l sea la inc\u00f3gnita).\n- Si es un sistema con x y y, responde en dos l\u00edneas: \"x = <valor>\" y luego\n  \"y = <valor>\".\nSi no puedes leerla o resolverla con confianza, responde exactamente:\nNO_DETECTADO");
        return kotlin.Unit.INSTANCE;
    }
}
