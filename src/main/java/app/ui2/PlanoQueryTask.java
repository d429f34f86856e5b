package app.ui2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.TextoPlano;

/** Busca los segmentos y textos del plano que caen en un rectángulo y publica el resultado en la vista. */
public final class PlanoQueryTask implements Runnable {
    public final List segments;
    public final Object excludedIds;
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public final boolean clipLines;
    public final PlanoView canvasView;
    public final List texts;
    public final int requestCode;
    public final ArrayList selected;

    public PlanoQueryTask(List segments, Set excludedIds, double minX, double maxX, double minY, double maxY, boolean clipLines, PlanoView planoView, List texts, int requestCode, ArrayList selected) {
        this.segments = segments;
        this.excludedIds = excludedIds;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.clipLines = clipLines;
        this.canvasView = planoView;
        this.texts = texts;
        this.requestCode = requestCode;
        this.selected = selected;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List segments = this.segments;
        Intrinsics.checkNotNullParameter(segments, "$segs");
        List texts = this.texts;
        Intrinsics.checkNotNullParameter(texts, "$txs");
        ArrayList segmentHits = new ArrayList();
        BooleanRef limit = new BooleanRef();
        outer:
        for (Object obj : segments) {
            SegmentoPlano segment = (SegmentoPlano) obj;
            // Excluded entity ids drop segments before any geometry is checked. An empty set
            // excludes nothing.
            if (!((Collection) this.excludedIds).isEmpty() && ((Set) this.excludedIds).contains(segment.getEntidad_s_VKNKU())) {
                continue;
            }
            // Cheap bounding-box rejection first. The edges are inclusive, so a segment touching
            // the rectangle passes.
            if (!(Math.max(segment.getX1(), segment.getX2()) < this.minX) && !(Math.min(segment.getX1(), segment.getX2()) > this.maxX) && !(Math.max(segment.getY1(), segment.getY2()) < this.minY) && !(Math.min(segment.getY1(), segment.getY2()) > this.maxY)) {
                // With clipLines, a segment is kept if any part of it crosses the rectangle.
                // Without it, both endpoints must lie inside.
                if (this.clipLines) {
                    // Liang–Barsky: descarta el segmento si no cruza el rectángulo
                    double x1 = segment.getX1();
                    double y1 = segment.getY1();
                    double x2 = segment.getX2();
                    double y2 = segment.getY2();
                    double dx = x2 - x1;
                    double dy = y2 - y1;
                    // Edges are in the order left, right, bottom, top. Each p/q pair measures the
                    // segment against one edge.
                    double[] pValues = {-dx, dx, -dy, dy};
                    double[] qValues = {x1 - this.minX, this.maxX - x1, y1 - this.minY, this.maxY - y1};
                    double tEnter = 0.0;
                    double tExit = 1.0;
                    for (int i = 0; i < 4; i++) {
                        double p = pValues[i];
                        // The segment is parallel to this edge, and a negative q means it lies
                        // wholly outside that edge.
                        if (p == 0.0) {
                            if (qValues[i] < 0.0) {
                                continue outer;
                            }
                        } else {
                            // Example: (0,0)-(10,0) against x 2..4, y -1..1 gives t=0.2 entering
                            // and t=0.4 exiting, so the segment is kept.
                            double t = qValues[i] / p;
                            // A negative p is an entering edge that can only raise tEnter. A
                            // positive p is an exiting edge that can only lower tExit. The segment
                            // is dropped once tEnter would pass tExit.
                            if (p < 0.0) {
                                if (t > tExit) {
                                    continue outer;
                                } else if (t > tEnter) {
                                    tEnter = t;
                                }
                            } else if (t < tEnter) {
                                continue outer;
                            } else if (t < tExit) {
                                tExit = t;
                            }
                        }
                    }
                } else if (!(segment.getX1() >= this.minX) || !(segment.getX1() <= this.maxX) || !(segment.getY1() >= this.minY) || !(segment.getY1() <= this.maxY) || !(segment.getX2() >= this.minX) || !(segment.getX2() <= this.maxX) || !(segment.getY2() >= this.minY) || !(segment.getY2() <= this.maxY)) {
                    continue;
                }
                segmentHits.add(segment);
                // The segment count is capped at the view's segmentLimit. The flag tells the
                // result that the list was cut short. Texts have no cap.
                if (segmentHits.size() >= this.canvasView.selectionLimit) {
                    limit.element = true;
                    break;
                }
            }
        }
        Iterable iterable = texts;
        ArrayList textHits = new ArrayList();
        for (Object obj : iterable) {
            TextoPlano text = (TextoPlano) obj;
            if (text.getX() >= this.minX && text.getX() <= this.maxX && text.getY() >= this.minY && text.getY() <= this.maxY) {
                if (((Set) this.excludedIds).isEmpty() || !((Set) this.excludedIds).contains(text.getEntidad_s_VKNKU())) {
                    textHits.add(obj);
                }
            }
        }
        // post hands the results to the view's thread, so the lists must not be touched here
        // afterwards.
        this.canvasView.post(new StatsUpdater(this.requestCode, this.canvasView, segmentHits, textHits, limit, this.selected));
    }
}
