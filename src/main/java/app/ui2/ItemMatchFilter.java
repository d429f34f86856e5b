/*
 * Predicate over PanelModel that keeps panels of one brand meeting minimum SLC points and NAC
 * current; both kind branches apply the same test.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMatchFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final String brand;
    public final int minPoints;
    public final double minCurrent;

    public ItemMatchFilter(String brand, int minPoints, double minCurrent, int kind) {
        super(1);
        this.kind = kind;
        this.brand = brand;
        this.minPoints = minPoints;
        this.minCurrent = minCurrent;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PanelModel it = (PanelModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The brand must match exactly, case included. The minimums are inclusive: with
                // minPoints 100, a panel with maxSlcPoints 99 fails and one with 100 passes. A
                // non-PanelModel argument throws ClassCastException.
                if (!it.brand.equals(this.brand) || it.maxSlcPoints < this.minPoints || it.totalNacCurrent < this.minCurrent) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                PanelModel it2 = (PanelModel) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                if (!it2.brand.equals(this.brand) || it2.maxSlcPoints < this.minPoints || it2.totalNacCurrent < this.minCurrent) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
