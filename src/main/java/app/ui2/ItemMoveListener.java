/*
 * Click handler that moves a layer one step in the diagram viewer's layer list. Mode 0 moves the
 * layer at position one place toward the end of the list, and any other mode moves it one place
 * toward the start. After a move it pushes the new order to the page view, saves the annotations
 * and re-renders the layer list through the binding, in that order.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.VisorDiagramasActivity;

import t7.DiagramBinding;

public final class ItemMoveListener implements View.OnClickListener {
    public final int mode;

    /**
     * Index of the layer when the listener was built. The move removes whatever is at this index,
     * so it must still match the layer's current slot.
     */
    public final int position;

    public final VisorDiagramasActivity activity;

    public final PageItem layer;

    public final DiagramBinding binding;

    public ItemMoveListener(int i, VisorDiagramasActivity visorDiagramasActivity, PageItem layer2, DiagramBinding diagramBinding, int i2) {
        this.mode = i2;
        this.position = i;
        this.activity = visorDiagramasActivity;
        this.layer = layer2;
        this.binding = diagramBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VisorDiagramasActivity visorDiagramasActivity = this.activity;
                PageItem layer2 = this.layer;
                DiagramBinding diagramBinding = this.binding;
                int i2 = VisorDiagramasActivity.baseValue;
                // The last index cannot move further down. For example, with 4 layers, positions 0
                // to 2 move and position 3 returns unchanged.
                if (this.position < visorDiagramasActivity.layers.size() - 1) {
                    // Removing first and then inserting at position + 1 swaps the layer with its
                    // next neighbour: in [A,B,C], moving A from 0 gives [B,A,C].
                    visorDiagramasActivity.layers.remove(this.position);
                    visorDiagramasActivity.layers.add(this.position + 1, layer2);
                    visorDiagramasActivity.pushStateToPageView();
                    visorDiagramasActivity.saveAnnotations();
                    VisorDiagramasActivity.renderLayerList(diagramBinding, visorDiagramasActivity);
                    break;
                } else {
                    return;
                }
            default:
                VisorDiagramasActivity visorDiagramasActivity2 = this.activity;
                PageItem layer22 = this.layer;
                DiagramBinding diagramBinding2 = this.binding;
                int i3 = VisorDiagramasActivity.baseValue;
                // Position 0 is already first, so nothing happens there.
                if (this.position > 0) {
                    visorDiagramasActivity2.layers.remove(this.position);
                    visorDiagramasActivity2.layers.add(this.position - 1, layer22);
                    visorDiagramasActivity2.pushStateToPageView();
                    visorDiagramasActivity2.saveAnnotations();
                    VisorDiagramasActivity.renderLayerList(diagramBinding2, visorDiagramasActivity2);
                    return;
                }
                return;
        }
    }
}
