/*
 * Handles four actions of the quantification screen, chosen by the switching_field given at
 * construction: a paginated PDF export of the catalog totals, an Excel export of the same totals,
 * opening the project drawer, and resetting the form. Both exports sort the values of
 * activity.catalog by two selectors. They then write a file named from the title input into the
 * external cache directory and pass it to activity.shareFile. The PDF path keeps the current
 * canvas and the vertical position in Ref holders, so drawTableHeader and the row loop share them
 * across page breaks. Any Throwable from onClick is rethrown unchanged through sneakyThrow.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CuantificadorBinding;
import u3.HashUtils;

import com.example.obbevo.CuantificadorActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class ExportClickListener implements View.OnClickListener {
    /**
     * 0 exports a PDF, 1 exports Excel, 2 opens the drawer, and any other value resets the form.
     */
    public final int switching_field;
    public final CuantificadorActivity activity;

    public ExportClickListener(CuantificadorActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The whole body is guarded so that checked exceptions from file writing can leave
        // onClick, which cannot declare them.
        try {
            String defaultName = "Cuantificacion";
            CuantificadorActivity activity = this.activity;
            switch (this.switching_field) {
                case 0:
                    {
                        // Export the sorted totals as a paginated PDF table
                        Iterable totals = (Iterable) qb.h_2.f1((Iterable) activity.catalog.values());
                        // compareBy orders by the first selector and uses the second only to break
                        // ties.
                        Function1[] selectors = {TextMapper.MAPPER_2, TextMapper.MAPPER_3};
                        List sorted = qb.h_2.Z0(kotlin.comparisons.ComparisonsKt.compareBy(selectors), totals);
                        // An empty catalog shows a toast and writes no file.
                        if (sorted.isEmpty()) {
                            Toast.makeText(activity, "No hay datos para el PDF", Toast.LENGTH_SHORT).show();
                        } else {
                            activity.hideKeyboard();
                            CuantificadorBinding binding = activity.binding;
                            String title = HashUtils.textOf((TextInputEditText) binding.titleInput);
                            int headerColor = Color.parseColor("#4F81BD");
                            int stripeColor = Color.parseColor("#F2F5F8");
                            int borderColor = Color.parseColor("#B0B8C0");
                            int titleColor = Color.parseColor("#0E7490");
                            int mutedColor = Color.parseColor("#64748B");
                            // Pages are 612 × 792 points, the US Letter size at 72 points per
                            // inch, and the first page is number 1.
                            PdfDocument document = new PdfDocument();
                            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(612, 792, 1)
                                    .create());
                            // The canvas sits in a holder because a page break swaps it.
                            // drawTableHeader and every draw call read the current one from here.
                            Ref.ObjectRef canvasRef = new Ref.ObjectRef();
                            Canvas canvas = page.getCanvas();
                            canvasRef.element = canvas;
                            common.AppUtils.drawHeader(activity, canvas);
                            Paint paint = new Paint();
                            // The baseline is a FloatRef so drawTableHeader can move it down. Each
                            // row then advances it by 20.
                            Ref.FloatRef y = new Ref.FloatRef();
                            y.element = 55.0F;
                            paint.setTextSize(18.0F);
                            paint.setFakeBoldText(true);
                            paint.setColor(titleColor);
                            // An empty title input falls back to the default heading, while the
                            // file name below falls back to "Cuantificacion".
                            String heading = title.length() == 0 ? "Cuantificaci\u00f3n de Materiales" : title;
                            ((Canvas) canvasRef.element).drawText(heading, 50.0F, y.element, paint);
                            Locale locale = new Locale("es", "MX");
                            String dateText = "Fecha: " + new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date());
                            paint.setTextSize(10.0F);
                            paint.setFakeBoldText(false);
                            paint.setColor(mutedColor);
                            // The date is right-aligned to x 560 at baseline 50, the table's right
                            // edge. Alignment is reset to LEFT right after so later text is not
                            // affected.
                            paint.setTextAlign(Paint.Align.RIGHT);
                            ((Canvas) canvasRef.element).drawText(dateText, 560.0F, 50.0F, paint);
                            paint.setTextAlign(Paint.Align.LEFT);
                            // The header starts at 55 + 24 = 79.
                            y.element += 24.0F;
                            CuantificadorActivity.drawTableHeader(y, paint, headerColor, canvasRef, borderColor);
                            int index = 0;
                            int pageNumber = 1;
                            for (Object item : sorted) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    qb.i.p0();
                                    throw null;
                                }
                                MaterialFinal total = (MaterialFinal) item;
                                // Start a new page when the next row would pass the bottom margin
                                if (y.element + 20.0F > 792 - 60.0F) {
                                    // The bottom limit is 792 − 60 = 732, so a row whose baseline
                                    // would be past 712 goes to a new page. A baseline of 715
                                    // breaks, and 710 still fits.
                                    document.finishPage(page);
                                    pageNumber++;
                                    page = document.startPage(new PdfDocument.PageInfo.Builder(612, 792, pageNumber).create());
                                    Canvas nextCanvas = page.getCanvas();
                                    canvasRef.element = nextCanvas;
                                    common.AppUtils.drawHeader(activity, nextCanvas);
                                    // Each new page starts again at 55 with a muted "continuation"
                                    // line and a repeated table header. The paint is reset first
                                    // because the last row may have left it in another state.
                                    y.element = 55.0F;
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setTextSize(10.0F);
                                    paint.setFakeBoldText(false);
                                    paint.setColor(mutedColor);
                                    ((Canvas) canvasRef.element)
                                            .drawText("Cuantificaci\u00f3n de Materiales (continuaci\u00f3n)", 50.0F,
                                            y.element, paint);
                                    y.element += 20.0F;
                                    CuantificadorActivity.drawTableHeader(y, paint, headerColor, canvasRef, borderColor);
                                }
                                // Odd rows (1, 3, 5…) get the stripe fill under their border.
                                boolean striped = index % 2 == 1;
                                // The row box spans 14 points above the text baseline to 6 below.
                                // A baseline of 99 gives a box from 85 to 105.
                                float top = y.element - 14.0F;
                                float bottom = top + 20.0F;
                                RectF rowRect = new RectF(50.0F, top, 560.0F, bottom);
                                if (striped) {
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(stripeColor);
                                    ((Canvas) canvasRef.element).drawRect(rowRect, paint);
                                }
                                // The border and the lines at x 340 and 410 split the row into
                                // name, unit and quantity columns. The unit is centred at 375,
                                // halfway between 340 and 410, and the quantity is right-aligned
                                // at 554, 6 points inside the right edge.
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setStrokeWidth(0.5F);
                                paint.setColor(borderColor);
                                ((Canvas) canvasRef.element).drawRect(rowRect, paint);
                                ((Canvas) canvasRef.element).drawLine(340.0F, top, 340.0F, bottom, paint);
                                ((Canvas) canvasRef.element).drawLine(410.0F, top, 410.0F, bottom, paint);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(-16777216);
                                paint.setTextSize(10.0F);
                                Paint.Align leftAlign = Paint.Align.LEFT;
                                paint.setTextAlign(leftAlign);
                                ((Canvas) canvasRef.element).drawText(total.name, 56.0F, y.element, paint);
                                paint.setTextAlign(Paint.Align.CENTER);
                                ((Canvas) canvasRef.element).drawText(total.unit, 375.0F, y.element, paint);
                                paint.setTextAlign(Paint.Align.RIGHT);
                                double quantity = total.quantity;
                                // Whole amounts print with no decimals, so 12.0 becomes "12".
                                // Others use one decimal in the default locale, so 2.5 stays
                                // "2.5".
                                String quantityText = quantity % 1.0 == 0.0 ? String.valueOf((int) quantity)
                                        : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(quantity)}, 1));
                                ((Canvas) canvasRef.element).drawText(quantityText, 554.0F, y.element, paint);
                                // Alignment goes back to LEFT so the next row or a page-break
                                // header starts from the same state.
                                paint.setTextAlign(leftAlign);
                                y.element += 20.0F;
                                index = nextIndex;
                            }
                            // The last page, possibly partly filled, has to be finished before
                            // writeTo.
                            document.finishPage(page);
                            // Spaces and the file separator in the title become underscores, so
                            // "Obra norte" gives "Obra_norte". The timestamp keeps repeated
                            // exports from sharing a name.
                            String baseName = title.length() > 0
                                    ? StringsKt.replace(title, " ", "_", false).replace(File.separatorChar, '_') : "Cuantificacion";
                            File externalCacheDir = activity.getExternalCacheDir();
                            String fileName = baseName + "_" + System.currentTimeMillis() + ".pdf";
                            File file = new File(externalCacheDir, fileName);
                            // A failure while writing is not caught in this branch. It reaches the
                            // outer handler and is rethrown.
                            document.writeTo(new FileOutputStream(file));
                            document.close();
                            activity.shareFile(file, "application/pdf", "Compartir Cuantificaci\u00f3n");
                        }
                        return;
                    }
                case 1:
                    {
                        // Export the sorted totals as an Excel sheet
                        Iterable totals = (Iterable) qb.h_2.f1((Iterable) activity.catalog.values());
                        // The Excel export sorts with its own pair of selectors, which need not
                        // match the PDF order.
                        Function1[] selectors = {TextMapper.MAPPER_4, TextMapper.MAPPER_5};
                        List sorted = qb.h_2.Z0(kotlin.comparisons.ComparisonsKt.compareBy(selectors), totals);
                        if (sorted.isEmpty()) {
                            Toast.makeText(activity, "No hay datos para exportar", Toast.LENGTH_SHORT).show();
                        } else {
                            activity.hideKeyboard();
                            CuantificadorBinding binding = activity.binding;
                            String title = HashUtils.textOf((TextInputEditText) binding.titleInput);
                            Locale locale = new Locale("es", "MX");
                            String date = new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date());
                            Iterable sortedItems = (Iterable) sorted;
                            int capacity = qb.j.q0(sortedItems, 10);
                            ArrayList rows = new ArrayList<>(capacity);
                            for (MaterialFinal total : (Iterable<MaterialFinal>) sortedItems) {
                                String name = total.name;
                                String unit = total.unit;
                                double quantity = total.quantity;
                                // ExcelRow takes the quantity first, then the name and unit, which
                                // differs from the field order read above.
                                rows.add(new ExcelRow(quantity, name, unit));
                            }
                            String baseName = title.length() > 0 ? StringsKt.replace(title, " ", "_", false).replace(File.separatorChar, '_') : defaultName;
                            File externalCacheDir = activity.getExternalCacheDir();
                            String fileName = baseName + "_" + System.currentTimeMillis() + ".xlsx";
                            File file = new File(externalCacheDir, fileName);
                            // Errors from writeExcel are caught here and shown as a toast, so a
                            // failed Excel export does not propagate, unlike the PDF branch.
                            try {
                                ActivityUtils.writeExcel(file, title, date, rows);
                                activity.shareFile(file, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                        "Compartir Cuantificaci\u00f3n (Excel)");
                            } catch (Exception e) {
                                Toast.makeText(activity, "Error al crear el Excel: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        return;
                    }
                case 2:
                    {
                        // The project list is rendered before the drawer opens from the start
                        // edge, so it shows current data.
                        activity.hideKeyboard();
                        activity.renderProjects();
                        CuantificadorBinding binding = activity.binding;
                        ((DrawerLayout) binding.drawerLayout).openDrawer(GravityCompat.START);
                        return;
                    }
                default:
                    {
                        // Reset the form to a single empty row, once the current project is kept
                        activity.hideKeyboard();
                        // Saving must come before the clears below, otherwise the current rows and
                        // title would be lost.
                        activity.saveCurrentProject();
                        ArrayList rows = activity.items;
                        rows.clear();
                        // One empty MaterialItem is added so the form still shows a row to type
                        // into.
                        rows.add(new MaterialItem());
                        // Clearing the catalog empties the totals that both exports read.
                        activity.catalog.clear();
                        CuantificadorBinding binding = activity.binding;
                        ((TextInputEditText) binding.titleInput).setText("");
                        RecyclerView.Adapter adapter = activity.adapter;
                        // The whole list changed, so the adapter is told to rebind everything
                        // rather than single rows.
                        adapter.notifyDataSetChanged();
                        CuantificadorBinding binding2 = activity.binding;
                        ((DrawerLayout) binding2.drawerLayout).closeDrawers();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The original Throwable is thrown as-is, not wrapped, so callers see its real type
            // and message.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from writing the PDF without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the checked exception is
        // thrown without being declared.
        throw (T) thrown;
    }
}
