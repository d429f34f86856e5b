/*
 * Derives two lists from the fixed material list once, at class load, by exact name match; each
 * keeps the original order.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

/**
 * Catálogo de materiales (valor, nombre y color hex). {@link #nonWallMaterials} excluye "Muro" y
 * "Muro detectado (sin confirmar)"; {@link #wallMaterials} contiene solo "Muro".
 */
public abstract class MaterialCatalog {
    /**
     * Each entry pairs a value, a display name and a hex color, and the filters below compare only
     * the names.
     */
    public static final List<WallMaterial> materials = qb.i.l0(new WallMaterial[]{new WallMaterial(10.0, "Tablaroca / Drywall", "#2196F3"), new WallMaterial(15.0, "Block / Tabique", "#8D6E63"), new WallMaterial(20.0, "Concreto", "#616161"), new WallMaterial(5.0, "Madera", "#D7A86E"), new WallMaterial(1.0, "Vidrio", "#4FC3F7"), new WallMaterial(2.0, "Metal / Lámina", "#B0BEC5"), new WallMaterial(15.0, "Muro", "#78909C"), new WallMaterial(15.0, "Muro detectado (sin confirmar)", "#FF6D00")});

    public static final ArrayList<WallMaterial> nonWallMaterials;
    public static final ArrayList<WallMaterial> wallMaterials;
    static {
        Iterable<WallMaterial> source = materials;
        ArrayList<WallMaterial> filtered = new ArrayList<>();
        for (WallMaterial material : source) {
            // Case-sensitive matching leaves six entries here; renaming either wall entry would
            // move it into this list.
            if (!material.name.equals("Muro detectado (sin confirmar)") && !material.name.equals("Muro")) {
                filtered.add(material);
            }
        }
        nonWallMaterials = filtered;
        Iterable<WallMaterial> source2 = materials;
        ArrayList<WallMaterial> filtered2 = new ArrayList<>();
        for (WallMaterial material2 : source2) {
            // Only the exact name Muro matches, so the detected unconfirmed wall appears in
            // neither derived list.
            if (material2.name.equals("Muro")) {
                filtered2.add(material2);
            }
        }
        wallMaterials = filtered2;
    }
}
