/*
 * Robolectric tests for CuantificadorActivity. Each test types a project title, a concept and one
 * measurement, taps btnSumar to add it, and saves the entry. The first test checks the materials
 * the entry will generate, the collapsed summary row after saving, the catalog totals, the Excel
 * export, and the drawer listing after "new". The second checks that a slash in the title still
 * yields a usable prefix for both exported files.
 */
package com.example.obbevo;

import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static com.example.obbevo.VisorPlanosDwgActivityTest.click;
import static com.example.obbevo.CalcFireCablingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.MaterialFinal;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A conduit entry with its measured pieces lists the clamps, couplings, screws and anchors it will generate;
 * saved, it feeds the catalog and the Excel export, and "new" keeps the project in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class CuantificadorActivityTest {

    @Test
    public void savedEntryCollapsesFeedsTheCatalogAndExportsExcel() {
        CuantificadorActivity activity = Robolectric.buildActivity(CuantificadorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.etTituloProyecto, "Casa Pérez");
        type(activity, R.id.etConcepto, "Tubo 3/4\" pared delgada");
        type(activity, R.id.etNuevaMedicion, "10");
        // Adding the measurement makes 10.0 the entry's piece count and fills the chips below.
        activity.findViewById(R.id.btnSumar).performClick();

        assertEquals("Editando · 10.0 Pza", text(activity, R.id.tvCantidadResumen));
        assertEquals("SE GENERARÁ", text(activity, R.id.tvMiniLabelChips));
        // 10 pieces: 2 omega clamps a piece, 1 coupling a piece, 2 screws and 2 anchors an omega clamp
        LinearLayout chips = activity.findViewById(R.id.containerChips);
        // Worked through: 10 pieces × 2 = 20 clamps, 10 × 1 = 10 couplings, and 20 clamps × 2 = 40
        // screws and 40 anchors.
        assertEquals(4, chips.getChildCount());
        assertEquals("20 Abrazadera omega 3/4\"", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("10 Cople pared delgada 3/4\"", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals("40 Pija galvanizada de 8 x 1\"", ((TextView) chips.getChildAt(2)).getText().toString());
        assertEquals("40 Taquete rojo de 1/4\"", ((TextView) chips.getChildAt(3)).getText().toString());

        click(activity, R.id.btnGuardar);

        // The saved block is now a summary row, with a fresh entry block after it
        RecyclerView list = activity.findViewById(R.id.rvCuantificador);
        // Two items: the collapsed saved block and a new empty entry block.
        assertEquals(2, list.getAdapter().getItemCount());
        View saved = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, saved.findViewById(R.id.cuerpoBloqueEntrada).getVisibility());
        assertEquals("10 Pza", ((TextView) saved.findViewById(R.id.tvCantidadResumen)).getText().toString());
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Object value : activity.catalog.values()) {
            totals.put(((MaterialFinal) value).name, ((MaterialFinal) value).quantity);
        }
        // Five materials in the catalog: the tube itself plus the four it generates.
        assertEquals(5, totals.size());
        assertEquals(10.0, totals.get("Tubo 3/4\" pared delgada"), 0.0);
        assertEquals(20.0, totals.get("Abrazadera omega 3/4\""), 0.0);

        activity.findViewById(R.id.btnGenerarExcelCuant).performClick();
        // The workbook is written to the external cache directory, and exactly one non-empty .xlsx
        // must be there.
        File[] written = activity.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".xlsx"));
        assertEquals(1, written.length);
        assertTrue(written[0].length() > 0);

        click(activity, R.id.btnMenuCuantificador);
        activity.findViewById(R.id.btnNuevoCuantificador).performClick(); // in the drawer, which slides in only as frames run
        // Idling lets the reset run before the title is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.etTituloProyecto));
        click(activity, R.id.btnMenuCuantificador);

        // The drawer lists the project the form held, with its saved concept
        LinearLayout projects = activity.findViewById(R.id.llListaProyectos);
        // The first card holds the project title as child 0 and a summary starting with its
        // concept count as child 1.
        LinearLayout card = (LinearLayout) projects.getChildAt(0);
        assertEquals("Casa Pérez", ((TextView) card.getChildAt(0)).getText().toString());
        assertTrue(((TextView) card.getChildAt(1)).getText().toString().startsWith("1 concepto(s)"));
    }

    @Test
    public void titleWithASlashStillNamesTheExportedFiles() {
        VisorPlanosDwgActivityTest.dropFileProviderRoots();
        CuantificadorActivity activity = Robolectric.buildActivity(CuantificadorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.etTituloProyecto, "Obra 1/2");
        type(activity, R.id.etConcepto, "Tubo 3/4\" pared delgada");
        type(activity, R.id.etNuevaMedicion, "10");
        activity.findViewById(R.id.btnSumar).performClick();
        click(activity, R.id.btnGuardar);

        activity.findViewById(R.id.btnGenerarPdfCuant).performClick();
        activity.findViewById(R.id.btnGenerarExcelCuant).performClick();
        // "Obra 1/2" gives the prefix "Obra_1_2_", with both the space and the slash replaced by
        // underscores. Two files means both the PDF and the workbook used it.
        File[] written = activity.getExternalCacheDir().listFiles((dir, name) -> name.startsWith("Obra_1_2_"));
        assertEquals(2, written.length);
    }
}
