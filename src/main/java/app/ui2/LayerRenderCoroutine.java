/*
 * Computes the plan editor's coverage heat map and returns a Quadruple of bitmap, contour
 * segments, covered percentage and optional overlay. Incremental path: when changed regions are
 * given and the activity's cached grid buffers still match the current mask grid, only cells near
 * those regions are recomputed, in place in the cached arrays, and the covered count is adjusted
 * by difference. Otherwise calcularCobertura rebuilds everything and its result refills the
 * activity's cache fields. Correct output depends on the PlanoEditorActivity cached fields having
 * been written by an earlier run on the same grid.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.example.obbevo.PlanoEditorActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LayerRenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $incluirOverlay;
    public final Bitmap $mutable;
    /**
     * Changed regions. Null forces fresh masks and a full recompute.
     */
    public final List $zonas;
    /**
     * Candidate points handed to findBestAp or calcularCobertura; an empty list leaves every
     * recomputed cell uncovered.
     */
    public final List $zonasSeleccion;
    public final PlanoEditorActivity this$0;

    public LayerRenderCoroutine(List list, PlanoEditorActivity planoEditorActivity, Bitmap bitmap, List list2, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$zonas = list;
        this.this$0 = planoEditorActivity;
        this.$mutable = bitmap;
        this.$zonasSeleccion = list2;
        this.$incluirOverlay = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayerRenderCoroutine(this.$zonas, this.this$0, this.$mutable, this.$zonasSeleccion, this.$incluirOverlay, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds a fresh copy to the continuation and returns the Quadruple from invokeSuspend
        // directly. The body has no suspension point, so it finishes within this call.
        return ((LayerRenderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoverageResult zoneResultQ;
        ScaledBitmap scaledBitmapS;
        int[] iArr;
        double[] dArr;
        int[] iArr2;
        nd.l_2.V(obj);
        Bitmap bitmap = this.$mutable;
        PlanoEditorActivity planoEditorActivity = this.this$0;
        List list = this.$zonas;
        // Cached masks are reused only when regions are given. A null region list always rebuilds
        // them via computePlanMasks with 300.
        if (list != null) {
            scaledBitmapS = planoEditorActivity.cachedScaledBitmap;
            if (scaledBitmapS == null) {
                scaledBitmapS = planoEditorActivity.computePlanMasks(bitmap, 300);
            }
        } else {
            scaledBitmapS = planoEditorActivity.computePlanMasks(bitmap, 300);
        }
        int i = scaledBitmapS.height;
        float f = scaledBitmapS.scale;
        int i2 = scaledBitmapS.width;
        List list2 = this.$zonasSeleccion;
        // Incremental path: only reusable when the cached buffers match the current grid
        if (list == null || (iArr = planoEditorActivity.cachedPixels) == null || (dArr = planoEditorActivity.cachedRatios) == null || (iArr2 = planoEditorActivity.cachedOwners) == null) {
            zoneResultQ = null;
        } else {
            // iArr, dArr and iArr2 are the activity's own cached arrays. The loop below edits them
            // in place, and the returned CoverageResult shares them.
            boolean[] zArr = scaledBitmapS.insideMask;
            boolean[] zArr2 = scaledBitmapS.wallMask;
            // Any change of grid width, height or scale, or a pixel buffer of the wrong length,
            // falls back to the full path, because cell indexes would no longer line up with the
            // cached buffers.
            if (i2 != planoEditorActivity.cachedWidth || i != planoEditorActivity.cachedHeight || f != planoEditorActivity.cachedScale || iArr.length != i2 * i) {
                zoneResultQ = null;
            } else {
                PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                if (planoProyecto == null) {
                    // proyecto is a lateinit property; reading it before assignment throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                    throw null;
                }
                // d multiplies radiusM below. A non-positive value or an empty region list falls
                // back to the full path.
                double d = planoProyecto.escalaPxPorCm * 100.0;
                if (d <= 0.0 || list.isEmpty()) {
                    zoneResultQ = null;
                } else {
                    // Bounding box of all changed zones, in grid cells
                    Iterator it = list.iterator();
                    // The box starts inverted (min at the grid size, max at 0), so the first
                    // region sets it.
                    int width = i2;
                    int i3 = i;
                    int i4 = 0;
                    int i5 = 0;
                    while (it.hasNext()) {
                        AffectedRegion affectedRegion2 = (AffectedRegion) it.next();
                        // The margin in cells is 1.4 times the radius, scaled, plus 2. Example: f
                        // = 0.5, radiusM = 5 and escalaPxPorCm = 2 give d = 200 and (int)(0.5 × 5
                        // × 1.4 × 200) + 2 = 702. A region at positionX = 1000 (cell 500) then
                        // spans columns -202 to 1202 before the limits below.
                        int i6 = ((int) (f * (affectedRegion2.radiusM * 1.4d * d))) + 2;
                        int i7 = (int) (affectedRegion2.positionX * f);
                        int i8 = (int) (affectedRegion2.positionY * f);
                        width = Math.min(width, i7 - i6);
                        i3 = Math.min(i3, i8 - i6);
                        i4 = Math.max(i4, i7 + i6);
                        i5 = Math.max(i5, i8 + i6);
                    }
                    int iI = nd.d_2.i(width, 0, i2 - 1);
                    int iI2 = nd.d_2.i(i3, 0, i - 1);
                    int iI3 = nd.d_2.i(i4, 0, i2 - 1);
                    int iI4 = nd.d_2.i(i5, 0, i - 1);
                    PlanoProyecto planoProyecto2 = planoEditorActivity.proyecto;
                    if (planoProyecto2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    Iterable iterable = (Iterable) planoProyecto2.trazos;
                    // Per-stroke calcularAlcance and computeBounds results are computed once per
                    // run and passed to every findBestAp call, rather than being recomputed for
                    // each cell.
                    int capacity = qb.w_2.z0(qb.j.q0(iterable, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    for (Object obj2 : iterable) {
                        linkedHashMap.put(obj2, planoEditorActivity.calcularAlcance((Trazo) obj2));
                    }
                    PlanoProyecto planoProyecto3 = planoEditorActivity.proyecto;
                    if (planoProyecto3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                        throw null;
                    }
                    Iterable iterable2 = (Iterable) planoProyecto3.trazos;
                    int capacity2 = qb.w_2.z0(qb.j.q0(iterable2, 10));
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 < 16 ? 16 : capacity2);
                    for (Object obj3 : iterable2) {
                        Object key = obj3;
                        linkedHashMap2.put(key, PlanoEditorActivity.Companion.computeBounds((Trazo) key));
                    }
                    // Starts from the previous covered count and changes it only for cells whose
                    // status flips, so the total stays right without a full recount.
                    int i9 = planoEditorActivity.cachedCoveredInterior;
                    // The loop runs only if the box is non-empty after the limits are applied.
                    if (iI3 >= iI && iI4 >= iI2) {
                        for (int i10 = iI2; i10 <= iI4; i10++) {
                            for (int i11 = iI; i11 <= iI3; i11++) {
                                // Row-major index; this is the same layout Bitmap.createBitmap
                                // reads, with the width as stride.
                                int i12 = (i10 * i2) + i11;
                                // Cell coordinates divided by f give plan pixel coordinates for
                                // findBestAp.
                                float f2 = i11 / f;
                                float f3 = i10 / f;
                                // Outside camera projects, wall cells are skipped and keep their
                                // old colour and ratio. Camera projects count wall cells as
                                // interior as well.
                                if (planoEditorActivity.isCameraProject() || !zArr2[i12]) {
                                    boolean z;
                                    if (planoEditorActivity.isCameraProject()) {
                                        z = zArr[i12] || zArr2[i12];
                                    } else {
                                        z = zArr[i12];
                                    }
                                    // Read before dArr[i12] is overwritten, so the old and new
                                    // status can be compared.
                                    boolean wasCovered = z && dArr[i12] <= 1.0d;
                                    BestCoverage bestCoverage;
                                    if (!list2.isEmpty()) {
                                        bestCoverage = planoEditorActivity.findBestAp(f2, f3, list2, d, linkedHashMap, linkedHashMap2);
                                    } else {
                                        // With no candidates, the cell gets an unreachable ratio
                                        // and no point, so it is never covered.
                                        bestCoverage = new BestCoverage(Double.MAX_VALUE, null);
                                    }
                                    ApPoint apPoint = bestCoverage.accessPoint;
                                    double d2 = bestCoverage.ratio;
                                    dArr[i12] = d2;
                                    // Camera projects colour each cell by its owning point via
                                    // heatRadiusColor, or 0 (fully transparent) when there is
                                    // none. Other projects colour by ratio alone.
                                    iArr[i12] = planoEditorActivity.isCameraProject() ? apPoint != null ? planoEditorActivity.heatRadiusColor(d2, apPoint) : 0 : planoEditorActivity.heatColor(d2);
                                    if (planoEditorActivity.isCameraProject()) {
                                        // Owners use identityHashCode, so two points with equal
                                        // field values still get distinct ids. Uncovered cells get
                                        // 0, and buildOutlines reads these below.
                                        iArr2[i12] = (d2 <= 1.0d && apPoint != null) ? System.identityHashCode(apPoint) : 0;
                                    }
                                    boolean nowCovered = z && d2 <= 1.0d;
                                    // Example: a cell going from ratio 1.3 to 0.8 adds one, and
                                    // one going from 0.9 to 1.2 subtracts one. Non-interior cells
                                    // never count.
                                    if (nowCovered && !wasCovered) {
                                        i9++;
                                    } else if (!nowCovered && wasCovered) {
                                        i9--;
                                    }
                                }
                            }
                        }
                    }
                    planoEditorActivity.cachedCoveredInterior = i9;
                    // Builds a new bitmap from the whole updated pixel array, not just the box.
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iArr, i2, i, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                    List listM0 = planoEditorActivity.isCameraProject() ? planoEditorActivity.buildOutlines(iArr2, i2, i, f) : EmptyList.INSTANCE;
                    int i14 = planoEditorActivity.cachedTotalInterior;
                    // Example: 250 covered of 1000 interior cells gives 25.0. Zero interior cells
                    // give 0 rather than dividing by zero.
                    double d3 = i14 > 0 ? (i9 * 100.0) / i14 : 0.0d;
                    zoneResultQ = new CoverageResult(bitmapCreateBitmap, listM0, d3, iArr, dArr, iArr2, i14, i9);
                }
            }
        }
        if (zoneResultQ == null) {
            // Full recompute. Every cache field is refilled from its result, so the next
            // incremental run starts from this grid.
            zoneResultQ = planoEditorActivity.calcularCobertura(scaledBitmapS, list2);
            planoEditorActivity.cachedScaledBitmap = scaledBitmapS;
            planoEditorActivity.cachedPixels = zoneResultQ.pixels;
            planoEditorActivity.cachedRatios = zoneResultQ.ratios;
            planoEditorActivity.cachedOwners = zoneResultQ.owners;
            planoEditorActivity.cachedWidth = i2;
            planoEditorActivity.cachedHeight = i;
            planoEditorActivity.cachedScale = f;
            planoEditorActivity.cachedTotalInterior = zoneResultQ.totalInterior;
            planoEditorActivity.cachedCoveredInterior = zoneResultQ.coveredInterior;
        }
        // The overlay is computed from the same masks used here and is null unless it was
        // requested.
        pb.g_2 overlay = this.$incluirOverlay ? planoEditorActivity.coveredAreaDimensions(scaledBitmapS) : null;
        return new Quadruple(zoneResultQ.bitmap, zoneResultQ.contourSegments, new Double(zoneResultQ.percentage), overlay);
    }
}
