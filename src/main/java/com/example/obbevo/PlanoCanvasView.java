/*
 * Shows a background plan bitmap and draws over it, in bitmap pixel coordinates, contour segments,
 * strokes grouped by color and width, catalog objects, openings, numbered AP markers with icons
 * and camera direction handles, plus a calibration marker in screen pixels. getViewMatrix composes
 * the fit-to-view baseMatrix, zoomScale about the view centre and the panX/panY offset, and
 * screenToBitmap inverts it, so every touch is handled in bitmap space. onTouchEvent routes each
 * gesture by DrawMode and InputMode to panning, calibration, object and opening drags, stroke
 * building, erasing or selecting, or hands it to handleApTouch for AP picking, dragging, rotating
 * and long-press. The view holds no model of its own: lists come in through setters and most edits
 * go out through Kotlin function callbacks, though AP drags and rotations also write the ApPoint
 * fields directly. Per-gesture state lives in the touch fields and is reset on up, on cancel, or
 * when a second finger or a pinch interrupts.
 */
package com.example.obbevo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import p0.PlanoScaleListener;

import app.dispatch2.LongPressTask;

import app.messaging.DispatchTask;

import app.ui2.PresetCatalog;
import app.ui2.SimbologiaKt;
import app.ui2.Opening;
import app.ui2.StrokeStyle;
import app.ui2.DoubleTapListener;
import app.ui2.ApPoint;
import app.ui2.DrawMode;
import app.ui2.ActivityUtils;
import app.ui2.Trazo;
import app.ui2.InputMode;
import app.ui2.PlanObject;
import app.ui2.ContourSegment;
import app.ui2.VectorFont;
import app.ui2.CatalogItem;

public final class PlanoCanvasView extends View {

    /**
     * Current tool; onTouchEvent compares it with VER, CALIBRAR and ABERTURA and otherwise
     * switches on its ordinal, so reordering the DrawMode constants changes how touches are
     * routed.
     */
    public DrawMode modo;

    /**
     * Decides which pointer may draw: in drawing modes ordinal 0 accepts only finger input and
     * ordinal 1 only stylus input, while any other value accepts both.
     */
    public InputMode modoEntrada;

    /**
     * Strokes in bitmap coordinates; each Trazo's puntos is a flat x,y,x,y list, and a stroke with
     * fewer than four numbers (one point) is skipped when drawing.
     */
    public List trazos;
    /**
     * Strokes that get the extra highlight ring; membership is checked with contains, so it
     * follows Trazo equality.
     */
    public Set trazosSeleccionados;
    /**
     * Openings, drawn as short bars centred on their position.
     */
    public List aberturas;
    /**
     * May be null; onDraw skips it when it is null or empty.
     */
    public List<ContourSegment> contornoSegmentos;
    /**
     * AP markers; list order sets the numbers shown on them and, in hit tests, the first of two
     * equally near points wins.
     */
    public List puntosAp;

    /**
     * Color of the stroke being drawn and of the Trazo created on finger-up; it is parsed with
     * Color.parseColor, and an unparseable value makes the preview fall back to blue.
     */
    public String colorActualHex;
    /**
     * Width stored on new Trazo objects; it is used for drawing only when grosorVisualPx is not
     * positive.
     */
    public float grosorActual;

    /**
     * User zoom applied about the view centre after baseMatrix; setBitmapFondo resets it to 1.
     */
    public float zoomScale;
    /**
     * Screen-pixel translation applied last in getViewMatrix, so a finger move of dx pixels shifts
     * the plan by dx pixels at any zoom.
     */
    public float panX;
    public float panY;
    /**
     * Fit-to-view transform from bitmap to screen, rebuilt by fitBitmapToView on a size change and
     * when a new bitmap is set.
     */
    public final Matrix baseMatrix;

    /**
     * Background plan; while it is null onDraw draws nothing and onTouchEvent returns false, so
     * touches pass through to the parent.
     */
    public Bitmap bitmapFondo;
    /**
     * Stroke in progress as a flat x,y list in bitmap coordinates; with enderezarActivo it holds
     * exactly two points, and each move replaces the second.
     */
    public ArrayList trazoActual;
    /**
     * Platform touch slop in screen pixels, used to tell an AP tap from an AP drag or a pan.
     */
    public final float touchSlop;

    /**
     * Previous pointer position, used for incremental panning in the non-drawing modes.
     */
    public float lastTouchX;

    public float lastTouchY;

    /**
     * True while a single-finger pan is active outside AP mode; cleared on up, on cancel and on
     * multi-touch.
     */
    public boolean panning;

    /**
     * Screen position of the down event; later moves are measured from it to cancel tapPending.
     */
    public float downX;

    public float downY;

    /**
     * Object hit on down in ABERTURA mode; it takes priority over openings.
     */
    public PlanObject selectedObjeto;

    /**
     * Set once the object has actually moved, so UP reports onObjetoMovido instead of a tap.
     */
    public boolean objetoArrastrado;

    /**
     * True from a down in CALIBRAR or ABERTURA mode until the finger travels more than 1.5 times
     * the touch slop; only a still-pending tap calibrates or fires onAberturaToque, and object and
     * opening drags wait for it to clear.
     */
    public boolean tapPending;

    /**
     * Object centre minus the touch point at down; adding it on each move keeps the object at the
     * same offset under the finger instead of snapping its centre to it.
     */
    public float dragOffsetX;

    public float dragOffsetY;

    /**
     * AP picked on down in AP mode; it moves only after pointDragging becomes true.
     */
    public ApPoint draggedPoint;

    /**
     * Becomes true once the finger passes touchSlop from pressX/pressY; at that moment the pending
     * long press is cancelled.
     */
    public boolean pointDragging;

    /**
     * AP position at down, passed to onApArrastreTerminado so the receiver knows where the drag
     * started.
     */
    public float pointStartX;

    public float pointStartY;

    /**
     * Screen position of the AP press, used for the slop test.
     */
    public float pressX;

    public float pressY;

    /**
     * True when the AP-mode down hit nothing, so the gesture may pan or end as a tap at that
     * point.
     */
    public boolean pressedOnEmpty;

    /**
     * Long-press runnable posted for camera, wifi and Humo or Calor detector APs; removed once a
     * drag starts and on up or cancel.
     */
    public LongPressTask pendingLongPress;

    /**
     * Screen position of the empty-area down in AP mode, used for the pan slop test.
     */
    public float panPressX;

    public float panPressY;
    /**
     * Becomes true once an empty-area press moves past touchSlop; from then on the gesture pans
     * and UP no longer taps.
     */
    public boolean panMoved;
    /**
     * Set when a second finger or a pinch interrupts an empty-area press; it blocks further
     * panning and the tap until the next down.
     */
    public boolean panReleased;
    /**
     * Previous pointer position for incremental AP-mode panning.
     */
    public float lastPanX;

    public float lastPanY;

    /**
     * Read when the AP gesture ends: while it is true, no tap or drag-end callback fires for that
     * gesture; this class only ever clears it.
     */
    public boolean longPressFired;

    public float lastFocusX;

    public float lastFocusY;

    /**
     * Main-thread handler used only for redrawTask; the task is removed on detach and whenever a
     * new vector font is set.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Divisor that turns the view matrix X scale into the relative zoom that gates the vector
     * overlay; it is floored at 1e-4 where it is used, so a zero value does not divide by zero.
     */
    public float bitmapBaseScale;
    /**
     * Objects, drawn in list order and hit-tested from the end, so the one drawn on top is picked
     * first.
     */
    public List objetos;
    /**
     * Called once per finished object drag, on UP or when a second finger interrupts the drag.
     */
    public Function1 onObjetoMovido;

    /**
     * Receives bitmap coordinates on down in mode ordinal 5.
     */
    public Function2 onSeleccionarEnPunto;

    /**
     * When true, saved strokes and the preview are drawn with the dash pattern.
     */
    public boolean trazoPunteado;

    /**
     * Alpha from 0 to 255 applied to the stroke halo and stroke color paints; the selection
     * highlight keeps its own fixed alpha.
     */
    public int trazoAlfaVisual;

    /**
     * 14 units on, 10 off, measured in the path's canvas units, so in bitmap pixels and scaling
     * with zoom.
     */
    public final DashPathEffect dashEffect;

    /**
     * Flags 3 combine anti-aliasing and bitmap filtering, so scaled bitmaps are smoothed.
     */
    public final Paint bitmapPaint;
    public final Paint contornoStrokePaint;
    public final Paint trazoPaint;
    public final Paint trazoHighlightPaint;
    public final Paint trazoSelectedPaint;
    public final Paint apOutlinePaint;
    public final Paint subtleFillPaint;

    public final Paint cameraLinePaint;

    /**
     * When true, a new stroke is one straight segment from the down point to the latest move
     * point.
     */
    public boolean enderezarActivo;
    /**
     * When positive, a fixed width in bitmap pixels for all strokes; zero or less lets each stroke
     * use its own grosorPx.
     */
    public float grosorVisualPx;
    public final Paint calibrationPointPaint;
    public final Paint coverageFillPaint;
    public final Paint coverageStrokePaint;
    public final Paint apBackgroundPaint;
    public final Paint apStrokePaint;
    public final Paint apFillPaint;
    public final Paint apTextPaint;
    /**
     * Camera AP whose direction handle is being dragged; each move rewrites its directionDeg.
     */
    public ApPoint rotatingPoint;
    /**
     * First calibration point in bitmap coordinates, held between the first and second CALIBRAR
     * taps and drawn after mapping back to screen.
     */
    public float[] calibrationPoint;
    /**
     * Bitmap pixels per metre; at zero or below, object and opening sizes fall back to multiples
     * of the bitmap width and coverage circles are not drawn.
     */
    public float pxPorMetro;
    /**
     * Receives each finished stroke; the view does not add it to trazos itself.
     */
    public Function1 onTrazoNuevo;
    /**
     * Called with a bitmap point on a down in mode ordinal 2 and on every stylus eraser down; the
     * view removes nothing itself.
     */
    public Function2 onBorrarEnPunto;
    public Function1 onApRotacionTerminada;
    /**
     * Receives bitmap coordinates: the touch point for an empty-area tap, or the AP's own position
     * for a tap on an AP.
     */
    public Function2 onTocarAp;

    /**
     * Receives the moved AP and its start x and y; the AP's fields already hold the new position.
     */
    public Function3 onApArrastreTerminado;
    /**
     * Receives first x, first y, second x, second y, all in bitmap pixels.
     */
    public Function4 onCalibrarPuntos;
    /**
     * Called on every move with the object and its new centre; the view does not move the object,
     * it only redraws.
     */
    public Function3 onObjetoMover;
    public Function1 onVerificarCamaraToque;

    /**
     * Called from setBitmapFondo with the reset zoom of 1.
     */
    public Function1 onZoomCambio;

    public Function1 onAberturaMovida;

    public Function1 onPuntosApCambio;

    public Function1 onApMantenerPresionado;
    public Function2 onAberturaToque;

    public final long longPressDelayMs;
    /**
     * Receives the opening and the raw bitmap touch point on every move, with no drag offset, so
     * the point is where the finger is rather than relative to the opening's centre.
     */
    public Function3 onAberturaMover;

    /**
     * While set, onDraw keeps rescheduling redrawTask unless the cached fuenteBitmap still fits
     * the view; setting a new one clears that cache.
     */
    public VectorFont fuenteVectorial;

    /**
     * Cached raster of the vector font, paired with fuenteRect as its bounds in bitmap
     * coordinates; it is drawn only while the relative zoom is between 0.8 and 1.25.
     */
    public Bitmap fuenteBitmap;
    public RectF fuenteRect;

    public final Paint cameraDotPaint;

    /**
     * Opening nearest the down point within tolerance, picked only when no object was hit.
     */
    public Opening selectedAbertura;
    public boolean aberturaDragged;

    /**
     * Called when a stylus eraser touches down, before the erase callback.
     */
    public Function0 onGomaDetectada;
    /**
     * Camera badge icons, rendered at 96 pixels on first use and reused after that;
     * iconCameraActive is the one shown for APs that have a photo.
     */
    public Bitmap iconCamera;
    public Bitmap iconCameraActive;
    /**
     * Overlay stretched over the whole plan; while it is set, per-AP coverage circles are not
     * drawn.
     */
    public Bitmap mapaCoberturaBitmap;
    /**
     * Icons rendered at 128x128, keyed by AP frequency; a frequency with no icon resource gets no
     * entry, so it is resolved again on every draw.
     */
    public final LinkedHashMap<String, Bitmap> iconCache;

    public final ScaleGestureDetector scaleDetector;

    public final GestureDetector gestureDetector;

    /**
     * Posted 150 ms after a draw when the vector overlay needs a new render; because it is removed
     * before each post, at most one is pending.
     */
    public final DispatchTask redrawTask;

    public final Paint cameraRingPaint;
    public final Paint aberturaLinePaint;
    public final Paint aberturaFillPaint;
    public final Paint objetoFillPaint;
    public final Paint objetoStrokePaint;
    /**
     * Reused for each object's rectangle in onDraw, so no rectangle is allocated per object per
     * frame.
     */
    public final RectF scratchRect;

    /**
     * Starts with empty immutable lists, VER mode, both input kinds, full stroke alpha and zoom 1,
     * and builds every Paint once so onDraw only changes width, color and alpha; because
     * Collections.emptyList cannot be modified, callers supply new lists through the setters.
     */
    public PlanoCanvasView(Context context, AttributeSet set) {
        // A defStyleAttr of 0, the form used for XML inflation.
        super(context, set, 0);
        List empty = Collections.emptyList();
        this.trazos = empty;
        this.trazosSeleccionados = Collections.emptySet();
        this.aberturas = empty;
        this.objetos = empty;
        this.puntosAp = empty;
        this.modo = DrawMode.VER;
        this.modoEntrada = InputMode.AMBOS;
        this.colorActualHex = "#2196F3";
        this.grosorActual = 6.0f;
        this.trazoAlfaVisual = 255;
        this.dashEffect = new DashPathEffect(new float[]{14.0f, 10.0f}, 0.0f);
        this.baseMatrix = new Matrix();
        this.zoomScale = 1.0f;
        this.bitmapPaint = new Paint(3);
        Paint.Style stroke = Paint.Style.STROKE;
        Paint.Style fill = Paint.Style.FILL;
        Paint.Cap roundCap = Paint.Cap.ROUND;
        Paint.Join roundJoin = Paint.Join.ROUND;

        Paint contorno = new Paint(1);
        contorno.setStyle(stroke);
        contorno.setStrokeCap(roundCap);
        contorno.setStrokeJoin(roundJoin);
        this.contornoStrokePaint = contorno;

        Paint trazo = new Paint(1);
        trazo.setStyle(stroke);
        trazo.setStrokeCap(roundCap);
        trazo.setStrokeJoin(roundJoin);
        this.trazoPaint = trazo;

        Paint highlight = new Paint(1);
        highlight.setStyle(stroke);
        highlight.setStrokeCap(roundCap);
        highlight.setStrokeJoin(roundJoin);
        highlight.setColor(Color.parseColor("#00E5FF"));
        // This alpha is fixed; trazoAlfaVisual does not change this paint.
        highlight.setAlpha(170);
        this.trazoHighlightPaint = highlight;

        Paint halo = new Paint(1);
        halo.setStyle(stroke);
        halo.setStrokeCap(roundCap);
        halo.setStrokeJoin(roundJoin);
        // -1 is opaque white; this paint draws the wider halo under every stroke.
        halo.setColor(-1);
        this.trazoSelectedPaint = halo;

        Paint calibration = new Paint(1);
        calibration.setColor(Color.parseColor("#FFEB3B"));
        calibration.setStyle(fill);
        this.calibrationPointPaint = calibration;

        Paint coverageFill = new Paint(1);
        coverageFill.setColor(Color.parseColor("#12E91E63"));
        coverageFill.setStyle(fill);
        this.coverageFillPaint = coverageFill;

        Paint coverageStroke = new Paint(1);
        coverageStroke.setColor(Color.parseColor("#90E91E63"));
        coverageStroke.setStyle(stroke);
        this.coverageStrokePaint = coverageStroke;

        Paint apBackground = new Paint(1);
        apBackground.setStyle(fill);
        this.apBackgroundPaint = apBackground;

        Paint apStroke = new Paint(1);
        // Opaque white ring around icon-less AP circles.
        apStroke.setColor(-1);
        apStroke.setStyle(stroke);
        apStroke.setStrokeWidth(3.0f);
        this.apStrokePaint = apStroke;

        Paint apFill = new Paint(1);
        apFill.setColor(-1);
        apFill.setStyle(fill);
        this.apFillPaint = apFill;

        Paint apText = new Paint(1);
        apText.setColor(-1);
        apText.setStyle(fill);
        apText.setFakeBoldText(true);
        apText.setTextAlign(Paint.Align.CENTER);
        this.apTextPaint = apText;

        Paint subtleFill = new Paint(1);
        subtleFill.setColor(Color.parseColor("#1C1C1E"));
        subtleFill.setStyle(fill);
        this.subtleFillPaint = subtleFill;

        Paint cameraRing = new Paint(1);
        cameraRing.setColor(-1);
        cameraRing.setStyle(stroke);
        this.cameraRingPaint = cameraRing;

        Paint cameraLine = new Paint(1);
        cameraLine.setColor(Color.parseColor("#00E5FF"));
        cameraLine.setStyle(stroke);
        cameraLine.setStrokeCap(roundCap);
        this.cameraLinePaint = cameraLine;

        Paint cameraDot = new Paint(1);
        cameraDot.setColor(Color.parseColor("#00E5FF"));
        cameraDot.setStyle(fill);
        this.cameraDotPaint = cameraDot;

        Paint apOutline = new Paint(1);
        apOutline.setColor(Color.parseColor("#1C1C1E"));
        apOutline.setStyle(stroke);
        apOutline.setStrokeWidth(3.0f);
        this.apOutlinePaint = apOutline;

        this.iconCache = new LinkedHashMap<>();
        // Scaled for the display density by the platform.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.longPressDelayMs = 450L;
        // Every event is passed to scaleDetector first, and its isInProgress state cancels
        // single-finger gestures in onTouchEvent.
        this.scaleDetector = new ScaleGestureDetector(context, new PlanoScaleListener(this, 2));
        this.gestureDetector = new GestureDetector(context, new DoubleTapListener(this, 0));
        this.redrawTask = new DispatchTask(this, 23);

        Paint.Cap buttCap = Paint.Cap.BUTT;
        Paint aberturaLine = new Paint(1);
        aberturaLine.setStyle(stroke);
        // Butt caps keep each opening bar exactly widthPx long; round caps would extend it by half
        // the stroke width at each end.
        aberturaLine.setStrokeCap(buttCap);
        aberturaLine.setColor(Color.parseColor("#CC0B1119"));
        this.aberturaLinePaint = aberturaLine;

        Paint aberturaFill = new Paint(1);
        // Despite the name this is a stroke paint; its color and width are set for each opening.
        aberturaFill.setStyle(stroke);
        aberturaFill.setStrokeCap(buttCap);
        this.aberturaFillPaint = aberturaFill;

        Paint objetoFill = new Paint(1);
        objetoFill.setStyle(fill);
        this.objetoFillPaint = objetoFill;

        Paint objetoStroke = new Paint(1);
        objetoStroke.setStyle(stroke);
        objetoStroke.setStrokeCap(roundCap);
        this.objetoStrokePaint = objetoStroke;

        this.scratchRect = new RectF();
    }

    /**
     * Gives the tip of a camera direction handle: the point 3.1 times scale from the AP centre
     * along directionDeg, where 0 degrees points to +x and positive angles turn toward +y,
     * clockwise on screen. Example: scale 8 and direction 90 give (posX, posY + 24.8).
     */
    public static final float[] pointAtAngle(ApPoint ap, float scale) {
        double rad = Math.toRadians((double) ap.directionDeg);
        double length = scale * 3.1f;
        return new float[] {
            ap.posX + (float)(Math.cos(rad) * length),
            ap.posY + (float)(Math.sin(rad) * length)
        };
    }

    /**
     * Gives the smallest distance from (px, py) to any segment between consecutive points of the
     * flat list, or Float.MAX_VALUE for a stroke with fewer than two points. Example: for segment
     * (0,0)-(10,0) and point (15,3), the projection is 150/100 = 1.5, clamped to 1, so the
     * distance is hypot(5, 3), about 5.83.
     */
    public static final float distanceToStroke(Trazo t, float px, float py) {
        float best = Float.MAX_VALUE;
        int i = 0;
        // The i + 3 test makes sure four numbers exist; stepping by 2 reuses each end point as the
        // next start, so every consecutive segment is covered.
        while (i + 3 < t.puntos.size()) {
            float ax = ((Number)t.puntos.get(i)).floatValue();
            float ay = ((Number)t.puntos.get(i + 1)).floatValue();
            float bx = ((Number)t.puntos.get(i + 2)).floatValue();
            float by = ((Number)t.puntos.get(i + 3)).floatValue();
            float dx = bx - ax;
            float dy = by - ay;
            float lenSq = dx * dx + dy * dy;
            double d;
            // A zero-length segment from a repeated point uses the plain point distance, so the
            // division below never divides by zero.
            if (lenSq == 0f) {
                d = Math.hypot(px - ax, py - ay);
            } else {
                // projection of the point onto the segment, clamped to [0, 1]
                float proj = Math.max(0f, Math.min(((px - ax) * dx + (py - ay) * dy) / lenSq, 1f));
                d = Math.hypot(px - (ax + proj * dx), py - (ay + proj * dy));
            }
            float dist = (float)d;
            if (dist < best) best = dist;
            i += 2;
        }
        return best;
    }

    /**
     * Scales uniformly by the smaller of the width and height ratios so the whole bitmap fits,
     * then centres it in the leftover space. Example: a 1080x1920 view and a 2000x1000 bitmap give
     * scale 0.54, tx 0 and ty (1920 - 540) / 2 = 690.
     */
    public final void fitBitmapToView() {
        Bitmap bitmap = this.bitmapFondo;
        // Returns without touching baseMatrix while there is no bitmap or the view is not laid out
        // yet; onSizeChanged calls it again once a size exists.
        if (bitmap == null) return;
        int vw = this.getWidth();
        int vh = this.getHeight();
        if (vw == 0 || vh == 0) return;
        float scale = Math.min((float)vw / bitmap.getWidth(), (float)vh / bitmap.getHeight());
        float tx = (vw - bitmap.getWidth() * scale) / 2f;
        float ty = (vh - bitmap.getHeight() * scale) / 2f;
        this.baseMatrix.reset();
        this.baseMatrix.postScale(scale, scale);
        this.baseMatrix.postTranslate(tx, ty);
    }

    /**
     * Gives the centre of a camera's photo badge, offset down-left of the AP by 0.42 of the icon
     * size (2.6 times apScale), which is camCenter in onDraw. Example: a 1000-pixel-wide plan
     * gives apScale 8, icon 20.8 and offset 8.736. With no bitmap it returns the AP position.
     */
    public final float[] getApLabelPosition(ApPoint ap) {
        Bitmap bitmap = this.bitmapFondo;
        if (bitmap == null) return new float[]{ ap.posX, ap.posY };
        float scale = bitmap.getWidth() * 0.008f;
        float radius = scale * 2.6f;
        float ext = radius * 0.42f;
        return new float[]{ ap.posX - ext, ap.posY + ext };
    }

    /**
     * Gives the camera handle tip at the apScale onDraw uses; the result is in bitmap coordinates,
     * the same space as bp in handleApTouch.
     */
    public final float[] getApScreenPosition(ApPoint ap) {
        Bitmap bitmap = this.bitmapFondo;
        if (bitmap == null) return new float[]{ ap.posX, ap.posY };
        float scale = bitmap.getWidth() * 0.008f;
        return pointAtAngle(ap, scale);
    }

    public final List<Opening> getAberturas() { return this.aberturas; }

    public final Bitmap getBitmapFondo() { return this.bitmapFondo; }

    /**
     * Bitmap-space rectangle of the whole plan, or null when there is no bitmap.
     */
    public final RectF getBitmapBounds() {
        Bitmap bitmap = this.bitmapFondo;
        if (bitmap == null) return null;
        return new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
    }

    public final String getColorActualHex() { return this.colorActualHex; }

    public final List<ContourSegment> getContornoSegmentos() { return this.contornoSegmentos; }

    public final boolean getEnderezarActivo() { return this.enderezarActivo; }

    public final VectorFont getFuenteVectorial() { return this.fuenteVectorial; }

    public final float getGrosorActual() { return this.grosorActual; }

    public final float getGrosorVisualPx() { return this.grosorVisualPx; }

    public final Bitmap getMapaCoberturaBitmap() { return this.mapaCoberturaBitmap; }

    public final DrawMode getModo() { return this.modo; }

    public final InputMode getModoEntrada() { return this.modoEntrada; }

    public final List<PlanObject> getObjetos() { return this.objetos; }

    /**
     * Gives width and depth in bitmap pixels: real metres times pxPorMetro when calibrated,
     * otherwise a width of 14 times px and a depth that keeps the object's depth-to-width ratio.
     * Example: uncalibrated, px 2.8, width 2 and depth 1 give 39.2 by 19.6.
     */
    public final float[] getObjectSizePx(PlanObject obj, float px) {
        float pxPerM = this.pxPorMetro;
        float widthPx = pxPerM > 0f ? (float)(obj.width * (double)pxPerM) : px * 14f;
        float depthPx = pxPerM > 0f ? (float)(obj.depth * (double)pxPerM) : ((float)(obj.depth / obj.width)) * (px * 14f);
        return new float[]{ widthPx, depthPx };
    }

    public final Function3 getOnAberturaMover() { return this.onAberturaMover; }

    public final Function1 getOnAberturaMovida() { return this.onAberturaMovida; }

    public final Function2 getOnAberturaToque() { return this.onAberturaToque; }

    public final Function3 getOnApArrastreTerminado() { return this.onApArrastreTerminado; }

    public final Function1 getOnApMantenerPresionado() { return this.onApMantenerPresionado; }

    public final Function1 getOnApRotacionTerminada() { return this.onApRotacionTerminada; }

    public final Function2 getOnBorrarEnPunto() { return this.onBorrarEnPunto; }

    public final Function4 getOnCalibrarPuntos() { return this.onCalibrarPuntos; }

    public final Function0 getOnGomaDetectada() { return this.onGomaDetectada; }

    public final Function3 getOnObjetoMover() { return this.onObjetoMover; }

    public final Function1 getOnObjetoMovido() { return this.onObjetoMovido; }

    public final Function1 getOnPuntosApCambio() { return this.onPuntosApCambio; }

    public final Function2 getOnSeleccionarEnPunto() { return this.onSeleccionarEnPunto; }

    public final Function2 getOnTocarAp() { return this.onTocarAp; }

    public final Function1 getOnTrazoNuevo() { return this.onTrazoNuevo; }

    public final Function1 getOnVerificarCamaraToque() { return this.onVerificarCamaraToque; }

    public final Function1 getOnZoomCambio() { return this.onZoomCambio; }

    public final List<ApPoint> getPuntosAp() { return this.puntosAp; }

    public final float getPxPorMetro() { return this.pxPorMetro; }

    public final int getTrazoAlfaVisual() { return this.trazoAlfaVisual; }

    public final boolean getTrazoPunteado() { return this.trazoPunteado; }

    public final List<Trazo> getTrazos() { return this.trazos; }

    public final Set<Trazo> getTrazosSeleccionados() { return this.trazosSeleccionados; }

    /**
     * Maps the view rectangle back through the inverted view matrix and clips it to the bitmap,
     * which gives the part of the plan on screen in bitmap coordinates. It returns null when there
     * is no bitmap, no layout, a matrix that cannot be inverted (for example at zero zoom) or no
     * overlap; intersect shrinks the rectangle in place.
     */
    public final RectF getVisibleBitmapRect() {
        Bitmap bitmap = this.bitmapFondo;
        if (bitmap == null) return null;
        int vw = this.getWidth();
        int vh = this.getHeight();
        if (vw == 0 || vh == 0) return null;
        Matrix inv = new Matrix();
        Matrix viewMatrix = this.getViewMatrix();
        if (!viewMatrix.invert(inv)) return null;
        RectF rect = new RectF(0f, 0f, this.getWidth(), this.getHeight());
        inv.mapRect(rect);
        if (!rect.intersect(0f, 0f, bitmap.getWidth(), bitmap.getHeight())) return null;
        return rect;
    }

    /**
     * Builds a new matrix on every call: baseMatrix, then zoomScale about the view centre, then
     * the pan in screen pixels. Example: with an identity base, a 1000-wide view, zoom 2 and no
     * pan, bitmap x 250 maps to (250 - 500) * 2 + 500 = 0.
     */
    public final Matrix getViewMatrix() {
        Matrix m = new Matrix(this.baseMatrix);
        float s = this.zoomScale;
        m.postScale(s, s, (float)this.getWidth() / 2.0f, (float)this.getHeight() / 2.0f);
        m.postTranslate(this.panX, this.panY);
        return m;
    }

    /**
     * Maps a screen point into bitmap pixels; when the matrix cannot be inverted, invert leaves
     * the identity in place and the point comes back unchanged.
     */
    public final float[] screenToBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        Matrix matrix = this.getViewMatrix();
        matrix.invert(inverse);
        float[] pts = new float[]{ x, y };
        inverse.mapPoints(pts);
        return pts;
    }

    /**
     * Removes any pending redrawTask so it does not run after the view has left its window.
     */
    @Override
    public final void onDetachedFromWindow() {
        this.handler.removeCallbacks(this.redrawTask);

        super.onDetachedFromWindow();
    }

    /**
     * Draws back to front inside one save/restore with the view matrix applied, so every
     * coordinate is in bitmap pixels: plan, vector raster, coverage map, contours, strokes (halo
     * pass, color pass, selection rings), objects, openings, the stroke in progress, then APs.
     * Only the calibration marker is drawn after restore, in screen pixels. Most sizes come from
     * apScale, the bitmap width times 0.008, so markers scale with the plan rather than with the
     * screen.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmapFondo;
        if (bitmap != null) {
            canvas.save();
            canvas.concat(this.getViewMatrix());
            canvas.drawBitmap(bitmap, 0f, 0f, this.bitmapPaint);
            Bitmap fuente = this.fuenteBitmap;
            RectF fuenteRect = this.fuenteRect;
            if (fuente != null && fuenteRect != null && !fuente.isRecycled()) {
                float[] vals = new float[9];
                this.getViewMatrix().getValues(vals);
                // The relative zoom is the matrix X scale divided by bitmapBaseScale; for example,
                // X scale 0.6 with base 0.5 gives 1.2, which is drawn, while 0.7 gives 1.4, which
                // is skipped.
                float currentZoom = vals[0] / (this.bitmapBaseScale < 1.0E-4f ? 1.0E-4f : this.bitmapBaseScale);
                if (currentZoom >= 0.8f && currentZoom <= 1.25f) {
                    canvas.drawBitmap(fuente, null, fuenteRect, this.bitmapPaint);
                }
            }
            if (this.fuenteVectorial != null && this.bitmapFondo != null) {
                // true when the cached vector render still covers the visible area at a usable zoom
                Bitmap currentBitmap = this.fuenteBitmap;
                boolean shouldRerenderBitmap = false;
                if (currentBitmap != null) {
                    RectF boundsRect = this.fuenteRect;
                    if (boundsRect != null) {
                        RectF visibleArea = this.getVisibleBitmapRect();
                        if (visibleArea == null) {
                            shouldRerenderBitmap = true;
                        } else {
                            float[] mVals = new float[9];
                            this.getViewMatrix().getValues(mVals);
                            float zoomLevel = mVals[0] / (this.bitmapBaseScale < 1.0E-4f ? 1.0E-4f : this.bitmapBaseScale);
                            boolean isTooBlurry = currentBitmap.isRecycled() || zoomLevel < 0.8f || zoomLevel > 1.25f;
                            shouldRerenderBitmap = isTooBlurry ? false : boundsRect.contains(visibleArea);
                        }
                    }
                }
                // When the flag is true, any pending redrawTask is cancelled; otherwise, including
                // when no raster is cached yet, the task is removed and posted again 150 ms later,
                // so each frame during continuous panning or zooming pushes it back until the view
                // stops moving.
                if (shouldRerenderBitmap) {
                    this.handler.removeCallbacks(this.redrawTask);
                } else {
                    this.handler.removeCallbacks(this.redrawTask);
                    this.handler.postDelayed(this.redrawTask, 150L);
                }
            }
            Bitmap cobertura = this.mapaCoberturaBitmap;
            if (cobertura != null) {
                // The coverage map is stretched to the full bitmap rectangle whatever its own
                // pixel size.
                canvas.drawBitmap(cobertura, null, new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), this.bitmapPaint);
            }
            List contornos = this.contornoSegmentos;
            if (contornos != null && !contornos.isEmpty()) {
                // The contour width is 0.3 of apScale, for example 2.4 bitmap pixels on a
                // 1000-pixel-wide plan.
                float swContorno = bitmap.getWidth() * 0.008f * 0.3f;
                this.contornoStrokePaint.setStrokeWidth(swContorno);
                Iterator contornoIter = contornos.iterator();
                while (contornoIter.hasNext()) {
                    ContourSegment seg = (ContourSegment)contornoIter.next();
                    this.contornoStrokePaint.setColor(seg.color);
                    // drawLines reads seg.points as separate x0,y0,x1,y1 groups of four, so each
                    // segment holds disconnected line pieces, not a polyline.
                    canvas.drawLines(seg.points, this.contornoStrokePaint);
                }
            }
            List realTrazos = this.trazos;
            if (!realTrazos.isEmpty()) {
                // Strokes that share a color string and width are merged into one Path per
                // StrokeStyle key, which cuts draw calls; merging needs StrokeStyle to compare
                // equal by value, and the LinkedHashMap keeps first-seen order.
                LinkedHashMap<StrokeStyle, Path> groups = new LinkedHashMap<>();
                Iterator groupIter = realTrazos.iterator();
                while (groupIter.hasNext()) {
                    Trazo trazo = (Trazo)groupIter.next();
                    List pts = trazo.puntos;
                    if (pts.size() < 4) continue;
                    // A positive grosorVisualPx overrides every stroke's own width, so the strokes
                    // then group by color alone.
                    float widthPx = this.grosorVisualPx > 0f ? this.grosorVisualPx : trazo.grosorPx;
                    StrokeStyle key = new StrokeStyle(trazo.colorHex, widthPx);
                    Path path = groups.get(key);
                    if (path == null) {
                        path = new Path();
                        groups.put(key, path);
                    }
                    // Each stroke begins a new subpath with moveTo, so merged strokes are not
                    // joined to one another.
                    path.moveTo(((Number)pts.get(0)).floatValue(), ((Number)pts.get(1)).floatValue());
                    for (int i = 2; i + 1 < pts.size(); i += 2) {
                        path.lineTo(((Number)pts.get(i)).floatValue(), ((Number)pts.get(i + 1)).floatValue());
                    }
                }
                Set groupEntries = groups.entrySet();
                Iterator halo = groupEntries.iterator();
                Map.Entry haloEntry;
                StrokeStyle haloStyle;
                Path haloPath;
                float haloWidth;
                // The first pass draws every group wider in the halo paint, width plus the larger
                // of 20% of the width and 3; width 6 gives 9 and width 20 gives 24, so the color
                // pass on top leaves a thin outline.
                while (halo.hasNext()) {
                    haloEntry = (Map.Entry)halo.next();
                    haloStyle = (StrokeStyle)haloEntry.getKey();
                    haloPath = (Path)haloEntry.getValue();
                    haloWidth = haloStyle.width + Math.max(haloStyle.width * 0.2f, 3f);
                    this.trazoSelectedPaint.setStrokeWidth(haloWidth);
                    this.trazoSelectedPaint.setAlpha(this.trazoAlfaVisual);
                    canvas.drawPath(haloPath, this.trazoSelectedPaint);
                }
                // The second pass draws each group in its own color; since all halos are drawn
                // first, no halo covers an earlier stroke where two strokes cross.
                Iterator groupIter2 = groups.entrySet().iterator();
                while (groupIter2.hasNext()) {
                    haloEntry = (Map.Entry)groupIter2.next();
                    haloStyle = (StrokeStyle)haloEntry.getKey();
                    haloPath = (Path)haloEntry.getValue();
                    int color;
                    // An invalid color string makes parseColor throw IllegalArgumentException; the
                    // stroke is then drawn blue instead of failing the frame.
                    try {
                        color = Color.parseColor(haloStyle.colorHex);
                    } catch (Exception ignored) {
                        color = Color.BLUE;
                    }
                    this.trazoPaint.setColor(color);
                    this.trazoPaint.setStrokeWidth(haloStyle.width);
                    // The path effect is set on every draw because trazoPaint is shared with the
                    // preview below.
                    this.trazoPaint.setPathEffect(this.trazoPunteado ? this.dashEffect : null);
                    this.trazoPaint.setAlpha(this.trazoAlfaVisual);
                    canvas.drawPath(haloPath, this.trazoPaint);
                }
                // Selected strokes are rebuilt as separate paths and drawn last with the
                // translucent highlight, width plus the larger of 90% of the width and 10; width 6
                // gives 16.
                Iterator selectedIter = realTrazos.iterator();
                while (selectedIter.hasNext()) {
                    Trazo trazo = (Trazo)selectedIter.next();
                    List pts = trazo.puntos;
                    if (pts.size() < 4 || !this.trazosSeleccionados.contains(trazo)) continue;
                    float widthPx = this.grosorVisualPx > 0f ? this.grosorVisualPx : trazo.grosorPx;
                    Path path = new Path();
                    path.moveTo(((Number)pts.get(0)).floatValue(), ((Number)pts.get(1)).floatValue());
                    for (int i = 2; i + 1 < pts.size(); i += 2) {
                        path.lineTo(((Number)pts.get(i)).floatValue(), ((Number)pts.get(i + 1)).floatValue());
                    }
                    float selectedRingWidth = widthPx + Math.max(widthPx * 0.9f, 10f);
                    this.trazoHighlightPaint.setStrokeWidth(selectedRingWidth);
                    canvas.drawPath(path, this.trazoHighlightPaint);
                }
            }
            // Here scale is the bitmap width; objects use 0.35 of apScale with a 2-pixel floor,
            // for example 2.8 on a 1000-pixel plan.
            float scale = (float)bitmap.getWidth();
            List objectos = this.objetos;
            if (!objectos.isEmpty()) {
                float pxDistribucion = scale * 0.008f * 0.35f;
                if (pxDistribucion < 2.0f) pxDistribucion = 2.0f;
                Iterator objectosIter = objectos.iterator();
                while (objectosIter.hasNext()) {
                    PlanObject obj = (PlanObject)objectosIter.next();
                    float[] widthPx = this.getObjectSizePx(obj, pxDistribucion);
                    // An unknown type falls back to a fixed neutral color; the catalog is looked
                    // up again below for the round flag.
                    CatalogItem catalogItem = PresetCatalog.findById(obj.type);
                    int color = Color.parseColor(catalogItem != null ? catalogItem.color : "#B0BEC5");
                    canvas.save();
                    // Translating and then rotating draws the rectangle centred on the object in
                    // its own rotated frame, the same frame the hit test in onTouchEvent uses.
                    canvas.translate(obj.x, obj.y);
                    canvas.rotate(obj.angleDegrees);
                    float halfDepth = widthPx[1] / 2.0f;
                    this.scratchRect.set(-widthPx[0] / 2.0f, -widthPx[1] / 2.0f, widthPx[0] / 2.0f, halfDepth);
                    this.objetoFillPaint.setColor(color);
                    this.objetoFillPaint.setAlpha(95);
                    this.objetoStrokePaint.setColor(color);
                    // The outline width is the smaller of pxDistribucion and 10% of the shorter
                    // side, floored at 1.2, and the corner radius is twice that.
                    float objectStroke = Math.min(pxDistribucion, Math.min(widthPx[0], widthPx[1]) * 0.1f);
                    if (objectStroke < 1.2f) objectStroke = 1.2f;
                    this.objetoStrokePaint.setStrokeWidth(objectStroke);
                    CatalogItem opt = PresetCatalog.findById(obj.type);
                    if (opt != null && opt.round) {
                        canvas.drawOval(this.scratchRect, this.objetoFillPaint);
                        canvas.drawOval(this.scratchRect, this.objetoStrokePaint);
                    } else {
                        canvas.drawRoundRect(this.scratchRect, objectStroke * 2f, objectStroke * 2f, this.objetoFillPaint);
                        canvas.drawRoundRect(this.scratchRect, objectStroke * 2f, objectStroke * 2f, this.objetoStrokePaint);
                    }
                    // A line from the centre to the middle of the local +y edge, ending in a small
                    // circle, makes the object's rotation visible.
                    canvas.drawLine(0f, 0f, 0f, halfDepth, this.objetoStrokePaint);
                    canvas.drawCircle(0f, halfDepth, objectStroke * 1.1f, this.objetoStrokePaint);
                    // restore pairs with the save above, so the next object starts again from the
                    // view-matrix frame.
                    canvas.restore();
                }
            }
            float scalePxDistribucion = (float)bitmap.getWidth();
            List objectosDistribucion = this.aberturas;
            if (!objectosDistribucion.isEmpty()) {
                // The opening unit is 0.8 of apScale, floored at 3; without calibration each
                // opening is six times that long.
                float pxDistribucion = scalePxDistribucion * 0.008f * 0.8f;
                if (pxDistribucion < 3.0f) pxDistribucion = 3.0f;
                Iterator objectosDist = objectosDistribucion.iterator();
                while (objectosDist.hasNext()) {
                    Opening op = (Opening)objectosDist.next();
                    float widthPx = this.pxPorMetro > 0f ? (float)(op.widthM * (double)this.pxPorMetro) : pxDistribucion * 6f;
                    // The shaft width is the smaller of the unit and 10% of the length, floored at
                    // 2. Example: a 1 m opening at 100 px/m on a 1000-pixel plan has unit 6.4 and
                    // length 100, so the shaft is 6.4.
                    float shaftWidth = Math.min(pxDistribucion, widthPx * 0.1f);
                    if (shaftWidth < 2.0f) shaftWidth = 2.0f;
                    // (ux, uy) is the unit vector along angleDeg; the two ends sit half the length
                    // on either side of the centre.
                    double rad = Math.toRadians((double) op.angleDeg);
                    float ux = (float)Math.cos(rad);
                    float uy = (float)Math.sin(rad);
                    float mx = op.posX;
                    float my = op.posY;
                    float ax = mx - widthPx * ux / 2.0f;
                    float ay = my - widthPx * uy / 2.0f;
                    float bx = mx + widthPx * ux / 2.0f;
                    float by = my + widthPx * uy / 2.0f;
                    this.aberturaLinePaint.setStrokeWidth(shaftWidth * 1.7f);
                    canvas.drawLine(ax, ay, bx, by, this.aberturaLinePaint);
                    // The first matching rule picks the color: type "ventana", then type "puerta"
                    // with state "cerrada", then state "sin_hoja", then style "corrediza", and
                    // otherwise the default.
                    String colorHex = ("ventana".equals(op.type)) ? "#4FC3F7"
                        : ("puerta".equals(op.type) && "cerrada".equals(op.state)) ? "#FFB74D"
                        : ("sin_hoja".equals(op.state)) ? "#B0BEC5"
                        : ("corrediza".equals(op.style)) ? "#80DEEA"
                        : "#FFFFFF";
                    int fillColor = Color.parseColor(colorHex);
                    this.aberturaFillPaint.setColor(fillColor);
                    this.aberturaFillPaint.setStrokeWidth(shaftWidth);
                    canvas.drawLine(ax, ay, bx, by, this.aberturaFillPaint);
                    // (px, py) is perpendicular to the bar and 1.1 shaft widths long; thin ticks
                    // along it cross both ends.
                    float px = -uy * shaftWidth * 1.1f;
                    float py = ux * shaftWidth * 1.1f;
                    this.aberturaFillPaint.setStrokeWidth(shaftWidth * 0.45f);
                    canvas.drawLine(ax - px, ay - py, ax + px, ay + py, this.aberturaFillPaint);
                    canvas.drawLine(bx - px, by - py, bx + px, by + py, this.aberturaFillPaint);
                    // For type "puerta" with any style other than "simple", a third tick crosses
                    // the centre.
                    if ("puerta".equals(op.type) && !"simple".equals(op.style)) {
                        float cx = op.posX;
                        float cy = op.posY;
                        canvas.drawLine(cx - px, cy - py, cx + px, cy + py, this.aberturaFillPaint);
                    }
                }
            }
            // The stroke in progress uses the same halo, color and dash logic as saved strokes; it
            // is wrapped in a Trazo only to read its color and run the selection check.
            List actualTrazo = this.trazoActual;
            if (actualTrazo != null && actualTrazo.size() >= 4) {
                String colorHex = this.colorActualHex;
                float swPreview = this.grosorActual;
                Trazo preview = new Trazo(actualTrazo, colorHex, swPreview, null);
                List pts = actualTrazo;
                if (pts.size() >= 4) {
                    float widthPx = this.grosorVisualPx > 0f ? this.grosorVisualPx : swPreview;
                    Path path = new Path();
                    path.moveTo(((Number)pts.get(0)).floatValue(), ((Number)pts.get(1)).floatValue());
                    for (int i = 2; i + 1 < pts.size(); i += 2) {
                        path.lineTo(((Number)pts.get(i)).floatValue(), ((Number)pts.get(i + 1)).floatValue());
                    }
                    if (this.trazosSeleccionados.contains(preview)) {
                        float ringWidth = widthPx + Math.max(widthPx * 0.9f, 10f);
                        this.trazoHighlightPaint.setStrokeWidth(ringWidth);
                        canvas.drawPath(path, this.trazoHighlightPaint);
                    }
                    float haloWidth = widthPx + Math.max(widthPx * 0.2f, 3f);
                    this.trazoSelectedPaint.setStrokeWidth(haloWidth);
                    this.trazoSelectedPaint.setAlpha(this.trazoAlfaVisual);
                    canvas.drawPath(path, this.trazoSelectedPaint);
                    // -16776961 is Color.BLUE, the same fallback the saved strokes use.
                    int color = -16776961;
                    try {
                        color = Color.parseColor(preview.colorHex);
                    } catch (Exception exception) {
                        color = Color.BLUE;
                    }
                    this.trazoPaint.setColor(color);
                    this.trazoPaint.setStrokeWidth(widthPx);
                    this.trazoPaint.setPathEffect(this.trazoPunteado ? this.dashEffect : null);
                    this.trazoPaint.setAlpha(this.trazoAlfaVisual);
                    canvas.drawPath(path, this.trazoPaint);
                }
            }
            // apScale is 0.008 of the bitmap width and serves as the unit for AP sizes; the ring
            // and badge outline widths are floored at 1.5 and 1 pixels so they stay visible on
            // small plans.
            float apScale = bitmap.getWidth() * 0.008f;
            float ringWidth = apScale * 0.3f;
            if (ringWidth < 1.5f) ringWidth = 1.5f;
            this.apStrokePaint.setStrokeWidth(ringWidth);
            float shadowRadius = 0.12f * apScale;
            if (shadowRadius < 1.0f) shadowRadius = 1.0f;
            this.cameraRingPaint.setStrokeWidth(shadowRadius);
            List canvasAps = this.puntosAp;
            // The counters restart on every frame, so the numbers follow list order and change
            // when APs are added, removed or reordered.
            LinkedHashMap<String, Integer> detectorCountByBrand = new LinkedHashMap<>();
            int countAp = 0;
            Iterator apIter = canvasAps.iterator();
            while (apIter.hasNext()) {
                ApPoint ap = (ApPoint)apIter.next();
                // Coverage circles need pxPorMetro, and they are drawn only when no coverage map
                // is set, the radius is positive and at least one stroke exists.
                float radiusPx = this.pxPorMetro > 0f ? (float)(ap.radiusM * (double)this.pxPorMetro) : 0.0f;
                if (cobertura == null && radiusPx > 0f && !this.trazos.isEmpty()) {
                    this.coverageStrokePaint.setStrokeWidth(radiusPx * 0.015f);
                    canvas.drawCircle(ap.posX, ap.posY, radiusPx, this.coverageFillPaint);
                    canvas.drawCircle(ap.posX, ap.posY, radiusPx, this.coverageStrokePaint);
                }
                // detectors are numbered per type, everything else in one running sequence
                int displayIdx = 0;
                if ("detector".equals(ap.category)) {
                    String brand = ap.frequency;
                    Integer prev = detectorCountByBrand.get(brand);
                    // Example: a detector with frequency A, then a non-detector, then another
                    // detector with frequency A are numbered 1, 1 and 2.
                    displayIdx = (prev != null ? prev.intValue() : 0) + 1;
                    detectorCountByBrand.put(brand, displayIdx);
                } else {
                    countAp++;
                    displayIdx = countAp;
                }
                String brand = ap.frequency;
                LinkedHashMap<String, Bitmap> iconCacheMap = this.iconCache;
                Bitmap iconBitmap = iconCacheMap.get(brand);
                // On a cache miss the symbol drawable is tinted and drawn once into a 128x128
                // bitmap; mutate keeps the tint from changing other users of the same drawable.
                if (iconBitmap == null) {
                    Integer resId = SimbologiaKt.iconoSimbologia(brand);
                    if (resId != null) {
                        int resIdValue = resId.intValue();
                        Drawable drawable = this.getContext().getDrawable(resIdValue);
                        if (drawable != null) {
                            Drawable wrapped = drawable.mutate();
                            if (wrapped != null) {
                                Bitmap converted = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                                Canvas bitmapCanvas = new Canvas(converted);
                                wrapped.setBounds(0, 0, 128, 128);
                                wrapped.setTint(SimbologiaKt.colorSimbologia(brand));
                                wrapped.draw(bitmapCanvas);
                                iconCacheMap.put(brand, converted);
                                iconBitmap = converted;
                            } else {
                                iconBitmap = null;
                            }
                        } else {
                            iconBitmap = null;
                        }
                    } else {
                        iconBitmap = null;
                    }
                }
                if (iconBitmap != null) {
                    // The icon fills a square 2.6 times apScale wide over a circle of 1.15 times
                    // its half-size; the number badge sits up-right at 0.42 of the icon size.
                    float iconSize = 2.6f * apScale;
                    float halfIcon = iconSize / 2.0f;
                    RectF apRect = new RectF(ap.posX - halfIcon, ap.posY - halfIcon, ap.posX + halfIcon, ap.posY + halfIcon);
                    canvas.drawCircle(ap.posX, ap.posY, halfIcon * 1.15f, this.apFillPaint);
                    canvas.drawBitmap(iconBitmap, null, apRect, this.bitmapPaint);
                    float countRadius = iconSize * 0.42f;
                    float countCx = ap.posX + countRadius;
                    float countCy = ap.posY - countRadius;
                    float countCircleRadius = apScale * 0.55f;
                    canvas.drawCircle(countCx, countCy, countCircleRadius, this.subtleFillPaint);
                    canvas.drawCircle(countCx, countCy, countCircleRadius, this.cameraRingPaint);
                    float countTextSize = 1.3f * countCircleRadius;
                    this.apTextPaint.setTextSize(countTextSize);
                    // drawText places text on its baseline, so subtracting the mean of ascent and
                    // descent centres the digits on countCy.
                    float textCy = countCy - (this.apTextPaint.ascent() + this.apTextPaint.descent()) / 2.0f;
                    canvas.drawText(String.valueOf(displayIdx), countCx, textCy, this.apTextPaint);
                    // Cameras also get a direction line ending in a dot at pointAtAngle and a
                    // photo badge down-left at the spot getApLabelPosition returns; handleApTouch
                    // hit-tests these same points.
                    if ("camara".equals(ap.category)) {
                        float[] tip = pointAtAngle(ap, apScale);
                        this.cameraLinePaint.setStrokeWidth(0.25f * apScale);
                        canvas.drawLine(ap.posX, ap.posY, tip[0], tip[1], this.cameraLinePaint);
                        float dotRadius = 0.7f * apScale;
                        canvas.drawCircle(tip[0], tip[1], dotRadius, this.cameraDotPaint);
                        canvas.drawCircle(tip[0], tip[1], dotRadius, this.apOutlinePaint);
                        float[] camCenter = new float[]{ ap.posX - countRadius, ap.posY + countRadius };
                        canvas.drawCircle(camCenter[0], camCenter[1], countCircleRadius, this.subtleFillPaint);
                        canvas.drawCircle(camCenter[0], camCenter[1], countCircleRadius, this.cameraRingPaint);
                        boolean hasPhoto = ap.photoPath.length() > 0;
                        Bitmap assets = hasPhoto ? this.iconCameraActive : this.iconCamera;
                        // Each badge icon is drawn once at 96 pixels and stored in its field; only
                        // the no-photo icon is tinted.
                        if (assets == null) {
                            int fallbackResId = hasPhoto ? R.drawable.ic_check_circle : R.drawable.ic_camera;
                            Drawable camDrawable = this.getContext().getDrawable(fallbackResId);
                            if (camDrawable != null) {
                                Drawable camMut = camDrawable.mutate();
                                if (camMut != null) {
                                    int assetSize = 96;
                                    Bitmap converted = Bitmap.createBitmap(assetSize, assetSize, Bitmap.Config.ARGB_8888);
                                    Canvas cameraCanvas = new Canvas(converted);
                                    camMut.setBounds(0, 0, 96, 96);
                                    if (!hasPhoto) camMut.setTint(Color.parseColor("#AEAEB2"));
                                    camMut.draw(cameraCanvas);
                                    if (hasPhoto) {
                                        this.iconCameraActive = converted;
                                        assets = converted;
                                    } else {
                                        this.iconCamera = converted;
                                        assets = converted;
                                    }
                                }
                            }
                        }
                        if (assets != null) {
                            // The camera icon is sized from the badge text size, which makes it
                            // 1.3 times the badge radius wide.
                            float camHalf = countTextSize / 2.0f;
                            RectF camRect = new RectF(camCenter[0] - camHalf, camCenter[1] - camHalf, camCenter[0] + camHalf, camCenter[1] + camHalf);
                            canvas.drawBitmap(assets, null, camRect, this.bitmapPaint);
                        }
                    }
                } else {
                    // An AP without an icon is drawn as a filled circle of radius apScale in its
                    // symbol color, ringed in white, with its number inside.
                    int color = SimbologiaKt.colorSimbologia(ap.frequency);
                    this.apBackgroundPaint.setColor(color);
                    canvas.drawCircle(ap.posX, ap.posY, apScale, this.apBackgroundPaint);
                    canvas.drawCircle(ap.posX, ap.posY, apScale, this.apStrokePaint);
                    float textRadius = apScale * 1.15f;
                    this.apTextPaint.setTextSize(textRadius);
                    float textY = ap.posY - (this.apTextPaint.ascent() + this.apTextPaint.descent()) / 2.0f;
                    canvas.drawText(String.valueOf(displayIdx), ap.posX, textY, this.apTextPaint);
                }
            }
            // After restore the canvas is back in screen pixels.
            canvas.restore();
            float[] calibrationScreen = this.calibrationPoint;
            if (calibrationScreen != null) {
                float[] dst = new float[2];
                Matrix matrix = this.getViewMatrix();
                // The stored bitmap-space point is mapped forward through the view matrix, so the
                // marker follows pan and zoom while staying 10 pixels wide.
                matrix.mapPoints(dst, calibrationScreen);
                canvas.drawCircle(dst[0], dst[1], 10.0f, this.calibrationPointPaint);
            }
        }
    }

    /**
     * Refits the plan on every size change while leaving zoomScale and the pan unchanged.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.fitBitmapToView();
    }

    /**
     * Returns false when there is no bitmap, so the event goes to the parent; otherwise it
     * consumes every event. Both detectors see each event before any branching, so pinch and
     * double tap work in every mode.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.bitmapFondo == null) return false;
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        // A second finger or an active pinch cancels everything in progress. Pending object,
        // opening and AP drags and AP rotations are reported before their state is cleared, so a
        // move is not lost.
        // panReleased stops AP-mode panning for the rest of this gesture.
        if (event.getPointerCount() > 1 || this.scaleDetector.isInProgress()) {
            // At most one of rotation end and drag end is reported, and rotation wins.
            if (this.rotatingPoint != null) {
                Function1 rotacion = this.onApRotacionTerminada;
                if (rotacion != null) rotacion.invoke(this.rotatingPoint);
            } else if (this.pointDragging && this.draggedPoint != null) {
                Function3 arrastre = this.onApArrastreTerminado;
                if (arrastre != null) arrastre.invoke(this.draggedPoint, this.pointStartX, this.pointStartY);
            }
            this.trazoActual = null;
            this.draggedPoint = null;
            this.rotatingPoint = null;
            this.pointDragging = false;
            this.panning = false;
            if (this.pressedOnEmpty) this.panReleased = true;
            this.tapPending = false;
            if (this.aberturaDragged) {
                Opening ab = this.selectedAbertura;
                if (ab != null) {
                    Function1 function1 = this.onAberturaMovida;
                    if (function1 != null) function1.invoke(ab);
                }
            }
            if (this.objetoArrastrado && this.selectedObjeto != null) {
                Function1 function1 = this.onObjetoMovido;
                if (function1 != null) function1.invoke(this.selectedObjeto);
            }
            this.selectedAbertura = null;
            this.aberturaDragged = false;
            this.selectedObjeto = null;
            this.objetoArrastrado = false;
            // Returning here skips mode handling for any multi-touch event, so a stroke in
            // progress is dropped, not saved.
            return true;
        }
        int toolType = event.getToolType(0);
        // 4 is MotionEvent.TOOL_TYPE_ERASER; on its down event the eraser is reported and the
        // bitmap point erased, and every other eraser event is consumed whatever the mode.
        if (toolType == 4) {
            // stylus eraser end
            if (event.getAction() == 0) {
                Function0 goma = this.onGomaDetectada;
                if (goma != null) goma.invoke();
                float[] bp = this.screenToBitmap(event.getX(), event.getY());
                Function2 borrar = this.onBorrarEnPunto;
                if (borrar != null) borrar.invoke(bp[0], bp[1]);
            }
            return true;
        }
        int toolType2 = event.getToolType(0);
        DrawMode currentMode = this.modo;
        // Drawing-type modes take this branch; a finger in LAPIZ input mode skips it and falls
        // through to panning, as do VER, CALIBRAR and ABERTURA. Tool type 1 is TOOL_TYPE_FINGER
        // and 2 is TOOL_TYPE_STYLUS.
        if (currentMode != DrawMode.VER && currentMode != DrawMode.CALIBRAR && currentMode != DrawMode.ABERTURA
            && (this.modoEntrada != InputMode.LAPIZ || toolType2 != 1)) {
            // A tool the input mode rejects drops any stroke in progress and does nothing else.
            int inputOrdinal = this.modoEntrada.ordinal();
            if (inputOrdinal == 0) {
                if (toolType2 != 1) {
                    this.trazoActual = null;
                    return true;
                }
            } else if (inputOrdinal == 1) {
                if (toolType2 != 2) {
                    this.trazoActual = null;
                    return true;
                }
            }
            float[] bp = this.screenToBitmap(event.getX(), event.getY());
            int modeOrdinal = this.modo.ordinal();
            // Mode ordinal 1 builds a stroke; actions 0, 2 and 1 are the MotionEvent DOWN, MOVE
            // and UP codes.
            if (modeOrdinal == 1) {
                // freehand or straightened stroke
                int index = event.getAction();
                switch (index) {
                    case 0: {
                        ArrayList list = new ArrayList();
                        // A straightened stroke starts with the down point twice, so it already
                        // has four numbers and MOVE can overwrite the second point.
                        if (this.enderezarActivo) {
                            list.add(bp[0]);
                            list.add(bp[1]);
                            list.add(bp[0]);
                            list.add(bp[1]);
                        } else {
                            list.add(bp[0]);
                            list.add(bp[1]);
                        }
                        this.trazoActual = list;
                        return true;
                    }
                    case 2: {
                        if (this.enderezarActivo) {
                            List puntos = this.trazoActual;
                            if (puntos != null && puntos.size() >= 4) {
                                // Indices 2 and 3 hold the end point; the start stays at the down
                                // position, so the result is a single segment.
                                puntos.set(2, bp[0]);
                                puntos.set(3, bp[1]);
                            }
                        } else {
                            List puntos = this.trazoActual;
                            // Only the current position of each MOVE is appended; historical
                            // samples batched in the event are not read.
                            if (puntos != null) puntos.add(bp[0]);
                            List list = this.trazoActual;
                            if (list != null) list.add(bp[1]);
                        }
                        this.invalidate();
                        return true;
                    }
                    case 1: {
                        // trazoActual is cleared before the callback; a freehand tap has one point
                        // and is dropped, while a straightened tap has two identical points and is
                        // reported.
                        List puntos = this.trazoActual;
                        this.trazoActual = null;
                        if (puntos != null && puntos.size() >= 4) {
                            Trazo trazo = new Trazo(puntos, this.colorActualHex, this.grosorActual, null);
                            Function1 cb = this.onTrazoNuevo;
                            if (cb != null) cb.invoke(trazo);
                        }
                        this.invalidate();
                        return true;
                    }
                    // CANCEL falls here and leaves trazoActual in place until the next down
                    // replaces it.
                    default: {
                        return true;
                    }
                }
            }
            // Mode ordinal 2 erases only at the down point; moves do not erase along the path.
            if (modeOrdinal == 2) {
                if (event.getAction() == 0) {
                    Function2 borrar = this.onBorrarEnPunto;
                    if (borrar != null) borrar.invoke(bp[0], bp[1]);
                }
                return true;
            }
            // Mode ordinal 4 hands the whole gesture to handleApTouch with the bitmap point
            // already computed.
            if (modeOrdinal == 4) {
                return this.handleApTouch(event, bp);
            }
            // Mode ordinal 5 selects at the down point; other ordinals that reach here consume the
            // event and do nothing.
            if (modeOrdinal == 5 && event.getAction() == 0) {
                Function2 seleccionar = this.onSeleccionarEnPunto;
                if (seleccionar != null) seleccionar.invoke(bp[0], bp[1]);
            }
            return true;
        }
        // Clearing trazoActual hides any leftover preview on the pan, calibrate and opening path.
        this.trazoActual = null;
        int action = event.getAction();
        if (action == 0) {
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
            this.panning = true;
            this.downX = event.getX();
            this.downY = event.getY();
            DrawMode mode = this.modo;
            // Only CALIBRAR and ABERTURA start a possible tap; in VER every gesture just pans.
            this.tapPending = mode == DrawMode.CALIBRAR || mode == DrawMode.ABERTURA;
            this.aberturaDragged = false;
            this.selectedAbertura = null;
            this.objetoArrastrado = false;
            this.selectedObjeto = null;
            // An ABERTURA down hit-tests objects first, then openings only when no object was hit.
            if (mode == DrawMode.ABERTURA) {
                float[] bp = this.screenToBitmap(event.getX(), event.getY());
                float bx = bp[0];
                float by = bp[1];
                // topmost object first: test the touch in each object's rotated frame
                List<PlanObject> objetosReversed = this.objetos;
                PlanObject hit = null;
                ListIterator<PlanObject> objectoIter = objetosReversed.listIterator(objetosReversed.size());
                while (objectoIter.hasPrevious()) {
                    PlanObject obj = objectoIter.previous();
                    float[] sizePx = this.getObjectSizePx(obj, 3f);
                    Bitmap fondo = this.bitmapFondo;
                    // Each half-size is widened to at least 20 bitmap pixels or 1.5% of the plan
                    // width, so small objects stay easy to grab.
                    float touchTolerance = Math.max(20f, (fondo != null ? fondo.getWidth() : 0) * 0.015f);
                    double radAngle = Math.toRadians(obj.angleDegrees);
                    float relativeX = bx - obj.x;
                    float relativeY = by - obj.y;
                    // Rotating the touch offset by minus angleDegrees reverses the translate and
                    // rotate in onDraw, so the box test is axis-aligned. Example: for an object at
                    // angle 90, a touch 10 pixels right of its centre gives local (0, -10).
                    double localX = relativeX * Math.cos(radAngle) + relativeY * Math.sin(radAngle);
                    double localY = (-relativeX) * Math.sin(radAngle) + relativeY * Math.cos(radAngle);
                    if (Math.abs(localX) <= Math.max(sizePx[0] / 2.0f, touchTolerance) && Math.abs(localY) <= Math.max(sizePx[1] / 2.0f, touchTolerance)) {
                        hit = obj;
                        break;
                    }
                }
                this.selectedObjeto = hit;
                if (hit != null) {
                    // This offset is added back on each move.
                    this.dragOffsetX = hit.x - bx;
                    this.dragOffsetY = hit.y - by;
                }
                Bitmap fondo = this.bitmapFondo;
                float fallbackTolerance = Math.max(20f, 0.025f * (float)(fondo != null ? fondo.getWidth() : 0));
                if (this.selectedObjeto == null) {
                    // Finds the single nearest opening by centre distance; of equal distances the
                    // first wins.
                    Iterator<Opening> aberturaIter = this.aberturas.iterator();
                    Opening nearestAbertura = null;
                    if (aberturaIter.hasNext()) {
                        Opening candidate = aberturaIter.next();
                        if (aberturaIter.hasNext()) {
                            double bestDistance = Math.hypot(candidate.posX - bx, candidate.posY - by);
                            do {
                                Opening other = aberturaIter.next();
                                double otherDistance = Math.hypot(other.posX - bx, other.posY - by);
                                if (Double.compare(bestDistance, otherDistance) > 0) {
                                    candidate = other;
                                    bestDistance = otherDistance;
                                }
                            } while (aberturaIter.hasNext());
                        }
                        nearestAbertura = candidate;
                    }
                    Opening closestAbertura = nearestAbertura;
                    if (closestAbertura != null) {
                        double distanceToAbertura = Math.hypot(closestAbertura.posX - bx, closestAbertura.posY - by);
                        // A hit counts within half the opening's real length when calibrated, and
                        // always within the larger of 20 pixels and 2.5% of the plan width.
                        // Example: 0.9 m at 100 px/m on a 1000-pixel plan gives max(25, 45) = 45.
                        double threshold = Math.max(fallbackTolerance, closestAbertura.widthM * this.pxPorMetro / 2.0);
                        if (distanceToAbertura <= threshold) {
                            this.selectedAbertura = closestAbertura;
                        }
                    }
                }
                return true;
            }
            return true;
        }
        if (action == 2) {
            if (this.tapPending) {
                // The slop is read again from ViewConfiguration and allowed 1.5 times over; a
                // 16-pixel slop cancels the tap after 24 pixels.
                double dist = Math.hypot(event.getX() - this.downX, event.getY() - this.downY);
                float slop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop() * 1.5f;
                if (dist > slop) this.tapPending = false;
            }
            PlanObject selObj = this.selectedObjeto;
            Opening selAbertura = this.selectedAbertura;
            // Object and opening drags begin only after the tap is cancelled; the object receives
            // the touch point plus dragOffset, the opening the raw point.
            if (selObj != null && this.modo == DrawMode.ABERTURA && !this.tapPending) {
                this.objetoArrastrado = true;
                float[] bp = this.screenToBitmap(event.getX(), event.getY());
                Function3 alMoverObjeto = this.onObjetoMover;
                if (alMoverObjeto != null) alMoverObjeto.invoke(selObj, bp[0] + this.dragOffsetX, bp[1] + this.dragOffsetY);
                this.invalidate();
            } else if (selAbertura != null && this.modo == DrawMode.ABERTURA && !this.tapPending) {
                this.aberturaDragged = true;
                float[] bp = this.screenToBitmap(event.getX(), event.getY());
                Function3 alMover = this.onAberturaMover;
                if (alMover != null) alMover.invoke(selAbertura, bp[0], bp[1]);
                this.invalidate();
            } else if (!this.panning) {
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                this.panning = true;
            } else {
                // Pan deltas are in screen pixels and are added directly, matching the final
                // translate in getViewMatrix.
                this.panX += event.getX() - this.lastTouchX;
                this.panY += event.getY() - this.lastTouchY;
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                this.invalidate();
            }
            return true;
        }
        if (action == 1 || action == 3) {
            this.panning = false;
            // The same tool filter as in drawing, applied here only to calibration taps and
            // opening taps.
            int inputOrdinal = this.modoEntrada.ordinal();
            boolean checkFinger;
            if (inputOrdinal == 0) {
                checkFinger = toolType2 == 1;
            } else if (inputOrdinal == 1) {
                checkFinger = toolType2 == 2;
            } else {
                checkFinger = true;
            }
            // The first CALIBRAR tap stores a point and the second reports both points and clears
            // it, so taps alternate between first and second.
            if (event.getAction() == 1 && this.tapPending && this.modo == DrawMode.CALIBRAR && checkFinger) {
                float[] bp = this.screenToBitmap(event.getX(), event.getY());
                float[] first = this.calibrationPoint;
                if (first == null) {
                    this.calibrationPoint = bp;
                    this.invalidate();
                } else {
                    Function4 calibrar = this.onCalibrarPuntos;
                    if (calibrar != null) calibrar.invoke(first[0], first[1], bp[0], bp[1]);
                    this.calibrationPoint = null;
                    this.invalidate();
                }
            }
            // On UP at most one of moved object, moved opening or tap is reported, in that order
            // of priority; CANCEL reports none of them.
            if (event.getAction() == 1 && this.modo == DrawMode.ABERTURA) {
                if (this.objetoArrastrado) {
                    PlanObject selObj = this.selectedObjeto;
                    if (selObj != null) {
                        Function1 alMovido = this.onObjetoMovido;
                        if (alMovido != null) alMovido.invoke(selObj);
                    }
                } else if (this.aberturaDragged) {
                    Opening selAbertura = this.selectedAbertura;
                    if (selAbertura != null) {
                        Function1 alAberturaMovida = this.onAberturaMovida;
                        if (alAberturaMovida != null) alAberturaMovida.invoke(selAbertura);
                    }
                } else if (this.tapPending && checkFinger) {
                    float[] bp = this.screenToBitmap(event.getX(), event.getY());
                    Function2 onToque = this.onAberturaToque;
                    if (onToque != null) onToque.invoke(bp[0], bp[1]);
                }
            }
            // Selection state is cleared on both UP and CANCEL, so nothing carries over into the
            // next gesture.
            this.selectedAbertura = null;
            this.aberturaDragged = false;
            this.selectedObjeto = null;
            this.objetoArrastrado = false;
            this.tapPending = false;
            return true;
        }
        return true;
    }

    /**
     * Handles a single-finger AP-mode gesture in bitmap coordinates. On down it checks, in order,
     * a camera direction handle (start rotating), a camera photo badge (onVerificarCamaraToque),
     * the nearest AP within pickRadius (arm a drag and, for some categories, a long press), and
     * otherwise empty space (arm a pan or tap). Moves rotate, drag past touchSlop or pan; up or
     * cancel reports the outcome and resets every AP gesture field.
     */
    private boolean handleApTouch(MotionEvent event, float[] bp) {
        int action = event.getAction();
        if (action == 0) {
            RectF bounds = this.getBitmapBounds();
            // The pick radius is 2% of the plan width with a 20-pixel floor, or 30 with no bitmap;
            // handle and badge hit radii are 1.3 times their drawn radii, 7.28 and 5.72 on a
            // 1000-pixel plan.
            float pickRadius = bounds != null ? Math.max(20.0f, bounds.width() * 0.02f) : 30.0f;
            Bitmap fondo = this.bitmapFondo;
            float apScale = fondo != null ? fondo.getWidth() * 0.008f : 0.0f;
            float handleRadius = 0.7f * apScale * 1.3f;
            float badgeRadius = apScale * 0.55f * 1.3f;
            // nearest camera direction handle and nearest camera photo badge
            ApPoint nearestHandle = null;
            double handleDistance = Double.MAX_VALUE;
            for (Object o : this.puntosAp) {
                ApPoint ap = (ApPoint) o;
                if (!"camara".equals(ap.category)) continue;
                float[] tip = this.getApScreenPosition(ap);
                double d = Math.hypot(tip[0] - bp[0], tip[1] - bp[1]);
                if (nearestHandle == null || Double.compare(handleDistance, d) > 0) {
                    nearestHandle = ap;
                    handleDistance = d;
                }
            }
            ApPoint nearestBadge = null;
            double badgeDistance = Double.MAX_VALUE;
            for (Object o : this.puntosAp) {
                ApPoint ap = (ApPoint) o;
                if (!"camara".equals(ap.category)) continue;
                float[] label = this.getApLabelPosition(ap);
                double d = Math.hypot(label[0] - bp[0], label[1] - bp[1]);
                if (nearestBadge == null || Double.compare(badgeDistance, d) > 0) {
                    nearestBadge = ap;
                    badgeDistance = d;
                }
            }
            // The handle is checked before the badge, and both before plain APs, so a touch on a
            // camera's handle rotates rather than drags.
            if (nearestHandle != null && handleDistance <= handleRadius) {
                this.rotatingPoint = nearestHandle;
                this.draggedPoint = null;
                return true;
            }
            if (nearestBadge != null && badgeDistance <= badgeRadius) {
                this.rotatingPoint = null;
                this.draggedPoint = null;
                Function1 verificar = this.onVerificarCamaraToque;
                if (verificar != null) verificar.invoke(nearestBadge);
                return true;
            }
            ApPoint nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            for (Object o : this.puntosAp) {
                ApPoint ap = (ApPoint) o;
                double d = Math.hypot(ap.posX - bp[0], ap.posY - bp[1]);
                if (nearest == null || Double.compare(nearestDistance, d) > 0) {
                    nearest = ap;
                    nearestDistance = d;
                }
            }
            if (nearest != null && nearestDistance <= pickRadius) {
                this.draggedPoint = nearest;
                this.pressX = event.getX();
                this.pressY = event.getY();
                this.pointStartX = nearest.posX;
                this.pointStartY = nearest.posY;
                this.pointDragging = false;
                // Only cameras, wifi and detectors with frequency "Humo" or "Calor" get a long
                // press; any other AP returns with the drag armed and no timer.
                boolean smokeOrHeat = "detector".equals(nearest.category)
                    && ("Humo".equals(nearest.frequency) || "Calor".equals(nearest.frequency));
                if (!"camara".equals(nearest.category) && !"wifi".equals(nearest.category) && !smokeOrHeat) {
                    return true;
                }
                this.longPressFired = false;
                // The task gets this view and the pressed AP, and is posted on this view's queue
                // after longPressDelayMs.
                this.pendingLongPress = new LongPressTask(18, this, nearest);
                this.postDelayed(this.pendingLongPress, this.longPressDelayMs);
                return true;
            }
            // An empty press records both anchors and starts this gesture with panMoved and
            // panReleased false.
            this.draggedPoint = null;
            this.pressedOnEmpty = true;
            this.panPressX = event.getX();
            this.panPressY = event.getY();
            this.lastPanX = event.getX();
            this.lastPanY = event.getY();
            this.panMoved = false;
            this.panReleased = false;
            return true;
        }
        if (action == 2) {
            ApPoint rotating = this.rotatingPoint;
            if (rotating != null) {
                // atan2 in bitmap space gives the angle from the AP to the finger, in the same
                // convention pointAtAngle uses, so the handle follows the finger; a finger
                // directly below the AP gives 90.
                rotating.directionDeg = (float) Math.toDegrees(Math.atan2(bp[1] - rotating.posY, bp[0] - rotating.posX));
                this.invalidate();
            }
            ApPoint dragged = this.draggedPoint;
            if (dragged != null) {
                // A drag starts only once the finger moves more than touchSlop screen pixels; the
                // pending long press is cancelled then, so it cannot fire in the middle of a drag.
                if (!this.pointDragging && Math.hypot(event.getX() - this.pressX, event.getY() - this.pressY) > this.touchSlop) {
                    this.pointDragging = true;
                    LongPressTask pending = this.pendingLongPress;
                    if (pending != null) this.removeCallbacks(pending);
                    this.pendingLongPress = null;
                }
                if (this.pointDragging) {
                    // The AP itself is moved on every move; the receiver learns the start position
                    // only when the gesture ends.
                    dragged.posX = bp[0];
                    dragged.posY = bp[1];
                    this.invalidate();
                }
            }
            if (this.pressedOnEmpty && !this.panReleased) {
                if (!this.panMoved && Math.hypot(event.getX() - this.panPressX, event.getY() - this.panPressY) > this.touchSlop) {
                    this.panMoved = true;
                }
                if (this.panMoved) {
                    this.panX += event.getX() - this.lastPanX;
                    this.panY += event.getY() - this.lastPanY;
                    this.lastPanX = event.getX();
                    this.lastPanY = event.getY();
                    this.invalidate();
                    return true;
                }
            }
            return true;
        }
        // Only UP (1) and CANCEL (3) go on to the wrap-up below.
        if (action != 1 && action != 3) {
            return true;
        }
        LongPressTask pending = this.pendingLongPress;
        if (pending != null) this.removeCallbacks(pending);
        this.pendingLongPress = null;
        // On release a rotation reports its AP. Otherwise, unless the long press fired, an empty
        // press with no pan and no interruption taps at the touch point on UP, a dragged AP
        // reports its start position, and an AP that was not dragged is tapped at its own
        // position, on CANCEL as well.
        ApPoint rotating = this.rotatingPoint;
        if (rotating != null) {
            Function1 rotacion = this.onApRotacionTerminada;
            if (rotacion != null) rotacion.invoke(rotating);
        } else if (!this.longPressFired) {
            if (this.pressedOnEmpty) {
                if (event.getAction() == 1 && !this.panMoved && !this.panReleased) {
                    Function2 tocar = this.onTocarAp;
                    if (tocar != null) tocar.invoke(bp[0], bp[1]);
                }
            } else {
                ApPoint dragged = this.draggedPoint;
                if (dragged != null) {
                    if (this.pointDragging) {
                        Function3 arrastre = this.onApArrastreTerminado;
                        if (arrastre != null) arrastre.invoke(dragged, this.pointStartX, this.pointStartY);
                    } else {
                        Function2 tocar = this.onTocarAp;
                        if (tocar != null) tocar.invoke(dragged.posX, dragged.posY);
                    }
                }
            }
        }
        // Resets every AP gesture field so the next down starts from a known state.
        this.rotatingPoint = null;
        this.draggedPoint = null;
        this.pointDragging = false;
        this.longPressFired = false;
        this.pressedOnEmpty = false;
        this.panMoved = false;
        this.panReleased = false;
        return true;
    }

    /**
     * The view keeps the caller's list, so later changes to it appear on the next redraw.
     */
    public final void setAberturas(List<Opening> p) {
        this.aberturas = p;
        this.invalidate();
    }

    /**
     * A new plan resets zoom to 1 and the pan to 0, refits, reports zoom 1 to onZoomCambio and
     * redraws; the vector overlay cache is left as it is.
     */
    public final void setBitmapFondo(Bitmap bitmap) {
        this.bitmapFondo = bitmap;
        this.zoomScale = 1.0F;
        this.panX = 0.0f;
        this.panY = 0.0f;
        this.fitBitmapToView();
        if (this.onZoomCambio != null) {
            this.onZoomCambio.invoke(this.zoomScale);
        }

        this.invalidate();
    }

    /**
     * No redraw here: the new color applies to the next stroke and to the preview on its next
     * frame.
     */
    public final void setColorActualHex(String p) {
        this.colorActualHex = p;
    }

    public final void setContornoSegmentos(List<ContourSegment> p) {
        this.contornoSegmentos = p;
        this.invalidate();
    }

    /**
     * Takes effect at the next down, because the down decides how the stroke's list starts.
     */
    public final void setEnderezarActivo(boolean p) {
        this.enderezarActivo = p;
    }

    /**
     * Drops the cached raster and any pending redrawTask, so the next onDraw schedules a fresh
     * render.
     */
    public final void setFuenteVectorial(VectorFont p) {
        this.fuenteVectorial = p;
        this.fuenteBitmap = null;
        this.fuenteRect = null;
        this.handler.removeCallbacks(this.redrawTask);
        this.invalidate();
    }

    public final void setGrosorActual(float p) {
        this.grosorActual = p;
    }

    /**
     * Zero or a negative value restores each stroke's own width.
     */
    public final void setGrosorVisualPx(float p) {
        this.grosorVisualPx = p;
        this.invalidate();
    }

    public final void setMapaCoberturaBitmap(Bitmap bitmap) {
        this.mapaCoberturaBitmap = bitmap;
        this.invalidate();
    }

    /**
     * No redraw; touch routing changes from the next event, and a gesture in progress continues
     * under the new mode's rules.
     */
    public final void setModo(DrawMode p) {
        this.modo = p;
    }

    public final void setModoEntrada(InputMode p) {
        this.modoEntrada = p;
    }

    public final void setObjetos(List<PlanObject> p) {
        this.objetos = p;
        this.invalidate();
    }

    public final void setOnAberturaMover(Function3 p) {
        this.onAberturaMover = p;
    }

    public final void setOnAberturaMovida(Function1 p) {
        this.onAberturaMovida = p;
    }

    public final void setOnAberturaToque(Function2 p) {
        this.onAberturaToque = p;
    }

    public final void setOnApArrastreTerminado(Function3 p) {
        this.onApArrastreTerminado = p;
    }

    public final void setOnApMantenerPresionado(Function1 p) {
        this.onApMantenerPresionado = p;
    }

    public final void setOnApRotacionTerminada(Function1 p) {
        this.onApRotacionTerminada = p;
    }

    public final void setOnBorrarEnPunto(Function2 p) {
        this.onBorrarEnPunto = p;
    }

    public final void setOnCalibrarPuntos(Function4 p) {
        this.onCalibrarPuntos = p;
    }

    public final void setOnGomaDetectada(Function0 p) {
        this.onGomaDetectada = p;
    }

    public final void setOnObjetoMover(Function3 p) {
        this.onObjetoMover = p;
    }

    public final void setOnObjetoMovido(Function1 p) {
        this.onObjetoMovido = p;
    }

    public final void setOnPuntosApCambio(Function1 p) {
        this.onPuntosApCambio = p;
    }

    public final void setOnSeleccionarEnPunto(Function2 p) {
        this.onSeleccionarEnPunto = p;
    }

    public final void setOnTocarAp(Function2 p) {
        this.onTocarAp = p;
    }

    public final void setOnTrazoNuevo(Function1 p) {
        this.onTrazoNuevo = p;
    }

    public final void setOnVerificarCamaraToque(Function1 p) {
        this.onVerificarCamaraToque = p;
    }

    public final void setOnZoomCambio(Function1 p) {
        this.onZoomCambio = p;
    }

    /**
     * Besides redrawing, this setter also passes the new list to onPuntosApCambio.
     */
    public final void setPuntosAp(List<ApPoint> p) {
        this.puntosAp = p;
        this.invalidate();
        if (this.onPuntosApCambio != null) {
            this.onPuntosApCambio.invoke(p);
        }
    }

    /**
     * A redraw is needed because object, opening and coverage sizes depend on this value.
     */
    public final void setPxPorMetro(float p) {
        this.pxPorMetro = p;
        this.invalidate();
    }

    /**
     * Expected in the 0 to 255 range that Paint.setAlpha uses.
     */
    public final void setTrazoAlfaVisual(int value) {
        this.trazoAlfaVisual = value;
        this.invalidate();
    }

    public final void setTrazoPunteado(boolean p) {
        this.trazoPunteado = p;
        this.invalidate();
    }

    public final void setTrazos(List<Trazo> p) {
        this.trazos = p;
        this.invalidate();
    }

    /**
     * onDraw checks strokes against this set with contains.
     */
    public final void setTrazosSeleccionados(Set<Trazo> value) {
        this.trazosSeleccionados = value;
        this.invalidate();
    }
}
