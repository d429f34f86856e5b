/*
 * Immutable value, set once by the constructor and read through public final fields. Nothing
 * checks the counts, so they hold whatever the caller computed. entities is the very set passed
 * in, not a copy, so later changes to that set show here.
 */
package app.ui2;

import java.util.Set;

/**
 * What deleting the plan selection would remove: the whole entities (their ids) and how many lines
 * they hold, the largest entity's line count, the entities left out because the box held only part
 * of them, whether the box took too many lines, and the annotations picked with them.
 */
public final class SelectionResult {
    public final Set<Long> entities;
    public final int lineTotal;
    public final int maxLines;
    public final int skipped;
    public final boolean tooMany;
    public final int shapeCount;

    public SelectionResult(Set entities, int lineTotal, int maxLines, int skipped, boolean tooMany, int shapeCount) {
        this.entities = entities;
        this.lineTotal = lineTotal;
        this.maxLines = maxLines;
        this.skipped = skipped;
        this.tooMany = tooMany;
        this.shapeCount = shapeCount;
    }
}
