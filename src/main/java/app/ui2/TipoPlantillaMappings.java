/*
 * Lookup from SwitchVendor ordinal to case number, filled once when the class loads.
 */
package app.ui2;

/** Case numbers of the switch over {@link SwitchVendor} in SwitchPortLookup (1: "Gi0/1" becomes "Gi 0/1"). */
public final class TipoPlantillaMappings {
    public static final int[] $SwitchMap$app$ui2$TipoPlantilla = new int[SwitchVendor.values().length];

    static {
        // Only CISCO is set; every other vendor stays 0.
        $SwitchMap$app$ui2$TipoPlantilla[SwitchVendor.CISCO.ordinal()] = 1;
    }

    private TipoPlantillaMappings() {
    }
}
