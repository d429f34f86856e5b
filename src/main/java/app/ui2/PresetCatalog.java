/*
 * Fixed catalog of six object presets: chair, bench, table, planter, low cabinet and tall cabinet.
 * Each has a label, colour, three size values, a boolean flag and an icon, and they can be looked
 * up by id.
 */
package app.ui2;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PresetCatalog {

    public static final List PRESETS = qb.i.l0(new CatalogItem[]{new CatalogItem("silla", "Silla", "#BA68C8", 0.45d, 0.45d, 0.9d, false, R.drawable.ic_obj_silla), new CatalogItem("banca", "Banca (sillas juntas)", "#AB47BC", 1.8d, 0.5d, 0.9d, false, R.drawable.ic_obj_banca), new CatalogItem("mesa", "Mesa", "#4DB6AC", 1.2d, 0.7d, 0.75d, false, R.drawable.ic_obj_mesa), new CatalogItem("maceta", "Maceta", "#66BB6A", 0.5d, 0.5d, 1.0d, true, R.drawable.ic_obj_maceta), new CatalogItem("mueble_bajo", "Mueble bajo", "#A1887F", 1.2d, 0.45d, 0.8d, false, R.drawable.ic_obj_mueble_bajo), new CatalogItem("mueble_alto", "Mueble alto", "#8D6E63", 1.0d, 0.5d, 2.0d, false, R.drawable.ic_obj_mueble_alto)});

    /**
     * Walks the list in order and returns the first preset whose id matches exactly, or null if
     * none does. Example: "mesa" returns the table entry, while "Mesa" returns null.
     */
    public static CatalogItem findById(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Object obj = null;
        for (Object next : (Iterable) PRESETS) {
            if (((CatalogItem) next).id.equals(str)) {
                obj = next;
                break;
            }
        }
        return (CatalogItem) obj;
    }
}
