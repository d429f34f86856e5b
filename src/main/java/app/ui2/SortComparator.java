/*
 * Supplies one Comparator for many lists, with sortKey picking the element type and key; p is the
 * first argument and o the second. Cases that pass o's key first sort descending (newest, largest
 * or reversed name first), and the rest sort ascending. An element of a type the case does not
 * expect fails with ClassCastException, and an unknown sortKey falls through to the DwgDocument
 * timestamp order. compareValues treats null as smaller than any value, so nulls come first in
 * ascending cases and last in descending ones.
 */
package app.ui2;

import android.graphics.Color;

import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.Report;
import com.example.obbevo.ReporteProblema;
import com.example.techub.User;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import uniffi.obbevo_dwg.SegmentoPlano;

import java.util.Comparator;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object p, Object o) {
        switch (this.sortKey) {
            case 0:
                // Users with the most reports come first.
                return ComparisonsKt.compareValues(((User) o).getReportCount(), ((User) p).getReportCount());
            case 1:
                return ComparisonsKt.compareValues(((Conduit2) p).size, ((Conduit2) o).size);
            case 2:
                return ComparisonsKt.compareValues(((SavedBalanceProject) o).date, ((SavedBalanceProject) p).date);
            case 3:
                return ComparisonsKt.compareValues(((CableTray) p).widthMm, ((CableTray) o).widthMm);
            case 4:
                return ComparisonsKt.compareValues(((Conduit) p).size, ((Conduit) o).size);
            case 5:
                // Longest string first; strings of equal length tie at 0.
                return ComparisonsKt.compareValues(((String) o).length(), ((String) p).length());
            case 6:
                return ComparisonsKt.compareValues(((SavedQuote) o).date, ((SavedQuote) p).date);
            case 7:
                return ComparisonsKt.compareValues(((SavedProject) o).date, ((SavedProject) p).date);
            case 8:
                // Ascending by ipToLong of each address, not by the string.
                return ComparisonsKt.compareValues(ObbevoHelpers.ipToLong(((DiscoveredDevice) p).ip), ObbevoHelpers.ipToLong(((DiscoveredDevice) o).ip));
            case 9:
                // Lowercasing with Locale.ROOT makes the name order case-insensitive and the same
                // under every device locale.
                String lowerCase = ((PdfDocument2) p).name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((PdfDocument2) o).name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 10:
                return ComparisonsKt.compareValues(((PdfDocument2) o).lastOpenedAt, ((PdfDocument2) p).lastOpenedAt);
            // Color.rgb packs red into the highest of the three bytes under a fixed alpha, so
            // segments order by red, then green, then blue; the & 0xff keeps each channel in
            // 0..255. Example: (1, 0, 0) sorts after (0, 255, 255).
            case 11:
                // Orders segments by their RGB colour value
                return ComparisonsKt.compareValues(Integer.valueOf(Color.rgb(((SegmentoPlano) p).getR_w2LRezQ() & 0xff, ((SegmentoPlano) p).getG_w2LRezQ() & 0xff, ((SegmentoPlano) p).getB_w2LRezQ() & 0xff)), Integer.valueOf(Color.rgb(((SegmentoPlano) o).getR_w2LRezQ() & 0xff, ((SegmentoPlano) o).getG_w2LRezQ() & 0xff, ((SegmentoPlano) o).getB_w2LRezQ() & 0xff)));
            case 12:
                return ComparisonsKt.compareValues(((PdfDocument2) o).deletedAt, ((PdfDocument2) p).deletedAt);
            case 13:
                Integer intOrNull = StringsKt.toIntOrNull(StringsKt.substringAfterLast(((NetworkHost) p).ip, ".", ((NetworkHost) p).ip));
                Integer numValueOf = Integer.valueOf(intOrNull != null ? intOrNull.intValue() : 0);
                Integer intOrNull2 = StringsKt.toIntOrNull(StringsKt.substringAfterLast(((NetworkHost) o).ip, ".", ((NetworkHost) o).ip));
                return ComparisonsKt.compareValues(numValueOf, Integer.valueOf(intOrNull2 != null ? intOrNull2.intValue() : 0));
            case 14:
                // Ascending by the "i" field; objects that lack it count as -1 and so sort first.
                return ComparisonsKt.compareValues(Integer.valueOf(((JSONObject) p).optInt("i", -1)), Integer.valueOf(((JSONObject) o).optInt("i", -1)));
            case 15:
                return ComparisonsKt.compareValues(Integer.valueOf(((JSONObject) p).optInt("i", -1)), Integer.valueOf(((JSONObject) o).optInt("i", -1)));
            case 16:
                String lowerCase3 = ((PlanoProyecto) p).nombre.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                String lowerCase4 = ((PlanoProyecto) o).nombre.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            case 17:
                return ComparisonsKt.compareValues(((PlanoProyecto) o).fechaCreacion, ((PlanoProyecto) p).fechaCreacion);
            case 18:
                // The same lowercased names as case 16 with the arguments swapped, giving Z to A
                // order.
                String lowerCase5 = ((PlanoProyecto) o).nombre.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                String lowerCase6 = ((PlanoProyecto) p).nombre.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase5, lowerCase6);
            case 19:
                return ComparisonsKt.compareValues(((PlanoProyecto) o).fechaModificacion, ((PlanoProyecto) p).fechaModificacion);
            case 20:
                // Descending by the Long in the pair's second slot.
                return ComparisonsKt.compareValues((Long) ((kotlin.Pair) o).getSecond(), (Long) ((kotlin.Pair) p).getSecond());
            case 21:
                // Earliest dispute time first.
                long jDisputaTs = ((ProyectoEnCurso) p).getDisputaTs();
                long jDisputaTs2 = ((ProyectoEnCurso) o).getDisputaTs();
                return ComparisonsKt.compareValues(Long.valueOf(jDisputaTs), Long.valueOf(jDisputaTs2));
            case 22:
                // Each project is dated by the later of its creation and confirmation times,
                // newest first. Example: created 100 and confirmed 300 ranks above created 250 and
                // confirmed 0.
                return ComparisonsKt.compareValues(Long.valueOf(Math.max(((ProyectoEnCurso) o).getCreadoTs(), ((ProyectoEnCurso) o).getConfirmadoTs())), Long.valueOf(Math.max(((ProyectoEnCurso) p).getCreadoTs(), ((ProyectoEnCurso) p).getConfirmadoTs())));
            case 23:
                return ComparisonsKt.compareValues(Long.valueOf(((ReporteProblema) o).getTimestamp()), Long.valueOf(((ReporteProblema) p).getTimestamp()));
            case 24:
                return ComparisonsKt.compareValues(Long.valueOf(((Report) o).getTimestamp()), Long.valueOf(((Report) p).getTimestamp()));
            default:
                return ComparisonsKt.compareValues(((DwgDocument) o).timestamp, ((DwgDocument) p).timestamp);
        }
    }
}
