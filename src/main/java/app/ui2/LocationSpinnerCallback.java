/*
 * Callback that fills a PublicarProyectoActivity spinner from the given options, used two ways
 * depending on kind. Kind 0 takes a device location; any other kind takes a returned data value
 * holding a state name. Each branch returns Unit, so the callback fits where a Kotlin one-argument
 * function is expected.
 */
package app.ui2;

import android.location.Location;
import android.widget.Spinner;

import com.example.obbevo.PublicarProyectoActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocationSpinnerCallback extends Lambda implements Function1 {
    public final int kind;
    public final PublicarProyectoActivity activity;
    public final String[] options;
    public final Spinner spinner;

    public LocationSpinnerCallback(PublicarProyectoActivity publicarProyectoActivity, Spinner spinner, String[] strArr, int i) {
        super(1);
        this.kind = i;
        this.activity = publicarProyectoActivity;
        this.spinner = spinner;
        this.options = strArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Location location = (Location) obj;
                String[] strArr = this.options;
                Spinner spinner = this.spinner;
                PublicarProyectoActivity this$0 = this.activity;
                // With no location, the activity falls back to loadCiudadUsuario for the same
                // spinner and options.
                if (location == null) {
                    PublicarProyectoActivity.loadCiudadUsuario(this$0, spinner, strArr);
                } else {
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.a1_2.f(this$0);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = nc.o0_2.a;
                    // Otherwise the location, spinner and options are handed to a job launched on
                    // the activity's lifecycle scope rather than handled inline here.
                    nc.g0_2.u(scope, vc.d_2.c, new androidx.lifecycle.p0_2(this$0, location, spinner, strArr, null), 2);
                }
                return unit;
            default:
                // A missing string becomes empty, so findEstado always receives non-null text.
                String str = (String) ((n8.a_2) obj).e(String.class);
                if (str == null) {
                    str = "";
                }
                PublicarProyectoActivity this$02 = this.activity;
                String estado = PublicarProyectoActivity.findEstado(this$02, str);
                // The spinner selection uses whatever findEstado returns for that text.
                PublicarProyectoActivity.selectSpinnerOption(this$02, this.spinner, this.options, estado);
                return unit;
        }
    }
}
