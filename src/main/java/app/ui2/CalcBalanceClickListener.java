/*
 * Handles the buttons of the CalcBalanceCargasActivity load-balance screen. The action code fixed
 * at construction picks one branch per click. Actions 0 to 2 set the pole count. Action 3
 * validates the form and appends a CircuitLoad to the activity's circuitos list. Action 4 saves
 * the project, draws the circuits onto a one-page PDF and offers it through a share chooser.
 * Action 5 saves and opens the project drawer, and any other code saves, empties the screen and
 * closes the drawer. Every branch works directly on the activity's fields, so each widget field
 * must be set before a click arrives or that branch throws.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dispatch2.LongPressTask;
import u3.HashUtils;
import com.example.obbevo.CalcBalanceCargasActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CalcBalanceClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 5 each have their own case, and every other value, 6 or -1
     * alike, runs the reset branch.
     */
    public final int action;
    public final CalcBalanceCargasActivity activity;

    public CalcBalanceClickListener(CalcBalanceCargasActivity calcBalanceCargasActivity, int action) {
        this.action = action;
        this.activity = calcBalanceCargasActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int action = this.action;
            CalcBalanceCargasActivity activity = this.activity;
            switch (action) {
                case 0: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    // Actions 0, 1 and 2 store 1, 2 and 3 poles. Action 3 later reads this value
                    // to choose a slot and stores it in the new circuit.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.polosSeleccionados = 1;
                    activity.actualizarBotonesPolo();
                    return;
                }
                case 1: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.polosSeleccionados = 2;
                    activity.actualizarBotonesPolo();
                    return;
                }
                case 2: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.polosSeleccionados = 3;
                    activity.actualizarBotonesPolo();
                    return;
                }
                case 3: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    ArrayList circuits = activity.circuitos;
                    TextInputEditText nameInput = activity.etNombreCircuito;
                    // Each widget field is checked before use. An unset one throws
                    // UninitializedPropertyAccessException naming the property, so the following
                    // throw null is never reached.
                    if (nameInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etNombre");
                        throw null;
                    }
                    String name = HashUtils.textOf(nameInput);
                    TextInputEditText wattsInput = activity.etWattsCircuito;
                    if (wattsInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etWatts");
                        throw null;
                    }
                    Double watts = HashUtils.doubleOf(wattsInput);
                    // The name is checked first, so an empty name is reported even when the
                    // wattage is also bad. The wattage is checked only after that: null, 0 or a
                    // negative value such as -50 falls to the final else and its message.
                    if (name.length() == 0) {
                        Toast.makeText(activity, "Escribe un nombre para el circuito", Toast.LENGTH_SHORT).show();
                    } else if (watts != null && !(watts <= 0.0)) {
                        // A null slot means the activity found no room for a circuit of the
                        // selected pole count, given the circuits already placed. In that case
                        // nothing is added and the form keeps its text.
                        Integer slot = activity.elegirFaseMenosCargada(activity.polosSeleccionados, circuits);
                        if (slot == null) {
                            Toast.makeText(activity, "No quedan espacios libres para un circuito de " + activity.polosSeleccionados + " polo(s)",
                                    1).show();
                        } else {
                            // Post-increment: the circuit takes the counter's current value and
                            // the activity's counter moves on by one, so the next circuit added
                            // here gets the next id.
                            long id = activity.lastTimestamp++;
                            double wattsValue = watts;
                            int poles = activity.polosSeleccionados;
                            int slotValue = slot;
                            CompoundButton continuousSwitch = activity.switchCargaContinuaBalance;
                            if (continuousSwitch == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("switchCargaContinuaBalance");
                                throw null;
                            }
                            // The continuous-load flag is read before the form is reset, because
                            // the same switch is turned off a few lines below.
                            boolean continuous = continuousSwitch.isChecked();
                            circuits.add(new CircuitLoad(id, name, wattsValue, poles, slotValue, continuous));
                            TextView nameField = activity.etNombreCircuito;
                            if (nameField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etNombre");
                                throw null;
                            }
                            // Only a successful add clears the name and watts fields, unchecks the
                            // switch and returns focus to the name field. Every rejected input
                            // above leaves the typed values in place.
                            nameField.setText(null);
                            TextView wattsField = activity.etWattsCircuito;
                            if (wattsField == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etWatts");
                                throw null;
                            }
                            wattsField.setText(null);
                            Switch continuousToggle = activity.switchCargaContinuaBalance;
                            if (continuousToggle == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("switchCargaContinuaBalance");
                                throw null;
                            }
                            continuousToggle.setChecked(false);
                            View nameView = activity.etNombreCircuito;
                            if (nameView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("etNombre");
                                throw null;
                            }
                            nameView.requestFocus();
                            // actualizarUI runs before the scroll task is posted, and the posted
                            // task runs later on the UI thread, after this handler returns.
                            activity.actualizarUI();
                            View resultLayout = activity.layoutResultado;
                            if (resultLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("layoutResultado");
                                throw null;
                            }
                            // The scroll is attempted only when the result layout's grandparent is
                            // a ScrollView. A missing parent or any other container skips it
                            // without a message.
                            ViewParent parent = resultLayout.getParent();
                            ViewParent grandParent;
                            if (parent != null) {
                                grandParent = parent.getParent();
                            } else {
                                grandParent = null;
                            }
                            ScrollView scrollView;
                            if (grandParent instanceof ScrollView) {
                                scrollView = (ScrollView) grandParent;
                            } else {
                                scrollView = null;
                            }
                            if (scrollView != null) {
                                View resultView = activity.layoutResultado;
                                if (resultView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("layoutResultado");
                                    throw null;
                                }
                                resultView.post(new LongPressTask(13, scrollView, activity));
                            }
                        }
                    } else {
                        Toast.makeText(activity, "Escribe una carga en watts v\u00e1lida", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 4: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    ArrayList list = activity.circuitos;
                    // Nothing is exported for an empty list, so the drawing code below always has
                    // at least one circuit.
                    if (list.isEmpty()) {
                        Toast.makeText(activity, "Agrega al menos un circuito antes de exportar", Toast.LENGTH_SHORT).show();
                    } else {
                        // The project is saved before any PDF work, so it is stored even if
                        // drawing or writing the file then throws.
                        activity.guardarProyectoActual();
                        TextInputEditText projectInput = activity.etNombreProyectoBalance;
                        if (projectInput == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etNombreProyectoBalance");
                            throw null;
                        }
                        String projectName = HashUtils.textOf(projectInput);
                        // An empty project name falls back to the default title, which is used for
                        // both the page title and the file name. An empty board name is allowed
                        // and is left out of the info line and the file name.
                        if (projectName.length() == 0) {
                            projectName = "Cuadro de Cargas";
                        }
                        TextInputEditText boardInput = activity.etNombreTableroBalance;
                        if (boardInput == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etNombreTableroBalance");
                            throw null;
                        }
                        String boardName = HashUtils.textOf(boardInput);
                        TextInputEditText amperageInput = activity.etAmperajeTablero;
                        if (amperageInput == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etAmperajeTablero");
                            throw null;
                        }
                        Editable amperageText = amperageInput.getText();
                        String rawAmperage;
                        String trimmedAmperage;
                        Integer parsedAmperage;
                        int boardAmperage;
                        // The amperage text is trimmed and parsed as an int. Null text or
                        // unparsable input such as "", "100A" or "12.5" yields 0, while " 100 "
                        // yields 100. Any value of 0 or less suppresses the total-current line
                        // near the end.
                        if (amperageText != null && (rawAmperage = amperageText.toString()) != null
                                && (trimmedAmperage = StringsKt.trim(rawAmperage).toString()) != null
                                && (parsedAmperage = StringsKt.toIntOrNull(trimmedAmperage)) != null) {
                            boardAmperage = parsedAmperage;
                        } else {
                            boardAmperage = 0;
                        }
                        int colorDark = Color.parseColor("#0E7490");
                        int colorMuted = Color.parseColor("#64748B");
                        int colorAccent = Color.parseColor("#14B8A6");
                        // Stays 0 unless a board amperage is given, since circuits are summed only
                        // inside that branch.
                        double totalCurrent = 0.0;
                        int colorGrid = Color.parseColor("#B0B8C0");
                        PdfDocument pdfDocument = new PdfDocument();
                        // A single page of 612 by 792 points (US Letter). The layout keeps
                        // 40-point side margins, so right-aligned text is anchored at x 572, which
                        // is 612 minus 40.
                        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(612, 792, 1)
                                .create());
                        Canvas canvas = page.getCanvas();
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        Intrinsics.checkNotNull(canvas);
                        common.AppUtils.drawHeader(activity, canvas);
                        paint.setTextSize(18.0f);
                        paint.setFakeBoldText(true);
                        paint.setColor(colorDark);
                        Paint.Align alignLeft = Paint.Align.LEFT;
                        paint.setTextAlign(alignLeft);
                        canvas.drawText(projectName, 40.0f, 55.0f, paint);
                        paint.setTextSize(9.0f);
                        paint.setFakeBoldText(false);
                        paint.setColor(colorMuted);
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText("CUADRO DE CARGAS \u2014 OBBEVO", 572.0f, 40.0f, paint);
                        Locale locale = new Locale("es", "MX");
                        // The date is formatted as day/month/year in the es-MX locale, from the
                        // device clock at export time.
                        canvas.drawText("Fecha: " + new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date()),
                                572.0f, 50.0f, paint);
                        paint.setTextAlign(alignLeft);
                        // Any phase count other than 3 gets the two-phase label.
                        String phaseText = activity.numFases == 3 ? "Trif\u00e1sico (L1/L2/L3)" : "Bif\u00e1sico (L1/L2)";
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(boardName.length() > 0 ? "Tablero: " + boardName + "  \u00b7  " : "");
                        int spaces = activity.totalEspacios;
                        // The panel size appears twice: for example, 24 spaces gives "QO24 (24
                        // espacios)".
                        String infoLine = stringBuilder.append(phaseText + "  \u00b7  QO" + spaces + " (" + spaces + " espacios)").toString();
                        Intrinsics.checkNotNullExpressionValue(infoLine, "toString(...)");
                        paint.setTextSize(11.0f);
                        paint.setColor(colorMuted);
                        canvas.drawText(infoLine, 40.0f, 73.0f, paint);
                        paint.setStrokeWidth(1.0f);
                        paint.setColor(colorGrid);
                        canvas.drawLine(40.0f, 87.0f, 572.0f, 87.0f, paint);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(colorAccent);
                        // Two header bands, each 256 points wide, span x 40–296 and 316–572. They
                        // leave a 20-point gutter whose centre, x 306, later holds the vertical
                        // divider.
                        canvas.drawRect(new RectF(40.0f, 107.0f, 296.0f, 123.0f), paint);
                        canvas.drawRect(new RectF(316.0f, 107.0f, 572.0f, 123.0f), paint);
                        // -1 is Color.WHITE, used for the header labels printed on the accent
                        // bands.
                        paint.setColor(-1);
                        paint.setTextSize(8.0f);
                        paint.setFakeBoldText(true);
                        // ESP and CIRCUITO are drawn left-aligned, 4 and 34 points from each
                        // column's start. CARGA is drawn right-aligned, 4 points inside each
                        // column's right edge (292 and 568).
                        for (Number columnStart : (List<Number>) qb.i.l0(new Float[]{40.0f, 316.0f})) {
                            float floatValue = columnStart.floatValue();
                            canvas.drawText("ESP", floatValue + 4.0f, 118.0f, paint);
                            canvas.drawText("CIRCUITO", floatValue + 34.0f, 118.0f, paint);
                        }
                        paint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText("CARGA", 292.0f, 118.0f, paint);
                        canvas.drawText("CARGA", 568.0f, 118.0f, paint);
                        paint.setTextAlign(Paint.Align.LEFT);
                        paint.setFakeBoldText(false);
                        // Each dibujarColumnaPanel call draws one column (0 for the left, 1 for
                        // the right) and returns a y coordinate. The larger of the two ends the
                        // divider and starts the next section, so both clear the taller column.
                        float max = Math.max(CalcBalanceCargasActivity.dibujarColumnaPanel(activity, paint, colorGrid, canvas,
                                colorMuted, 40.0f, 296.0f, 0),
                                CalcBalanceCargasActivity.dibujarColumnaPanel(activity, paint, colorGrid, canvas, colorMuted, 316.0f,
                                572.0f, 1));
                        paint.setStrokeWidth(1.5f);
                        paint.setColor(colorAccent);
                        canvas.drawLine(306.0f, 107.0f, 306.0f, max, paint);
                        float sectionY = max + 26.0f;
                        paint.setColor(colorDark);
                        paint.setTextSize(11.0f);
                        paint.setFakeBoldText(true);
                        canvas.drawText("REPARTO POR FASE", 40.0f, sectionY, paint);
                        paint.setFakeBoldText(false);
                        float rowY = sectionY + 16.0f;
                        // loads is indexed like fasesColor and fasesEtiqueta. The loop reads
                        // entries 0 to numFases-1 of all three, so each must hold at least
                        // numFases entries.
                        double[] loads = activity.cargasPorFase(list);
                        Double highestLoad = qb.h_2.R0((Iterable) qb.g_2.h0(loads, activity.numFases));
                        // Bars are scaled to the most loaded phase, never below 1 W.
                        double barScale = 1.0;
                        if (highestLoad != null) {
                            double highestValue = highestLoad;
                            // For example, a top value of 0.4 keeps the scale at 1, while a top
                            // value of 3000 makes the scale 3000.
                            if (!(highestValue < 1.0)) {
                                barScale = highestValue;
                            }
                        }
                        int phaseCount = activity.numFases;
                        // Each phase takes a 22-point row. The label baseline sits at rowY+10, a
                        // 14-point grey track runs from x 72 to 512, and the load text is
                        // right-aligned at 572.
                        for (int i = 0; i < phaseCount; i++) {
                            int phaseColor = CalcBalanceCargasActivity.parseColorOrDefault((String) activity.fasesColor.get(i));
                            paint.setColor(-16777216);
                            paint.setTextSize(10.0f);
                            paint.setFakeBoldText(true);
                            String label = (String) activity.fasesEtiqueta.get(i);
                            float textY = rowY + 10.0f;
                            canvas.drawText(label, 40.0f, textY, paint);
                            paint.setFakeBoldText(false);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(Color.parseColor("#EEEEEE"));
                            float barBottom = rowY + 14.0f;
                            canvas.drawRect(new RectF(72.0f, rowY, 512.0f, barBottom), paint);
                            // The coloured fill is 440 points times fraction, which is computed
                            // from loads[i] / barScale with the bounds 0 and 1. A fraction of 0.5
                            // fills from x 72 to 292.
                            double fraction = nd.d_2.g(loads[i] / barScale, 0.0, 1.0);
                            paint.setColor(phaseColor);
                            canvas.drawRect(new RectF(72.0f, rowY, 72.0f + (float) (440.0f * fraction), barBottom), paint);
                            paint.setColor(-16777216);
                            paint.setTextSize(9.0f);
                            paint.setTextAlign(Paint.Align.RIGHT);
                            // The int cast truncates rather than rounds, so 1499.8 W is printed as
                            // 1499.
                            canvas.drawText(HashUtils.withUnit((int) loads[i], "W"), 572.0f, textY, paint);
                            paint.setTextAlign(Paint.Align.LEFT);
                            rowY += 22.0f;
                        }
                        float balanceY = rowY + 6.0f;
                        Double highest = qb.h_2.R0((Iterable) qb.g_2.h0(loads, activity.numFases));
                        double highestValue;
                        if (highest != null) {
                            highestValue = highest;
                        } else {
                            highestValue = 0.0;
                        }
                        Double lowest = qb.h_2.S0((Iterable) qb.g_2.h0(loads, activity.numFases));
                        double lowestValue = lowest != null ? lowest.doubleValue() : 0.0;
                        double imbalance;
                        // The imbalance is the gap between highestValue and lowestValue as a
                        // percentage of highestValue. For example, 3000 and 2400 give 20, which is
                        // over the 15 limit and gets the unbalanced text and warning colour, while
                        // 3000 and 2700 give 10, which reads as balanced. A highest value of 0 or
                        // less gives 0, which is reported as balanced.
                        if (highestValue > 0.0) {
                            imbalance = (highestValue - lowestValue) / highestValue * 100;
                        } else {
                            imbalance = 0.0;
                        }
                        paint.setTextSize(10.5f);
                        paint.setFakeBoldText(true);
                        paint.setColor(imbalance <= 15.0 ? Color.parseColor("#1E8E4F") : Color.parseColor("#C24E1E"));
                        // %.0f only rounds the printed figure. An imbalance of 15.4 prints as 15
                        // but is already over the limit and is drawn as unbalanced.
                        canvas.drawText(imbalance <= 15.0
                                ? String.format("Balanceado (diferencia de %.0f%% entre fases)",
                                Arrays.copyOf(new Object[]{Double.valueOf(imbalance)}, 1))
                                : String.format("Desbalanceado (diferencia de %.0f%% entre fases)",
                                Arrays.copyOf(new Object[]{Double.valueOf(imbalance)}, 1)), 40.0f, balanceY, paint);
                        paint.setFakeBoldText(false);
                        float totalY = balanceY + 16.0f;
                        // Every circuit's currentOf is added up. The line switches to the warning
                        // colour only when the total is strictly above the rating: 110 A against
                        // 100 A turns it red, while exactly 100 A stays muted.
                        if (boardAmperage > 0) {
                            int size = list.size();
                            int index = 0;
                            while (index < size) {
                                Object circuit = list.get(index);
                                index++;
                                totalCurrent = CalcBalanceCargasActivity.currentOf((CircuitLoad) circuit) + totalCurrent;
                            }
                            paint.setTextSize(9.5f);
                            paint.setColor(totalCurrent > boardAmperage ? Color.parseColor("#C24E1E") : colorMuted);
                            canvas.drawText(String.format("Carga total aprox. del proyecto: %.0fA de %dA que soporta el tablero.",
                                    Arrays.copyOf(new Object[]{Double.valueOf(totalCurrent), Integer.valueOf(boardAmperage)}, 2)),
                                    40.0f, totalY, paint);
                        }
                        paint.setTextSize(8.0f);
                        paint.setColor(Color.parseColor("#999999"));
                        paint.setTextAlign(Paint.Align.RIGHT);
                        // The footer baseline sits 30 points above the page's bottom edge at 792.
                        canvas.drawText("Generado con Obbevo", 572.0f, 762, paint);
                        paint.setTextAlign(Paint.Align.LEFT);
                        // The page must be finished before writeTo, and the document is closed
                        // only after the bytes are written.
                        pdfDocument.finishPage(page);
                        // The file name is built only from names that are not empty.
                        Iterable nameParts = (Iterable) qb.i.l0(new String[]{projectName, boardName});
                        ArrayList nonEmptyParts = new ArrayList<>();
                        for (Object part : nameParts) {
                            if (((String) part).length() > 0) {
                                nonEmptyParts.add(part);
                            }
                        }
                        // After the parts are passed to N0 with "_", spaces and the platform path
                        // separator are replaced by underscores. This keeps the result a single
                        // file name inside the cache folder.
                        String baseName = StringsKt.replace(qb.h_2.N0(nonEmptyParts, "_", null, null, null, 62), " ", "_", false)
                                .replace(File.separatorChar, '_');
                        File externalCacheDir = activity.getExternalCacheDir();
                        String fileBase = baseName.length() == 0 ? "CuadroDeCargas" : baseName;
                        long currentTimeMillis = System.currentTimeMillis();
                        // The millisecond timestamp keeps repeated exports of the same project
                        // from overwriting each other, for example Obra_TableroA_<millis>.pdf.
                        String fileName = fileBase + "_" + currentTimeMillis + ".pdf";
                        File file = new File(externalCacheDir, fileName);
                        pdfDocument.writeTo(new FileOutputStream(file));
                        pdfDocument.close();
                        // The authority must match a FileProvider declared for this package, and
                        // the cache folder must be among its configured paths, or getUriForFile
                        // throws.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("application/pdf");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the app picked in
                        // the chooser read the shared content URI.
                        intent.addFlags(1);
                        activity.startActivity(Intent.createChooser(intent, "Compartir Cuadro de Cargas"));
                    }
                    return;
                }
                case 5: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    // The current project is saved before the project list is rendered and the
                    // drawer is opened from the start edge.
                    activity.guardarProyectoActual();
                    activity.renderizarProyectos();
                    DrawerLayout drawerLayout = activity.drawerLayoutBalance;
                    if (drawerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayoutBalance");
                        throw null;
                    }
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
                default: {
                    int noValue = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                    // Saving comes before clearing, so the work in progress is stored before the
                    // circuits and the project, board and amperage fields are emptied. The pole
                    // selection is left as it was.
                    activity.guardarProyectoActual();
                    activity.circuitos.clear();
                    TextView projectField = activity.etNombreProyectoBalance;
                    if (projectField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etNombreProyectoBalance");
                        throw null;
                    }
                    projectField.setText("");
                    TextView boardField = activity.etNombreTableroBalance;
                    if (boardField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etNombreTableroBalance");
                        throw null;
                    }
                    boardField.setText("");
                    TextView amperageField = activity.etAmperajeTablero;
                    if (amperageField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etAmperajeTablero");
                        throw null;
                    }
                    amperageField.setText("");
                    activity.actualizarUI();
                    DrawerLayout drawerLayout = activity.drawerLayoutBalance;
                    if (drawerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawerLayoutBalance");
                        throw null;
                    }
                    drawerLayout.closeDrawers();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from writing the PDF, propagates
            // unchanged. Changes a branch already made to the activity remain.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as an IOException while writing the PDF) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
