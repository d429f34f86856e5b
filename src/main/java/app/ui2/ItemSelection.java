/*
 * Pairs a list of items with a set of selected entries, storing both references exactly as given.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.HashSet;

public final class ItemSelection {
    public final ArrayList items;
    public final HashSet selected;

    public ItemSelection(ArrayList arrayList, HashSet hashSet) {
        this.items = arrayList;
        this.selected = hashSet;
    }
}
