/*
 * A plain holder with public, non-final fields and the implicit constructor, so every view is null
 * until it is assigned.
 */
package holders;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_user_reports (the reports against one user), filled by UserReportsFragment. */
public final class ReportsBinding {
    public ImageButton btnBack;
    public RecyclerView rvReports;
    public TextView tvEmpty;
    public TextView tvTitle;
}
