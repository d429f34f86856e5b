package app.ui2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The plan editor's wall-material dialog offers MaterialCatalog.nonWallMaterials for WiFi plans
 * and MaterialCatalog.wallMaterials for detector and camera plans (boundary mode).
 */
public class WallMaterialCatalogTest {

    private static List<String> names(List<WallMaterial> materials) {
        List<String> out = new ArrayList<>();
        for (WallMaterial m : materials) out.add(m.name);
        return out;
    }

    @Test
    public void dialogListsSplitTheCatalog() {
        assertEquals(List.of("Tablaroca / Drywall", "Block / Tabique", "Concreto", "Madera", "Vidrio", "Metal / Lámina"),
                names(MaterialCatalog.nonWallMaterials));
        assertEquals(List.of("Muro"), names(MaterialCatalog.wallMaterials));
        assertEquals(20.0, MaterialCatalog.nonWallMaterials.get(2).thicknessCm, 0.0);
    }
}
