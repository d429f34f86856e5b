/*
 * Draws a visible window of a plan into an offscreen bitmap and posts the result to the PlanoView.
 * run keeps the segments and texts that fall inside the min/max bounds and are not hidden, then
 * fits those bounds into a width by height pixel area. Segments are grouped by color so each color
 * needs a single drawLines call. Texts are wrapped, aligned and rotated around their anchor. The
 * bitmap and every mapping value, namely scale, padding and offsets, go into a PageRenderUpdate
 * together with the version, so the view can map plan coordinates the same way.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.TextoPlano;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlanRenderTask implements Runnable {
    public final List<SegmentoPlano> $segmentosLocal;
    public final PlanoView this$0;
    public final double $maxX;
    public final double $minX;
    public final double $maxY;
    public final double $minY;
    public final List<TextoPlano> $textosLocal;
    /**
     * When this is non-null, the padding is 0 instead of 40. It is also passed on to
     * PageRenderUpdate.
     */
    public final double[] $d;
    /**
     * An explicit scale. When null, run computes a fit-to-area scale.
     */
    public final Float $s;
    public final int $w;
    public final int $alturaNativa;
    /**
     * Entity ids to hide, used as a Set<Long>. An empty set hides nothing.
     */
    public final Object $ocultas;
    /**
     * Passed unchanged to PageRenderUpdate together with the bitmap.
     */
    public final int $version;
    public final boolean $conImagenBit;
    public final float[] $cielo;

    public PlanRenderTask(List<SegmentoPlano> segmentosLocal, PlanoView view, double maxX, double minX,
                   double maxY, double minY, List<TextoPlano> textosLocal,
                   double[] dimensions, Float scale, int width, int height,
                   Set<Long> ocultas, int version, boolean conImagenBit, float[] cielo) {
        this.$segmentosLocal = segmentosLocal;
        this.this$0 = view;
        this.$maxX = maxX;
        this.$minX = minX;
        this.$maxY = maxY;
        this.$minY = minY;
        this.$textosLocal = textosLocal;
        this.$d = dimensions;
        this.$s = scale;
        this.$w = width;
        this.$alturaNativa = height;
        this.$ocultas = ocultas;
        this.$version = version;
        this.$conImagenBit = conImagenBit;
        this.$cielo = cielo;
    }

    @Override
    public final void run() {
        List segmentosLocal = this.$segmentosLocal;
        Intrinsics.checkNotNullParameter(segmentosLocal, "$segmentosLocal");
        List textosLocal = this.$textosLocal;
        Intrinsics.checkNotNullParameter(textosLocal, "$textosLocal");
        List $this$filter$iv = segmentosLocal;
        Collection destination$iv$iv$iv$iv = new ArrayList();
        for (Object element$iv$iv$iv : $this$filter$iv) {
            SegmentoPlano it2 = (SegmentoPlano) element$iv$iv$iv;
            // A segment is kept when its bounding box overlaps the window. For example, with the
            // window x 0..100, a segment from x=-20 to x=5 passes because max 5 >= 0 and min -20
            // <= 100.
            if (Math.max((double) it2.getX1(), (double) it2.getX2()) >= this.$minX && Math.min((double) it2.getX1(), (double) it2.getX2()) <= this.$maxX && Math.max((double) it2.getY1(), (double) it2.getY2()) >= this.$minY && Math.min((double) it2.getY1(), (double) it2.getY2()) <= this.$maxY && (((Set) this.$ocultas).isEmpty() || !((Set) this.$ocultas).contains(Long.valueOf(it2.getEntidad_s_VKNKU())))) {
                destination$iv$iv$iv$iv.add(element$iv$iv$iv);
            }
        }
        // The bounds-filtered list is passed through PlanoView.limitSegments, and only that result
        // is drawn.
        List segmentosVisibles = PlanoView.limitSegments((List) destination$iv$iv$iv$iv);
        // Texts are tested by their anchor point only, with a margin of 5% of the window size. For
        // x 0..200 the margin is 10, so anchors from -10 to 210 are kept.
        double tolerancia = (this.$maxX - this.$minX) * 0.05d;
        double toleranciaY = (this.$maxY - this.$minY) * 0.05d;
        List $this$filter$iv2 = textosLocal;
        Collection destination$iv$iv$iv$iv2 = new ArrayList();
        for (Object element$iv$iv$iv2 : $this$filter$iv2) {
            TextoPlano it3 = (TextoPlano) element$iv$iv$iv2;
            if (it3.getX() >= this.$minX - tolerancia && it3.getX() <= this.$maxX + tolerancia && it3.getY() >= this.$minY - toleranciaY && it3.getY() <= this.$maxY + toleranciaY && (((Set) this.$ocultas).isEmpty() || !((Set) this.$ocultas).contains(Long.valueOf(it3.getEntidad_s_VKNKU())))) {
                destination$iv$iv$iv$iv2.add(element$iv$iv$iv2);
            }
        }
        List<TextoPlano> textosVisibles = (List<TextoPlano>) destination$iv$iv$iv$iv2;
        double s4 = this.$maxX - this.$minX;
        Double dVarOf = s4 > 0.0d ? Double.valueOf(s4) : null;
        // A zero or negative extent becomes 1, which keeps the scale division below finite.
        double ancho = dVarOf != null ? dVarOf.doubleValue() : 1.0d;
        double s5 = this.$maxY - this.$minY;
        Double dVarOf2 = s5 > 0.0d ? Double.valueOf(s5) : null;
        double alto = dVarOf2 != null ? dVarOf2.doubleValue() : 1.0d;
        float padding = this.$d != null ? 0.0f : 40.0f;
        // The scale fits the window into the area inside the padding. With w=1080, height 800,
        // padding 40, width 100 and height 50, the candidates are 1000/100=10 and 720/50=14.4, so
        // the scale is 10.
        float scale = this.$s != null ? this.$s.floatValue() : (float) Math.min((this.$w - (2 * padding)) / ancho, (this.$alturaNativa - (2 * padding)) / alto);
        // The offsets center the scaled window. In the example, offsetX = (1000-1000)/2 = 0 and
        // offsetY = (720-500)/2 = 110.
        float offsetX = (this.$w - (2 * padding) - ((float) (ancho * scale))) / 2.0f;
        float offsetY = (this.$alturaNativa - (2 * padding) - ((float) (alto * scale))) / 2.0f;
        // Maps each color to a flat list of x1, y1, x2, y2 values, four floats per segment, which
        // is the layout drawLines expects.
        HashMap puntosPorColor = new HashMap();
        Iterable $this$forEach$iv = segmentosVisibles;
        Iterator iterator3 = $this$forEach$iv.iterator();
        while (iterator3.hasNext()) {
            Object element$iv = iterator3.next();
            SegmentoPlano it4 = (SegmentoPlano) element$iv;
            int rInt = it4.getR_w2LRezQ() & 255;
            int gInt = it4.getG_w2LRezQ() & 255;
            int bInt = it4.getB_w2LRezQ() & 255;
            Integer color = Integer.valueOf(Color.rgb(rInt, gInt, bInt));
            Object obj = puntosPorColor.get(color);
            Object value$iv;
            if (obj == null) {
                // The starting capacity is an eighth of the visible segment count.
                value$iv = new ArrayList(segmentosVisibles.size() / 8);
                puntosPorColor.put(color, value$iv);
            } else {
                value$iv = obj;
            }
            List list = (List) value$iv;
            list.add(Float.valueOf(padding + offsetX + ((float) ((it4.getX1() - this.$minX) * scale))));
            // Y is flipped so that plan y grows upward. minY maps to height - padding - offsetY,
            // which is the bottom edge of the fitted area.
            list.add(Float.valueOf(((this.$alturaNativa - padding) - offsetY) - ((float) ((it4.getY1() - this.$minY) * scale))));
            list.add(Float.valueOf(padding + offsetX + ((float) ((it4.getX2() - this.$minX) * scale))));
            list.add(Float.valueOf(((this.$alturaNativa - padding) - offsetY) - ((float) ((it4.getY2() - this.$minY) * scale))));
        }
        // The bitmap has the full target size, and the padding area is left blank.
        Bitmap bitmapTemp = Bitmap.createBitmap(this.$w, this.$alturaNativa, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapTemp, "createBitmap(...)");
        Canvas canvasTemp = new Canvas(bitmapTemp);
        Paint paintTemp = new Paint();
        // All segment colors share this 3px stroke. Only the color changes per group.
        paintTemp.setStrokeWidth(3.0f);
        for (Map.Entry<Integer, List<Float>> map : (Set<Map.Entry<Integer, List<Float>>>) puntosPorColor.entrySet()) {
            int color2 = map.getKey().intValue();
            List puntos = map.getValue();
            paintTemp.setColor(color2);
            canvasTemp.drawLines(qb.h_2.d1(puntos), paintTemp);
        }
        Paint paintTexto = new Paint();
        paintTexto.setAntiAlias(true);
        for (TextoPlano texto : textosVisibles) {
            float tamTexto = (float) (texto.getAltura() * scale);
            // Texts smaller than 1.6px are skipped, and sizes above 1500px are capped at 1500.
            if (!(tamTexto < 1.6f)) {
                if (tamTexto > 1500.0f) {
                    tamTexto = 1500.0f;
                }
                paintTexto.setTextSize(tamTexto);
                int rT = texto.getR_w2LRezQ() & 255;
                int gT = texto.getG_w2LRezQ() & 255;
                int bT = texto.getB_w2LRezQ() & 255;
                paintTexto.setColor(Color.rgb(rT, gT, bT));
                float anchoCajaPx = (float) (texto.getAnchoCaja() * scale);
                // The text is split on explicit newlines first, then each piece is wrapped to the
                // box width in pixels. The result is one flat list of lines.
                Iterable $this$flatMap$iv = (Iterable) StringsKt.split(texto.getTexto(), new String[]{"\n"}, false, 0);
                Collection destination$iv$iv2 = new ArrayList();
                for (Object element$iv$iv : $this$flatMap$iv) {
                    String it5 = (String) element$iv$iv;
                    qb.n_2.t0((Iterable) PlanoView.wrapText(anchoCajaPx, paintTexto, it5), destination$iv$iv2);
                }
                List<String> lineasTemp = (List<String>) destination$iv$iv2;
                // Each baseline is 1.2 times the text size below the previous one. The block
                // height used for centering is the line count times that spacing.
                float interlineado = 1.2f * tamTexto;
                float scale1 = lineasTemp.size() * interlineado;
                // The first baseline depends on vertical alignment. For one line of size 10:
                // alignment 0 gives 8, alignment 1 gives 8 - 0.6*10*1 = 8 - 6 = 2, and any other
                // value gives 0.
                float startY = texto.getAlineacionV() == 0 ? tamTexto * 0.8f : texto.getAlineacionV() == 1 ? (tamTexto * 0.8f) - (scale1 / 2.0f) : 0.0f;
                canvasTemp.save();
                // The canvas is moved to the text anchor in pixel space and then rotated. Because
                // y is flipped, a plan rotation in radians turns the other way on screen, which is
                // why it is negated.
                canvasTemp.translate(padding + offsetX + ((float) ((texto.getX() - this.$minX) * scale)), ((this.$alturaNativa - padding) - offsetY) - ((float) ((texto.getY() - this.$minY) * scale)));
                canvasTemp.rotate(-((float) Math.toDegrees(texto.getRotacion())));
                for (String linea : lineasTemp) {
                    float anchoLinea = paintTexto.measureText(linea);
                    // Alignment 1 centers each line on the anchor and 2 ends it at the anchor. Any
                    // other value starts at the anchor. A 60px line at alignment 1 starts at
                    // x=-30.
                    float xText = texto.getAlineacionH() == 1 ? -anchoLinea / 2.0f : texto.getAlineacionH() == 2 ? -anchoLinea : 0.0f;
                    canvasTemp.drawText(linea, xText, startY, paintTexto);
                    startY += interlineado;
                }
                // Restoring the canvas undoes the translate and rotate, so the next text starts
                // from an untransformed canvas.
                canvasTemp.restore();
            }
        }
        // The result is posted to the view's message queue, so the view receives it on its own
        // thread and not on this worker thread.
        this.this$0.post(new PageRenderUpdate(this.$version, this.this$0, this.$d, this.$minX, this.$maxX, this.$minY, this.$maxY, scale, padding, offsetX, offsetY, bitmapTemp, this.$conImagenBit, this.$cielo));
    }
}
