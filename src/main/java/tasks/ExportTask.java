/*
 * Serialises the viewer's annotations and erased entities to JSON and writes them beside the plan
 * file; it is meant to run on a background thread. Each annotation becomes one object holding its
 * style, position, flattened points, optional per-segment colours and sub-texts. The whole
 * document is rebuilt and the file rewritten on each run.
 */
package tasks;

import app.ui2.FigureText;
import app.ui2.PlanAnnotation;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background writes, by kind: 15 = the DWG viewer's annotations and erased plan entities, next to
 * the plan as "<plan>.anot.json" (ActivityUtils.loadLayerConfig reads them back).
 */
public final class ExportTask implements Runnable {
    public final String path;
    public final List annotations;
    public final List hidden;
    public final int kind;

    public ExportTask(String path, List annotations, List hidden, int kind) {
        this.path = path;
        this.annotations = annotations;
        this.hidden = hidden;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            JSONArray list = new JSONArray();
            for (Object item : annotations) {
                PlanAnnotation annotation = (PlanAnnotation) item;
                // The key names are part of the file format that is read back on load, so they
                // must change together with the reader. JSONObject refuses NaN or infinite
                // numbers, so a single such value throws and the whole file is skipped.
                JSONObject json = new JSONObject().put("id", annotation.id).put("tipo", annotation.type)
                        .put("color", annotation.color).put("grosor", annotation.width).put("texto", annotation.text)
                        .put("x", annotation.x).put("y", annotation.y).put("altura", annotation.height)
                        .put("rotacion", annotation.rotation).put("transparencia", annotation.transparency);
                JSONArray points = new JSONArray();
                // Points are written in their stored order as plain numbers. For example, points
                // 10, 20, 30, 20 give a four-number array.
                for (double value : annotation.points) {
                    points.put(value);
                }
                json.put("puntos", points);
                // colores is written only when segment colours exist, so a missing key means there
                // are none, not an empty list.
                if (annotation.segmentColors != null) {
                    JSONArray colors = new JSONArray();
                    for (int color : annotation.segmentColors) {
                        colors.put(color);
                    }
                    json.put("colores", colors);
                }
                JSONArray texts = new JSONArray();
                for (Object object : annotation.texts) {
                    FigureText text = (FigureText) object;
                    texts.put(new JSONObject().put("texto", text.text).put("x", text.x).put("y", text.y)
                            .put("altura", text.height).put("rotacion", text.rotation).put("color", text.color));
                }
                json.put("subtextos", texts);
                list.put(json);
            }
            // The output has the shape {"anotaciones":[...],"ocultas":[...]}, with hidden copied
            // as a JSON array of its elements.
            JSONObject root = new JSONObject().put("anotaciones", list).put("ocultas", new JSONArray(hidden));
            // FileOutputStream truncates, so each run replaces the previous file rather than
            // appending. The name is path plus .anot.json, so plan.dwg gives plan.dwg.anot.json.
            try (FileOutputStream out = new FileOutputStream(new File(path + ".anot.json"))) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
            // The annotations stay on screen; they are written again on the next change.
        }
    }
}
