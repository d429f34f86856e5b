/*
 * A Function1 applied to a Content.Builder. It adds the stored bitmap and then a fixed Spanish
 * prompt, and returns Unit. The prompt limits the reply to the twelve listed color names in the
 * pipe-separated form, or to exactly NO_DETECTADO, for blurry or non-resistor photos.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.google.ai.client.generativeai.type.Content;
import kotlin.jvm.internal.Intrinsics;

/**
 * lambda (función anónima) que arma el contenido (foto + prompt) enviado al modelo
 * para que devuelva una respuesta corta tipo: "Banda1|Banda2|Banda3|Banda4"
 */
public final class ResistorPromptBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Bitmap foto;

    public ResistorPromptBuilder(Bitmap bitmap) {
        // Arity 1 matches the single Content.Builder argument taken by invoke.
        super(1);
        this.foto = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        Content.Builder builder = (Content.Builder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$content");
        // The image is added before the text, so the photo comes first in the content.
        builder.addImage(this.foto);
        builder.addText("Esta es una foto de una resistencia electrónica con 4 bandas de color.\nIdentifica, en orden de izquierda a derecha (la banda de tolerancia, casi siempre\nDorado o Plateado, va al final, ligeramente más separada de las otras tres):\n- Banda 1 (primer dígito)\n- Banda 2 (segundo dígito)\n- Banda 3 (multiplicador)\n- Banda 4 (tolerancia)\n\nUsa EXCLUSIVAMENTE estos nombres de color, tal cual: Negro, Marrón, Rojo, Naranja, Amarillo, Verde, Azul, Violeta, Gris, Blanco, Dorado, Plateado.\n\nResponde ÚNICAMENTE con una línea, exactamente en este formato, sin texto extra antes ni después:\nBanda1|Banda2|Banda3|Banda4\n\nSi no puedes distinguir las bandas con confianza (foto borrosa, mal enfocada, o no es una resistencia), responde exactamente: NO_DETECTADO");
        return kotlin.Unit.INSTANCE;
    }
}
