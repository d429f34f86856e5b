/*
 * Receives a freshly fetched list of categories and finds the one named like the category on
 * screen. It stores that one in the shared holder and redraws through
 * DiagramasActivity.showCategory. The holder is an ObjectRef shared with the code that created
 * this callback, which therefore sees the newer category afterwards.
 */
package y2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.DiagramasActivity;

import app.ui2.DiagramCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Gets the guide categories fresh from the remote database (kind 1: one category screen): the
 * category of the same name replaces the one shown, and the list is drawn again.
 */
public final class CategoryRefreshCallback extends Lambda implements Function1 {
    public final ObjectRef holder;
    public final String categoryName;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final DiagramasActivity activity;
    public final int kind;

    public CategoryRefreshCallback(ObjectRef holder, String categoryName, RecyclerView recyclerView, TextView emptyText,
                                   DiagramasActivity activity, int kind) {
        super(1);
        this.holder = holder;
        this.categoryName = categoryName;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fresh) {
        // The argument must be an Iterable of DiagramCategory, or the casts fail. Only the first
        // matching name is used; with no match the holder keeps the old category and nothing is
        // redrawn.
        for (Object o : (Iterable) fresh) {
            if (((DiagramCategory) o).name.equals(categoryName)) {
                holder.element = o;
                DiagramasActivity.showCategory(holder, recyclerView, emptyText, activity);
                break;
            }
        }
        // A Kotlin Function1 with no result must return Unit.
        return Unit.INSTANCE;
    }
}
