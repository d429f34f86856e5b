/*
 * A mutable holder for one card's views. Every field is public, not final and starts null, and is
 * set by whoever inflates the card, so a field read before it has been set is null.
 */
package holders;

import android.view.View;

/**
 * The views of one camera-group card (item_calc_video_grupo_camaras) of CalcVideoActivity, set one
 * by one as the card is inflated.
 */
public final class GroupViews {
    public View card;
    public View h265Button;
    public View h265PlusButton;
    public View activityInput;
    public View bitrateInput;
    public View quantityInput;
    public View fpsInput;
    public View motionButton;
    public View resolutionGroup;
    public View activityLayout;
    public View h265PlusWarning;
    public View label;

    /** defaults: the generated no-argument form's mask; every view starts unset. */
    public GroupViews(int defaults) {
    }
}
