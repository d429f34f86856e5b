/*
 * Posted job that copies one plan selection result into a PlanoView, redraws it and reports the
 * counts to onPlanSelection. It acts only if its generation still equals the view's
 * planSelectionGeneration, so a result from an older selection is dropped. For example, a job made
 * at generation 4 does nothing once the view has moved on to 5.
 */
package app.ui2;

import java.util.ArrayList;

public final class StatsUpdater implements Runnable {

    public final int generation;
    public final PlanoView view;
    public final ArrayList photos;
    public final ArrayList categories;
    public final kotlin.jvm.internal.Ref.BooleanRef stats;
    public final ArrayList tags;

    public StatsUpdater(int generation, PlanoView view, ArrayList photos, ArrayList categories, kotlin.jvm.internal.Ref.BooleanRef stats, ArrayList tags) {
        this.generation = generation;
        this.view = view;
        this.photos = photos;
        this.categories = categories;
        this.stats = stats;
        this.tags = tags;
    }

    @Override
    public final void run() {
        PlanoView b = this.view;
        if (this.generation == b.planSelectionGeneration) {
            b.pickedSegments = this.photos;
            b.pickedTexts = this.categories;
            b.planSelectionPending = this.stats.element;
            b.pickedAnnotations = this.tags;
            b.invalidate();
            kotlin.jvm.functions.Function4 listener = b.onPlanSelection;
            if (listener != null) {
                // Arguments are the sizes of photos, categories and tags, then the pending flag.
                listener.invoke(this.photos.size(), this.categories.size(), this.tags.size(), this.stats.element);
            }
        }
    }
}
