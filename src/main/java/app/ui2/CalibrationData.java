package app.ui2;

/** Type of the plan editor's calibration field, which nothing in the app reads or sets yet. */
public final class CalibrationData {
}
