/*
 * Each constant pairs a display label with a per-metre pair resistance, so a run's loop resistance
 * is its length times the value: 100 m of CAT6 gives 10.
 */
package app.ui2.poe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The twisted-pair categories a PoE link can run on, with the loop resistance of one pair per
 * metre (conductor out and back). app.ui2.Cable is another thing: a UTP cable's brand and
 * diameter for conduit fill.
 */
public enum Cable {
    CAT5E("Cat5e", 0.125),
    CAT6("Cat6", 0.1),
    CAT6A("Cat6A", 0.085);

    /** In spinner order: the equipment rows' cable spinner lists these labels by position. */
    public static final EnumEntries<Cable> all = EnumEntriesKt.enumEntries(values());
    /**
     * entries is the same object as all, not a copy.
     */
    public static final EnumEntries<Cable> entries = all;

    public final String label;
    public final double resistancePerMeter;

    Cable(String label, double resistancePerMeter) {
        this.label = label;
        this.resistancePerMeter = resistancePerMeter;
    }
}
