/*
 * Turns a one-argument Kotlin function call into a call on one of the callbacks held by a
 * PdfPaginasAdapter, paired with a fixed index. The kind set at construction picks the callback,
 * so one class serves several listener slots, and invoke does all the routing before returning
 * Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class CallbackDispatcher extends Lambda implements Function1 {
    /**
     * Branch selector for invoke: 0 text, 1 changeHandlerExtra list, 2 and 3 touch, 4 float, and
     * any other value goes to changeHandlerOtro.
     */
    public final int kind;
    public final PdfPaginasAdapter callbacks;
    public final int index;

    public CallbackDispatcher(PdfPaginasAdapter pdfPaginasAdapter, int index, int kind) {
        // Arity 1 matches the single argument that invoke receives.
        super(1);
        this.kind = kind;
        this.callbacks = pdfPaginasAdapter;
        this.index = index;
    }

    // Forwards the argument to the page callback selected by kind, together with the page index
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                TextoAnotacion texto = (TextoAnotacion) value;
                Intrinsics.checkNotNullParameter(texto, "texto");
                this.callbacks.changeHandlerTexto.invoke(this.index, texto);
                return Unit.INSTANCE;
            }
            case 1: {
                List cambios = (List) value;
                Intrinsics.checkNotNullParameter(cambios, "cambios");
                this.callbacks.changeHandlerExtra.invoke(this.index, cambios);
                return Unit.INSTANCE;
            }
            case 2: {
                TrazoAnotacion trazo = (TrazoAnotacion) value;
                Intrinsics.checkNotNullParameter(trazo, "trazo");
                // Kinds 2 and 3 both reach touchHandler and differ only in the boolean passed
                // third: TRUE here, FALSE below.
                this.callbacks.touchHandler.invoke(this.index, trazo, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                TrazoAnotacion trazo = (TrazoAnotacion) value;
                Intrinsics.checkNotNullParameter(trazo, "trazo");
                this.callbacks.touchHandler.invoke(this.index, trazo, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                // Any Number is narrowed, so a Double 2.5 arrives as 2.5f; a non-Number argument
                // fails the cast.
                float floatValue = ((Number) value).floatValue();
                this.callbacks.changeHandler.invoke(this.index, floatValue);
                return Unit.INSTANCE;
            }
            default: {
                List cambios = (List) value;
                Intrinsics.checkNotNullParameter(cambios, "cambios");
                this.callbacks.changeHandlerOtro.invoke(this.index, cambios);
                return Unit.INSTANCE;
            }
        }
    }
}
