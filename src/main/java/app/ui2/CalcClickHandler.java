/*
 * Handles clicks on the video-storage calculator: mode 0 asks the activity to add a camera group,
 * and any other mode runs the calculation. The calculation validates the shared inputs (hours per
 * day, usable disk percent) and the main camera group. If extra groups are enabled, it then
 * validates each one in activity.groups, turning every group into a CameraGroupResult with its GB
 * per day. The summed daily consumption gives either the disk needed for a retention period or the
 * days a given disk lasts, and the handler then fills and shows the result card. Any invalid input
 * shows a toast and returns before the result card is touched.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import qb.IterablesKt;
import kotlin.collections.CollectionsKt;
import app.collections.ListUtils;
import u.MessageFormat;
import kotlin.jvm.internal.Intrinsics;
import app.messaging.DispatchTask;
import app.parse.IntParser;
import eg.StringConcat;
import app.ui3.CalcVideoBinding;
import holders.GroupViews;
import u3.HashUtils;

import com.example.obbevo.CalcVideoActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The mode fixed at construction decides which of the two click actions runs, so one class covers
 * both the add-group action and the calculate action.
 */
public final class CalcClickHandler implements View.OnClickListener {
    public final int mode;
    public final CalcVideoActivity activity;

    public CalcClickHandler(CalcVideoActivity calcVideoActivity, int i) {
        this.mode = i;
        this.activity = calcVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CalcVideoActivity calcVideoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CalcVideoActivity.ZERO;
                Intrinsics.checkNotNullParameter(calcVideoActivity, "this$0");
                calcVideoActivity.addCameraGroup();
                return;
            default:
                int i3 = CalcVideoActivity.ZERO;
                // Used as the motion percentage when recording continuously
                Double continuousPercent = 100.0d;
                // binding is a late-initialized property of the activity. Every read below repeats
                // this check and throws the uninitialized-property exception rather than
                // continuing, so the handler must not fire before the activity has set binding.
                CalcVideoBinding calcVideoBinding = calcVideoActivity.binding;
                if (calcVideoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Double parseDouble = HashUtils.parseDouble(calcVideoBinding.hoursInput);
                // Hours must lie in (0, 24], so fractions such as 0.5 pass. A null parse result is
                // rejected the same way as an out-of-range value.
                if (parseDouble == null || parseDouble.doubleValue() <= 0.0d || parseDouble.doubleValue() > 24.0d) {
                    Toast.makeText(calcVideoActivity, "Las horas al día deben ir de 1 a 24", Toast.LENGTH_SHORT).show();
                    return;
                }
                double doubleValue = parseDouble.doubleValue();
                CalcVideoBinding calcVideoBinding2 = calcVideoActivity.binding;
                if (calcVideoBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Double parseDouble2 = HashUtils.parseDouble(calcVideoBinding2.usablePercentInput);
                // Usable percent must lie in (0, 100]. It later scales the disk: 90 means only 90%
                // of the capacity is counted as space for video.
                if (parseDouble2 == null || parseDouble2.doubleValue() <= 0.0d || parseDouble2.doubleValue() > 100.0d) {
                    Toast.makeText(calcVideoActivity, "El % aprovechable debe ir de 1 a 100", Toast.LENGTH_SHORT).show();
                    return;
                }
                double doubleValue2 = parseDouble2.doubleValue();
                CalcVideoBinding calcVideoBinding3 = calcVideoActivity.binding;
                if (calcVideoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Camera count must be a positive integer. On failure only the toast shows and
                // cameraGroupResult stays null, which skips the whole result block below.
                Integer cameraCount = IntParser.parseIntOrNull(String.valueOf(calcVideoBinding3.cameraCountInput.getText()));
                CameraGroupResult cameraGroupResult = null;
                if (cameraCount == null || cameraCount.intValue() <= 0) {
                    Toast.makeText(calcVideoActivity, "Ingresa un número de cámaras válido", Toast.LENGTH_SHORT).show();
                } else {
                    CalcVideoBinding calcVideoBinding4 = calcVideoActivity.binding;
                    if (calcVideoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Double parseDouble3 = HashUtils.parseDouble(calcVideoBinding4.mbpsInput);
                    // Mbps per camera must be positive and has no upper bound.
                    if (parseDouble3 == null || parseDouble3.doubleValue() <= 0.0d) {
                        Toast.makeText(calcVideoActivity, "Ingresa los Mbps por cámara", Toast.LENGTH_SHORT).show();
                    } else {
                        CalcVideoBinding calcVideoBinding5 = calcVideoActivity.binding;
                        if (calcVideoBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With motion recording checked, the percentage comes from its input.
                        // Otherwise continuousPercent (100) is used, so the range check below
                        // always passes in continuous mode.
                        boolean isChecked = calcVideoBinding5.motionCheck.isChecked();
                        Double motionPercent;
                        if (isChecked) {
                            CalcVideoBinding calcVideoBinding6 = calcVideoActivity.binding;
                            if (calcVideoBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            motionPercent = HashUtils.parseDouble(calcVideoBinding6.motionPercentInput);
                        } else {
                            motionPercent = continuousPercent;
                        }
                        if (motionPercent == null || motionPercent.doubleValue() <= 0.0d || motionPercent.doubleValue() > 100.0d) {
                            Toast.makeText(calcVideoActivity, "El % de movimiento debe ir de 1 a 100", Toast.LENGTH_SHORT).show();
                        } else {
                            CalcVideoBinding calcVideoBinding7 = calcVideoActivity.binding;
                            if (calcVideoBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The codec switch is only carried in the result. It does not change
                            // the GB figure and only adds a note to the details text.
                            boolean isH265Plus = calcVideoBinding7.h265Switch.isChecked();
                            int intValue = cameraCount.intValue();
                            double mbps = parseDouble3.doubleValue();
                            // The activity's base value fills the result slot that extra groups
                            // fill with their frame rate, and it is what the single-group details
                            // print as fps.
                            double baseValue = calcVideoActivity.getBaseValue();
                            double doubleValue3 = motionPercent.doubleValue();
                            // 1 Mbps streamed for 24 h takes 10.8 GB
                            double perCamera = doubleValue3 / 100.0d * (doubleValue / 24.0d * (mbps * 10.8d));
                            // Worked example: 12 h, 4 Mbps and 50% motion give 0.5 × (12/24 ×
                            // 43.2) = 10.8 GB per camera per day; with 8 cameras the group total
                            // is 86.4 GB per day.
                            cameraGroupResult = new CameraGroupResult("Tipo 1", intValue, mbps, baseValue, isChecked, doubleValue3, isH265Plus, perCamera, perCamera * intValue);
                        }
                    }
                }
                if (cameraGroupResult != null) {
                    // results always starts with the main group, so it is never empty and get(0)
                    // further down always finds an element.
                    ArrayList results = CollectionsKt.arrayListOf(new CameraGroupResult[]{cameraGroupResult});
                    CalcVideoBinding calcVideoBinding8 = calcVideoActivity.binding;
                    if (calcVideoBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Extra groups are only read when the groups checkbox is checked; otherwise
                    // their inputs are ignored even if they are filled.
                    if (calcVideoBinding8.groupsCheck.isChecked()) {
                        Iterator groupIterator = calcVideoActivity.groups.iterator();
                        int index = 0;
                        while (groupIterator.hasNext()) {
                            int nextIndex = index + 1;
                            ToggleState toggleState = (ToggleState) groupIterator.next();
                            // The label is built from index + 2 so the first extra group's number
                            // follows the main group's "Tipo 1"; it also names the group in each
                            // toast.
                            String indexedLabel = StringConcat.indexedLabel(index + 2, "Tipo ");
                            GroupViews groupBinding = toggleState.views;
                            // Each extra group goes through the same count, Mbps and motion checks
                            // as the main group, using its own views but the shared hours value.
                            Integer groupCount = IntParser.parseIntOrNull(String.valueOf(((TextInputEditText) groupBinding.quantityInput).getText()));
                            CameraGroupResult groupResult;
                            if (groupCount == null || groupCount.intValue() <= 0) {
                                Toast.makeText(calcVideoActivity, "Ingresa el número de cámaras en " + indexedLabel, Toast.LENGTH_SHORT).show();
                                groupResult = null;
                            } else {
                                Double groupMbps = HashUtils.parseDouble((TextInputEditText) groupBinding.bitrateInput);
                                if (groupMbps == null || groupMbps.doubleValue() <= 0.0d) {
                                    Toast.makeText(calcVideoActivity, "Ingresa los Mbps por cámara en " + indexedLabel, Toast.LENGTH_SHORT).show();
                                    groupResult = null;
                                } else {
                                    boolean isChecked2 = ((RadioButton) groupBinding.motionButton).isChecked();
                                    Double groupMotion;
                                    if (isChecked2) {
                                        groupMotion = HashUtils.parseDouble((TextInputEditText) groupBinding.activityInput);
                                    } else {
                                        groupMotion = continuousPercent;
                                    }
                                    if (groupMotion == null || groupMotion.doubleValue() <= 0.0d || groupMotion.doubleValue() > 100.0d) {
                                        Toast.makeText(calcVideoActivity, "El % de movimiento debe ir de 1 a 100 en " + indexedLabel, Toast.LENGTH_SHORT).show();
                                        groupResult = null;
                                    } else {
                                        // Frame rate is optional: a missing or non-positive value
                                        // falls back to 15. It only feeds the details text, not
                                        // the GB figure.
                                        Double parseDouble5 = HashUtils.parseDouble((TextInputEditText) groupBinding.fpsInput);
                                        double groupFps;
                                        if (parseDouble5 != null) {
                                            if (!(parseDouble5.doubleValue() > 0.0d)) {
                                                parseDouble5 = null;
                                            }
                                            if (parseDouble5 != null) {
                                                groupFps = parseDouble5.doubleValue();
                                            } else {
                                                groupFps = 15.0d;
                                            }
                                        } else {
                                            groupFps = 15.0d;
                                        }
                                        boolean H2 = ((MaterialButton) groupBinding.h265PlusButton).isChecked();
                                        int groupCountValue = groupCount.intValue();
                                        double groupMbpsValue = groupMbps.doubleValue();
                                        double doubleValue4 = groupMotion.doubleValue();
                                        // Same formula as the main group, so with the shared hours
                                        // each group's GB per day scales linearly with its Mbps,
                                        // motion percent and count.
                                        double groupPerCamera = doubleValue4 / 100.0d * (doubleValue / 24.0d * (groupMbpsValue * 10.8d));
                                        groupResult = new CameraGroupResult(indexedLabel, groupCountValue, groupMbpsValue, groupFps, isChecked2, doubleValue4, H2, groupPerCamera, groupPerCamera * groupCountValue);
                                    }
                                }
                            }
                            // A single invalid group aborts the whole calculation after its toast;
                            // groups already validated are discarded and no result is shown.
                            if (groupResult == null) {
                                return;
                            }
                            results.add(groupResult);
                            index = nextIndex;
                        }
                    }
                    // Totals across all groups: i4 counts cameras and d sums GB per day. With only
                    // the example group these are 8 cameras and 86.4 GB.
                    int i4 = 0;
                    Iterator it = results.iterator();
                    while (it.hasNext()) {
                        i4 += ((CameraGroupResult) it.next()).count;
                    }
                    Iterator it2 = results.iterator();
                    double d = 0.0d;
                    while (it2.hasNext()) {
                        d += ((CameraGroupResult) it2.next()).groupConsumptionPerDay;
                    }
                    // Stops before the capacity branch would divide by a zero or negative daily
                    // total.
                    if (d <= 0.0d) {
                        Toast.makeText(calcVideoActivity, "Error en los parámetros de consumo", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Retention mode computes the disk needed for a number of days; otherwise the
                    // branch below computes how many days a given disk holds.
                    if (calcVideoBinding8.retentionCheck.isChecked()) {
                        Integer retentionDays = IntParser.parseIntOrNull(String.valueOf(calcVideoBinding8.retentionDaysInput.getText()));
                        if (retentionDays == null || retentionDays.intValue() <= 0) {
                            Toast.makeText(calcVideoActivity, "Ingresa los días que necesitas grabar", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // GB needed = days × daily GB ÷ usable fraction. Example: 30 days × 86.4
                        // GB ÷ 0.9 = 2880 GB.
                        double intValue2 = retentionDays.intValue() * d / (doubleValue2 / 100.0d);
                        double d2 = intValue2 / 1000.0d;
                        calcVideoBinding8.resultTitle.setText("DISCO NECESARIO");
                        TextView resultValue = calcVideoBinding8.resultValue;
                        String amount;
                        String unit;
                        // From 1000 GB on, the value is shown in TB at 1000 GB per TB, the same
                        // convention stated in the details; 2880 GB becomes 2.88 before
                        // formatting.
                        if (intValue2 >= 1000.0d) {
                            amount = CalcVideoActivity.formatNumber(d2);
                            unit = " TB";
                        } else {
                            amount = CalcVideoActivity.formatNumber(intValue2);
                            unit = " GB";
                        }
                        resultValue.setText(MessageFormat.join(amount, unit));
                        // The retention view and its note get the same day count that the value
                        // shows, in both branches.
                        calcVideoBinding8.retentionView.setCount(retentionDays);
                        calcVideoBinding8.retentionNote.setText("Guarda los últimos " + retentionDays.intValue() + " días — al llenarse, cada día nuevo borra automáticamente el más viejo.");
                    } else {
                        Double parseDouble6 = HashUtils.parseDouble(calcVideoBinding8.capacityInput);
                        if (parseDouble6 == null || parseDouble6.doubleValue() <= 0.0d) {
                            Toast.makeText(calcVideoActivity, "Ingresa la capacidad del disco", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        boolean isChecked3 = calcVideoBinding8.capacityTbCheck.isChecked();
                        calcVideoBinding8.resultTitle.setText("TIEMPO ESTIMADO");
                        // Days = capacity in GB (TB input × 1000) × usable fraction ÷ daily GB,
                        // truncated toward zero by the int cast. Example: 4 TB at 90% with 86.4 GB
                        // a day gives 3600 ÷ 86.4 = 41.67, shown as 41 days.
                        int doubleValue5 = (int) (((parseDouble6.doubleValue() * ((double) (isChecked3 ? 1000 : 1))) * (doubleValue2 / 100.0d)) / d);
                        calcVideoBinding8.resultValue.setText(doubleValue5 + " Días");
                        calcVideoBinding8.retentionView.setCount(Integer.valueOf(doubleValue5));
                        calcVideoBinding8.retentionNote.setText("Guarda los últimos " + doubleValue5 + " días — al llenarse, cada día nuevo borra automáticamente el más viejo.");
                    }
                    TextView textView = calcVideoBinding8.resultSummary;
                    // Since hours were limited to 24, only exactly 24 reads as "24 horas"; smaller
                    // values are formatted and followed by " horas al día".
                    String hoursText = doubleValue >= 24.0d ? "24 horas" : MessageFormat.join(CalcVideoActivity.formatNumber(doubleValue), " horas al día");
                    ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(results, 10));
                    Iterator it3 = results.iterator();
                    while (it3.hasNext()) {
                        arrayList.add(Boolean.valueOf(((CameraGroupResult) it3.next()).isMotion));
                    }
                    // The distinct motion flags pick the summary: two values mean mixed modes, a
                    // single true means motion recording, and a single false means continuous
                    // recording.
                    List modes = ListUtils.distinct(arrayList);
                    textView.setText(MessageFormat.format(modes.size() > 1 ? "Grabando con modos mixtos, " : ((Boolean) modes.get(0)).booleanValue() ? "Grabando por movimiento, " : "Grabando en continuo, ", hoursText));
                    TextView textView2 = calcVideoBinding8.resultDetails;
                    ArrayList lines = CollectionsKt.arrayListOf(new String[]{"Con qué datos se calculó:"});
                    // A single group gets a per-camera breakdown with optional motion and codec
                    // notes; several groups get one line each and then a total line.
                    if (results.size() == 1) {
                        CameraGroupResult cameraGroupResult4 = (CameraGroupResult) results.get(0);
                        lines.add(MessageFormat.formatLine("• ", CalcVideoActivity.formatNumber(cameraGroupResult4.mbpsPerCamera), " Mbps por cámara a ", CalcVideoActivity.formatNumber(cameraGroupResult4.fps), " fps"));
                        lines.add("• " + CalcVideoActivity.formatNumber(cameraGroupResult4.gbPerDayPerCamera) + " GB por día por cámara");
                        lines.add("• " + CalcVideoActivity.formatNumber(d) + " GB por día entre las " + i4 + " cámaras");
                        if (cameraGroupResult4.isMotion) {
                            lines.add("• Se estimó movimiento el " + CalcVideoActivity.formatNumber(cameraGroupResult4.activityPct) + "% del tiempo");
                        }
                        if (cameraGroupResult4.isH265Plus) {
                            lines.add("• Se asumió un ahorro extra de códec propietario (H.265+/Smart Codec): el % real varía según la marca y la escena, así que este número es más aproximado que con H.264/H.265 estándar");
                        }
                    } else {
                        Iterator it4 = results.iterator();
                        while (it4.hasNext()) {
                            CameraGroupResult cameraGroupResult5 = (CameraGroupResult) it4.next();
                            String modeText;
                            if (cameraGroupResult5.isMotion) {
                                modeText = StringConcat.concat("movimiento ", CalcVideoActivity.formatNumber(cameraGroupResult5.activityPct), "%");
                            } else {
                                modeText = "continuo";
                            }
                            String codecText = cameraGroupResult5.isH265Plus ? ", códec propietario (estimado)" : "";
                            String mbpsText = CalcVideoActivity.formatNumber(cameraGroupResult5.mbpsPerCamera);
                            String fpsText = CalcVideoActivity.formatNumber(cameraGroupResult5.fps);
                            String gbText = CalcVideoActivity.formatNumber(cameraGroupResult5.groupConsumptionPerDay);
                            StringBuilder builder = MessageFormat.builderOf("• ", cameraGroupResult5.label, ": ", cameraGroupResult5.count, " cámaras a ");
                            StringConcat.append(builder, mbpsText, " Mbps (", fpsText, " fps, ");
                            StringConcat.append(builder, modeText, codecText, ") → ", gbText);
                            lines.add(builder.append(" GB/día").toString());
                        }
                        lines.add("• " + CalcVideoActivity.formatNumber(d) + " GB por día entre las " + i4 + " cámaras en total");
                    }
                    // The usable-percent note is added only when part of the disk was actually
                    // discounted.
                    if (doubleValue2 < 100.0d) {
                        lines.add("• Se contó solo el " + CalcVideoActivity.formatNumber(doubleValue2) + "% del disco: el formateo y lo que el DVR/NVR aparta para su base de datos y logs no se pueden usar para video");
                    }
                    lines.add("• 1 TB = 1000 GB (así se venden los discos)");
                    lines.add("");
                    lines.add("Si el equipo te muestra menos capacidad de la que dice la etiqueta (un disco de 1 TB como 931 GB), no es que le falte espacio: el disco cuenta en miles y el equipo en 1024. Aquí ya se maneja igual de los dos lados.");
                    lines.add("");
                    lines.add("Es una estimación: el bitrate real sube con escenas con mucho detalle o movimiento, y baja de noche. Si tu NVR muestra el bitrate real de cada canal, escríbelo arriba y el cálculo deja de ser aproximado.");
                    // The lines are joined with newline separators into the details text.
                    textView2.setText(ListUtils.joinToString(lines, "\n", null, null, null, 62));
                    // The result card stays hidden until a calculation succeeds.
                    calcVideoBinding8.resultCard.setVisibility(View.VISIBLE);
                    // Posts a task to the result container's queue, so it runs after this click
                    // handler has returned.
                    calcVideoBinding8.resultContainer.post(new DispatchTask(calcVideoActivity, 16));
                }
                return;
        }
    }
}
