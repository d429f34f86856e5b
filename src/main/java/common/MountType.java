package common;

/** How the detectors of Nfpa72DrawingView are mounted; the view draws by ordinal. */
public enum MountType {
    FREE,
    BEAM,
    CEILING_BETWEEN_BEAMS
}
