/*
 * Holds a fixed list of seven TarifaCfeInfo entries, codes 1 through 1F, in that order.
 */
package app.ui2;

import java.util.List;

public abstract class TariffTable {
    /**
     * In every entry the fourth and fifth values are 0.3 and 0.56 times the third (250 gives 75.0
     * and 140.0), and the last four values are the same across all seven entries.
     */
    public static final List tariffs = qb.i.l0(new TarifaCfeInfo[]{new TarifaCfeInfo("1", "Tarifa 1 (la más común)", 250, 75.0d, 140.0d, 1.122d, 1.365d, 4.004d, 0.0d), new TarifaCfeInfo("1A", "Tarifa 1A", 300, 90.0d, 168.0d, 1.122d, 1.365d, 4.004d, 0.0d), new TarifaCfeInfo("1B", "Tarifa 1B", 400, 120.0d, 224.0d, 1.122d, 1.365d, 4.004d, 0.0d), new TarifaCfeInfo("1C", "Tarifa 1C", 850, 255.0d, 476.0d, 1.122d, 1.365d, 4.004d, 0.0d), new TarifaCfeInfo("1D", "Tarifa 1D", 1000, 300.0d, 560.0d, 1.122d, 1.365d, 4.004d, 0.0d), new TarifaCfeInfo("1E", "Tarifa 1E", 2000, 600.0d, 1120.0d, 1.122d, 1.365d, 4.004d, 0.0d), new TarifaCfeInfo("1F", "Tarifa 1F", 2500, 750.0d, 1400.0d, 1.122d, 1.365d, 4.004d, 0.0d)});
}
