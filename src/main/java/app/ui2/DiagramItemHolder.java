/*
 * View holder that looks up the title and subtitle TextViews once at construction, so later
 * binding reuses them without repeated findViewById calls.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.example.obbevo.R;

public final class DiagramItemHolder extends e3.h1_2 {

    public final TextView titleView;

    public final TextView subtitleView;

    public DiagramItemHolder(View view) {
        super(view);
        View titleById = view.findViewById(R.id.tvTituloDiagrama);
        this.titleView = (TextView) titleById;
        View subtitleById = view.findViewById(R.id.tvSubtituloDiagrama);
        this.subtitleView = (TextView) subtitleById;
    }
}
