package app.ui2;

/** What the loading pulse (PulsoCargandoView) draws: a Wi-Fi wave, a location pin or a camera. */
public enum ConnectionType {
    WIFI,
    UBICACION,
    CAMARA
}
