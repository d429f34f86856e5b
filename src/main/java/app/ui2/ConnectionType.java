/*
 * Plain enum of three kinds with no fields or behaviour.
 */
package app.ui2;

/** What a loading pulse (PulsoCargandoView) shows: a Wi-Fi wave, a location pin or a camera. */
public enum ConnectionType {
    WIFI,
    UBICACION,
    CAMARA
}
