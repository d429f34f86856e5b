/*
 * Reordering or inserting constants shifts the ordinals that the drawing depends on.
 */
package common;

/**
 * Where the NFPA 72 detectors go, as Nfpa72DrawingView draws them by ordinal: free on a smooth
 * ceiling, on the bottom of the beams, or on the ceiling in each pocket between beams.
 */
public enum MountType {
    FREE,
    ON_BEAM,
    BETWEEN_BEAMS
}
