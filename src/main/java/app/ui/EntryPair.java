package app.ui;

import app.ui.g_2;
import y2.l_2;

/**
 * Pairs an entry with its group. Both fields are final and set only in the constructor.
 */
public final class EntryPair {
    public final l_2 entry;
    public final g_2 group;

    public EntryPair(l_2 entry, g_2 group) {
        this.entry = entry;
        this.group = group;
    }
}
