/*
 * Seek bar listener that turns raw progress into a value offset by minimo. It writes the value
 * into a label as prefijo, a colon, the value and then sufijo, and passes the same value to the
 * callback.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import com.example.obbevo.VisorPlanosDwgActivity;
import kotlin.jvm.internal.Lambda;

public final class SeekBarLabelListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final int minimo;
    public final int maximo;
    public final android.widget.TextView texto;
    public final String prefijo;
    public final String sufijo;
    public final Lambda callback;

    public SeekBarLabelListener(int minimo, int maximo, android.widget.TextView texto, String prefijo, String sufijo, Function1 callback) {
        this.minimo = minimo;
        this.maximo = maximo;
        this.texto = texto;
        this.prefijo = prefijo;
        this.sufijo = sufijo;
        this.callback = (Lambda) callback;
    }

    @Override
    public final void onProgressChanged(android.widget.SeekBar seekBar, int progreso, boolean desdeUsuario) {
        // Progress is offset by minimo, so with minimo 10 and progress 5 the value is 15; that
        // value and both bounds go to nd.d_2.i, whose result is shown and sent.
        int desplazado = progreso + this.minimo;
        int valorBase = VisorPlanosDwgActivity.baseValue;
        int valor = nd.d_2.i(desplazado, this.minimo, this.maximo);
        // desdeUsuario is ignored, so programmatic progress changes also update the label and fire
        // the callback.
        this.texto.setText(this.prefijo + ": " + valor + this.sufijo);
        ((Function1) this.callback).invoke(Integer.valueOf(valor));
    }

    @Override
    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
