package app.ui2;

/**
 * One annotation layer of a PDF note: strokes and texts carry its id as capaId. A hidden layer is
 * not drawn, and a locked one takes no new strokes and lets nothing on it be erased or moved.
 */
public final class PageItem {
    public final String id;
    public String name;
    public boolean visible = true;
    public boolean locked = false;

    public PageItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
