/*
 * Receives the technician-role and employer-role statistics together. Both must be non-null, but
 * only the one picked by useTechnician is stored in the adapter's historyCache under key. After
 * storing it, the adapter's d() is called.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Caches the statistics for one role and refreshes the adapter.
public final class ComparisonCallback extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        EstadisticasProyectos comoTecnico = (EstadisticasProyectos) obj;
        EstadisticasProyectos comoEmpleador = (EstadisticasProyectos) obj2;
        Intrinsics.checkNotNullParameter(comoTecnico, "comoTecnico");
        Intrinsics.checkNotNullParameter(comoEmpleador, "comoEmpleador");
        this.state.historyCache.put(this.key, this.useTechnician ? comoTecnico : comoEmpleador);
        this.state.d();
        return Unit.INSTANCE;
    }

    public final ProyectosAdapter state;
    public final String key;
    public final boolean useTechnician;

    public ComparisonCallback(ProyectosAdapter proyectosAdapter, String str, boolean z) {
        super(2);
        this.state = proyectosAdapter;
        this.key = str;
        this.useTechnician = z;
    }
}
