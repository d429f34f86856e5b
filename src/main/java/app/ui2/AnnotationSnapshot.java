/*
 * An immutable pair of references for one undo step. The constructor stores both collections as
 * given, so a snapshot stays fixed only if callers hand in copies and never mutate them
 * afterwards.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.HashSet;

/** One undo state of the plan viewer: its annotations and the plan entities hidden by erasing. */
public final class AnnotationSnapshot {
    public final ArrayList annotations;
    public final HashSet hidden;

    public AnnotationSnapshot(ArrayList annotations, HashSet hidden) {
        this.annotations = annotations;
        this.hidden = hidden;
    }
}
