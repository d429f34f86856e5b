/*
 * Stores a layer's fixed id, mirrored into layerId, alongside a name and flags that callers may
 * change at any time.
 */
package app.ui2;

/** One annotation layer of a document: strokes and texts carry its id; it can be hidden, locked and renamed. */
public final class PageItem {
    public final String id;
    public final String layerId;
    public String name;
    public boolean visible = true;
    public boolean locked = false;

    public PageItem(String id, String name) {
        this.id = id;
        this.layerId = id;
        this.name = name;
    }
}
