/*
 * Runs one of three actions against a PdfPaginaAnotableView, picked by the action code given at
 * construction, and reads and writes the view's fields directly. Code 0 asks the
 * onSolicitarPegarAqui callback about the touch-start point when no drag is under way, then clears
 * pressTextoRunnable. Code 1 tries to turn the stroke held in trazoEnCurso into a clean shape:
 * circle, triangle, rectangle, regular polygon, star or heart. On success it swaps in the shape
 * and locks the stroke. Any other code asks the same callback about the pending puntoInicioTrazo
 * point and drops the stroke if the callback accepts.
 */
package app.ui2;

import android.graphics.PointF;
import android.util.Log;

import com.example.obbevo.PdfPaginaAnotableView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Holds no state beyond its two final fields, so each run works only on the current state of the
 * view it was built with.
 */
public final class ShapeFitTask implements Runnable {
    /**
     * Selects the branch in run: 0 is the touch-start callback check, 1 is shape fitting, and
     * every other value is the pending-point check.
     */
    public final int action;
    /**
     * The view whose fields every branch reads and changes; it also supplies toImagePoint, the
     * callback, haptic feedback and redraws.
     */
    public final PdfPaginaAnotableView view;

    public ShapeFitTask(PdfPaginaAnotableView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        PdfPaginaAnotableView pdfPaginaAnotableView = this.view;
        // Never reassigned, so in the default branch a null callback counts as a refusal, the same
        // as in case 0.
        boolean fallback = false;
        switch (action) {
            case 0: {
                // The callback is asked only when arrastreIniciado is false and textoArrastrado is
                // null; otherwise the branch does nothing but clear pressTextoRunnable.
                if (!pdfPaginaAnotableView.arrastreIniciado && pdfPaginaAnotableView.textoArrastrado == null) {
                    // The stored touch-start screen coordinates are converted by toImagePoint, and
                    // the callback gets the two converted floats; a null callback is treated as
                    // false.
                    float[] imagePoint = pdfPaginaAnotableView.toImagePoint(pdfPaginaAnotableView.touchStartX, pdfPaginaAnotableView.touchStartY);
                    kotlin.jvm.functions.Function2 callback = pdfPaginaAnotableView.onSolicitarPegarAqui;
                    if (callback != null ? ((Boolean) callback.invoke(Float.valueOf(imagePoint[0]), Float.valueOf(imagePoint[1]))).booleanValue() : false) {
                        // arrastreCancelado is set only when the callback accepts, and a haptic
                        // pulse confirms it.
                        pdfPaginaAnotableView.arrastreCancelado = true;
                        pdfPaginaAnotableView.performHapticFeedback(16);
                    }
                }
                // Cleared on every path through case 0, including when the guard fails or the
                // callback refuses, so the view holds no stale reference to this task.
                pdfPaginaAnotableView.pressTextoRunnable = null;
                return;
            }
            case 1: {
                // trazoEnCurso is a flat list read as x0, y0, x1, y1 and so on. This branch never
                // changes it in place; it builds redondear, a new flat list for the fitted shape,
                // or leaves it null when no shape fits.
                ArrayList trazo = pdfPaginaAnotableView.trazoEnCurso;
                // trazoBloqueado is set to true after a successful fit further down, so a stroke
                // that has already been fitted is skipped until something else clears the flag.
                if (trazo != null && !pdfPaginaAnotableView.trazoBloqueado) {
                    // y coordinates are divided by the aspect ratio so the shape is fitted in a uniform space
                    float aspect = pdfPaginaAnotableView.getImageWidth() / pdfPaginaAnotableView.getImageHeight();
                    Float positiveAspect = aspect;
                    // A ratio that is not greater than zero, including the NaN from 0/0, is
                    // dropped, and the scale falls back to 1.
                    if (!(aspect > 0.0f)) {
                        positiveAspect = null;
                    }
                    float scale;
                    if (positiveAspect != null) {
                        scale = positiveAspect;
                    } else {
                        scale = 1.0f;
                    }
                    // normalized copies trazo element by element, dividing only the odd indexes
                    // (the y values); with scale 2, [0.4, 0.6] becomes [0.4, 0.3].
                    ArrayList normalized = new ArrayList<>(qb.j.q0(trazo, 10));
                    int index = 0;
                    for (Object next : trazo) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            qb.i.p0();
                            throw null;
                        }
                        float value = ((Number) next).floatValue();
                        if (index % 2 == 1) {
                            value /= scale;
                        }
                        normalized.add(Float.valueOf(value));
                        index = nextIndex;
                    }
                    ArrayList redondear;
                    // Fewer than 10 numbers, that is fewer than five points, is too short to
                    // classify and leaves redondear null.
                    if (normalized.size() >= 10) {
                        // Numbers are paired as (x, y); with an odd count the last lone number is
                        // dropped, because the loop stops once pairEnd runs past the end.
                        ArrayList<PointF> points = new ArrayList<>(normalized.size() / 2);
                        int pairStart = 0;
                        while (true) {
                            int pairEnd = pairStart + 1;
                            if (pairEnd >= normalized.size()) {
                                break;
                            }
                            points.add(new PointF(((Number) normalized.get(pairStart)).floatValue(), ((Number) normalized.get(pairEnd)).floatValue()));
                            pairStart += 2;
                        }
                        // The maxima start at -Float.MAX_VALUE, so the first point always replaces
                        // both the minima and the maxima.
                        float minX = Float.MAX_VALUE;
                        float minY = Float.MAX_VALUE;
                        float maxX = -3.4028235E38f;
                        float maxY = -3.4028235E38f;
                        for (PointF pointF : points) {
                            float x = pointF.x;
                            if (x < minX) {
                                minX = x;
                            }
                            if (x > maxX) {
                                maxX = x;
                            }
                            float y = pointF.y;
                            if (y < minY) {
                                minY = y;
                            }
                            if (y > maxY) {
                                maxY = y;
                            }
                        }
                        // The diagonal of the bounding box of the whole stroke measures its size;
                        // below 0.02 the stroke is rejected as too small to fit.
                        float diagonal = (float) Math.hypot(maxX - minX, maxY - minY);
                        if (!(diagonal < 0.02f)) {
                            PointF first = (PointF) qb.h_2.H0(points);
                            // If no later point comes back near first, closeIndex stays at the
                            // last point and the whole stroke is kept.
                            int closeIndex = points.size() - 1;
                            // The scan starts at the index that nd.d_2.i returns for half the
                            // point count, with 3 and the last index as its other arguments.
                            // Because it does not start at 0, the early points next to the start
                            // of the stroke cannot end it at once.
                            int searchStart = nd.d_2.i((int) (points.size() * 0.5f), 3, points.size() - 1);
                            int searchEnd = points.size();
                            // The stroke is cut where it comes back near its starting point
                            for (int k = searchStart; k < searchEnd; k++) {
                                // Example: with a diagonal of 1.0, the first scanned point closer
                                // than 0.15 to first becomes the cut point.
                                if ((float) Math.hypot(points.get(k).x - first.x, points.get(k).y - first.y) < 0.15f * diagonal) {
                                    closeIndex = k;
                                    break;
                                }
                            }
                            // The sublist includes closeIndex and is a view over points. At least
                            // five points must remain, or no shape is fitted.
                            List<PointF> subList = points.subList(0, closeIndex + 1);
                            if (subList.size() >= 5) {
                                // The bounding box is recomputed over the trimmed points only,
                                // because cutting off an overshooting tail can shrink it; width,
                                // height and the center all come from this box.
                                float minX2 = Float.MAX_VALUE;
                                float maxX2 = -3.4028235E38f;
                                float minY2 = Float.MAX_VALUE;
                                float maxY2 = -3.4028235E38f;
                                for (PointF pointF3 : subList) {
                                    float x = pointF3.x;
                                    if (x < minX2) {
                                        minX2 = x;
                                    }
                                    if (x > maxX2) {
                                        maxX2 = x;
                                    }
                                    float y = pointF3.y;
                                    if (y < minY2) {
                                        minY2 = y;
                                    }
                                    if (y > maxY2) {
                                        maxY2 = y;
                                    }
                                }
                                float width = maxX2 - minX2;
                                float height = maxY2 - minY2;
                                float diagonal2 = (float) Math.hypot(width, height);
                                // Same 0.02 size limit as before, now applied to the trimmed
                                // stroke.
                                if (!(diagonal2 < 0.02f)) {
                                    PointF last = (PointF) qb.h_2.O0(subList);
                                    // The trimmed stroke must end near where it began. Example:
                                    // with diagonal2 at 1.0, a gap of 0.3 exceeds 0.28 and the
                                    // open stroke is rejected.
                                    if (!((float) Math.hypot(last.x - first.x, last.y - first.y) > diagonal2 * 0.28f)) {
                                        // The center of the trimmed bounding box, not the
                                        // centroid, anchors the circle, rectangle, regular
                                        // polygons and star below.
                                        float centerX = (minX2 + maxX2) / 2.0f;
                                        float centerY = (maxY2 + minY2) / 2.0f;
                                        int count = subList.size();
                                        // The closed stroke is resampled to 64 points evenly spaced along its length
                                        ArrayList resampled;
                                        if (count < 2) {
                                            resampled = new ArrayList<>(64);
                                            for (int k = 0; k < 64; k++) {
                                                resampled.add(subList.size() > 0 ? subList.get(0) : new PointF(0.0f, 0.0f));
                                            }
                                        } else {
                                            // cumulative[i] is the arc length from the first point
                                            // to point i. The modulo makes the last entry include
                                            // the closing edge back to point 0. Example: five
                                            // edges of lengths 1, 1, 1, 1 and 0.5 give a total of
                                            // 4.5.
                                            float[] cumulative = new float[count + 1];
                                            int nextPoint;
                                            for (int k = 0; k < count; k = nextPoint) {
                                                PointF from = subList.get(k);
                                                nextPoint = k + 1;
                                                PointF to = subList.get(nextPoint % count);
                                                cumulative[nextPoint] = cumulative[k] + (float) Math.hypot(to.x - from.x, to.y - from.y);
                                            }
                                            float total = cumulative[count];
                                            if (total <= 0.0f) {
                                                resampled = new ArrayList<>(64);
                                                for (int k = 0; k < 64; k++) {
                                                    resampled.add(subList.get(0));
                                                }
                                            } else {
                                                resampled = new ArrayList<>(64);
                                                int segment = 0;
                                                for (int k = 0; k < 64; k++) {
                                                    // Each target length is an equal fraction of the
                                                    // closed perimeter. Example: with a total of 6.4,
                                                    // sample 10 targets 1.0.
                                                    float target = k * total / 64;
                                                    // Targets only increase, so segment only moves
                                                    // forward across the samples. It stops at count - 1,
                                                    // the closing segment from the last point back to
                                                    // point 0.
                                                    while (segment < count - 1) {
                                                        int nextSegment = segment + 1;
                                                        if (!(cumulative[nextSegment] < target)) {
                                                            break;
                                                        }
                                                        segment = nextSegment;
                                                    }
                                                    PointF from = subList.get(segment);
                                                    int segmentEnd = segment + 1;
                                                    PointF to = subList.get(segmentEnd % count);
                                                    // fraction is how far target lies into its segment.
                                                    // Example: a segment covering lengths 0.9 to 1.3
                                                    // with a target of 1.0 gives 0.25 before it goes
                                                    // through nd.d_2.h. A zero-length segment uses 0,
                                                    // which avoids dividing by zero.
                                                    float segmentEndLength = cumulative[segmentEnd];
                                                    float segmentStartLength = cumulative[segment];
                                                    float segmentLength = segmentEndLength - segmentStartLength;
                                                    float fraction;
                                                    if (segmentLength > 0.0f) {
                                                        fraction = nd.d_2.h((target - segmentStartLength) / segmentLength, 0.0f, 1.0f);
                                                    } else {
                                                        fraction = 0.0f;
                                                    }
                                                    float x = from.x;
                                                    float resampledX = a1.f_2.c(to.x, x, fraction, x);
                                                    float y = from.y;
                                                    float resampledY = a1.f_2.c(to.y, y, fraction, y);
                                                    resampled.add(new PointF(resampledX, resampledY));
                                                }
                                            }
                                        }
                                        // Turning angle in degrees at each resampled point
                                        float[] angles = new float[64];
                                        for (int k = 0; k < 64; k++) {
                                            // (k + 59) % 64 is k - 5 wrapped around, so each
                                            // sample is compared with the samples five steps
                                            // behind and five steps ahead on the closed loop.
                                            // Example: k = 2 uses samples 61 and 7.
                                            PointF previous = (PointF) resampled.get((k + 59) % 64);
                                            PointF current = (PointF) resampled.get(k);
                                            PointF following = (PointF) resampled.get((k + 5) % 64);
                                            double incoming = Math.atan2(current.y - previous.y, current.x - previous.x);
                                            // The turn is the outgoing heading minus the incoming
                                            // heading. The loops wrap it into -180 to 180.
                                            // Example: an incoming heading of 170 and an outgoing
                                            // heading of -170 give -340, which becomes +20, a
                                            // gentle bend rather than a sharp one.
                                            float turn = (float) Math.toDegrees(Math.atan2(following.y - current.y, following.x - current.x) - incoming);
                                            while (turn > 180.0f) {
                                                turn -= 360.0f;
                                            }
                                            while (turn < -180.0f) {
                                                turn += 360.0f;
                                            }
                                            // Only the size of the turn matters: a straight run
                                            // gives about 0 and a square corner about 90,
                                            // whichever way the stroke is drawn.
                                            angles[k] = Math.abs(turn);
                                        }
                                        // Each index that the progression nd.d_2.Q(0, 64) yields
                                        // is kept as a sharp candidate when its turn exceeds 28
                                        // degrees.
                                        kotlin.ranges.IntProgression range = nd.d_2.Q(0, 64);
                                        ArrayList sharpIndices = new ArrayList<>();
                                        kotlin.collections.IntIterator rangeIterator = range.iterator();
                                        while (rangeIterator.hasNext()) {
                                            Object next = rangeIterator.next();
                                            if (angles[((Number) next).intValue()] > 28.0f) {
                                                sharpIndices.add(next);
                                            }
                                        }
                                        // Sharp points closer than 7 samples to an already kept corner are dropped
                                        ArrayList corners = new ArrayList<>();
                                        // Candidates are visited in the order that qb.h_2.Z0 gives
                                        // with AngleComparator over angles. Whichever candidate of
                                        // a cluster comes first in that order claims the corner,
                                        // and its neighbours are then rejected.
                                        Iterator it = qb.h_2.Z0(new AngleComparator(angles, 0), sharpIndices).iterator();
                                        while (it.hasNext()) {
                                            int corner = ((Number) it.next()).intValue();
                                            Iterator existing = corners.iterator();
                                            while (true) {
                                                if (existing.hasNext()) {
                                                    int distance = Math.abs(((Number) existing.next()).intValue() - corner);
                                                    // Distance is measured around the loop of 64
                                                    // samples. Example: a candidate at 62 against a kept
                                                    // corner at 2 is 60 apart directly but 4 apart
                                                    // around the loop, so it is dropped; 10 apart would
                                                    // be kept.
                                                    if (Math.min(distance, 64 - distance) < 7) {
                                                        break;
                                                    }
                                                } else {
                                                    corners.add(Integer.valueOf(corner));
                                                    break;
                                                }
                                            }
                                        }
                                        // vertexPairs pairs each corner's resampled point with its
                                        // angle through pb.g_2, and vertices keeps field a of each
                                        // pair; the count of these vertices picks the shape.
                                        List sortedCorners = qb.h_2.Y0(corners);
                                        ArrayList vertexPairs = new ArrayList<>(qb.j.q0(sortedCorners, 10));
                                        Iterator cornerIterator = sortedCorners.iterator();
                                        while (cornerIterator.hasNext()) {
                                            int corner = ((Number) cornerIterator.next()).intValue();
                                            vertexPairs.add(new pb.g_2(resampled.get(corner), Float.valueOf(angles[corner])));
                                        }
                                        ArrayList vertices = new ArrayList<>(qb.j.q0(vertexPairs, 10));
                                        Iterator pairIterator = vertexPairs.iterator();
                                        while (pairIterator.hasNext()) {
                                            vertices.add((PointF) ((pb.g_2) pairIterator.next()).a);
                                        }
                                        int vertexCount = vertices.size();
                                        int pointCount = subList.size();
                                        double shoelace = 0.0d;
                                        double perimeter = 0.0d;
                                        // Area and perimeter are taken from the trimmed raw
                                        // points, not the resampled ones. The modulo adds the
                                        // closing edge, so the polygon is treated as closed.
                                        for (int k = 0; k < pointCount; k++) {
                                            PointF from = subList.get(k);
                                            PointF to = subList.get((k + 1) % pointCount);
                                            shoelace += (double) to.y * from.x - (double) from.y * to.x;
                                            perimeter = Math.hypot(to.x - from.x, to.y - from.y) + perimeter;
                                        }
                                        // Shoelace formula: the sign of the sum depends on drawing
                                        // direction, so its absolute value is halved to get the
                                        // area.
                                        double area = Math.abs(shoelace) / 2.0d;
                                        // Circularity 4*pi*area / perimeter^2 is 1 for a perfect circle
                                        float circularity;
                                        if (perimeter <= 0.0d) {
                                            circularity = 0.0f;
                                        } else {
                                            // Example: a unit square has area 1 and perimeter 4,
                                            // giving about 0.785, so it is not taken as a circle.
                                            // A perimeter of zero would divide by zero, so it
                                            // yields 0 instead.
                                            circularity = (float) (area * 12.566370614359172d / (perimeter * perimeter));
                                        }
                                        // Logs the corner count and circularity under the tag
                                        // FormasDiag on every stroke that reaches this point.
                                        Log.d("FormasDiag", "v=" + vertexCount + " circularidad=" + circularity);
                                        // Circularity is tested before the corner count, so a
                                        // round stroke that picked up stray corners still becomes
                                        // a circle. The radius is the mean of the half width and
                                        // half height. Example: width 2 and height 1.6 give 0.9.
                                        if (circularity > 0.9f) {
                                            redondear = PdfPaginaAnotableView.circlePoints$default(centerX, centerY, ((height / 2.0f) + (width / 2.0f)) / 2.0f, 72);
                                        } else if (vertexCount == 3) {
                                            // Uses the three detected corners in vertex order and
                                            // repeats the first at the end to close the outline:
                                            // eight floats.
                                            redondear = qb.i.m0(new Float[]{Float.valueOf(((PointF) vertices.get(0)).x), Float.valueOf(((PointF) vertices.get(0)).y), Float.valueOf(((PointF) vertices.get(1)).x), Float.valueOf(((PointF) vertices.get(1)).y), Float.valueOf(((PointF) vertices.get(2)).x), Float.valueOf(((PointF) vertices.get(2)).y), Float.valueOf(((PointF) vertices.get(0)).x), Float.valueOf(((PointF) vertices.get(0)).y)});
                                        } else if (vertexCount == 4) {
                                            // max(width, height) is positive here, because
                                            // diagonal2 passed the 0.02 check. Example: width 1.0
                                            // and height 0.9 differ by 0.1 relative to 1.0, under
                                            // 0.12, so both sides become 0.95.
                                            boolean square = Math.abs(width - height) / Math.max(width, height) < 0.12f;
                                            float rectWidth = square ? (width + height) / 2.0f : width;
                                            float rectHeight = square ? (width + height) / 2.0f : height;
                                            // An axis-aligned box around the trimmed center,
                                            // ignoring the detected corner positions. It runs
                                            // (left, top), (right, top), (right, bottom), (left,
                                            // bottom) and back to (left, top), where top is the
                                            // smaller y.
                                            Float[] rect = new Float[10];
                                            float divisor = 2;
                                            float right = (rectWidth / divisor) + centerX;
                                            float left = centerX - (rectWidth / divisor);
                                            float bottom = (rectHeight / divisor) + centerY;
                                            float top = centerY - (rectHeight / divisor);
                                            rect[0] = Float.valueOf(left);
                                            rect[1] = Float.valueOf(top);
                                            rect[2] = Float.valueOf(right);
                                            rect[3] = Float.valueOf(top);
                                            rect[4] = Float.valueOf(right);
                                            rect[5] = Float.valueOf(bottom);
                                            rect[6] = Float.valueOf(left);
                                            rect[7] = Float.valueOf(bottom);
                                            rect[8] = Float.valueOf(left);
                                            rect[9] = Float.valueOf(top);
                                            redondear = qb.i.m0(rect);
                                        } else if (vertexCount == 5) {
                                            // For 5, 6 and 8 corners, only the center, the mean
                                            // half extent and the corner count go to
                                            // circlePoints$default; the detected corner positions
                                            // are not used.
                                            redondear = PdfPaginaAnotableView.circlePoints$default(centerX, centerY, ((height / 2.0f) + (width / 2.0f)) / 2.0f, 5);
                                        } else if (vertexCount == 6) {
                                            redondear = PdfPaginaAnotableView.circlePoints$default(centerX, centerY, ((height / 2.0f) + (width / 2.0f)) / 2.0f, 6);
                                        } else if (vertexCount != 8) {
                                            shape: {
                                                // Only 7 to 12 corners are tried as a star. A failed
                                                // star test falls through to the heart test, as do
                                                // counts of 0 to 2 and of 13 or more.
                                                if (7 <= vertexCount && vertexCount < 13) {
                                                    // A star has its outer vertices clearly farther from the center than its inner ones
                                                    ArrayList distances = new ArrayList<>(qb.j.q0(vertices, 10));
                                                    int vertexTotal = vertices.size();
                                                    int k = 0;
                                                    while (k < vertexTotal) {
                                                        PointF vertex = (PointF) vertices.get(k);
                                                        k++;
                                                        distances.add(Float.valueOf((float) Math.hypot(vertex.x - centerX, vertex.y - centerY)));
                                                    }
                                                    List sortedDistances = qb.h_2.Y0(distances);
                                                    // Example: seven vertices give half = 3 for
                                                    // innerAverage and outerCount = 4 for outerAverage,
                                                    // so the middle distance counts toward the outer
                                                    // group.
                                                    int half = sortedDistances.size() / 2;
                                                    if (half != 0) {
                                                        Iterable sortedIterable = (Iterable) sortedDistances;
                                                        double innerAverage = qb.h_2.A0((Iterable) qb.h_2.a1(sortedIterable, half));
                                                        int outerCount = sortedDistances.size() - half;
                                                        if (outerCount < 0) {
                                                            String message = u.o_2.c(outerCount, "Requested element count ", " is less than zero.").toString();
                                                            throw new IllegalArgumentException(message);
                                                        }
                                                        List outer;
                                                        if (outerCount == 0) {
                                                            outer = qb.q_2.a;
                                                        } else {
                                                            int distanceCount = sortedDistances.size();
                                                            if (outerCount >= distanceCount) {
                                                                outer = qb.h_2.f1(sortedIterable);
                                                            } else if (outerCount == 1) {
                                                                outer = h6.a_2.E(qb.h_2.O0(sortedDistances));
                                                            } else {
                                                                // outer takes the last outerCount entries of
                                                                // sortedDistances, by index when the list supports
                                                                // fast random access and by a list iterator
                                                                // otherwise.
                                                                ArrayList tail = new ArrayList<>(outerCount);
                                                                if (sortedDistances instanceof RandomAccess) {
                                                                    for (int t = distanceCount - outerCount; t < distanceCount; t++) {
                                                                        tail.add(sortedDistances.get(t));
                                                                    }
                                                                } else {
                                                                    Iterator tailIterator = sortedDistances.listIterator(distanceCount - outerCount);
                                                                    while (tailIterator.hasNext()) {
                                                                        tail.add(tailIterator.next());
                                                                    }
                                                                }
                                                                outer = tail;
                                                            }
                                                        }
                                                        double outerAverage = qb.h_2.A0((Iterable) outer);
                                                        // Example: an inner average of 0.2 and an outer
                                                        // average of 0.4 give a ratio of 2.0, above 1.5, so
                                                        // the shape is taken as a star. A non-positive inner
                                                        // average is rejected first, which also avoids
                                                        // dividing by zero.
                                                        if (!(innerAverage <= 0.0d) && outerAverage / innerAverage > 1.5d) {
                                                            Iterator vertexIterator = vertices.iterator();
                                                            Double maxDistance;
                                                            if (!vertexIterator.hasNext()) {
                                                                maxDistance = null;
                                                            } else {
                                                                PointF vertex = (PointF) vertexIterator.next();
                                                                double hypot = Math.hypot(vertex.x - centerX, vertex.y - centerY);
                                                                while (vertexIterator.hasNext()) {
                                                                    PointF other = (PointF) vertexIterator.next();
                                                                    hypot = Math.max(hypot, Math.hypot(other.x - centerX, other.y - centerY));
                                                                }
                                                                maxDistance = hypot;
                                                            }
                                                            if (maxDistance != null) {
                                                                // The outer radius is the farthest vertex from the
                                                                // center, and the inner radius is 0.382 of it.
                                                                // Example: an outer radius of 1.0 gives 0.382.
                                                                float outerRadius = (float) maxDistance.doubleValue();
                                                                float innerRadius = 0.382f * outerRadius;
                                                                redondear = new ArrayList<>();
                                                                int starPoint = 0;
                                                                while (true) {
                                                                    float radius;
                                                                    if (starPoint % 2 == 0) {
                                                                        radius = outerRadius;
                                                                    } else {
                                                                        radius = innerRadius;
                                                                    }
                                                                    // Point i sits at angle (i mod 10) times pi/5 minus
                                                                    // pi/2. Point 0 is straight out on the negative y
                                                                    // side of the center, and each step turns 36 degrees
                                                                    // while even and odd points alternate between the
                                                                    // outer and inner radius. Point 10 repeats the angle
                                                                    // of point 0, so the star closes with 11 points, 22
                                                                    // floats.
                                                                    double angle = starPoint % 10 * 3.141592653589793d / 5 + -1.5707963267948966d;
                                                                    redondear.add(Float.valueOf((float) Math.cos(angle) * radius + centerX));
                                                                    redondear.add(Float.valueOf(radius * (float) Math.sin(angle) + centerY));
                                                                    if (starPoint == 10) {
                                                                        break shape;
                                                                    }
                                                                    starPoint++;
                                                                }
                                                            }
                                                            redondear = null;
                                                            break shape;
                                                        }
                                                    }
                                                }
                                                // A heart has a dip in the upper middle of its outline
                                                float tipX = width / 2.0f + minX2;
                                                float tipMaxY = 0.35f * height + minY2;
                                                int lastInner = subList.size() - 1;
                                                // Only interior points are tested, so both
                                                // neighbours exist. The first point whose y exceeds
                                                // both neighbours triggers the heart. Example: y
                                                // values 0.1, 0.2 and 0.15 make the middle point
                                                // qualify.
                                                for (int k = 1; k < lastInner; k++) {
                                                    PointF candidate = subList.get(k);
                                                    if (!(candidate.y > tipMaxY) && !(Math.abs(candidate.x - tipX) > 0.25f * width)) {
                                                        PointF before = subList.get(k - 1);
                                                        PointF after = subList.get(k + 1);
                                                        float y = candidate.y;
                                                        if (y > before.y && y > after.y) {
                                                            ArrayList heartPoints = new ArrayList<>(61);
                                                            float heartMaxX = -3.4028235E38f;
                                                            float heartMinX = Float.MAX_VALUE;
                                                            float heartMaxY = -3.4028235E38f;
                                                            float heartMinY = Float.MAX_VALUE;
                                                            // Samples the curve x = 16 sin^3 t, y = -(13 cos t -
                                                            // 5 cos 2t - 2 cos 3t - cos 4t) at 61 steps over 0
                                                            // to 2 pi; step 60 equals step 0, so the outline
                                                            // closes. The negation gives the lobes the smaller
                                                            // y, and the point (t = pi, y = 17) the larger y,
                                                            // matching a dip searched near minY2.
                                                            for (int step = 0; step <= 60; step++) {
                                                                double t = step * 6.283185307179586d / 60;
                                                                double sin = Math.sin(t);
                                                                double cos13 = Math.cos(t) * 13.0d;
                                                                float heartX = (float) (sin * (16.0d * sin * sin));
                                                                float heartY = -(float) (cos13
                                                                        - Math.cos(2 * t) * 5.0d
                                                                        - Math.cos(3 * t) * 2.0d
                                                                        - Math.cos(4 * t));
                                                                heartPoints.add(new PointF(heartX, heartY));
                                                                if (heartX < heartMinX) {
                                                                    heartMinX = heartX;
                                                                }
                                                                if (heartX > heartMaxX) {
                                                                    heartMaxX = heartX;
                                                                }
                                                                if (heartY < heartMinY) {
                                                                    heartMinY = heartY;
                                                                }
                                                                if (heartY > heartMaxY) {
                                                                    heartMaxY = heartY;
                                                                }
                                                            }
                                                            // The curve's own bounding box is mapped onto the
                                                            // trimmed stroke's box axis by axis, as (x -
                                                            // heartMinX) / scaleX * width + minX2 and likewise
                                                            // for y. A zero extent would fall back to dividing
                                                            // by 1.
                                                            float heartWidth = heartMaxX - heartMinX;
                                                            Float positiveWidth = heartWidth;
                                                            if (!(heartWidth > 0.0f)) {
                                                                positiveWidth = null;
                                                            }
                                                            float scaleX = positiveWidth != null ? positiveWidth.floatValue() : 1.0f;
                                                            float heartHeight = heartMaxY - heartMinY;
                                                            Float positiveHeight = heartHeight;
                                                            if (!(heartHeight > 0.0f)) {
                                                                positiveHeight = null;
                                                            }
                                                            float scaleY = positiveHeight != null ? positiveHeight.floatValue() : 1.0f;
                                                            redondear = new ArrayList<>();
                                                            Iterator heartIterator = heartPoints.iterator();
                                                            while (heartIterator.hasNext()) {
                                                                PointF heartPoint = (PointF) heartIterator.next();
                                                                redondear.add(Float.valueOf((heartPoint.x - heartMinX) / scaleX * width + minX2));
                                                                redondear.add(Float.valueOf((heartPoint.y - heartMinY) / scaleY * height + minY2));
                                                            }
                                                            break shape;
                                                        }
                                                    }
                                                }
                                                // Reached when the count was not 7 to 12, the star
                                                // ratio failed, or no dip point was found.
                                                redondear = null;
                                            }
                                        } else {
                                            // Exactly 8 corners are always drawn as a regular
                                            // octagon, without the star test.
                                            redondear = PdfPaginaAnotableView.circlePoints$default(centerX, centerY, ((height / 2.0f) + (width / 2.0f)) / 2.0f, 8);
                                        }
                                    } else {
                                        // The trimmed stroke does not close: its end is too far
                                        // from its start.
                                        redondear = null;
                                    }
                                } else {
                                    // The trimmed stroke is smaller than the 0.02 limit.
                                    redondear = null;
                                }
                            } else {
                                // Fewer than five points remain after trimming.
                                redondear = null;
                            }
                        } else {
                            // The whole stroke's bounding box is below the 0.02 limit.
                            redondear = null;
                        }
                    } else {
                        // The stroke has fewer than five points.
                        redondear = null;
                    }
                    if (redondear == null) {
                        redondear = null;
                    } else {
                        // Multiplies every odd index by scale to undo the earlier division of y
                        // values. Example: with scale 2, a y of 0.3 becomes 0.6. A shape fitted in
                        // the divided space therefore has its y extent multiplied by scale.
                        int size = redondear.size();
                        for (int k = 0; k < size; k++) {
                            if (k % 2 == 1) {
                                redondear.set(k, Float.valueOf(((Number) redondear.get(k)).floatValue() * scale));
                            }
                        }
                    }
                    // A null result leaves the stroke and its lock untouched. Otherwise the fitted
                    // list replaces the stroke, the lock stops later runs of this branch from
                    // refitting it, and the view is redrawn.
                    if (redondear != null) {
                        pdfPaginaAnotableView.trazoEnCurso = redondear;
                        pdfPaginaAnotableView.trazoBloqueado = true;
                        pdfPaginaAnotableView.performHapticFeedback(16);
                        pdfPaginaAnotableView.invalidate();
                    }
                }
                return;
            }
            default: {
                // puntoInicioTrazo is cleared before the callback runs, so the pending point is
                // used once even when the callback refuses.
                float[] pendingPoint = pdfPaginaAnotableView.puntoInicioTrazo;
                if (pendingPoint != null) {
                    pdfPaginaAnotableView.puntoInicioTrazo = null;
                    // Unlike case 0, this branch converts the stored pending point, not
                    // touchStartX and touchStartY.
                    float[] imagePoint = pdfPaginaAnotableView.toImagePoint(pendingPoint[0], pendingPoint[1]);
                    kotlin.jvm.functions.Function2 callback = pdfPaginaAnotableView.onSolicitarPegarAqui;
                    // When the callback accepts, the stroke in progress is discarded and the view
                    // is redrawn; a null callback falls back to false and changes nothing further.
                    if (callback != null ? ((Boolean) callback.invoke(Float.valueOf(imagePoint[0]), Float.valueOf(imagePoint[1]))).booleanValue() : fallback) {
                        pdfPaginaAnotableView.trazoEnCurso = null;
                        pdfPaginaAnotableView.invalidate();
                        pdfPaginaAnotableView.performHapticFeedback(16);
                    }
                }
                return;
            }
        }
    }
}
