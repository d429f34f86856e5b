/*
 * Consumes a long press by returning true without doing anything, so no further long-click
 * handling runs for the view.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.VisorGuiaHtmlActivity;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int i = VisorGuiaHtmlActivity.DEFAULT_FLAG;
        return true;
    }
}
