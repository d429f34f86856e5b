package app.ui2;

/** Type of the plan editor's heatmapRenderer field, which nothing in the app reads or sets yet. */
public final class HeatmapRenderer {
}
