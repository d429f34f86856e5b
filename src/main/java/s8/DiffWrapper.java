/*
 * Wraps one root and two child views, and exposes them both by position and by screen-specific
 * names.
 */
package s8;

import android.view.View;

/**
 * View binding of the screens made of a root, one panel and one list; kind says which layout
 * filled it: 26 fragment_admin_users (search field, user list), 27 fragment_trabajos (empty-state
 * panel, job list).
 */
public final class DiffWrapper {
    public final View root;
    public final View first;
    public final View second;
    public final int kind;

    // The same views under the names the screens use.
    public final View searchInput, recyclerView, emptyState, content;

    /**
     * Each alias copies a position, not a kind. searchInput and emptyState are both first, and
     * recyclerView and content are both second, so for kind 26 emptyState is the search field.
     */
    public DiffWrapper(View root, View first, View second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.searchInput = first;
        this.emptyState = first;
        this.recyclerView = second;
        this.content = second;
    }
}
