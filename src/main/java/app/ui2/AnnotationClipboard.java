/*
 * A static holder shared by every screen; both fields are null until something assigns them.
 */
package app.ui2;

import java.util.ArrayList;

/** What was copied in the plan viewer, kept while the app runs: a figure made of plan lines and texts, and annotations. */
public final class AnnotationClipboard {
    public static figures.CopiedFigure figure;
    public static ArrayList annotations;

    /**
     * Only the static fields are used, so no instance is ever made.
     */
    private AnnotationClipboard() {
    }
}
