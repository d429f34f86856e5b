/*
 * Builds a single JSON array in which each category is an object with "nombre" and "diagramas",
 * and each diagram carries "titulo", "archivo", "html" and "htmlRemoto". The whole string replaces
 * the stored value, and apply writes it in the background.
 */
package app.ui2;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The last guide categories read from the remote database, kept as JSON in the preferences
 * GuiasDiagramasRemoto / electrico_categorias_json; ObbevoHelpers.parseDiagramCategories reads them back.
 */
public final class DiagramCache {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private DiagramCache() {
    }

    public static void save(Context context, List<DiagramCategory> categories) {
        JSONArray array = new JSONArray();
        try {
            for (DiagramCategory category : categories) {
                JSONArray diagrams = new JSONArray();
                for (Object o : category.diagrams) {
                    // The list is untyped, so each element is cast; an element that is not a
                    // PdfDiagram throws ClassCastException out of save.
                    PdfDiagram d = (PdfDiagram) o;
                    // A null htmlRemoto is stored as "", so the key is present in every saved
                    // diagram.
                    diagrams.put(new JSONObject().put("titulo", d.titulo).put("archivo", d.nombreArchivo)
                            .put("html", d.esHtml).put("htmlRemoto", d.htmlRemoto == null ? "" : d.htmlRemoto));
                }
                array.put(new JSONObject().put("nombre", category.name).put("diagramas", diagrams));
            }
        } catch (JSONException e) {
            // When building the JSON fails, nothing is written and the previously cached string
            // stays as it was.
            return;
        }
        context.getSharedPreferences("GuiasDiagramasRemoto", Context.MODE_PRIVATE).edit()
                .putString("electrico_categorias_json", array.toString()).apply();
    }
}
