/*
 * Three states; only their names and order are defined here, with no transitions.
 */
package app.ui2;

/** The beep trace's view of the adapter's link: not started, link up, link lost (alarm). */
public enum ConnectionState {
    INACTIVO,
    CON_LINK,
    SIN_LINK
}
