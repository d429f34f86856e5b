/*
 * Fixed table of PoE classes whose fields are read directly. ENTRIES and its alias entries expose
 * the constants as one EnumEntries list built once from values(). Companion has no members.
 */
package app.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The PoE standards in ascending power: pairs that carry power, the lowest voltage at the device,
 * the power the device may draw (watts) and the power the switch port gives (maxWatts).
 */
public enum PoeStandard {
    /**
     * For every constant maxWatts is above watts; for AF the gap is 15.4 − 12.95 = 2.45 W. pairs
     * is 2 for the first two constants and 4 for the bt types.
     */
    AF("802.3af (PoE)", 2, 37.0, 12.95, 15.4),
    AT("802.3at (PoE+)", 2, 42.5, 25.5, 30.0),
    BT3("802.3bt Tipo 3", 4, 42.5, 51.0, 60.0),
    BT4("802.3bt Tipo 4", 4, 41.1, 71.3, 90.0);

    public static final Companion Companion = new Companion();
    public static final EnumEntries<PoeStandard> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<PoeStandard> entries = ENTRIES;

    public final String label;
    public final int pairs;
    public final double voltage;
    public final double watts;
    public final double maxWatts;

    PoeStandard(String label, int pairs, double voltage, double watts, double maxWatts) {
        this.label = label;
        this.pairs = pairs;
        this.voltage = voltage;
        this.watts = watts;
        this.maxWatts = maxWatts;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
