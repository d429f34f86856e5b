/*
 * Row holder for a detail list item. It keeps the title, parts, report, answer and actions views,
 * looked up once so binding does not search the layout each time.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

    public final TextView answerView;

    public final LinearLayout actionsLayout;

    public final TextView partsView;

    public final TextView reportView;

    public final TextView titleView;

    /**
     * The actions container is a LinearLayout, so callers can add or clear action buttons per row.
     * The four text fields are cast to TextView for their text setters.
     */
    public DetailViewHolder(View itemView) {
        super(itemView);
        View title = itemView.findViewById(R.id.tvDTitulo);
        this.titleView = (TextView) title;
        View parts = itemView.findViewById(R.id.tvDPartes);
        this.partsView = (TextView) parts;
        View report = itemView.findViewById(R.id.tvDReporte);
        this.reportView = (TextView) report;
        View answer = itemView.findViewById(R.id.tvDRespuesta);
        this.answerView = (TextView) answer;
        View actions = itemView.findViewById(R.id.llDAcciones);
        this.actionsLayout = (LinearLayout) actions;
    }
}
