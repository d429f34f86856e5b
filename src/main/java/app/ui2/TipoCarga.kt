/*
 * Aliases of ConnectionType constants; each holds the very same object, so a comparison matches
 * under either name.
 */
package app.ui2

// Loading animation kind of the plan editor, by project type; PulsoCargandoView draws a pin for detectors.
object TipoCarga {
    val WIFI = ConnectionType.WIFI
    val DETECTOR = ConnectionType.UBICACION
    val CAMARA = ConnectionType.CAMARA
}
