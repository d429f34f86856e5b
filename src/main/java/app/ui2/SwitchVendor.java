/*
 * Declaration order sets the ordinals that TipoPlantillaMappings indexes by.
 */
package app.ui2;

/** Switch brand picked on the network tester screen; it shapes how port names are shown. */
public enum SwitchVendor {
    GENERICO,
    CISCO,
    ARUBA_HP,
    GRANDSTREAM,
    UBIQUITI
}
