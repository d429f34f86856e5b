/*
 * Shows a drawing plan as a pre-rendered bitmap under a zoom and pan transform, and on top of it
 * handles measuring, freehand and straight annotations, text, selection with move/rotate/scale/tip
 * handles, erasing and box picking of plan entities. Every touch enters onTouchEvent, which routes
 * the gesture by the current tool and modes to moveTool/finishTool, the measure cursor, the
 * eraser, the plan box or panning. Plan and screen coordinates convert through toScreenX/Y and
 * toWorldX/Y, which share minX, minY, baseScale, margin, offsets, zoom and pan with onDraw.
 * Annotation edits call pushUndo before changing the annotations list and notifyAnnotationsChanged
 * after, and undo/redo swap whole snapshots of annotations plus hidden entities. Bitmap renders
 * and plan-box queries run on new threads and carry generation counters.
 */
package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.TextoPlano;
import kotlin.text.StringsKt;

/**
 * Plan viewer: draws the plan from a pre-rendered bitmap and handles measuring,
 * annotation tools, erasing and selection on top of it.
 */
public final class PlanoView extends View {
    /**
     * Bumped by setPlan and renderVisible. renderVisible hands the new value to startRender and
     * mirrors it in requestedGeneration; onSizeChanged renders with the current value without
     * bumping it, so that render shares the last request's generation.
     */
    public int renderGeneration;
    /**
     * When true the measurement doubles as a drawing tool: onDraw paints the measure line with the
     * pen or marker stroke, and saveMeasureAsAnnotation turns its points into a line or marker
     * annotation. In the shown code only stopMeasure clears it.
     */
    public boolean annotationMeasure;
    public float planBoxCurY;
    /**
     * Chooses marker over pen colour, width and transparency for that measured line.
     */
    public boolean annotationMeasureMarker;
    /**
     * Set by a plan-box drag to whether it ran right-to-left, and forced true by a tap. A tap
     * reads it first: when false (the last action was a left-to-right window box) the previous
     * picks are dropped before toggling; otherwise the tap adds to or removes from them.
     */
    public boolean planBoxCrossing;
    /**
     * Captured at touch-down, so the straight line keeps marker or pen styling for the whole
     * gesture.
     */
    public boolean lineIsMarker;
    public kotlin.jvm.functions.Function0 auxCallback;
    /**
     * Whether the cursor was snapped on the previous update; the haptic pulse fires only on the
     * change from false to true.
     */
    public boolean snapFeedback;
    /**
     * Screen-pixel start of the straight line being drawn. It is non-null only during a
     * straight-line gesture, which is how finishTool tells it from a freehand stroke.
     */
    public float[] lineStart;
    public float offsetX;
    /**
     * Edge trigger for the ortho haptic pulse, like snapFeedback.
     */
    public boolean orthoFeedback;
    /**
     * Screen end of the straight line, already passed through snapDirection in moveTool.
     */
    public float[] lineEnd;
    public float offsetY;
    /**
     * Plan coordinates of the endpoint the measure cursor is snapped to, or null. On commit this
     * exact point is stored instead of the cursor position, so the measurement uses the segment
     * endpoint itself.
     */
    public double[] snapPoint;
    /**
     * 0 no guide, 1 horizontal, 2 vertical, 3 diagonal, as labelled by showGuide; any non-zero
     * value makes onDraw draw the dashed guide line.
     */
    public int guideType;
    /**
     * Cleared by clearPlanSelection and by a tap pick.
     */
    public boolean planSelectionPending;
    public float guideX;
    /**
     * Incremented by every plan-box release and by clearPlanSelection; a PlanoQueryTask gets the
     * value current when it starts, so its result can be matched against later changes.
     */
    public int planSelectionGeneration;
    /**
     * Screen translation applied after zoom; onDraw draws the bitmap translated by (panX, panY)
     * and then scaled by zoom.
     */
    public float panX;
    public float guideY;
    public float panY;
    /**
     * Receives the picked segment, text and annotation counts plus a flag; the calls made in this
     * class pass FALSE.
     */
    public kotlin.jvm.functions.Function4 onPlanSelection;
    public float guideDirY;
    /**
     * Last position of the active pointer. Each move pans by the difference from it, so it has to
     * be reset whenever the active pointer changes.
     */
    public float lastX;
    /**
     * Label drawn near (hintX, hintY), usually a length or angle; null hides it.
     */
    public String hintText;
    public float lastY;
    /**
     * Origin of the snap grid, set to minX/minY by setPlan.
     */
    public double gridOriginX;
    public float hintX;
    public double gridOriginY;
    public float hintY;
    public float auxX;
    public float auxY;
    public boolean measuring;
    /**
     * false: a two-point measure that stops accepting points at two and counts the live cursor
     * leg; true: an open polyline whose reported length covers committed points only.
     */
    public boolean measurePolyline;
    /**
     * Text annotation under the finger at touch-down with the text tool; kept as the unmoved
     * original, so each drag step is computed from it.
     */
    public PlanAnnotation pressedText;
    public boolean eraseEnabled;
    /**
     * A reference measure reports its length once, through onReferenceMeasured, when the second
     * point is committed, and sends nothing to onMeasureChanged.
     */
    public boolean referenceMeasure;
    /**
     * Set once a text press has left the touch slop and undo has been saved for it.
     */
    public boolean textMoved;
    public boolean erasing;
    /**
     * Set once an entity erase gesture (eraseAt / hideEntities) has pushed its undo state, so a
     * whole swipe is one undo step; reset on each erase touch-down.
     */
    public boolean eraseUndoSaved;
    /**
     * Screen position of the measure crosshair, either lifted above the finger or moved onto a
     * snap point; null before the first touch of a measurement and after each committed point.
     */
    public float[] measureCursor;
    public kotlin.jvm.functions.Function2 onSelectionChanged;
    /**
     * These two record what the current erase gesture changed, so finishErase knows whether to
     * notify and whether the bitmap needs re-rendering; only hidden plan entities need that.
     */
    public boolean eraseHidEntities;
    public kotlin.jvm.functions.Function1 onTouchInfo;
    public boolean eraseRemovedAnnotations;
    public kotlin.jvm.functions.Function2 onMeasureChanged;
    /**
     * Set when the large-entity confirmation has been asked, so it is asked at most once while it
     * stays true.
     */
    public boolean largeErasePrompted;
    public kotlin.jvm.functions.Function1 onReferenceMeasured;
    /**
     * Uptime of the last erase that ran, used by eraseAt's 40 ms throttle.
     */
    public long lastEraseTime;
    /**
     * Screen-space selection box of the selection tool is being dragged; selectStart/selectCur
     * hold its corners.
     */
    public boolean selectBoxActive;
    public float selectStartX;
    public float selectStartY;
    /**
     * 0 means opaque; configureStroke turns it into the paint alpha.
     */
    public double penTransparency;
    public float selectCurX;
    public double minX;
    public float selectCurY;
    /**
     * Plan point of the touch-down; moves are computed as offsets from it.
     */
    public double dragStartX;
    public double minY;
    public double dragStartY;
    /**
     * Plan pivot for rotate, scale and tip drags, fixed at touch-down. transform, rotateX and
     * rotateY read it directly, so it has to be set before they run.
     */
    public double pivotX;
    public double pivotY;
    /**
     * Angle from the pivot at touch-down; moveTool subtracts it to get the swept angle.
     */
    public double startAngle;
    /**
     * Set by the first selection move past the touch slop, which is also when undo is saved.
     */
    public boolean dragMoved;
    /**
     * True when the touch-down landed on a handle or inside the already-selected box rather than
     * picking a new annotation; finishTool opens a text for editing only after such a tap.
     */
    public boolean grabbedSelection;
    public kotlin.jvm.functions.Function3 onConfirm;
    /**
     * Pre-rendered plan drawn by onDraw; while it is null nothing is drawn and onTouchEvent
     * consumes every event without acting on it.
     */
    public Bitmap bitmap;
    /**
     * Generation of the latest visible-area render request, set together with renderGeneration.
     */
    public int requestedGeneration;
    public kotlin.jvm.functions.Function0 onAnnotationsChanged;
    /**
     * Receives the tapped text annotation (or null for empty space) and a plan x, y.
     */
    public kotlin.jvm.functions.Function3 onTextTapped;
    /**
     * True while the current touch belongs to the tool; onTouchEvent sends moves to moveTool and
     * the release to finishTool only while it holds.
     */
    public boolean toolActive;
    /**
     * Freehand stroke in screen pixels as a flat x, y, x, y list of Floats; null when no freehand
     * stroke is in progress.
     */
    public ArrayList strokePoints;
    /**
     * Screen position of the tool touch-down, used for slop checks.
     */
    public float downX;
    public float downY;
    public boolean planSelectEnabled;
    /**
     * True between touch-down and release of a one-finger touch while measuring; a second finger
     * clears it, so that release neither commits a point nor moves the cursor.
     */
    public boolean measureTouch;
    /**
     * Eraser tool counterpart of eraseUndoSaved: set when the current eraser touch has saved undo,
     * reset on each tool touch-down; finishTool notifies only when it is set.
     */
    public boolean eraserUndoSaved;
    public boolean planBoxActive;
    /**
     * Sum of |dx| + |dy| of the current measure touch, compared with the touch slop to tell a tap
     * from a drag.
     */
    public float measureTravel;
    /**
     * A stylus started the tool gesture; other pointers and the scale detector are ignored until
     * it ends.
     */
    public boolean stylusOnly;
    public float planBoxStartX;
    /**
     * Swallows the rest of a touch after its stylus pointer lifted early.
     */
    public boolean ignoreUntilUp;
    public float planBoxStartY;
    /**
     * Whether the measure cursor was already shown at touch-down; only such a touch can commit a
     * point.
     */
    public boolean cursorAtDown;
    /**
     * Forces straight lines for every drawing tool, not just LINEA.
     */
    public boolean straightLines;
    public float planBoxCurX;
    /**
     * Plan segments and texts as loaded by setPlan; the renders, snap data, erasing and picking
     * all read these.
     */
    public List segments;
    public List texts;
    /**
     * Plan bounds from the percentiles in setPlan, used as the origin and extent of the coordinate
     * mapping.
     */
    public double maxX;
    public double maxY;
    /**
     * Pixels per plan unit at zoom 1; together with margin, offsetX and offsetY it defines the
     * unzoomed mapping used by every toScreen/toWorld conversion.
     */
    public float baseScale;
    public float margin;
    /**
     * Extra scale over baseScale; screenScale is their product.
     */
    public float zoom;
    /**
     * Pointer whose moves pan and drive the tools; −1 until the first touch-down.
     */
    public int activePointerId;
    /**
     * Committed measure points in plan coordinates, each a double[] {x, y}.
     */
    public final ArrayList measurePoints;
    /**
     * Metres per plan unit; lengths shown to the user are plan lengths times this value.
     */
    public double metersPerUnit;
    /**
     * Points removed by undoMeasurePoint; cleared whenever a new point is committed or a measure
     * starts or stops.
     */
    public final ArrayList undoneMeasurePoints;
    /**
     * System touch slop in pixels, used throughout to tell taps from drags.
     */
    public final float touchSlop;
    public final float density;
    /**
     * Vertical distance, in pixels, between the finger and the measure cursor.
     */
    public final float cursorLift;
    /**
     * Snap search radius in pixels; updateMeasureCursor divides it by the screen scale.
     */
    public final float snapRadius;
    /**
     * Snap points: index 2i is the first endpoint of the i-th capped segment and 2i+1 its second,
     * with snapSegments holding the owning segment at the same index.
     */
    public double[] snapXs;
    public double[] snapYs;
    public SegmentoPlano[] snapSegments;
    /**
     * Grid key (cell x in the high 32 bits, cell y in the low 32) to a list of indices into
     * snapXs/snapYs, so a snap search only looks at nearby cells.
     */
    public HashMap snapGrid;
    /**
     * Snap grid cell size in plan units, 1/150 of the plan's larger span.
     */
    public double gridCell;
    public final ScaleGestureDetector scaleDetector;
    public final Paint measureLinePaint;
    public final Paint measurePointPaint;
    public final Paint orthoGuidePaint;
    public final Paint debugPaint;
    public final Paint crosshairPaint;
    public final Paint snapRingPaint;
    public final Paint snapSegmentPaint;
    public final Paint labelBackgroundPaint;
    public final Paint labelTextPaint;
    /**
     * Active tool; onTouchEvent, moveTool and finishTool branch on its ordinal.
     */
    public DrawTool tool;
    /**
     * Which input devices the drawing tools accept; see the touch-down branch of onTouchEvent.
     */
    public InputSource inputSource;
    public int penColor;
    public float penWidth;
    public double markerTransparency;
    public int markerColor;
    public float markerWidth;
    public int textColor;
    public float textSize;
    /**
     * Annotations in drawing order: later entries are drawn on top and are hit-tested first.
     */
    public final ArrayList annotations;
    /**
     * Snapshots for undo, newest last, at most 100.
     */
    public final ArrayList undoStack;
    public final ArrayList redoStack;
    /**
     * Plan entity ids left out of renders, hit tests and picks.
     */
    public final HashSet hiddenEntities;
    /**
     * Colour of the temporary lines drawn over hidden entities.
     */
    public int hiddenPreviewColor;
    /**
     * Segments of just-hidden entities, drawn over the bitmap so the erase shows before a
     * re-render.
     */
    public final ArrayList hiddenPreview;
    /**
     * Next annotation id; newId returns it and counts up.
     */
    public long idCounter;
    public float guideDirX;
    /**
     * Tip (0 first, 1 last) being dragged in a tip drag, or −1.
     */
    public int dragTip;
    /**
     * Annotation id and tip fixed as the pivot for rotate and scale drags; −1 when none.
     */
    public long anchoredId;
    public int anchoredTip;
    /**
     * Last selection sent to onSelectionChanged, compared with the current one to skip repeats.
     */
    public List lastSelection;
    /**
     * Selected annotation ids in insertion order.
     */
    public final LinkedHashSet selectedIds;
    /**
     * Current selection drag: none, move, rotate, scale or tip.
     */
    public DragMode dragMode;
    /**
     * Unmoved copies of the selected annotations at touch-down; every drag step is computed from
     * these.
     */
    public Object dragTargets;
    public double startDistance;
    public final Paint strokePaint;
    public final Paint textPaint;
    public final Paint selectionPaint;
    public final Paint handleFillPaint;
    public final Paint handleStrokePaint;
    public final Paint guidePaint;
    public final Paint anchorFillPaint;
    public final Paint anchorStrokePaint;
    public final int selectionLimit;
    /**
     * Picks of more than this many segments stay selected but are not highlighted in onDraw.
     */
    public final int maxDrawnSelection;
    /**
     * Plan segments, texts and annotations picked with the plan box or by tapping.
     */
    public Object pickedSegments;
    public Object pickedTexts;
    public Object pickedAnnotations;
    /**
     * Reused coordinate buffer for drawLines; it only grows.
     */
    public float[] lineBuffer;
    public final Paint boxOutlinePaint;
    public final Paint windowBoxPaint;
    public final Paint crossingBoxPaint;
    public final Paint pickedPaint;
    public final Paint figurePaint;
    /**
     * Reused buffer for figure segments in onDraw; it only grows.
     */
    public float[] figureBuffer;
    /**
     * Entities with more segments than this are treated by eraseAt as large blocks needing
     * confirmation.
     */
    public final int largeEntityThreshold;
    public final Paint hiddenPreviewPaint;

    /**
     * Only sets defaults and paints; the plan arrives later through setPlan. Density-based pixel
     * sizes such as the cursor lift, snap radius and handle strokes are fixed here for the device.
     */
    public PlanoView(VisorPlanosDwgActivity activity) {
        super(activity);
        // The list from qb.q_2.a is the starting value of segments, texts, lastSelection,
        // dragTargets and the three pick lists.
        java.util.List empty = qb.q_2.a;
        segments = empty;
        texts = empty;
        maxX = 1.0;
        maxY = 1.0;
        baseScale = 1.0F;
        margin = 40.0F;
        zoom = 1.0F;
        activePointerId = -1;
        measurePoints = new ArrayList<>();
        metersPerUnit = 1.0;
        undoneMeasurePoints = new ArrayList<>();
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        density = activity.getResources().getDisplayMetrics().density;
        // 56 dp lift and 18 dp snap radius, converted to pixels once.
        cursorLift = 56.0F * density;
        snapRadius = density * 18.0F;
        snapXs = new double[0];
        snapYs = new double[0];
        snapSegments = new SegmentoPlano[0];
        snapGrid = new HashMap<>();
        gridCell = 1.0;
        scaleDetector = new ScaleGestureDetector(activity, new p0.PlanoScaleListener(this, 1));
        setClickable(true);
        Paint measureLine = new Paint();
        measureLine.setColor(Color.parseColor("#FFC107"));
        measureLine.setStrokeWidth(5.0F);
        measureLine.setAntiAlias(true);
        Paint.Cap round = Paint.Cap.ROUND;
        measureLine.setStrokeCap(round);
        measureLinePaint = measureLine;
        Paint measurePoint = new Paint();
        measurePoint.setColor(Color.parseColor("#FFC107"));
        measurePoint.setAntiAlias(true);
        measurePointPaint = measurePoint;
        Paint orthoGuide = new Paint();
        orthoGuide.setColor(Color.parseColor("#4CAF50"));
        orthoGuide.setAlpha(160);
        orthoGuide.setStrokeWidth(2.0F);
        orthoGuide.setAntiAlias(true);
        orthoGuide.setPathEffect(new DashPathEffect(new float[]{14.0F, 10.0F}, 0.0F));
        orthoGuidePaint = orthoGuide;
        Paint debug = new Paint();
        debug.setColor(-65536);
        debug.setTextSize(26.0F);
        debug.setAntiAlias(true);
        debug.setFakeBoldText(true);
        debugPaint = debug;
        Paint crosshair = new Paint();
        crosshair.setColor(Color.parseColor("#00E5FF"));
        crosshair.setStrokeWidth(2.0F);
        crosshair.setAntiAlias(true);
        crosshair.setPathEffect(new DashPathEffect(new float[]{6.0F, 5.0F}, 0.0F));
        crosshairPaint = crosshair;
        Paint snapRing = new Paint();
        snapRing.setColor(Color.parseColor("#4CAF50"));
        Paint.Style stroke = Paint.Style.STROKE;
        snapRing.setStyle(stroke);
        snapRing.setStrokeWidth(3.0F);
        snapRing.setAntiAlias(true);
        snapRingPaint = snapRing;
        Paint snapSegment = new Paint();
        snapSegment.setColor(Color.parseColor("#4CAF50"));
        snapSegment.setAlpha(160);
        snapSegment.setStrokeWidth(3.0F);
        snapSegment.setAntiAlias(true);
        snapSegment.setPathEffect(new DashPathEffect(new float[]{10.0F, 8.0F}, 0.0F));
        snapSegmentPaint = snapSegment;
        Paint labelBackground = new Paint();
        labelBackground.setColor(Color.parseColor("#CC1A1A1A"));
        labelBackground.setAntiAlias(true);
        labelBackgroundPaint = labelBackground;
        Paint labelText = new Paint();
        labelText.setColor(Color.parseColor("#00E5FF"));
        labelText.setAntiAlias(true);
        labelText.setFakeBoldText(true);
        labelTextPaint = labelText;
        tool = DrawTool.NINGUNO;
        inputSource = InputSource.AMBOS;
        penColor = Color.parseColor("#FF3B30");
        penWidth = 3.0F;
        markerTransparency = 0.5;
        markerColor = Color.parseColor("#FFD60A");
        markerWidth = 18.0F;
        textColor = Color.parseColor("#00E5FF");
        textSize = 16.0F;
        annotations = new ArrayList<>();
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
        hiddenEntities = new HashSet<>();
        hiddenPreviewColor = -16777216;
        hiddenPreview = new ArrayList<>();
        // Ids start at the current time in milliseconds and count up through newId.
        idCounter = System.currentTimeMillis();
        guideDirX = 1.0F;
        dragTip = -1;
        anchoredId = -1L;
        anchoredTip = -1;
        lastSelection = empty;
        selectedIds = new LinkedHashSet<>();
        dragMode = DragMode.NINGUNA;
        dragTargets = empty;
        startDistance = 1.0;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint strokeLine = new Paint(1);
        strokeLine.setStyle(stroke);
        strokeLine.setStrokeJoin(Paint.Join.ROUND);
        strokePaint = strokeLine;
        textPaint = new Paint(1);
        int cyan = Color.parseColor("#00E5FF");
        Paint selection = new Paint(1);
        selection.setStyle(stroke);
        selection.setColor(cyan);
        selection.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 1.5F);
        selection.setPathEffect(new DashPathEffect(new float[]{10.0F, 7.0F}, 0.0F));
        selectionPaint = selection;
        Paint handleFill = new Paint(1);
        Paint.Style fill = Paint.Style.FILL;
        handleFill.setStyle(fill);
        handleFill.setColor(-1);
        handleFillPaint = handleFill;
        Paint handleStroke = new Paint(1);
        handleStroke.setStyle(stroke);
        handleStroke.setColor(cyan);
        handleStroke.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 2.0F);
        handleStrokePaint = handleStroke;
        Paint guide = new Paint(1);
        guide.setStyle(stroke);
        guide.setColor(Color.parseColor("#69F0AE"));
        guide.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 1.4F);
        guide.setPathEffect(new DashPathEffect(new float[]{14.0F, 9.0F}, 0.0F));
        guidePaint = guide;
        Paint anchorFill = new Paint(1);
        anchorFill.setStyle(fill);
        anchorFill.setColor(Color.parseColor("#FF9800"));
        anchorFillPaint = anchorFill;
        Paint anchorStroke = new Paint(1);
        anchorStroke.setStyle(stroke);
        anchorStroke.setColor(-1);
        anchorStroke.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 2.0F);
        anchorStrokePaint = anchorStroke;
        // Picks over 30000 segments are not highlighted by onDraw.
        selectionLimit = 60000;
        maxDrawnSelection = 30000;
        pickedSegments = empty;
        pickedTexts = empty;
        pickedAnnotations = empty;
        lineBuffer = new float[0];
        Paint boxOutline = new Paint(1);
        boxOutline.setStyle(stroke);
        boxOutline.setColor(Color.parseColor("#00E5FF"));
        boxOutline.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 1.5F);
        boxOutline.setPathEffect(new DashPathEffect(new float[]{10.0F, 7.0F}, 0.0F));
        boxOutlinePaint = boxOutline;
        Paint windowBox = new Paint();
        windowBox.setStyle(fill);
        windowBox.setColor(Color.parseColor("#2200E5FF"));
        windowBoxPaint = windowBox;
        Paint crossingBox = new Paint();
        crossingBox.setStyle(fill);
        crossingBox.setColor(Color.parseColor("#2269F0AE"));
        crossingBoxPaint = crossingBox;
        Paint picked = new Paint(1);
        picked.setStyle(stroke);
        picked.setColor(Color.parseColor("#00E5FF"));
        picked.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 2.5F);
        picked.setStrokeCap(round);
        pickedPaint = picked;
        Paint figure = new Paint(1);
        figure.setStyle(stroke);
        figure.setStrokeWidth(activity.getResources().getDisplayMetrics().density * 1.4F);
        figure.setStrokeCap(round);
        figurePaint = figure;
        figureBuffer = new float[0];
        // Entities with more than 2500 segments need confirmation before eraseAt hides them.
        largeEntityThreshold = 2500;
        Paint hiddenLines = new Paint();
        hiddenLines.setStyle(stroke);
        hiddenLines.setStrokeWidth(6.0F);
        // Its colour is set at each draw from hiddenPreviewColor.
        hiddenPreviewPaint = hiddenLines;
    }

    /** Lines and markers with at least two points have draggable tips. */
    public static boolean hasTips(PlanAnnotation annotation) {
        int type = annotation.type;
        // points holds x, y pairs, so length 4 means two points; types 0 and 1 are the pen and
        // marker annotations finishTool creates.
        return (type == 0 || type == 1) && annotation.points.length >= 4;
    }

    /**
     * Reads sorted[(int)(length × fraction)] after nd.d_2.i with bounds 0 and length − 1; an empty
     * array gives 0.0. The array must already be sorted ascending, which setPlan does before
     * calling. Example: 2000 sorted x values and fraction 0.99 read index 1980, so the top 20
     * values fall outside the bound.
     */
    public static double percentile(double[] sorted, double fraction) {
        if (sorted.length == 0) {
            return 0.0;
        }
        return sorted[nd.d_2.i((int) (sorted.length * fraction), 0, sorted.length - 1)];
    }

    /**
     * Tip 0 is the first point; any other value, in practice 1, is the last x, y pair. Example:
     * points of length 6 give (points[4], points[5]) for tip 1. Middle points of a polyline have
     * no tip.
     */
    public static double tipX(PlanAnnotation annotation, int tip) {
        if (tip == 0) {
            return annotation.points[0];
        }
        double[] points = annotation.points;
        return points[points.length - 2];
    }

    /**
     * Same tip rule as tipX, for the y coordinate.
     */
    public static double tipY(PlanAnnotation annotation, int tip) {
        double[] points = annotation.points;
        if (tip == 0) {
            return points[1];
        }
        return points[points.length - 1];
    }

    /** Keeps only the longest segments (by log-length histogram) when there are more than 200000. */
    public static List limitSegments(List list) {
        // At or under the cap the same list object comes back unfiltered.
        if (list.size() <= 200000) {
            return list;
        }
        int size = list.size();
        double[] lengths = new double[size];
        for (int i = 0; i < size; i++) {
            SegmentoPlano segment = (SegmentoPlano) list.get(i);
            double dx = segment.getX2() - segment.getX1();
            double dy = segment.getY2() - segment.getY1();
            lengths[i] = Math.sqrt(dy * dy + dx * dx);
        }
        // Lengths are bucketed by ln(length + 1e-9) over 513 buckets whose low end is fixed at −20
        // and high end is the largest log length. Example: a longest segment of 1000 gives maxLog
        // ≈ 6.91 and bucketWidth ≈ 0.0526, so a segment of length 1 (log ≈ 0) lands near bucket
        // 380.
        double maxLog = -20.0;
        for (int i = 0; i < size; i++) {
            double log = Math.log(lengths[i] + 1e-09);
            if (log > maxLog) {
                maxLog = log;
            }
        }
        // A zero width, when every log length is at or below −20, would divide by zero below, so
        // it is floored.
        double bucketWidth = (maxLog - -20.0) / 512;
        if (bucketWidth < 1e-09) {
            bucketWidth = 1e-09;
        }
        int[] histogram = new int[513];
        for (int i = 0; i < size; i++) {
            histogram[nd.d_2.i((int) ((Math.log(lengths[i] + 1e-09) - -20.0) / bucketWidth), 0, 512)]++;
        }
        // Walks buckets from the longest lengths down, adding counts until at least 200000
        // segments are covered; bucket then holds the lowest bucket that is kept.
        int count = 0;
        int previous = 0;
        int bucket = 512;
        while (true) {
            if (-1 >= bucket) {
                bucket = previous;
                break;
            }
            count += histogram[bucket];
            if (count >= 200000) {
                break;
            }
            previous = bucket;
            bucket--;
        }
        // The cut-off bucket is kept whole, so the result can hold somewhat more than 200000
        // segments, in input order. The bucket index is recomputed with the same formula as the
        // histogram, so each segment falls on the same side of the cut as it was counted.
        ArrayList kept = new ArrayList<>(count);
        for (int i = 0; i < size; i++) {
            if (nd.d_2.i((int) ((Math.log(lengths[i] + 1e-09) - -20.0) / bucketWidth), 0, 512) >= bucket) {
                kept.add(list.get(i));
            }
        }
        return kept;
    }

    /**
     * Draws the given bounds of the plan into a new bitmap whose longer side is 5000 px and whose
     * aspect matches the view, then returns it with the mapping needed to place plan coordinates
     * on it. Segments are batched by colour, texts are wrapped and aligned, and the reported scale
     * and height are divided by the smallest power of two that brings both sides to 3200 px or
     * less.
     */
    public static RenderedPlan renderBitmap(PlanoView view, int background) {
        HashSet hiddenEntities = view.hiddenEntities;
        // Nothing is drawn for a view not yet laid out, or a non-positive metersPerUnit. The
        // caller gets null. An empty plan gives a blank bitmap.
        if (view.getWidth() != 0 && view.getHeight() != 0 && !(view.metersPerUnit <= 0.0)) {
            double minX = view.minX;
            double maxX = view.maxX;
            double minY = view.minY;
            double maxY = view.maxY;
            // hidden is a private copy of hiddenEntities, so later hides do not change which
            // entities this pass skips.
            Set hidden;
            if (hiddenEntities.isEmpty()) {
                hidden = qb.s_2.a;
            } else {
                hidden = new HashSet<>(hiddenEntities);
            }
            ArrayList visible = new ArrayList<>();
            for (Object item : (Iterable) view.segments) {
                SegmentoPlano segment = (SegmentoPlano) item;
                // A segment is kept when its bounding box overlaps the bounds, even if the segment
                // itself only passes near a corner.
                if (Math.max(segment.getX1(), segment.getX2()) >= minX && Math.min(segment.getX1(), segment.getX2()) <= maxX
                        && Math.max(segment.getY1(), segment.getY2()) >= minY && Math.min(segment.getY1(), segment.getY2()) <= maxY
                        && (hidden.isEmpty() || !hidden.contains(segment.getEntidad_s_VKNKU()))) {
                    visible.add(item);
                }
            }
            // Caps the drawn set to the longest segments when more than 200000 pass the bounds
            // test.
            List limited = limitSegments(visible);
            double spanXRaw = maxX - minX;
            double marginX = spanXRaw * 0.05;
            double spanYRaw = maxY - minY;
            double marginY = 0.05 * spanYRaw;
            ArrayList visibleTexts = new ArrayList<>();
            for (Object item : (Iterable) view.texts) {
                TextoPlano text = (TextoPlano) item;
                // Text anchors may lie up to 5% of each span outside the bounds, so labels
                // anchored just off the edge of the lines still appear.
                if (text.getX() >= minX - marginX && text.getX() <= maxX + marginX && text.getY() >= minY - marginY
                        && text.getY() <= maxY + marginY) {
                    if (!hidden.isEmpty() && hidden.contains(text.getEntidad_s_VKNKU())) {
                        continue;
                    }
                    visibleTexts.add(item);
                }
            }
            // The bitmap keeps the view's aspect with its long side at 5000 px. Example: a 1080 ×
            // 1920 view gives aspect 0.5625, so the bitmap is 2812 × 5000.
            float aspect = (float) view.getWidth() / view.getHeight();
            int bitmapWidth = 5000;
            int bitmapHeight;
            if (aspect >= 1.0F) {
                bitmapHeight = (int) (5000 / aspect);
                if (bitmapHeight < 1) {
                    bitmapHeight = 1;
                }
            } else {
                int scaledWidth = (int) (5000 * aspect);
                bitmapWidth = scaledWidth < 1 ? 1 : scaledWidth;
                bitmapHeight = 5000;
            }
            // Zero spans become 1 so the scale stays finite for a plan that is a single horizontal
            // or vertical line.
            double spanX = spanXRaw > 0.0 ? spanXRaw : 1.0;
            double spanY = spanYRaw > 0.0 ? spanYRaw : 1.0;
            // One scale for both axes keeps the plan undistorted, and the leftover room on the
            // looser axis is split equally as padX or padY. Example: a 2812 × 5000 bitmap for a
            // 100 × 100 span gives scale 28.12 and padY = (5000 − 2812) / 2 = 1094.
            float scale = (float) Math.min(bitmapWidth / spanX, bitmapHeight / spanY);
            double scaleD = scale;
            float padX = ((float) bitmapWidth - (float) (spanX * scaleD)) / 2.0F;
            float bitmapHeightF = bitmapHeight;
            float padY = (bitmapHeightF - (float) (spanY * scaleD)) / 2.0F;
            // Endpoints are collected per RGB colour so each colour is drawn with one drawLines
            // call; y is flipped because plan y grows upward and bitmap y grows downward.
            HashMap linesByColor = new HashMap<>();
            for (SegmentoPlano segment : (List<SegmentoPlano>) limited) {
                Integer color = Color.rgb(segment.getR_w2LRezQ() & 0xff, segment.getG_w2LRezQ() & 0xff,
                        segment.getB_w2LRezQ() & 0xff);
                Object lines = linesByColor.get(color);
                if (lines == null) {
                    lines = new ArrayList<>(limited.size() / 8);
                    linesByColor.put(color, lines);
                }
                List coords = (List) lines;
                double x1 = segment.getX1();
                float left = 0.0F + padX;
                coords.add(Float.valueOf((float) ((x1 - minX) * scaleD) + left));
                double y1 = segment.getY1();
                float bottom = bitmapHeightF - 0.0F - padY;
                coords.add(Float.valueOf(bottom - (float) ((y1 - minY) * scaleD)));
                coords.add(Float.valueOf(left + (float) ((segment.getX2() - minX) * scaleD)));
                coords.add(Float.valueOf(bottom - (float) ((segment.getY2() - minY) * scaleD)));
            }
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(background);
            Canvas canvas = new Canvas(bitmap);
            Paint linePaint = new Paint();
            linePaint.setStrokeWidth(3.0F);
            for (Map.Entry entry : (Set<Map.Entry>) linesByColor.entrySet()) {
                int color = ((Number) entry.getKey()).intValue();
                List coords = (List) entry.getValue();
                linePaint.setColor(color);
                canvas.drawLines(qb.h_2.d1((Collection) coords), linePaint);
            }
            Paint labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
            int textCount = visibleTexts.size();
            int textIndex = 0;
            while (textIndex < textCount) {
                TextoPlano text = (TextoPlano) visibleTexts.get(textIndex);
                textIndex++;
                // Text height is in plan units, so the font size follows the scale; texts of zero
                // or negative height are skipped, and the size goes through nd.d_2.h with 3 and
                // 300.
                float textHeight = (float) (text.getAltura() * scaleD);
                if (!(textHeight <= 0.0F)) {
                    float size = nd.d_2.h(textHeight, 3.0F, 300.0F);
                    labelPaint.setTextSize(size);
                    labelPaint.setColor(Color.rgb(text.getR_w2LRezQ() & 0xff, text.getG_w2LRezQ() & 0xff,
                            text.getB_w2LRezQ() & 0xff));
                    float boxWidth = (float) (text.getAnchoCaja() * scaleD);
                    // Each piece of split on "\n" is wrapped separately to the box width.
                    // Explicit line breaks in the text always start a new line.
                    Iterable paragraphs = (Iterable) StringsKt.split(text.getTexto(), new String[]{"\n"}, false, 0);
                    ArrayList lines = new ArrayList<>();
                    for (String paragraph : (Iterable<String>) paragraphs) {
                        qb.n_2.t0((Iterable) wrapText(boxWidth, labelPaint, paragraph), lines);
                    }
                    // Lines are 1.2 × the font size apart.
                    float lineHeight = 1.2F * size;
                    float blockHeight = lines.size() * lineHeight;
                    int vertical = text.getAlineacionV();
                    float baseline;
                    // Vertical alignment 0 hangs the first line below the anchor (baseline
                    // 0.8·size). Alignment 1 centres the block. Anything else puts the first
                    // baseline on the anchor. Example: size 10, 3 lines, lineHeight 12, block 36:
                    // alignment 1 gives a baseline of −18 + 8 = −10.
                    if (vertical != 0) {
                        baseline = vertical != 1 ? 0.0F : -blockHeight / 2.0F + size * 0.8F;
                    } else {
                        baseline = size * 0.8F;
                    }
                    canvas.save();
                    // The origin moves to the text anchor on the flipped axis, then rotates by the
                    // negated angle because bitmap y points down.
                    canvas.translate(0.0F + padX + (float) ((text.getX() - minX) * scaleD),
                            bitmapHeightF - 0.0F - padY - (float) ((text.getY() - minY) * scaleD));
                    canvas.rotate(-(float) Math.toDegrees(text.getRotacion()));
                    int lineCount = lines.size();
                    int lineIndex = 0;
                    while (lineIndex < lineCount) {
                        String line = (String) lines.get(lineIndex);
                        lineIndex++;
                        float lineWidth = labelPaint.measureText(line);
                        int horizontal = text.getAlineacionH();
                        // Alignment 1 centres each line on the anchor, 2 ends it at the anchor,
                        // any other value starts it there; widths are measured per line, so
                        // wrapped lines are aligned one by one.
                        canvas.drawText(line,
                                horizontal != 1 ? horizontal != 2 ? 0.0F : -lineWidth : -lineWidth / 2.0F, baseline,
                                labelPaint);
                        baseline += lineHeight;
                    }
                    canvas.restore();
                }
            }
            // The bitmap keeps its full size; only the figures reported with it are divided.
            // Example: 5000 × 2812 needs divisor 2, giving a reported height of 1406 and half the
            // scale.
            int divisor = 1;
            while (true) {
                if (bitmapWidth / divisor <= 3200) {
                    int reducedHeight = bitmapHeight / divisor;
                    if (reducedHeight <= 3200) {
                        float divisorF = divisor;
                        float reducedScale = scale / divisorF;
                        // scale is pixels per plan unit, so dividing by metersPerUnit gives pixels
                        // per metre, and dividing by 100 gives pixels per centimetre.
                        double pixelsPerMeter = reducedScale / view.metersPerUnit;
                        return new RenderedPlan(bitmap, pixelsPerMeter / 100.0, minX, minY, reducedScale, 0.0F / divisorF,
                                padX / divisorF, padY / divisorF, reducedHeight);
                    }
                }
                divisor *= 2;
            }
        }
        return null;
    }

    /**
     * Grows the four bounds to cover (x, y). Each side is checked on its own, so starting from
     * MAX_VALUE and −MAX_VALUE the first point sets all four.
     */
    public static final void extendBounds(kotlin.jvm.internal.Ref.DoubleRef minXRef, kotlin.jvm.internal.Ref.DoubleRef maxXRef, kotlin.jvm.internal.Ref.DoubleRef minYRef, kotlin.jvm.internal.Ref.DoubleRef maxYRef, double x, double y) {
        if (x < minXRef.element) {
            minXRef.element = x;
        }
        if (x > maxXRef.element) {
            maxXRef.element = x;
        }
        if (y < minYRef.element) {
            minYRef.element = y;
        }
        if (y > maxYRef.element) {
            maxYRef.element = y;
        }
    }

    /** Rotates a point around the pivot: X coordinate. */
    public static final double rotateX(PlanoView view, double cos, double sin, double x, double y) {
        // 2D rotation around (pivotX, pivotY) with the angle's cos and sin, no scaling. Example:
        // pivot (0, 0) and 90° (cos 0, sin 1) send (1, 0) to x 0.
        double pivotX = view.pivotX;
        return (x - pivotX) * cos + pivotX - (y - view.pivotY) * sin;
    }

    /** Rotates a point around the pivot: Y coordinate. */
    public static final double rotateY(PlanoView view, double sin, double cos, double x, double y) {
        // Takes sin before cos, the reverse of rotateX, so callers pass the pair in a different
        // order. Example: pivot (0, 0) and 90° send (1, 0) to y 1.
        double pivotY = view.pivotY;
        return (y - pivotY) * cos + ((x - view.pivotX) * sin + pivotY);
    }

    /**
     * Works in screen pixels: legs under 20 px give NINGUNA, otherwise the direction must be
     * within 1° of horizontal or vertical. |atan2| in degrees runs 0–180, so the distance from
     * horizontal is the nearer of 0 and 180. Example: dx 100, dy 1.5 gives 0.86°, HORIZONTAL; dy 3
     * gives 1.72°, NINGUNA.
     */
    public static OrthoDirection orthoDirection(float fromX, float fromY, float toX, float toY) {
        double dx = toX - fromX;
        double dy = toY - fromY;
        if ((float) Math.hypot(dx, dy) < 20.0F) {
            return OrthoDirection.NINGUNA;
        }
        double angle = Math.abs(Math.toDegrees(Math.atan2(dy, dx)));
        double fromHorizontal = Math.min(angle, Math.abs(angle - 180.0));
        double fromVertical = Math.abs(angle - 90.0);
        if (fromHorizontal <= 1.0) {
            return OrthoDirection.HORIZONTAL;
        }
        if (fromVertical <= 1.0) {
            return OrthoDirection.VERTICAL;
        }
        return OrthoDirection.NINGUNA;
    }

    public static final void growBounds(kotlin.jvm.internal.Ref.DoubleRef minXRef, kotlin.jvm.internal.Ref.DoubleRef maxXRef, kotlin.jvm.internal.Ref.DoubleRef minYRef, kotlin.jvm.internal.Ref.DoubleRef maxYRef, double x, double y) {
        if (x < minXRef.element) {
            minXRef.element = x;
        }
        if (x > maxXRef.element) {
            maxXRef.element = x;
        }
        if (y < minYRef.element) {
            minYRef.element = y;
        }
        if (y > maxYRef.element) {
            maxYRef.element = y;
        }
    }

    /**
     * Distance from P to the closest point of segment AB. t is P's projection along AB as a
     * fraction of its length, passed to nd.d_2.g with 0 and 1; a segment with squared length at
     * most 1e-18 uses t = 0, which measures to A. Example: A (0, 0), B (10, 0), P (5, 3) give t
     * 0.5 and distance 3.
     */
    public static double distanceToSegment(double px, double py, double ax, double ay, double bx, double by) {
        double dx = bx - ax;
        double dy = by - ay;
        double lengthSq = dy * dy + dx * dx;
        double t;
        if (lengthSq <= 1e-18) {
            t = 0.0;
        } else {
            t = nd.d_2.g(((py - ay) * dy + (px - ax) * dx) / lengthSq, 0.0, 1.0);
        }
        return Math.hypot(px - (dx * t + ax), py - (t * dy + ay));
    }

    /**
     * Greedy wrap: words split on single spaces join the current line while it measures no wider
     * than maxWidth, and a word that would overflow starts a new line; a word wider than maxWidth
     * alone still gets its own line. A non-positive width or empty text goes to h6.a_2.E
     * unwrapped. Example: "a b" measuring 90 fits 100, "a b c" at 140 does not, giving "a b" then
     * "c".
     */
    public static List wrapText(float maxWidth, Paint paint, String text) {
        if (!(maxWidth <= 0.0F) && text.length() != 0) {
            List words = StringsKt.split(text, new String[]{" "}, false, 0);
            ArrayList lines = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (String word : (List<String>) words) {
                String candidate;
                if (builder.length() == 0) {
                    candidate = word;
                } else {
                    candidate = builder + " " + word;
                }
                if (builder.length() == 0 || paint.measureText(candidate) <= maxWidth) {
                    builder = new StringBuilder(candidate);
                    continue;
                }
                lines.add(builder.toString());
                builder = new StringBuilder(word);
            }
            if (builder.length() > 0) {
                lines.add(builder.toString());
            }
            return lines;
        }
        return h6.a_2.E(text);
    }

    /**
     * Shallow copies: the list and set are new, the PlanAnnotation objects are shared. Edits in
     * this class put new objects into the list (transform returns copies) instead of changing
     * existing ones, which keeps older snapshots as they were.
     */
    public final AnnotationSnapshot snapshot() {
        return new AnnotationSnapshot(new ArrayList<>(annotations), new HashSet<>(hiddenEntities));
    }

    /**
     * Sets the guide line at screen point (x, y) along (dirX, dirY) and the hint label at (labelX,
     * labelY). Types 1, 2 and 3 prefix Horizontal, Vertical and 45°, joined to the text with a
     * middle dot; type 0 with null text leaves no hint. Example: type 2 with "3.20 m" shows
     * "Vertical · 3.20 m".
     */
    public final void showGuide(int type, float x, float y, float dirX, float dirY, String text, float labelX, float labelY) {
        guideType = type;
        guideX = x;
        guideY = y;
        guideDirX = dirX;
        guideDirY = dirY;
        String name;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    name = "";
                } else {
                    name = "45\u00b0";
                }
            } else {
                name = "Vertical";
            }
        } else {
            name = "Horizontal";
        }
        if (name.length() > 0 && text != null) {
            text = name + " \u00b7 " + text;
        } else if (name.length() > 0) {
            text = name;
        }
        hintText = text;
        hintX = labelX;
        hintY = labelY;
    }

    /** Segments on the given layers, in the coordinates of the rendered bitmap. */
    public final List wallLines(Set capasMuro, RenderedPlan render) {
        // Maps the chosen layers' segments with the render's own origin, scale, margin and
        // offsets, flipping y against its height, so the coordinates fit that bitmap rather than
        // the view. An empty layer set returns qb.q_2.a at once.
        double originY = render.originY;
        float offsetY = render.offsetY;
        int height = render.height;
        float offsetX = render.offsetX;
        double originX = render.originX;
        float renderMargin = render.margin;
        float scale = render.scale;
        if (capasMuro.isEmpty()) {
            return qb.q_2.a;
        }
        ArrayList matching = new ArrayList<>();
        for (Object item : (Iterable) segments) {
            String layer = ((SegmentoPlano) item).getCapa();
            // Layer names for which isBlank is true are matched under "(sin capa)".
            String name = StringsKt.isBlank(layer) ? "(sin capa)" : layer;
            if (capasMuro.contains(name)) {
                matching.add(item);
            }
        }
        ArrayList result = new ArrayList<>(qb.j.q0(matching, 10));
        int size = matching.size();
        int index = 0;
        while (index < size) {
            SegmentoPlano segment = (SegmentoPlano) matching.get(index);
            index++;
            String layer = segment.getCapa();
            String name = StringsKt.isBlank(layer) ? "(sin capa)" : layer;
            // Each result is built from the layer name (blank ones renamed as above) and x1, y1,
            // x2, y2 in bitmap pixels.
            float[] coords = {(float) ((segment.getX1() - originX) * scale + renderMargin + offsetX),
                    (float) (height - renderMargin - offsetY - (segment.getY1() - originY) * scale),
                    (float) ((segment.getX2() - originX) * scale + renderMargin + offsetX),
                    (float) (height - renderMargin - offsetY - (segment.getY2() - originY) * scale)};
            result.add(new pb.g_2(name, coords));
        }
        return result;
    }

    /**
     * Hides both the guide line and its label; guideDirX/Y keep their values.
     */
    public final void clearGuide() {
        guideType = 0;
        hintText = null;
    }

    /**
     * Bumps planSelectionGeneration before clearing, so a plan-box query still running carries an
     * older number than the view now holds. The listener hears of it only when something was
     * picked, with all counts 0.
     */
    public final void clearPlanSelection() {
        Integer zero = 0;
        planSelectionGeneration++;
        boolean hadSelection = !(((Collection) pickedSegments).isEmpty() && ((Collection) pickedTexts).isEmpty()
                && ((Collection) pickedAnnotations).isEmpty());
        java.util.List empty = qb.q_2.a;
        pickedSegments = empty;
        pickedTexts = empty;
        pickedAnnotations = empty;
        planSelectionPending = false;
        if (hadSelection) {
            kotlin.jvm.functions.Function4 listener = onPlanSelection;
            if (listener != null) {
                listener.invoke(zero, zero, zero, Boolean.FALSE);
            }
        }
    }

    /** Measured length including the segment to the current cursor. */
    public final double measureLengthWithCursor() {
        // Committed length plus the straight distance from the last committed point to the cursor,
        // converted back to plan units; with no cursor or no points it equals measureLength. Used
        // for two-point measures and the on-screen label.
        double length = measureLength();
        float[] cursor = measureCursor;
        if (cursor != null) {
            ArrayList points = measurePoints;
            if (!points.isEmpty()) {
                double[] cursorWorld = {toWorldX(cursor[0]), toWorldY(cursor[1])};
                double[] last = (double[]) qb.h_2.O0(points);
                double dx = last[0] - cursorWorld[0];
                double dy = last[1] - cursorWorld[1];
                return Math.sqrt(dy * dy + dx * dx) + length;
            }
        }
        return length;
    }

    /**
     * Sum of straight distances between consecutive committed points, in plan units; fewer than
     * two points give 0. Example: (0, 0), (3, 4), (3, 10) give 5 + 6 = 11.
     */
    public final double measureLength() {
        ArrayList points = measurePoints;
        int last = points.size() - 1;
        double total = 0.0;
        int index = 0;
        while (index < last) {
            double[] from = (double[]) points.get(index);
            index++;
            double[] to = (double[]) points.get(index);
            double dx = from[0] - to[0];
            double dy = from[1] - to[1];
            total += Math.sqrt(dy * dy + dx * dx);
        }
        return total;
    }

    /**
     * Plan x to view pixels: offset from minX, times baseScale, plus margin and offsetX, then zoom
     * and pan. Example: minX 0, baseScale 2, margin 40, offsetX 0, zoom 1, pan 0 send x 10 to 60,
     * and toWorldX(60) gives back 10.
     */
    public final float toScreenX(double x) {
        return (float) ((x - minX) * baseScale + margin + offsetX) * zoom + panX;
    }

    /**
     * Like toScreenX but measured up from the bottom edge, since plan y grows upward and view y
     * downward; it depends on getHeight, so results change when the view is resized.
     */
    public final float toScreenY(double y) {
        return (float) (getHeight() - margin - offsetY - (y - minY) * baseScale) * zoom + panY;
    }

    /**
     * Call after any change to the annotations list. Ids of annotations that no longer exist are
     * first dropped from selectedIds, so notifySelection and the listeners only see live
     * selections; then the view redraws and onAnnotationsChanged runs.
     */
    public final void notifyAnnotationsChanged() {
        LinkedHashSet selected = selectedIds;
        if (!selected.isEmpty()) {
            ArrayList annotations = this.annotations;
            ArrayList ids = new ArrayList<>(qb.j.q0(annotations, 10));
            int size = annotations.size();
            int index = 0;
            while (index < size) {
                Object item = annotations.get(index);
                index++;
                ids.add(Long.valueOf(((PlanAnnotation) item).id));
            }
            selected.retainAll(qb.h_2.k1(ids));
        }
        invalidate();
        notifySelection();
        kotlin.jvm.functions.Function0 callback = onAnnotationsChanged;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Returns the counter and then increments it, so each call yields a new value one above the
     * last.
     */
    public final long newId() {
        return idCounter++;
    }

    /** Nearest visible plan entity (segments first, then texts) within the tolerance. */
    public final Long findEntityAt(double x, double y, double tolerance) {
        // Only entities with a non-zero id that are not hidden count. A bounding-box test against
        // the tolerance skips far segments before the exact distance; "<=" lets a later segment at
        // equal distance win, and best shrinks so only closer segments replace the current hit.
        HashSet hidden = hiddenEntities;
        boolean noneHidden = hidden.isEmpty();
        Iterator iterator = segments.iterator();
        Long found = null;
        double best = tolerance;
        while (iterator.hasNext()) {
            SegmentoPlano segment = (SegmentoPlano) iterator.next();
            if (!(Math.max(segment.getX1(), segment.getX2()) < x - tolerance)
                    && !(Math.min(segment.getX1(), segment.getX2()) > x + tolerance)
                    && !(Math.max(segment.getY1(), segment.getY2()) < y - tolerance)
                    && !(Math.min(segment.getY1(), segment.getY2()) > y + tolerance)) {
                long entity = segment.getEntidad_s_VKNKU();
                if (entity != 0L && (noneHidden || !hidden.contains(entity))) {
                    double distance = distanceToSegment(x, y, segment.getX1(), segment.getY1(), segment.getX2(),
                            segment.getY2());
                    if (distance <= best) {
                        found = entity;
                        best = distance;
                    }
                }
            }
        }
        // A segment hit wins outright; texts are only searched when no segment is within
        // tolerance.
        if (found != null) {
            return found;
        }
        for (TextoPlano text : (List<TextoPlano>) texts) {
            long entity = text.getEntidad_s_VKNKU();
            if (entity != 0L && (noneHidden || !hidden.contains(entity))) {
                // Texts count as a box around the anchor: x ± max(height × 0.6 × characters,
                // height) and y ± height. Example: "ABCD" at height 1 spans x ± 2.4 and y ± 1; a
                // point inside gives distance 0.
                double widthFactor = text.getTexto().length() * 0.6;
                double halfWidth = Math.max(text.getAltura() * widthFactor, text.getAltura());
                double gapX = Math.max(text.getX() - halfWidth - x, Math.max(0.0, x - (text.getX() + halfWidth)));
                double below = text.getY() - text.getAltura() - y;
                double textY = text.getY();
                double distance = Math.hypot(gapX, Math.max(below, Math.max(0.0, y - (text.getAltura() + textY))));
                if (distance <= tolerance) {
                    found = entity;
                    // Shrinking the tolerance makes each later text need a closer hit.
                    tolerance = distance;
                }
            }
        }
        return found;
    }

    /**
     * Re-renders only after zooming by 1% or more or panning by a pixel or more, so a release
     * without movement starts no background render.
     */
    public final void rerenderIfTransformed() {
        if (Math.abs(zoom - 1.0F) < 0.01F && Math.abs(panX) < 1.0F && Math.abs(panY) < 1.0F) {
            return;
        }
        renderVisible();
    }

    /**
     * Inverse of toScreenX: removes pan and zoom, then margin and offsetX, and divides by
     * baseScale.
     */
    public final double toWorldX(float x) {
        float unzoomed = (x - panX) / zoom;
        return minX + (unzoomed - margin - offsetX) / baseScale;
    }

    /**
     * Inverse of toScreenY, measured up from the bottom edge.
     */
    public final double toWorldY(float y) {
        float unzoomed = (y - panY) / zoom;
        return minY + (getHeight() - margin - offsetY - unzoomed) / baseScale;
    }

    /** Pastes the copied figure and annotations centred on the view; returns the new ids. */
    public final List pasteClipboard() {
        // Reads the shared clipboard state; its coordinates get the view centre added, so pasted
        // content lands around the middle of the screen. One undo step covers the whole paste, and
        // nothing happens when there is neither a figure nor any copied annotation.
        figures.CopiedFigure figure = AnnotationClipboard.figure;
        ArrayList copied = AnnotationClipboard.annotations;
        if (figure == null && (copied == null || copied.isEmpty())) {
            return qb.q_2.a;
        }
        // Plan point under the view centre at the current zoom and pan.
        double centerX = toWorldX(getWidth() / 2.0F);
        double centerY = toWorldY(getHeight() / 2.0F);
        pushUndo();
        ArrayList ids = new ArrayList<>();
        ArrayList annotations = this.annotations;
        if (figure != null) {
            double[] source = (double[]) figure.points;
            double[] points = new double[source.length];
            int index = 0;
            // Adds the centre to each x, y pair; a trailing unpaired value is left at 0.
            while (true) {
                int next = index + 1;
                if (next >= source.length) {
                    break;
                }
                points[index] = source[index] + centerX;
                points[next] = source[next] + centerY;
                index += 2;
            }
            ArrayList figureTexts = (ArrayList) figure.texts;
            ArrayList moved = new ArrayList<>(qb.j.q0(figureTexts, 10));
            int size = figureTexts.size();
            int textIndex = 0;
            while (textIndex < size) {
                FigureText text = (FigureText) figureTexts.get(textIndex);
                textIndex++;
                moved.add(FigureText.copy(text, text.x + centerX, text.y + centerY, 0.0, 0.0, 0, 57));
            }
            // The figure becomes a type 3 annotation with a new id, its own copy of the colour
            // array and texts shifted by the centre.
            long id = newId();
            int[] colors = (int[]) figure.colors;
            int[] colorsCopy = Arrays.copyOf(colors, colors.length);
            annotations.add(new PlanAnnotation(id, 3, -1, 0.0, points, null, 0.0, 0.0, 0.0, 0.0, colorsCopy, moved, 2024));
            ids.add(Long.valueOf(id));
        }
        if (copied != null) {
            int size = copied.size();
            for (int i = 0; i < size; i++) {
                // Each copied annotation gets a new id and is shifted by the centre; transform
                // with angle 0 and factor 1 reduces to a translation, so the current pivot does
                // not change the result.
                PlanAnnotation pasted = transform(PlanAnnotation.copy((PlanAnnotation) copied.get(i), newId(), 0, 0.0, null,
                        null, 0.0, 0.0, 0.0, 0.0, null, null, 8190), centerX, centerY, 0.0, 1.0);
                annotations.add(pasted);
                ids.add(Long.valueOf(pasted.id));
            }
        }
        notifyAnnotationsChanged();
        return ids;
    }

    /**
     * Pixels per plan unit on screen. Dividing a pixel size by it gives plan units, which is how
     * tolerances and stroke widths are kept constant on screen at any zoom.
     */
    public final float screenScale() {
        return baseScale * zoom;
    }

    /** Renders the plan bitmap on a background thread. */
    public final void startRender(int generation, boolean viewportOnly, Float scale, double[] bounds, float[] transform) {
        // Without segments or before layout the bitmap is dropped. Otherwise the hidden set is
        // copied, the bounds default to the full plan when none are given, and a PlanRenderTask
        // receives the data, view size and generation on a new thread.
        if (!this.segments.isEmpty() && getWidth() != 0 && getHeight() != 0) {
            List segments = this.segments;
            List texts = this.texts;
            HashSet hidden = hiddenEntities;
            Set hiddenCopy = hidden.isEmpty() ? qb.s_2.a : new HashSet<>(hidden);
            double left = bounds != null ? bounds[0] : minX;
            double right = bounds != null ? bounds[1] : maxX;
            double bottom = bounds != null ? bounds[2] : minY;
            double top = bounds != null ? bounds[3] : maxY;
            int width = getWidth();
            int height = getHeight();
            Thread thread = new Thread(new PlanRenderTask(segments, this, right, left, top, bottom, texts, bounds, scale, width,
                    height, hiddenCopy, generation, viewportOnly, transform));
            thread.start();
            return;
        }
        bitmap = null;
    }

    /** Re-renders the currently visible area at the current zoom. */
    public final void renderVisible() {
        // Visible plan rectangle from the view corners; min and max are needed because y flips
        // between screen and plan. A rectangle narrower than 1e-9 in either direction is not
        // rendered.
        if (!segments.isEmpty() && getWidth() != 0 && getHeight() != 0) {
            float width = getWidth();
            float height = getHeight();
            double left = Math.min(toWorldX(0.0F), toWorldX(width));
            double right = Math.max(toWorldX(0.0F), toWorldX(width));
            double bottom = Math.min(toWorldY(0.0F), toWorldY(height));
            double top = Math.max(toWorldY(0.0F), toWorldY(height));
            if (!(right - left < 1e-09) && !(top - bottom < 1e-09)) {
                // Both generation counters take the new value before the task starts, and the
                // current zoom and pan go along with the request.
                float scale = baseScale * zoom;
                int generation = renderGeneration + 1;
                renderGeneration = generation;
                requestedGeneration = generation;
                startRender(generation, true, scale, new double[]{left, right, bottom, top}, new float[]{zoom, panX, panY});
            }
        }
    }

    /**
     * Call before changing annotations or hidden entities. The stack keeps at most 100 states,
     * dropping the oldest, and a new edit empties the redo stack so redo cannot reapply states
     * that no longer follow.
     */
    public final void pushUndo() {
        AnnotationSnapshot state = snapshot();
        ArrayList undoStack = this.undoStack;
        undoStack.add(state);
        if (undoStack.size() > 100) {
            undoStack.remove(0);
        }
        redoStack.clear();
    }

    /**
     * Saves the current state for undo, then restores the newest redo state; an empty redo stack
     * does nothing.
     */
    public final void redo() {
        ArrayList redoStack = this.redoStack;
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.add(snapshot());
        Object state = redoStack.remove(redoStack.size() - 1);
        restore((AnnotationSnapshot) state);
    }

    /**
     * Resets the measurement and tells the listener 0 points and 0 length. annotationMeasure is
     * left as it was, so a measure restarted in annotation mode stays one.
     */
    public final void startMeasure(boolean polyline) {
        measuring = true;
        measurePolyline = polyline;
        referenceMeasure = false;
        measurePoints.clear();
        undoneMeasurePoints.clear();
        measureCursor = null;
        snapPoint = null;
        snapFeedback = false;
        orthoFeedback = false;
        measureTouch = false;
        kotlin.jvm.functions.Function2 callback = onMeasureChanged;
        if (callback != null) {
            callback.invoke(0, 0.0);
        }
        invalidate();
    }

    /** Moves the measuring cursor above the finger, snapping to nearby segment endpoints. */
    public final void updateMeasureCursor(float x, float y) {
        boolean polyline = measurePolyline;
        ArrayList points = measurePoints;
        // A two-point measure with both points placed ignores further cursor movement.
        if (!polyline && points.size() >= 2) {
            return;
        }
        // The cursor sits cursorLift above the finger so the finger does not cover it, and
        // snapping is searched around that lifted point.
        float liftedY = y - cursorLift;
        double worldX = toWorldX(x);
        double worldY = toWorldY(liftedY);
        float scale = baseScale * zoom;
        // snapRadius is in pixels; dividing by the screen scale gives the search radius in plan
        // units. Example: density 2 gives 36 px, which at 0.5 px per unit is 72 units.
        double radius = snapRadius / scale;
        int nearest = -1;
        double cell;
        if (snapXs.length != 0 && !((cell = gridCell) <= 0.0) && !(radius <= 0.0)) {
            // Cells to scan on each side of the cursor's cell, at most 20. Example: radius 72 and
            // cell 10 give reach 7, a 15 × 15 block; points farther than 20 cells away are not
            // searched even inside the radius.
            long reach = (long) (radius / cell);
            if (reach > 20L) {
                reach = 20L;
            }
            long cellX = (long) Math.floor((worldX - gridOriginX) / cell);
            long cellY = (long) Math.floor((worldY - gridOriginY) / gridCell);
            double best = radius * radius;
            long fromX = cellX - reach;
            long toX = cellX + reach;
            if (fromX <= toX) {
                for (long gridX = fromX; ; gridX++) {
                    long fromY = cellY - reach;
                    long toY = cellY + reach;
                    if (fromY <= toY) {
                        for (long gridY = fromY; ; gridY++) {
                            // Same key as setPlan builds: cell x in the high 32 bits, cell y in
                            // the low 32.
                            long key = gridX << 32 ^ gridY & 0xffffffffL;
                            List bucket = (List) snapGrid.get(key);
                            if (bucket != null) {
                                for (Object item : bucket) {
                                    int index = ((Number) item).intValue();
                                    double dx = snapXs[index] - worldX;
                                    double dy = snapYs[index] - worldY;
                                    double distanceSq = dy * dy + dx * dx;
                                    // Compared squared to avoid roots; "<=" lets a later index at
                                    // equal distance win.
                                    if (distanceSq <= best) {
                                        nearest = index;
                                        best = distanceSq;
                                    }
                                }
                            }
                            if (gridY == toY) {
                                break;
                            }
                        }
                    }
                    if (gridX == toX) {
                        break;
                    }
                }
            }
        }
        boolean snapped = nearest >= 0;
        // Haptic pulse only on entering the snapped state, not on every move while snapped.
        if (snapped && !snapFeedback) {
            performHapticFeedback(4);
        }
        snapFeedback = snapped;
        if (nearest >= 0) {
            double snapX = snapXs[nearest];
            double snapY = snapYs[nearest];
            snapPoint = new double[]{snapX, snapY};
            // The cursor moves onto the snap point in screen pixels, so the crosshair jumps to the
            // endpoint.
            measureCursor = new float[]{toScreenX(snapX), toScreenY(snapY)};
        } else {
            snapPoint = null;
            measureCursor = new float[]{x, liftedY};
        }
        if (!points.isEmpty()) {
            double[] last = (double[]) qb.h_2.O0(points);
            // The ortho check runs in screen pixels from the last committed point to the cursor,
            // with its own edge-triggered pulse.
            float anchorX = toScreenX(last[0]);
            float anchorY = toScreenY(last[1]);
            float[] cursor = measureCursor;
            boolean ortho = orthoDirection(anchorX, anchorY, cursor[0], cursor[1]) != OrthoDirection.NINGUNA;
            if (ortho && !orthoFeedback) {
                performHapticFeedback(4);
            }
            orthoFeedback = ortho;
        } else {
            orthoFeedback = false;
        }
        notifyMeasure();
        invalidate();
    }

    /**
     * Reports point count and length in metres (plan units × metersPerUnit). A polyline reports
     * committed points only, a two-point measure includes the cursor leg, and nothing is sent
     * during a reference measure.
     */
    public final void notifyMeasure() {
        if (!referenceMeasure) {
            double length = measurePolyline ? measureLength() : measureLengthWithCursor();
            kotlin.jvm.functions.Function2 callback = onMeasureChanged;
            if (callback != null) {
                callback.invoke(measurePoints.size(), length * metersPerUnit);
            }
        }
    }

    /** Adds a freehand point when it is far enough from the previous one. */
    public final void addStrokePoint(float x, float y) {
        // A point closer than 0.8 dp to the previous one is dropped, which thins dense input
        // before simplification. Example: density 3 needs 2.4 px of movement. The list must
        // already hold a first point, which onTouchEvent adds at touch-down.
        ArrayList points = strokePoints;
        if (points != null) {
            float dx = x - ((Number) points.get(points.size() - 2)).floatValue();
            float dy = y - ((Number) points.get(points.size() - 1)).floatValue();
            float minStep = density;
            if (!(dy * dy + dx * dx < minStep * 0.8F * (minStep * 0.8F))) {
                points.add(Float.valueOf(x));
                points.add(Float.valueOf(y));
            }
        }
    }

    /**
     * Replaces annotations and hidden entities with the saved copies. The bitmap is re-rendered
     * only when the hidden set differs, since hidden entities are left out of the bitmap while
     * annotations are drawn live in onDraw.
     */
    public final void restore(AnnotationSnapshot state) {
        HashSet hidden = state.hidden;
        HashSet current = hiddenEntities;
        boolean sameHidden = hidden.equals(current);
        ArrayList annotations = this.annotations;
        annotations.clear();
        annotations.addAll(state.annotations);
        current.clear();
        current.addAll(hidden);
        notifyAnnotationsChanged();
        if (!sameHidden) {
            renderVisible();
        }
    }

    /** Snaps the direction from start to end to multiples of 45 degrees when close enough. */
    public final snap.SnapResult snapDirection(float fromX, float fromY, float toX, float toY) {
        double dx = toX - fromX;
        double dy = toY - fromY;
        double length = Math.hypot(dx, dy);
        // Legs shorter than 8 dp stay as they are, with guide type 0 and direction (1, 0).
        if (length < density * 8.0F) {
            return new snap.SnapResult(toX, toY, 0, 1.0F, 0.0F);
        }
        double angle = Math.atan2(dy, dx);
        // Nearest multiple of 45° (π/4); the snap applies only within 4° of it.
        long step = Math.round(angle / 0.7853981633974483);
        double snappedAngle = step * 0.7853981633974483;
        if (Math.abs(angle - snappedAngle) > Math.toRadians(4.0)) {
            return new snap.SnapResult(toX, toY, 0, 1.0F, 0.0F);
        }
        float cos = (float) Math.cos(snappedAngle);
        float sin = (float) Math.sin(snappedAngle);
        // Step modulo 4, kept non-negative: 0 is 0° or 180° (type 1), 2 is ±90° (type 2), odd
        // steps are diagonals (type 3). The length is kept and the end moves onto the snapped
        // direction. Example: from (0, 0) to (100, 5), angle 2.86°, gives about (100.12, 0) with
        // type 1.
        long quadrant = (step % 4L + 4L) % 4L;
        int type = quadrant == 0L ? 1 : quadrant == 2L ? 2 : 3;
        float lengthF = (float) length;
        return new snap.SnapResult(cos * lengthF + fromX, lengthF * sin + fromY, type, cos, sin);
    }

    /**
     * Selected annotations in list (drawing) order, not selection order; ids without a matching
     * annotation are skipped.
     */
    public final List selectedAnnotations() {
        LinkedHashSet selected = selectedIds;
        if (selected.isEmpty()) {
            return qb.q_2.a;
        }
        ArrayList result = new ArrayList<>();
        ArrayList annotations = this.annotations;
        int size = annotations.size();
        int index = 0;
        while (index < size) {
            Object item = annotations.get(index);
            index++;
            if (selected.contains(((PlanAnnotation) item).id)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Width in world units of the widest line of the text at the given height. */
    public final double textWidth(String text, double height) {
        // Measures with the shared textPaint at the on-screen size (at least 1 px) and divides
        // back by the scale, so the result is in plan units but follows the font metrics at the
        // current zoom. textPaint's size stays changed; onDraw sets it again before drawing text.
        double scale = screenScale();
        float size = (float) (height * scale);
        float clamped = size < 1.0F ? 1.0F : size;
        Paint paint = textPaint;
        paint.setTextSize(clamped);
        float widest = 0.0F;
        for (String line : (List<String>) StringsKt.lines(text)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest / scale;
    }

    /**
     * Switching tools drops any gesture in progress without committing it (no undo entry, no
     * notify). The selection survives only when the new tool is SELECCIONAR.
     */
    public final void setTool(DrawTool value) {
        tool = value;
        strokePoints = null;
        toolActive = false;
        stylusOnly = false;
        ignoreUntilUp = false;
        dragMode = DragMode.NINGUNA;
        selectBoxActive = false;
        lineStart = null;
        lineEnd = null;
        guideType = 0;
        pressedText = null;
        if (value != DrawTool.SELECCIONAR) {
            selectedIds.clear();
        }
        invalidate();
        notifySelection();
    }

    /**
     * Text annotations get priority with 1.6 × the tolerance, since small text is hard to hit;
     * otherwise annotations are tested newest first (end of the list, drawn on top), so the
     * visible one wins where they overlap.
     */
    public final PlanAnnotation findAnnotationAt(double x, double y, double tolerance) {
        PlanAnnotation text = findTextAt(x, y, tolerance * 1.6);
        if (text != null) {
            return text;
        }
        ArrayList annotations = this.annotations;
        int index = annotations.size() - 1;
        if (index >= 0) {
            while (true) {
                int previous = index - 1;
                if (hits((PlanAnnotation) annotations.get(index), x, y, tolerance)) {
                    return (PlanAnnotation) annotations.get(index);
                }
                if (previous < 0) {
                    return null;
                }
                index = previous;
            }
        }
        return null;
    }

    /** Loads a new plan: computes the visible bounds and the snapping grid of segment endpoints. */
    public final void setPlan(List nuevos, List nuevosTextos) {
        // Loading a plan resets zoom and pan.
        segments = nuevos;
        texts = nuevosTextos;
        zoom = 1.0F;
        panX = 0.0F;
        panY = 0.0F;
        if (nuevos.isEmpty()) {
            // A plan with no lines gets a blank bitmap, so its tools (measure, annotate) still
            // take touches.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            invalidate();
            return;
        }
        // Bounds come from the 1st and 99th percentiles of all endpoint coordinates, x and y
        // separately, so a few far-off entities do not shrink the plan. Example: 1000 segments
        // give 2000 sorted x values, minX = xs[20] and maxX = xs[1980].
        int size = nuevos.size();
        int count = size * 2;
        double[] xs = new double[count];
        double[] ys = new double[count];
        for (int i = 0; i < size; i++) {
            SegmentoPlano segment = (SegmentoPlano) nuevos.get(i);
            int first = i * 2;
            xs[first] = segment.getX1();
            int second = first + 1;
            xs[second] = segment.getX2();
            ys[first] = segment.getY1();
            ys[second] = segment.getY2();
        }
        if (count > 1) {
            Arrays.sort(xs);
        }
        if (count > 1) {
            Arrays.sort(ys);
        }
        minX = percentile(xs, 0.01);
        maxX = percentile(xs, 0.99);
        minY = percentile(ys, 0.01);
        maxY = percentile(ys, 0.99);
        // Snap points come from the same capped set the render draws, two per segment, with
        // snapSegments pointing back at the owner.
        List limited = limitSegments(nuevos);
        int limitedCount = limited.size();
        int pointCount = limitedCount * 2;
        double[] pointXs = new double[pointCount];
        double[] pointYs = new double[pointCount];
        SegmentoPlano[] owners = new SegmentoPlano[pointCount];
        for (int i = 0; i < limitedCount; i++) {
            SegmentoPlano segment = (SegmentoPlano) limited.get(i);
            int first = i * 2;
            pointXs[first] = segment.getX1();
            pointYs[first] = segment.getY1();
            owners[first] = segment;
            int second = first + 1;
            pointXs[second] = segment.getX2();
            pointYs[second] = segment.getY2();
            owners[second] = segment;
        }
        snapXs = pointXs;
        snapYs = pointYs;
        snapSegments = owners;
        double spanX = maxX - minX;
        double width = spanX > 1e-09 ? spanX : 1.0;
        double spanY = maxY - minY;
        double height = spanY > 1e-09 ? spanY : 1.0;
        // Cells are 1/150 of the larger span, about 150 cells along the plan's long side. Example:
        // a 300 × 120 span gives 2-unit cells.
        double cell = Math.max(width, height) / 150.0;
        gridCell = cell > 1e-09 ? cell : 1.0;
        gridOriginX = minX;
        gridOriginY = minY;
        HashMap grid = new HashMap<>();
        for (int i = 0; i < pointCount; i++) {
            // The low half is masked so a negative cell y does not overwrite the cell x bits.
            Long key = (long) Math.floor((pointXs[i] - gridOriginX) / gridCell) << 32
                    ^ (long) Math.floor((pointYs[i] - gridOriginY) / gridCell) & 0xffffffffL;
            Object bucket = grid.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                grid.put(key, bucket);
            }
            ((List) bucket).add(Integer.valueOf(i));
        }
        snapGrid = grid;
        // Drops the old bitmap and advances the generation before posting the follow-up task, so
        // nothing from the previous plan is drawn.
        renderGeneration++;
        bitmap = null;
        post(new app.messaging.DispatchTask(this, 21));
        invalidate();
    }

    /** Annotations inside (window) or touching (crossing) the world box. */
    public final ArrayList annotationsInBox(double left, double right, double bottom, double top, boolean crossing) {
        // Each annotation's oriented box is reduced to the axis-aligned box of its four corners in
        // plan space. Window mode needs that box fully inside the query, crossing mode only an
        // overlap. Example: a box spanning x 5–15 against a query of x 0–10 is kept by crossing,
        // not by window.
        ArrayList result = new ArrayList<>();
        ArrayList annotations = this.annotations;
        int size = annotations.size();
        int index = 0;
        while (index < size) {
            pb.g_2[] corners = new pb.g_2[4];
            PlanAnnotation annotation = (PlanAnnotation) annotations.get(index);
            index++;
            OrientedBox box = bounds(annotation);
            double maxV = box.maxV;
            double maxU = box.maxU;
            double minV = box.minV;
            double minU = box.minU;
            corners[0] = new pb.g_2(minU, minV);
            corners[1] = new pb.g_2(maxU, minV);
            corners[2] = new pb.g_2(maxU, maxV);
            corners[3] = new pb.g_2(minU, maxV);
            double boxRight = -1.7976931348623157E308;
            double boxLeft = Double.MAX_VALUE;
            double boxBottom = Double.MAX_VALUE;
            double boxTop = -1.7976931348623157E308;
            for (pb.g_2 corner : (List<pb.g_2>) qb.i.l0(corners)) {
                double u = ((Number) corner.a).doubleValue();
                double v = ((Number) corner.b).doubleValue();
                double worldX = box.worldX(u, v);
                double worldY = box.worldY(u, v);
                if (worldX < boxLeft) {
                    boxLeft = worldX;
                }
                if (worldX > boxRight) {
                    boxRight = worldX;
                }
                if (worldY < boxBottom) {
                    boxBottom = worldY;
                }
                if (worldY > boxTop) {
                    boxTop = worldY;
                }
            }
            if (crossing ? boxRight >= left && boxLeft <= right && boxTop >= bottom && boxBottom <= top
                    : boxLeft >= left && boxRight <= right && boxBottom >= bottom && boxTop <= top) {
                result.add(annotation);
            }
        }
        return result;
    }

    /** Completes the gesture of the current tool when the finger is lifted. */
    public final void finishTool(float x, float y) {
        // Ordinals 1–3 are the drawing tools, 4 handles text presses, 5 the selection tool and 6
        // the annotation eraser, the same split as in onTouchEvent and moveTool.
        int ordinal = tool.ordinal();
        int farthest = -1;
        float density = this.density;
        switch (ordinal) {
            case 1:
            case 2:
            case 3:
                {
                    float[] start = lineStart;
                    float[] end = lineEnd;
                    ArrayList annotations = this.annotations;
                    // lineStart is set only when the gesture started as a straight line, so it
                    // decides between line and freehand.
                    if (start != null) {
                        lineStart = null;
                        lineEnd = null;
                        clearGuide();
                        boolean marker = lineIsMarker;
                        // Lines shorter than 10 dp count as taps and are dropped; only the preview
                        // is cleared.
                        if (end != null && Math.hypot(end[0] - start[0], end[1] - start[1]) >= 10.0F * density) {
                            pushUndo();
                            long id = newId();
                            int color = marker ? markerColor : penColor;
                            // Width is stored in plan units (pixels ÷ screen scale) so it keeps
                            // its size relative to the plan when zooming. Example: pen width 3,
                            // density 2 and screen scale 0.5 give 12 units.
                            double width = (marker ? markerWidth : penWidth) * density / screenScale();
                            double[] points = {toWorldX(start[0]), toWorldY(start[1]), toWorldX(end[0]), toWorldY(end[1])};
                            double transparency = marker ? markerTransparency : penTransparency;
                            annotations.add(new PlanAnnotation(id, marker ? 1 : 0, color, width, points, null, 0.0, 0.0, 0.0,
                                    transparency, null, null, 7136));
                            notifyAnnotationsChanged();
                            return;
                        }
                        invalidate();
                        return;
                    }
                    ArrayList points = strokePoints;
                    strokePoints = null;
                    // A stroke needs two points (four floats); a plain tap leaves nothing.
                    if (points != null && points.size() >= 4) {
                        float[] coords = qb.h_2.d1(points);
                        // Tolerance of 0.8 dp in screen pixels, the same as addStrokePoint's
                        // minimum step.
                        float tolerance = 0.8F * density;
                        int count = coords.length / 2;
                        if (count > 2) {
                            // Douglas-Peucker simplification of the freehand stroke
                            boolean[] keep = new boolean[count];
                            keep[0] = true;
                            int last = count - 1;
                            keep[last] = true;
                            ArrayList pending = new ArrayList<>();
                            pending.add(new int[]{0, last});
                            while (!pending.isEmpty()) {
                                int[] range = (int[]) pending.remove(pending.size() - 1);
                                int from = range[0];
                                int to = range[1];
                                float maxDistance = 0.0F;
                                for (int i = from + 1; i < to; i++) {
                                    int pointIndex = i * 2;
                                    float px = coords[pointIndex];
                                    float py = coords[pointIndex + 1];
                                    int startIndex = from * 2;
                                    float ax = coords[startIndex];
                                    float ay = coords[startIndex + 1];
                                    int endIndex = to * 2;
                                    float bx = coords[endIndex];
                                    float by = coords[endIndex + 1];
                                    float dx = bx - ax;
                                    float dy = by - ay;
                                    float lengthSq = dy * dy + dx * dx;
                                    float t;
                                    if (lengthSq <= 1e-09F) {
                                        t = 0.0F;
                                    } else {
                                        t = nd.d_2.h(((py - ay) * dy + (px - ax) * dx) / lengthSq, 0.0F, 1.0F);
                                    }
                                    float offsetXLocal = px - (dx * t + ax);
                                    float offsetYLocal = py - (t * dy + ay);
                                    float distance = (float) Math.sqrt(offsetYLocal * offsetYLocal + offsetXLocal * offsetXLocal);
                                    if (distance > maxDistance) {
                                        maxDistance = distance;
                                        farthest = i;
                                    }
                                }
                                // A range splits only when its farthest point lies beyond the
                                // tolerance; that point is kept and both halves are queued.
                                // farthest is reset after each range so an index from an earlier
                                // range is never reused.
                                if (farthest >= 0 && maxDistance > tolerance) {
                                    keep[farthest] = true;
                                    pending.add(new int[]{from, farthest});
                                    pending.add(new int[]{farthest, to});
                                }
                                farthest = -1;
                            }
                            ArrayList kept = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                if (keep[i]) {
                                    int pointIndex = i * 2;
                                    kept.add(Float.valueOf(coords[pointIndex]));
                                    kept.add(Float.valueOf(coords[pointIndex + 1]));
                                }
                            }
                            coords = qb.h_2.d1(kept);
                        }
                        // Freehand styling follows the current tool, while straight lines use
                        // lineIsMarker.
                        boolean marker = tool == DrawTool.MARCADOR;
                        float width = (marker ? markerWidth : penWidth) * density;
                        double[] world = new double[coords.length];
                        int pairs = coords.length / 2;
                        for (int i = 0; i < pairs; i++) {
                            int xIndex = i * 2;
                            // Points convert to plan coordinates after simplification, with the
                            // current view mapping.
                            world[xIndex] = toWorldX(coords[xIndex]);
                            int yIndex = xIndex + 1;
                            world[yIndex] = toWorldY(coords[yIndex]);
                        }
                        pushUndo();
                        long id = newId();
                        int color = marker ? markerColor : penColor;
                        double strokeWidth = width / screenScale();
                        double transparency = marker ? markerTransparency : penTransparency;
                        annotations.add(new PlanAnnotation(id, marker ? 1 : 0, color, strokeWidth, world, null, 0.0, 0.0, 0.0,
                                transparency, null, null, 7136));
                        notifyAnnotationsChanged();
                        return;
                    }
                    invalidate();
                    return;
                }
            case 4:
                {
                    PlanAnnotation pressed = pressedText;
                    pressedText = null;
                    // A dragged text was already moved live in moveTool; only the change
                    // notification is left.
                    if (pressed != null && textMoved) {
                        textMoved = false;
                        notifyAnnotationsChanged();
                        return;
                    }
                    float dx = x - downX;
                    float dy = y - downY;
                    float slop = touchSlop;
                    // A tap within the touch slop passes either the pressed text with its anchor,
                    // or null with the plan point under the finger, to onTextTapped.
                    if (dy * dy + dx * dx <= slop * slop) {
                        if (pressed != null) {
                            kotlin.jvm.functions.Function3 callback = onTextTapped;
                            if (callback != null) {
                                callback.invoke(pressed, pressed.x, pressed.y);
                                return;
                            }
                            break;
                        }
                        kotlin.jvm.functions.Function3 callback = onTextTapped;
                        if (callback != null) {
                            callback.invoke(null, toWorldX(x), toWorldY(y));
                        }
                    }
                    break;
                }
            case 5:
                {
                    if (selectBoxActive) {
                        selectBoxActive = false;
                        // Under 12 dp in both directions counts as a tap on empty space and clears
                        // the selection. Otherwise right-to-left selects by crossing and
                        // left-to-right by window, replacing the previous selection.
                        float tapRadius = density * 12.0F;
                        float boxWidth = Math.abs(selectCurX - selectStartX);
                        LinkedHashSet selected = selectedIds;
                        if (boxWidth < tapRadius && Math.abs(selectCurY - selectStartY) < tapRadius) {
                            selected.clear();
                        } else {
                            float endX = selectCurX;
                            float startX = selectStartX;
                            boolean crossing = endX < startX;
                            double x1 = toWorldX(startX);
                            double x2 = toWorldX(selectCurX);
                            double y1 = toWorldY(selectStartY);
                            double y2 = toWorldY(selectCurY);
                            selected.clear();
                            ArrayList inBox = annotationsInBox(Math.min(x1, x2), Math.max(x1, x2), Math.min(y1, y2),
                                    Math.max(y1, y2), crossing);
                            int size = inBox.size();
                            for (int i = 0; i < size; i++) {
                                selected.add(((PlanAnnotation) inBox.get(i)).id);
                            }
                        }
                        invalidate();
                        notifySelection();
                        return;
                    }
                    clearGuide();
                    PlanAnnotation single = (PlanAnnotation) qb.h_2.X0(selectedAnnotations());
                    // A drag was already applied live; it is notified once now.
                    if (dragMoved) {
                        notifyAnnotationsChanged();
                    } else {
                        DragMode mode = dragMode;
                        int tip;
                        // A tap on a tip handle toggles it as the anchor, and tapping the anchored
                        // tip again releases it. An anchored tip becomes the pivot for later
                        // rotate and scale drags and cannot itself be dragged.
                        if (mode == DragMode.PUNTA && single != null && (tip = dragTip) >= 0) {
                            long anchored = anchoredId;
                            long id = single.id;
                            if (anchored == id && anchoredTip == tip) {
                                anchoredId = -1L;
                                anchoredTip = -1;
                            } else {
                                anchoredId = id;
                                anchoredTip = tip;
                            }
                        } else if (single != null && single.type == 2 && grabbedSelection && mode == DragMode.MOVER) {
                            kotlin.jvm.functions.Function3 callback = onTextTapped;
                            if (callback != null) {
                                callback.invoke(single, single.x, single.y);
                            }
                        }
                    }
                    dragMode = DragMode.NINGUNA;
                    dragTip = -1;
                    invalidate();
                    return;
                }
            case 6:
                // Eraser tool: notify only when the gesture removed something, which
                // eraserUndoSaved records.
                if (eraserUndoSaved) {
                    notifyAnnotationsChanged();
                    return;
                }
                break;
            default:
                break;
        }
    }

    /** Hides the given plan entities, keeping a preview of their lines until the next render. */
    public final void hideEntities(Set ids) {
        if (ids.isEmpty()) {
            return;
        }
        // The first hide of an erase gesture saves undo, so one swipe is one undo step.
        if (!eraseUndoSaved) {
            pushUndo();
            eraseUndoSaved = true;
        }
        ArrayList preview = hiddenPreview;
        // Collects at most 8000 segments of the hidden entities for onDraw's preview; past that
        // cap entities are hidden without preview lines.
        if (preview.size() < 8000) {
            for (SegmentoPlano segment : (List<SegmentoPlano>) segments) {
                if (ids.contains(segment.getEntidad_s_VKNKU())) {
                    preview.add(segment);
                    if (preview.size() >= 8000) {
                        break;
                    }
                }
            }
        }
        // Entities join the hidden set at once, but the bitmap still shows them until finishErase
        // calls renderVisible.
        hiddenEntities.addAll(ids);
        eraseHidEntities = true;
        invalidate();
    }

    /**
     * Ends an erase gesture: notifies once if annotations were removed or entities hidden, and
     * re-renders only in the second case, since annotations are not part of the bitmap.
     */
    public final void finishErase() {
        erasing = false;
        boolean hidEntities = eraseHidEntities;
        if (hidEntities || eraseRemovedAnnotations) {
            eraseHidEntities = false;
            eraseRemovedAnnotations = false;
            notifyAnnotationsChanged();
            if (hidEntities) {
                renderVisible();
            }
        }
    }

    /** Screen position of the rotation handle above the box. */
    public final float[] rotationHandle(OrientedBox box) {
        // 30 dp in plan units, placed above the box's top edge at mid-width in the box's own
        // frame, so for a rotated text box the handle follows the text's up direction.
        double offset = density * 30.0F / screenScale();
        double middle = (box.minU + box.maxU) / 2;
        double above = box.maxV + offset;
        return new float[]{toScreenX(box.worldX(middle, above)), toScreenY(box.worldY(middle, above))};
    }

    /**
     * Acts only in annotation-measure mode and returns whether a line was saved. Fewer than two
     * points save nothing but still restart or stop the measure. The width is converted to plan
     * units with the current screen scale, like a drawn line.
     */
    public final boolean saveMeasureAsAnnotation(boolean continueMeasuring) {
        boolean active = annotationMeasure;
        boolean saved = false;
        if (!active) {
            return false;
        }
        List points = qb.h_2.f1(measurePoints);
        boolean marker = annotationMeasureMarker;
        if (points.size() >= 2) {
            double[] coords = new double[points.size() * 2];
            int index = 0;
            for (double[] point : (List<double[]>) points) {
                int xIndex = index * 2;
                coords[xIndex] = point[0];
                coords[xIndex + 1] = point[1];
                index++;
            }
            pushUndo();
            PlanAnnotation annotation = new PlanAnnotation(newId(), marker ? 1 : 0, marker ? markerColor : penColor,
                    (marker ? markerWidth : penWidth) * density / screenScale(), coords, null, 0.0, 0.0, 0.0,
                    marker ? markerTransparency : penTransparency, null, null, 7136);
            annotations.add(annotation);
            saved = true;
        }
        // Continuing starts a fresh polyline measure in annotation mode; otherwise stopMeasure
        // clears everything. notifyAnnotationsChanged runs after either, so listeners see the
        // final measure state.
        if (continueMeasuring) {
            startMeasure(true);
            annotationMeasure = true;
        } else {
            stopMeasure();
        }
        if (saved) {
            notifyAnnotationsChanged();
        }
        return saved;
    }

    /**
     * Builds the selected id list in insertion order and compares it with the last one sent, so
     * the listener only fires on real changes. An anchor whose annotation is no longer selected is
     * cleared. The listener gets the count of live selected annotations and, for exactly one, its
     * type; otherwise −1.
     */
    public final void notifySelection() {
        List selection = qb.h_2.f1(selectedIds);
        if (!selection.equals(lastSelection)) {
            lastSelection = selection;
            boolean empty = selection.isEmpty();
            int none = -1;
            if (empty || !selection.contains(anchoredId)) {
                anchoredId = -1L;
                anchoredTip = -1;
            }
            List selected = selectedAnnotations();
            kotlin.jvm.functions.Function2 callback = onSelectionChanged;
            if (callback != null) {
                callback.invoke(selected.size(), selected.size() == 1 ? ((PlanAnnotation) selected.get(0)).type : none);
            }
        }
    }

    /**
     * Newest first like findAnnotationAt, but only type 2 (text) annotations.
     */
    public final PlanAnnotation findTextAt(double x, double y, double tolerance) {
        ArrayList annotations = this.annotations;
        int index = annotations.size() - 1;
        if (index >= 0) {
            while (true) {
                int previous = index - 1;
                PlanAnnotation annotation = (PlanAnnotation) annotations.get(index);
                if (annotation.type == 2 && hits(annotation, x, y, tolerance)) {
                    return annotation;
                }
                if (previous < 0) {
                    return null;
                }
                index = previous;
            }
        }
        return null;
    }

    /**
     * Removes every annotation within 14 dp of the point at once, not just the topmost. Undo is
     * saved on the first removal of the touch only; plan entities are never touched here.
     */
    public final void eraseAnnotationsAt(float x, float y) {
        double tolerance = density * 14.0F / screenScale();
        double worldX = toWorldX(x);
        double worldY = toWorldY(y);
        ArrayList hit = new ArrayList<>();
        ArrayList annotations = this.annotations;
        int size = annotations.size();
        int index = 0;
        while (index < size) {
            Object item = annotations.get(index);
            index++;
            if (hits((PlanAnnotation) item, worldX, worldY, tolerance)) {
                hit.add(item);
            }
        }
        if (hit.isEmpty()) {
            return;
        }
        if (!eraserUndoSaved) {
            pushUndo();
            eraserUndoSaved = true;
        }
        annotations.removeAll(qb.h_2.k1(hit));
        invalidate();
    }

    /**
     * Converts plan units to metres and formats two decimals with the es-MX locale. Example: 3.456
     * units at metersPerUnit 1 give 3.46 followed by " m".
     */
    public final String formatMeters(double length) {
        return String.format(new Locale("es", "MX"), "%.2f m", length * metersPerUnit);
    }

    /** Erases the annotation or plan entity under the finger (throttled unless forced). */
    public final void eraseAt(float x, float y, boolean force) {
        long now = SystemClock.uptimeMillis();
        // Moves erase at most every 40 ms; the touch-down call passes force and always runs.
        if (force || now - lastEraseTime >= 40L) {
            lastEraseTime = now;
            double worldX = toWorldX(x);
            double worldY = toWorldY(y);
            double tolerance = density * 14.0F / screenScale();
            // Annotations take priority and only the topmost one is removed per call; plan
            // entities are tried only when no annotation is hit.
            PlanAnnotation hit = findAnnotationAt(worldX, worldY, tolerance);
            if (hit != null) {
                if (!eraseUndoSaved) {
                    pushUndo();
                    eraseUndoSaved = true;
                }
                annotations.remove(hit);
                Long id = hit.id;
                selectedIds.remove(id);
                eraseRemovedAnnotations = true;
                invalidate();
                return;
            }
            Long entity = findEntityAt(worldX, worldY, tolerance);
            if (entity != null) {
                long entityId = entity;
                // Counts every segment of the entity across the whole plan, which decides whether
                // it is treated as a large block.
                int count = 0;
                for (SegmentoPlano segment : (List<SegmentoPlano>) segments) {
                    if (segment.getEntidad_s_VKNKU() == entityId) {
                        count++;
                    }
                }
                // Entities over largeEntityThreshold segments are never hidden by a swipe. Only
                // the forced touch-down call asks through onConfirm, with the count in the
                // message, and only while largeErasePrompted is still false; moves over such an
                // entity do nothing.
                if (count > largeEntityThreshold) {
                    if (force && !largeErasePrompted) {
                        largeErasePrompted = true;
                        kotlin.jvm.functions.Function3 callback = onConfirm;
                        if (callback != null) {
                            callback.invoke("Este objeto tiene " + count
                                    + " l\u00edneas: parece un bloque grande del plano, no una l\u00ednea suelta. \u00bfBorrarlo completo?",
                                    new SetTimeCallback(this, entityId), new actions.ViewAction(this, 19));
                        }
                    }
                } else {
                    // Smaller entities are hidden at once.
                    hideEntities(jc.h_2.G(entity));
                }
            }
        }
    }

    public final boolean hits(PlanAnnotation annotation, double x, double y, double tolerance) {
        // Hit test in plan units against the annotation's own shape, with the tolerance added.
        int type = annotation.type;
        double[] points = annotation.points;
        if (type == 3) {
            // Figures store independent segments as x1, y1, x2, y2 groups of four.
            int segmentCount = points.length / 4;
            for (int i = 0; i < segmentCount; i++) {
                int first = i * 4;
                if (distanceToSegment(x, y, points[first], points[first + 1], points[first + 2], points[first + 3]) <= tolerance) {
                    return true;
                }
            }
            Iterator iterator = annotation.texts.iterator();
            while (iterator.hasNext()) {
                FigureText text = (FigureText) iterator.next();
                double textX = text.x;
                double height = text.height;
                String content = text.text;
                double rotation = text.rotation;
                double dx = x - textX;
                double dy = y - text.y;
                double cos = Math.cos(rotation);
                double sin = Math.sin(rotation);
                double u = dy * sin + dx * cos;
                double v = dy * cos + -dx * sin;
                double width = textWidth(content, height);
                double bottom = -((StringsKt.lines(content).size() - 1) * 1.4 * height + 0.25 * height);
                if (u >= -tolerance && u <= width + tolerance && v >= bottom - tolerance && v <= height + tolerance) {
                    return true;
                }
            }
            return false;
        }
        // Lines and markers: consecutive points form a polyline, and half the stroke width counts
        // as part of the hit.
        if (type != 2) {
            int pointCount = points.length / 2;
            for (int i = 0; i < pointCount - 1; i++) {
                int first = i * 2;
                if (distanceToSegment(x, y, points[first], points[first + 1], points[first + 2], points[first + 3])
                        <= annotation.width / 2 + tolerance) {
                    return true;
                }
            }
            return false;
        }
        // Texts use their oriented bounds, which already include padding.
        OrientedBox box = bounds(annotation);
        double dx = x - box.originX;
        double dy = y - box.originY;
        double cos = box.cos;
        double sin = box.sin;
        double u = dy * sin + dx * cos;
        double v = dy * cos + -dx * sin;
        return u >= box.minU - tolerance && u <= box.maxU + tolerance && v >= box.minV - tolerance
                && v <= box.maxV + tolerance;
    }

    /** Bounding box of an annotation, rotated with the text for text annotations. */
    public final OrientedBox bounds(PlanAnnotation annotation) {
        // Padding of 4 dp in plan units widens every box slightly.
        double padding = density * 4.0F / screenScale();
        int type = annotation.type;
        double rotation = annotation.rotation;
        String text = annotation.text;
        double[] points = annotation.points;
        double height = annotation.height;
        // Figures: axis-aligned box over all points and the four corners of each text (anchor,
        // baseline end, and both raised by the height along the text's up direction). An empty
        // figure falls back to a zero box at the origin.
        if (type == 3) {
            kotlin.jvm.internal.Ref.DoubleRef minXRef = new kotlin.jvm.internal.Ref.DoubleRef();
            minXRef.element = Double.MAX_VALUE;
            kotlin.jvm.internal.Ref.DoubleRef maxXRef = new kotlin.jvm.internal.Ref.DoubleRef();
            maxXRef.element = -1.7976931348623157E308;
            kotlin.jvm.internal.Ref.DoubleRef minYRef = new kotlin.jvm.internal.Ref.DoubleRef();
            minYRef.element = Double.MAX_VALUE;
            kotlin.jvm.internal.Ref.DoubleRef maxYRef = new kotlin.jvm.internal.Ref.DoubleRef();
            maxYRef.element = -1.7976931348623157E308;
            int index = 0;
            while (true) {
                int next = index + 1;
                if (next >= points.length) {
                    break;
                }
                extendBounds(minXRef, maxXRef, minYRef, maxYRef, points[index], points[next]);
                index += 2;
            }
            for (FigureText figureText : (List<FigureText>) annotation.texts) {
                double textRotation = figureText.rotation;
                double textY = figureText.y;
                double textX = figureText.x;
                double textHeight = figureText.height;
                double cos = Math.cos(textRotation);
                double sin = Math.sin(figureText.rotation);
                double width = textWidth(figureText.text, textHeight);
                extendBounds(minXRef, maxXRef, minYRef, maxYRef, figureText.x, figureText.y);
                double rightX = cos * width + textX;
                double rightY = width * sin + textY;
                extendBounds(minXRef, maxXRef, minYRef, maxYRef, rightX, rightY);
                double upX = sin * textHeight;
                double upY = cos * textHeight;
                extendBounds(minXRef, maxXRef, minYRef, maxYRef, textX - upX, upY + textY);
                extendBounds(minXRef, maxXRef, minYRef, maxYRef, rightX - upX, upY + rightY);
            }
            if (minXRef.element == Double.MAX_VALUE) {
                minXRef.element = 0.0;
                maxXRef.element = 0.0;
                minYRef.element = 0.0;
                maxYRef.element = 0.0;
            }
            return new OrientedBox(0.0, 0.0, 1.0, 0.0, minXRef.element - padding, maxXRef.element + padding, minYRef.element - padding,
                    maxYRef.element + padding);
        }
        // Texts get a box in their own frame: origin at the anchor, rotated by the text angle, u
        // from just left of the anchor to the widest line, v from below the last line to one
        // height above the baseline. Example: two lines of height 1 give minV = −(0.25 + 1.4) −
        // padding.
        if (type == 2) {
            int lineCount = StringsKt.lines(text).size();
            double scale = screenScale();
            float size = (float) (height * scale);
            float clamped = size < 1.0F ? 1.0F : size;
            Paint paint = textPaint;
            paint.setTextSize(clamped);
            float widest = 0.0F;
            for (String line : (List<String>) StringsKt.lines(text)) {
                widest = Math.max(widest, paint.measureText(line));
            }
            lineCount--;
            return new OrientedBox(annotation.x, annotation.y, Math.cos(rotation), Math.sin(rotation), -padding,
                    widest / scale + padding, -(0.25 * height + lineCount * 1.4 * height) - padding, height + padding);
        }
        double boxMaxX = -1.7976931348623157E308;
        double boxMaxY = -1.7976931348623157E308;
        double boxMinX = Double.MAX_VALUE;
        double boxMinY = Double.MAX_VALUE;
        int index = 0;
        while (true) {
            int next = index + 1;
            if (next >= points.length) {
                break;
            }
            double px = points[index];
            double py = points[next];
            if (px < boxMinX) {
                boxMinX = px;
            }
            if (px > boxMaxX) {
                boxMaxX = px;
            }
            if (py < boxMinY) {
                boxMinY = py;
            }
            if (py > boxMaxY) {
                boxMaxY = py;
            }
            index += 2;
        }
        if (boxMinX == Double.MAX_VALUE) {
            boxMinX = 0.0;
            boxMinY = 0.0;
            boxMaxX = 0.0;
            boxMaxY = 0.0;
        }
        // Lines and markers: the point box widens on every side by half the stroke width plus
        // padding.
        double half = annotation.width / 2 + padding;
        return new OrientedBox(0.0, 0.0, 1.0, 0.0, boxMinX - half, boxMaxX + half, boxMinY - half, boxMaxY + half);
    }

    /** Rotates by angle and scales by factor around the pivot, then translates by (dx, dy). */
    public final PlanAnnotation transform(PlanAnnotation annotation, double dx, double dy, double angle, double factor) {
        // Returns a new annotation and leaves the given one unchanged. Each point is rotated
        // around the pivot, scaled from the pivot by factor, then shifted by (dx, dy), so pivotX
        // and pivotY must be set for the intended drag before calling.
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        int type = annotation.type;
        double[] points = annotation.points;
        // Texts only move their anchor, scale their height (kept at least 1e-9, so it never
        // reaches zero) and add the angle to their rotation.
        if (type == 2) {
            double rotatedX = rotateX(this, cos, sin, annotation.x, annotation.y);
            double rotatedY = rotateY(this, sin, cos, annotation.x, annotation.y);
            double pivotX = this.pivotX;
            double pivotY = this.pivotY;
            double height = annotation.height * factor;
            return PlanAnnotation.copy(annotation, 0L, 0, 0.0, null, null, (rotatedX - pivotX) * factor + pivotX + dx,
                    (rotatedY - pivotY) * factor + pivotY + dy, !(height < 1e-09) ? height : 1e-09, annotation.rotation + angle,
                    null, null, 6719);
        }
        // Points are transformed pair by pair, the width scales with the factor, and figure texts
        // move, scale and rotate like the text case.
        double[] moved = new double[points.length];
        int index = 0;
        while (true) {
            int next = index + 1;
            if (next >= points.length) {
                break;
            }
            double rotatedX = rotateX(this, cos, sin, points[index], points[next]);
            double rotatedY = rotateY(this, sin, cos, points[index], points[next]);
            double pivotX = this.pivotX;
            moved[index] = (rotatedX - pivotX) * factor + pivotX + dx;
            double pivotY = this.pivotY;
            moved[next] = (rotatedY - pivotY) * factor + pivotY + dy;
            index += 2;
        }
        Iterable figureTexts = (Iterable) annotation.texts;
        ArrayList movedTexts = new ArrayList<>(qb.j.q0(figureTexts, 10));
        for (FigureText text : (Iterable<FigureText>) figureTexts) {
            double rotatedX = rotateX(this, cos, sin, text.x, text.y);
            double rotatedY = rotateY(this, sin, cos, text.x, text.y);
            double pivotX = this.pivotX;
            double pivotY = this.pivotY;
            double height = text.height * factor;
            movedTexts.add(FigureText.copy(text, (rotatedX - pivotX) * factor + pivotX + dx,
                    (rotatedY - pivotY) * factor + pivotY + dy, height < 1e-09 ? 1e-09 : height, text.rotation + angle, 0, 33));
        }
        return PlanAnnotation.copy(annotation, 0L, 0, annotation.width * factor, moved, null, 0.0, 0.0, 0.0, 0.0, null,
                movedTexts, 4071);
    }

    /** Common axis-aligned box of several annotations. */
    public final OrientedBox boundsOf(List list) {
        // One annotation keeps its own box, possibly rotated; several give a plain axis-aligned
        // box around all their corners, which the selection frame and handles use.
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return bounds((PlanAnnotation) list.get(0));
        }
        Iterator iterator = list.iterator();
        double right = -1.7976931348623157E308;
        double top = -1.7976931348623157E308;
        double left = Double.MAX_VALUE;
        double bottom = Double.MAX_VALUE;
        while (iterator.hasNext()) {
            pb.g_2[] corners = new pb.g_2[4];
            OrientedBox box = bounds((PlanAnnotation) iterator.next());
            double maxV = box.maxV;
            double maxU = box.maxU;
            double minV = box.minV;
            double minU = box.minU;
            corners[0] = new pb.g_2(minU, minV);
            corners[1] = new pb.g_2(maxU, minV);
            corners[2] = new pb.g_2(maxU, maxV);
            corners[3] = new pb.g_2(minU, maxV);
            for (pb.g_2 corner : (List<pb.g_2>) qb.i.l0(corners)) {
                double u = ((Number) corner.a).doubleValue();
                double v = ((Number) corner.b).doubleValue();
                double worldX = box.worldX(u, v);
                double worldY = box.worldY(u, v);
                if (worldX < left) {
                    left = worldX;
                }
                if (worldX > right) {
                    right = worldX;
                }
                if (worldY < bottom) {
                    bottom = worldY;
                }
                if (worldY > top) {
                    top = worldY;
                }
            }
        }
        return new OrientedBox(0.0, 0.0, 1.0, 0.0, left, right, bottom, top);
    }

    /**
     * Layers in order: the bitmap under zoom and pan, previews of hidden entities, annotations,
     * the stroke or line in progress, selection frame and handles, guide and hint, plan-selection
     * picks, then the measurement overlay on top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmap;
        // Nothing, not even annotations or the measurement, is drawn until a bitmap exists.
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(panX, panY);
        float currentZoom = zoom;
        canvas.scale(currentZoom, currentZoom);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        canvas.restore();
        // Lines of hidden entities are drawn over the bitmap in hiddenPreviewColor, reusing
        // lineBuffer, which only grows.
        ArrayList preview = hiddenPreview;
        if (!preview.isEmpty()) {
            int needed = preview.size() * 4;
            if (lineBuffer.length < needed) {
                lineBuffer = new float[needed];
            }
            float[] buffer = lineBuffer;
            int size = preview.size();
            int filled = 0;
            int index = 0;
            while (index < size) {
                SegmentoPlano segment = (SegmentoPlano) preview.get(index);
                index++;
                buffer[filled] = toScreenX(segment.getX1());
                buffer[filled + 1] = toScreenY(segment.getY1());
                buffer[filled + 2] = toScreenX(segment.getX2());
                buffer[filled + 3] = toScreenY(segment.getY2());
                filled += 4;
            }
            Paint paint = hiddenPreviewPaint;
            paint.setColor(hiddenPreviewColor);
            canvas.drawLines(buffer, 0, filled, paint);
        }
        ArrayList annotations = this.annotations;
        float density = this.density;
        // The block is skipped when there are no annotations, no stroke or line in progress and no
        // hint.
        if (!(annotations.isEmpty() && strokePoints == null && lineStart == null && hintText == null)) {
            float scale = screenScale();
            float width = getWidth();
            float height = getHeight();
            Paint textPaint = this.textPaint;
            int size = annotations.size();
            int index = 0;
            while (index < size) {
                PlanAnnotation annotation = (PlanAnnotation) annotations.get(index);
                index++;
                int type = annotation.type;
                double rotation = annotation.rotation;
                double[] points = annotation.points;
                if (type == 2) {
                    float textHeight = (float) (scale * annotation.height);
                    // Texts under 2 px on screen are not drawn.
                    if (!(textHeight < 2.0F)) {
                        float x = toScreenX(annotation.x);
                        float y = toScreenY(annotation.y);
                        textPaint.setColor(annotation.color);
                        textPaint.setTextSize(textHeight);
                        List lines = StringsKt.lines(annotation.text);
                        // unrotated texts completely off screen are skipped
                        if (rotation == 0.0) {
                            if (x > width || y < -textHeight) {
                                continue;
                            }
                            if (y - textHeight > lines.size() * textHeight * 1.4F + height) {
                                continue;
                            }
                        }
                        canvas.save();
                        canvas.translate(x, y);
                        canvas.rotate(-(float) Math.toDegrees(rotation));
                        int lineIndex = 0;
                        // Lines go down from the anchor baseline 1.4 × the height apart, matching
                        // the box used by bounds and hits.
                        for (String line : (List<String>) lines) {
                            canvas.drawText(line, 0.0F, lineIndex * textHeight * 1.4F, textPaint);
                            lineIndex++;
                        }
                        canvas.restore();
                    }
                    continue;
                }
                if (type != 3) {
                    int pointCount = points.length / 2;
                    if (pointCount >= 2) {
                        Path path = new Path();
                        float right = -3.4028235E38F;
                        float left = Float.MAX_VALUE;
                        float top = Float.MAX_VALUE;
                        float bottom = -3.4028235E38F;
                        for (int i = 0; i < pointCount; i++) {
                            int xIndex = i * 2;
                            float x = toScreenX(points[xIndex]);
                            float y = toScreenY(points[xIndex + 1]);
                            if (i == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                            if (x < left) {
                                left = x;
                            }
                            if (x > right) {
                                right = x;
                            }
                            if (y < top) {
                                top = y;
                            }
                            if (y > bottom) {
                                bottom = y;
                            }
                        }
                        // Screen bounding-box culling: paths wholly left, right, above or below
                        // the view are skipped.
                        if (!(right < 0.0F) && !(left > width) && !(bottom < 0.0F)) {
                            if (top > height) {
                                continue;
                            }
                            // The width is stored in plan units and scaled back to pixels here.
                            configureStroke(annotation.type == 1, annotation.color, (float) (annotation.width * scale),
                                    annotation.transparency);
                            canvas.drawPath(path, strokePaint);
                        }
                    }
                    continue;
                }
                int[] colors = annotation.segmentColors;
                int segmentCount = points.length / 4;
                if (segmentCount > 0) {
                    int needed = segmentCount * 4;
                    if (figureBuffer.length < needed) {
                        figureBuffer = new float[needed];
                    }
                    float[] buffer = figureBuffer;
                    int segmentIndex = 0;
                    // consecutive segments of the same colour are drawn in one call
                    while (segmentIndex < segmentCount) {
                        // Segments without an entry in segmentColors use −1, and OR-ing 0xff000000
                        // makes each figure colour opaque.
                        int color = segmentIndex < colors.length ? colors[segmentIndex] : -1;
                        int run = 0;
                        while (segmentIndex < segmentCount
                                && (segmentIndex < colors.length ? colors[segmentIndex] : -1) == color) {
                            int source = segmentIndex * 4;
                            int target = run * 4;
                            buffer[target] = toScreenX(points[source]);
                            buffer[target + 1] = toScreenY(points[source + 1]);
                            buffer[target + 2] = toScreenX(points[source + 2]);
                            buffer[target + 3] = toScreenY(points[source + 3]);
                            segmentIndex++;
                            run++;
                        }
                        Paint paint = figurePaint;
                        paint.setColor(color | 0xff000000);
                        canvas.drawLines(buffer, 0, run * 4, paint);
                    }
                }
                for (FigureText figureText : (List<FigureText>) annotation.texts) {
                    float textHeight = (float) (scale * figureText.height);
                    if (!(textHeight < 2.0F)) {
                        textPaint.setColor(figureText.color | 0xff000000);
                        textPaint.setTextSize(textHeight);
                        canvas.save();
                        canvas.translate(toScreenX(figureText.x), toScreenY(figureText.y));
                        canvas.rotate(-(float) Math.toDegrees(figureText.rotation));
                        int lineIndex = 0;
                        for (String line : (List<String>) StringsKt.lines(figureText.text)) {
                            canvas.drawText(line, 0.0F, lineIndex * textHeight * 1.4F, textPaint);
                            lineIndex++;
                        }
                        canvas.restore();
                    }
                }
            }
            // The stroke in progress is already in screen pixels, so its width is the tool width
            // in pixels, not scaled by zoom.
            ArrayList stroke = strokePoints;
            if (stroke != null && stroke.size() >= 4) {
                boolean marker = tool == DrawTool.MARCADOR;
                Path path = new Path();
                path.moveTo(((Number) stroke.get(0)).floatValue(), ((Number) stroke.get(1)).floatValue());
                int pointIndex = 2;
                while (true) {
                    int next = pointIndex + 1;
                    if (next >= stroke.size()) {
                        break;
                    }
                    path.lineTo(((Number) stroke.get(pointIndex)).floatValue(), ((Number) stroke.get(next)).floatValue());
                    pointIndex += 2;
                }
                configureStroke(marker, marker ? markerColor : penColor, (marker ? markerWidth : penWidth) * density,
                        marker ? markerTransparency : penTransparency);
                canvas.drawPath(path, strokePaint);
            }
            float[] start = lineStart;
            float[] end = lineEnd;
            if (start != null && end != null) {
                Path path = new Path();
                path.moveTo(start[0], start[1]);
                path.lineTo(end[0], end[1]);
                boolean marker = lineIsMarker;
                configureStroke(marker, marker ? markerColor : penColor, (marker ? markerWidth : penWidth) * density,
                        marker ? markerTransparency : penTransparency);
                canvas.drawPath(path, strokePaint);
            }
            if (tool == DrawTool.SELECCIONAR) {
                // Crossing (right-to-left) and window (left-to-right) boxes get different fill and
                // outline colours.
                if (selectBoxActive) {
                    RectF rect = new RectF(Math.min(selectStartX, selectCurX), Math.min(selectStartY, selectCurY),
                            Math.max(selectStartX, selectCurX), Math.max(selectStartY, selectCurY));
                    boolean crossing = selectCurX < selectStartX;
                    canvas.drawRect(rect, crossing ? crossingBoxPaint : windowBoxPaint);
                    boxOutlinePaint.setColor(crossing ? Color.parseColor("#69F0AE") : Color.parseColor("#00E5FF"));
                    canvas.drawRect(rect, boxOutlinePaint);
                }
                List selected = selectedAnnotations();
                if (!selected.isEmpty()) {
                    // With more than one selected, each item also gets its own frame inside the
                    // common one.
                    if (selected.size() > 1) {
                        for (Object item : selected) {
                            OrientedBox box = bounds((PlanAnnotation) item);
                            double maxV = box.maxV;
                            double maxU = box.maxU;
                            double minV = box.minV;
                            double minU = box.minU;
                            Path path = new Path();
                            path.moveTo(toScreenX(box.worldX(minU, minV)), toScreenY(box.worldY(minU, minV)));
                            path.lineTo(toScreenX(box.worldX(maxU, minV)), toScreenY(box.worldY(maxU, minV)));
                            path.lineTo(toScreenX(box.worldX(maxU, maxV)), toScreenY(box.worldY(maxU, maxV)));
                            path.lineTo(toScreenX(box.worldX(minU, maxV)), toScreenY(box.worldY(minU, maxV)));
                            path.close();
                            canvas.drawPath(path, selectionPaint);
                        }
                    }
                    OrientedBox box = boundsOf(selected);
                    if (box != null) {
                        double maxU = box.maxU;
                        double minV = box.minV;
                        double minU = box.minU;
                        double maxV = box.maxV;
                        float[][] corners = {{toScreenX(box.worldX(minU, minV)), toScreenY(box.worldY(minU, minV))},
                                {toScreenX(box.worldX(maxU, minV)), toScreenY(box.worldY(maxU, minV))},
                                {toScreenX(box.worldX(maxU, maxV)), toScreenY(box.worldY(maxU, maxV))},
                                {toScreenX(box.worldX(minU, maxV)), toScreenY(box.worldY(minU, maxV))}};
                        Path path = new Path();
                        path.moveTo(corners[0][0], corners[0][1]);
                        for (int i = 1; i < 4; i++) {
                            path.lineTo(corners[i][0], corners[i][1]);
                        }
                        path.close();
                        canvas.drawPath(path, selectionPaint);
                        // Rotation handle: a circle above the frame joined to its top edge; scale
                        // handle: a square at the (maxU, minV) corner. They are drawn smaller than
                        // the 24 dp radius onTouchEvent uses to grab them.
                        float[] handle = rotationHandle(box);
                        double middle = (minU + maxU) / 2;
                        float topX = toScreenX(box.worldX(middle, maxV));
                        float topY = toScreenY(box.worldY(middle, maxV));
                        canvas.drawLine(topX, topY, handle[0], handle[1], selectionPaint);
                        float handleRadius = 9.0F * density;
                        canvas.drawCircle(handle[0], handle[1], handleRadius, handleFillPaint);
                        canvas.drawCircle(handle[0], handle[1], handleRadius, handleStrokePaint);
                        float[] scaleHandle = {toScreenX(box.worldX(maxU, minV)), toScreenY(box.worldY(maxU, minV))};
                        float half = density * 7.0F;
                        RectF square = new RectF(scaleHandle[0] - half, scaleHandle[1] - half, scaleHandle[0] + half,
                                scaleHandle[1] + half);
                        canvas.drawRect(square, handleFillPaint);
                        canvas.drawRect(square, handleStrokePaint);
                        // A single line or marker also shows its two tips; the anchored one uses
                        // the anchor paints.
                        if (selected.size() == 1) {
                            if (hasTips((PlanAnnotation) selected.get(0))) {
                                PlanAnnotation line = (PlanAnnotation) selected.get(0);
                                for (int tip = 0; tip < 2; tip++) {
                                    float tipScreenX = toScreenX(tipX(line, tip));
                                    float tipScreenY = toScreenY(tipY(line, tip));
                                    boolean anchored = line.id == anchoredId && tip == anchoredTip;
                                    float tipRadius = density * 10.0F;
                                    canvas.drawCircle(tipScreenX, tipScreenY, tipRadius,
                                            anchored ? anchorFillPaint : handleFillPaint);
                                    canvas.drawCircle(tipScreenX, tipScreenY, tipRadius,
                                            anchored ? anchorStrokePaint : handleStrokePaint);
                                }
                            }
                        }
                    }
                }
            }
            if (guideType != 0) {
                // The guide runs through (guideX, guideY) both ways along its direction, 1.5 × the
                // larger view side each way, enough to cross the whole view.
                float reach = Math.max(getWidth(), getHeight()) * 1.5F;
                float centerX = guideX;
                float spanX = guideDirX * reach;
                float centerY = guideY;
                float spanY = guideDirY * reach;
                canvas.drawLine(centerX - spanX, centerY - spanY, spanX + centerX, spanY + centerY, guidePaint);
            }
            String hint = hintText;
            if (hint != null) {
                Paint labelText = labelTextPaint;
                labelText.setTextSize(density * 13.0F);
                float textWidth = labelText.measureText(hint);
                float padX = density * 8.0F;
                float padY = density * 5.0F;
                float labelSize = labelText.getTextSize();
                float two = 2;
                float boxHeight = padY * two + labelSize;
                float boxWidth = two * padX + textWidth;
                // The label prefers 18 dp right of and 30 dp above the hint point; its left and
                // bottom go through nd.d_2.h with 4 dp margins to the view edges.
                float preferredLeft = density * 18.0F + hintX;
                float edge = density * 4.0F;
                float left = nd.d_2.h(preferredLeft, edge, getWidth() - boxWidth - edge);
                float bottom = nd.d_2.h(hintY - density * 30.0F, edge + boxHeight, getHeight() - edge);
                RectF rect = new RectF(left, bottom - boxHeight, boxWidth + left, bottom);
                float corner = density * 6.0F;
                canvas.drawRoundRect(rect, corner, corner, labelBackgroundPaint);
                canvas.drawText(hint, rect.left + padX, rect.bottom - padY, labelText);
            }
        }
        if (planSelectEnabled) {
            if (planBoxActive) {
                RectF rect = new RectF(Math.min(planBoxStartX, planBoxCurX), Math.min(planBoxStartY, planBoxCurY),
                        Math.max(planBoxStartX, planBoxCurX), Math.max(planBoxStartY, planBoxCurY));
                boolean crossing = planBoxCurX < planBoxStartX;
                canvas.drawRect(rect, crossing ? crossingBoxPaint : windowBoxPaint);
                boxOutlinePaint.setColor(crossing ? Color.parseColor("#69F0AE") : Color.parseColor("#00E5FF"));
                canvas.drawRect(rect, boxOutlinePaint);
            }
            Object picked = pickedSegments;
            boolean noneSelected = ((Collection) picked).isEmpty();
            Paint paint = pickedPaint;
            // Picks above maxDrawnSelection segments stay selected but are not highlighted.
            if (!noneSelected && ((List) picked).size() <= maxDrawnSelection) {
                if (lineBuffer.length < ((List) picked).size() * 4) {
                    lineBuffer = new float[((List) picked).size() * 4];
                }
                float[] buffer = lineBuffer;
                int filled = 0;
                for (Object item : (List) picked) {
                    SegmentoPlano segment = (SegmentoPlano) item;
                    buffer[filled] = toScreenX(segment.getX1());
                    buffer[filled + 1] = toScreenY(segment.getY1());
                    buffer[filled + 2] = toScreenX(segment.getX2());
                    buffer[filled + 3] = toScreenY(segment.getY2());
                    filled += 4;
                }
                canvas.drawLines(buffer, 0, filled, paint);
            }
            for (Object item : (List) pickedAnnotations) {
                OrientedBox box = bounds((PlanAnnotation) item);
                double maxV = box.maxV;
                double maxU = box.maxU;
                double minV = box.minV;
                double minU = box.minU;
                Path path = new Path();
                path.moveTo(toScreenX(box.worldX(minU, minV)), toScreenY(box.worldY(minU, minV)));
                path.lineTo(toScreenX(box.worldX(maxU, minV)), toScreenY(box.worldY(maxU, minV)));
                path.lineTo(toScreenX(box.worldX(maxU, maxV)), toScreenY(box.worldY(maxU, maxV)));
                path.lineTo(toScreenX(box.worldX(minU, maxV)), toScreenY(box.worldY(minU, maxV)));
                path.close();
                canvas.drawPath(path, selectionPaint);
            }
            float half = density * 4.0F;
            // Picked plan texts are marked by an 8 dp square at their anchor.
            for (Object item : (List) pickedTexts) {
                TextoPlano text = (TextoPlano) item;
                float x = toScreenX(text.getX());
                float y = toScreenY(text.getY());
                canvas.drawRect(x - half, y - half, x + half, y + half, paint);
            }
        }
        if (measuring) {
            ArrayList points = measurePoints;
            if (!points.isEmpty() || measureCursor != null) {
                ArrayList screenPoints = new ArrayList<>(qb.j.q0(points, 10));
                int size = points.size();
                int index = 0;
                while (index < size) {
                    double[] point = (double[]) points.get(index);
                    index++;
                    screenPoints.add(new float[]{toScreenX(point[0]), toScreenY(point[1])});
                }
                Paint linePaint;
                // In annotation mode the measure line previews the pen or marker stroke it will
                // become.
                if (annotationMeasure) {
                    boolean marker = annotationMeasureMarker;
                    configureStroke(marker, marker ? markerColor : penColor, (marker ? markerWidth : penWidth) * density,
                            marker ? markerTransparency : penTransparency);
                    linePaint = strokePaint;
                } else {
                    linePaint = measureLinePaint;
                }
                float[] cursor = measureCursor;
                ArrayList polyline = qb.h_2.h1(screenPoints);
                if (cursor != null) {
                    if (!screenPoints.isEmpty()) {
                        float[] last = (float[]) qb.h_2.O0(screenPoints);
                        // A dashed line across the whole view marks a horizontal (ordinal 1) or
                        // vertical (ordinal 2) cursor leg.
                        OrthoDirection direction = orthoDirection(last[0], last[1], cursor[0], cursor[1]);
                        int ordinal = direction.ordinal();
                        Paint orthoPaint = orthoGuidePaint;
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                float guideLineX = last[0];
                                canvas.drawLine(guideLineX, 0.0F, guideLineX, getHeight(), orthoPaint);
                            }
                        } else {
                            canvas.drawLine(0.0F, last[1], getWidth(), last[1], orthoPaint);
                        }
                        if (!annotationMeasure) {
                            String angleText = String.format("%.2f",
                                    Math.abs(Math.toDegrees(Math.atan2(cursor[1] - last[1], cursor[0] - last[0]))));
                            String dxText = String.format("%.0f", cursor[0] - last[0]);
                            String dyText = String.format("%.0f", cursor[1] - last[1]);
                            String anchorXText = String.format("%.0f", last[0]);
                            String anchorYText = String.format("%.0f", last[1]);
                            String cursorXText = String.format("%.0f", cursor[0]);
                            String cursorYText = String.format("%.0f", cursor[1]);
                            StringBuilder builder = new StringBuilder("DEBUG tipo=");
                            builder.append(direction);
                            builder.append(" \u00e1ng=");
                            builder.append(angleText);
                            builder.append(" dx=");
                            builder.append(dxText).append(" dy=").append(dyText).append(" anclaXY=");
                            builder.append(anchorXText).append(",").append(anchorYText).append(" pendXY=");
                            canvas.drawText(builder.append(cursorXText).append(",").append(cursorYText).toString(), 20.0F,
                                    130.0F, debugPaint);
                        }
                    }
                    // The cursor becomes the last vertex so the pending leg is drawn.
                    polyline.add(cursor);
                }
                int lastSegment = polyline.size() - 1;
                for (int i = 0; i < lastSegment; i++) {
                    float[] from = (float[]) polyline.get(i);
                    float[] to = (float[]) polyline.get(i + 1);
                    canvas.drawLine(from[0], from[1], to[0], to[1], linePaint);
                }
                int pointCount = screenPoints.size();
                int pointIndex = 0;
                while (pointIndex < pointCount) {
                    float[] point = (float[]) screenPoints.get(pointIndex);
                    pointIndex++;
                    canvas.drawCircle(point[0], point[1], 7.0F, measurePointPaint);
                }
                if (cursor != null) {
                    double[] snapped = snapPoint;
                    if (snapped != null) {
                        double snapX = snapped[0];
                        double snapY = snapped[1];
                        double spanX = maxX - minX;
                        double width = spanX > 1e-09 ? spanX : 1.0;
                        double spanY = maxY - minY;
                        double height = spanY > 1e-09 ? spanY : 1.0;
                        // The match tolerance is a billionth of the larger span; every snap point
                        // that matches gets its owning segment highlighted, so all lines meeting
                        // at the snapped corner show.
                        double epsilon = Math.max(width, height) * 1e-09;
                        // highlight every segment that shares the snapped endpoint
                        int length = snapXs.length;
                        for (int i = 0; i < length; i++) {
                            double dx = snapXs[i] - snapX;
                            double dy = snapYs[i] - snapY;
                            SegmentoPlano segment;
                            if (dy * dy + dx * dx <= epsilon * epsilon && (segment = snapSegments[i]) != null) {
                                canvas.drawLine(toScreenX(segment.getX1()), toScreenY(segment.getY1()),
                                        toScreenX(segment.getX2()), toScreenY(segment.getY2()), snapSegmentPaint);
                            }
                        }
                        canvas.drawCircle(cursor[0], cursor[1], 12.0F, snapRingPaint);
                    }
                    float cursorX = cursor[0];
                    float cursorY = cursor[1];
                    float arm = density * 22.0F;
                    canvas.drawLine(cursorX - arm, cursorY, cursorX + arm, cursorY, crosshairPaint);
                    canvas.drawLine(cursorX, cursorY - arm, cursorX, cursorY + arm, crosshairPaint);
                    // The running length, cursor leg included, sits next to the crosshair once a
                    // point exists.
                    if (!points.isEmpty()) {
                        String label = String.format(new Locale("es", "MX"), "%.2f m",
                                measureLengthWithCursor() * metersPerUnit);
                        Paint labelText = labelTextPaint;
                        labelText.setTextSize(density * 13.0F);
                        float textWidth = labelText.measureText(label);
                        float padX = density * 8.0F;
                        float padY = density * 5.0F;
                        float labelSize = labelText.getTextSize();
                        float two = 2;
                        float left = density * 18.0F + cursorX;
                        float bottom = cursorY - density * 30.0F;
                        RectF rect = new RectF(left, bottom - (padY * two + labelSize), two * padX + textWidth + left, bottom);
                        float corner = density * 6.0F;
                        canvas.drawRoundRect(rect, corner, corner, labelBackgroundPaint);
                        canvas.drawText(label, rect.left + padX, rect.bottom - padY, labelText);
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The render depends on the view size, so a resize re-renders the whole plan with the
        // current generation, without bumping it.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (!((Collection) segments).isEmpty()) {
            startRender(renderGeneration, false, null, null, null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, but none is acted on until a plan bitmap exists.
        if (bitmap != null) {
            // After a stylus gesture that ended by its pointer lifting, the rest of the touch is
            // swallowed until the final UP or CANCEL.
            if (ignoreUntilUp) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    ignoreUntilUp = false;
                    return true;
                }
            } else if (stylusOnly) {
                // While a stylus owns the gesture, the scale detector and other pointers are
                // ignored; only activePointerId drives moveTool.
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP) {
                    finishTool(event.getX(), event.getY());
                    toolActive = false;
                    stylusOnly = false;
                    return true;
                }
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        cancelTool();
                        stylusOnly = false;
                        return true;
                    }
                    // The stylus lifted while another pointer stays down: finish the tool and
                    // ignore the remaining pointer.
                    if (action == MotionEvent.ACTION_POINTER_UP
                            && event.getPointerId(event.getActionIndex()) == activePointerId) {
                        finishTool(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()));
                        toolActive = false;
                        stylusOnly = false;
                        ignoreUntilUp = true;
                        return true;
                    }
                } else {
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex >= 0) {
                        moveTool(event, pointerIndex, event.getX(pointerIndex), event.getY(pointerIndex));
                        return true;
                    }
                }
            } else {
                ScaleGestureDetector detector = scaleDetector;
                // Fed every event so pinch zoom runs alongside the branches below.
                detector.onTouchEvent(event);
                int action = event.getActionMasked();
                java.util.List empty = qb.q_2.a;
                float density = this.density;
                if (action != MotionEvent.ACTION_DOWN) {
                    float slop = touchSlop;
                    if (action == MotionEvent.ACTION_UP) {
                        if (toolActive) {
                            finishTool(event.getX(), event.getY());
                            toolActive = false;
                        }
                        // Plan-box release: a tap toggles a single item, a drag queries the box.
                        if (planBoxActive) {
                            planBoxCurX = event.getX();
                            planBoxCurY = event.getY();
                            planBoxActive = false;
                            float tapRadius = 12.0F * density;
                            if (Math.abs(planBoxCurX - planBoxStartX) < tapRadius
                                    && Math.abs(planBoxCurY - planBoxStartY) < tapRadius) {
                                // a tap toggles the annotation or plan entity under the finger
                                float tapX = planBoxCurX;
                                float tapY = planBoxCurY;
                                double worldX = toWorldX(tapX);
                                double worldY = toWorldY(tapY);
                                // 16 dp in plan units.
                                double tolerance = density * 16.0F / screenScale();
                                planSelectionGeneration++;
                                // After a window box the picks are replaced; after a crossing box
                                // or an earlier tap the tap toggles into the existing picks.
                                // planBoxCrossing is then set so further taps keep adding.
                                if (!planBoxCrossing) {
                                    pickedSegments = empty;
                                    pickedTexts = empty;
                                    pickedAnnotations = empty;
                                }
                                planBoxCrossing = true;
                                planSelectionPending = false;
                                PlanAnnotation hit = findAnnotationAt(worldX, worldY, tolerance);
                                // An annotation under the finger toggles in pickedAnnotations by
                                // id; plan entities are checked only when no annotation is hit.
                                if (hit != null) {
                                    long id = hit.id;
                                    boolean alreadyPicked = false;
                                    for (Object item : (Iterable) pickedAnnotations) {
                                        if (((PlanAnnotation) item).id == id) {
                                            alreadyPicked = true;
                                            break;
                                        }
                                    }
                                    List updated;
                                    if (alreadyPicked) {
                                        ArrayList remaining = new ArrayList<>();
                                        for (Object item : (Iterable) pickedAnnotations) {
                                            if (((PlanAnnotation) item).id != id) {
                                                remaining.add(item);
                                            }
                                        }
                                        updated = remaining;
                                    } else {
                                        updated = qb.h_2.V0((Collection) pickedAnnotations, hit);
                                    }
                                    pickedAnnotations = updated;
                                } else {
                                    Long entity = findEntityAt(worldX, worldY, tolerance);
                                    // A tap on empty space clears all picks.
                                    if (entity == null) {
                                        pickedSegments = empty;
                                        pickedTexts = empty;
                                        pickedAnnotations = empty;
                                    } else {
                                        boolean alreadyPicked = false;
                                        for (Object item : (Iterable) pickedSegments) {
                                            if (((SegmentoPlano) item).getEntidad_s_VKNKU() == entity.longValue()) {
                                                alreadyPicked = true;
                                                break;
                                            }
                                        }
                                        if (!alreadyPicked) {
                                            for (Object item : (Iterable) pickedTexts) {
                                                if (((TextoPlano) item).getEntidad_s_VKNKU() == entity.longValue()) {
                                                    alreadyPicked = true;
                                                    break;
                                                }
                                            }
                                        }
                                        // Picking an entity adds all of its segments and texts;
                                        // tapping one already picked removes all of them.
                                        if (!alreadyPicked) {
                                            Collection currentSegments = (Collection) pickedSegments;
                                            ArrayList entitySegments = new ArrayList<>();
                                            for (Object item : (Iterable) segments) {
                                                if (((SegmentoPlano) item).getEntidad_s_VKNKU() == entity.longValue()) {
                                                    entitySegments.add(item);
                                                }
                                            }
                                            pickedSegments = qb.h_2.U0(currentSegments, entitySegments);
                                            Collection currentTexts = (Collection) pickedTexts;
                                            ArrayList entityTexts = new ArrayList<>();
                                            for (Object item : (Iterable) texts) {
                                                if (((TextoPlano) item).getEntidad_s_VKNKU() == entity.longValue()) {
                                                    entityTexts.add(item);
                                                }
                                            }
                                            pickedTexts = qb.h_2.U0(currentTexts, entityTexts);
                                        } else {
                                            ArrayList remainingSegments = new ArrayList<>();
                                            for (Object item : (Iterable) pickedSegments) {
                                                if (((SegmentoPlano) item).getEntidad_s_VKNKU() != entity.longValue()) {
                                                    remainingSegments.add(item);
                                                }
                                            }
                                            pickedSegments = remainingSegments;
                                            ArrayList remainingTexts = new ArrayList<>();
                                            for (Object item : (Iterable) pickedTexts) {
                                                if (((TextoPlano) item).getEntidad_s_VKNKU() != entity.longValue()) {
                                                    remainingTexts.add(item);
                                                }
                                            }
                                            pickedTexts = remainingTexts;
                                        }
                                    }
                                }
                                kotlin.jvm.functions.Function4 listener = onPlanSelection;
                                if (listener != null) {
                                    listener.invoke(((List) pickedSegments).size(), ((List) pickedTexts).size(),
                                            ((List) pickedAnnotations).size(), Boolean.FALSE);
                                }
                                invalidate();
                            } else {
                                // Box drag: annotations are matched here on the UI thread, while
                                // plan segments and texts are matched by PlanoQueryTask on a new
                                // thread with a copy of the hidden set and the new generation.
                                float endX = planBoxCurX;
                                float startX = planBoxStartX;
                                boolean crossing = endX < startX;
                                planBoxCrossing = crossing;
                                double x1 = toWorldX(startX);
                                double x2 = toWorldX(planBoxCurX);
                                double y1 = toWorldY(planBoxStartY);
                                double y2 = toWorldY(planBoxCurY);
                                double left = Math.min(x1, x2);
                                double right = Math.max(x1, x2);
                                double bottom = Math.min(y1, y2);
                                double top = Math.max(y1, y2);
                                List segments = this.segments;
                                List texts = this.texts;
                                HashSet hidden = hiddenEntities;
                                Set hiddenCopy = hidden.isEmpty() ? qb.s_2.a : new HashSet<>(hidden);
                                int generation = ++planSelectionGeneration;
                                ArrayList inBox = annotationsInBox(left, right, bottom, top, crossing);
                                new Thread(new PlanoQueryTask(segments, hiddenCopy, left, right, bottom, top, crossing, this,
                                        texts, generation, inBox)).start();
                                invalidate();
                            }
                        }
                        if (erasing) {
                            finishErase();
                        }
                        // A release with travel under the slop that began with the cursor already
                        // shown commits the cursor, preferring the exact snap point; a first touch
                        // or a drag only moves the cursor. Placing a point is therefore: touch and
                        // drag to aim, release, then tap.
                        if (measuring && measureTouch) {
                            if (measureTravel < slop && cursorAtDown) {
                                boolean polyline = measurePolyline;
                                ArrayList points = measurePoints;
                                // A two-point measure stops accepting points at two.
                                if (polyline || points.size() < 2) {
                                    float[] cursor = measureCursor;
                                    if (cursor != null) {
                                        double[] snapped = snapPoint;
                                        points.add(snapped == null ? new double[]{toWorldX(cursor[0]), toWorldY(cursor[1])}
                                                : snapped);
                                        undoneMeasurePoints.clear();
                                        measureCursor = null;
                                        snapPoint = null;
                                        snapFeedback = false;
                                        orthoFeedback = false;
                                        // A reference measure reports once, at its second point;
                                        // other measures update the listener.
                                        if (referenceMeasure && points.size() >= 2) {
                                            kotlin.jvm.functions.Function1 callback = onReferenceMeasured;
                                            if (callback != null) {
                                                callback.invoke(measureLength());
                                            }
                                        } else {
                                            notifyMeasure();
                                        }
                                        invalidate();
                                    }
                                }
                            } else {
                                updateMeasureCursor(event.getX(), event.getY());
                            }
                        }
                        measureTouch = false;
                        // Zoom or pan done during the gesture is re-rendered at release.
                        rerenderIfTransformed();
                        return true;
                    }
                    if (action != MotionEvent.ACTION_MOVE) {
                        // Cancel drops the tool gesture and plan box, and still finishes an erase
                        // so its changes are notified.
                        if (action == MotionEvent.ACTION_CANCEL) {
                            if (toolActive) {
                                cancelTool();
                            }
                            if (planBoxActive) {
                                planBoxActive = false;
                                invalidate();
                            }
                            if (erasing) {
                                finishErase();
                            }
                            measureTouch = false;
                            rerenderIfTransformed();
                            return true;
                        }
                        if (action != MotionEvent.ACTION_POINTER_DOWN) {
                            if (action == MotionEvent.ACTION_POINTER_UP) {
                                // When the active pointer lifts, another remaining pointer takes
                                // over and lastX/lastY jump to it, so the next move does not pan
                                // by the distance between fingers.
                                int pointerId = event.getPointerId(event.getActionIndex());
                                int active = activePointerId;
                                if (pointerId == active) {
                                    int pointerCount = event.getPointerCount();
                                    for (int i = 0; i < pointerCount; i++) {
                                        if (i != event.getActionIndex()) {
                                            activePointerId = event.getPointerId(i);
                                            lastX = event.getX(i);
                                            lastY = event.getY(i);
                                            return true;
                                        }
                                    }
                                } else {
                                    int pointerIndex = event.findPointerIndex(active);
                                    if (pointerIndex >= 0) {
                                        lastX = event.getX(pointerIndex);
                                        lastY = event.getY(pointerIndex);
                                        return true;
                                    }
                                }
                            }
                        } else {
                            // A second finger means a pinch: the tool gesture, plan box and
                            // measure touch are cancelled and an erase is finished.
                            int pointerIndex = event.findPointerIndex(activePointerId);
                            if (pointerIndex >= 0) {
                                lastX = event.getX(pointerIndex);
                                lastY = event.getY(pointerIndex);
                            }
                            measureTouch = false;
                            if (toolActive) {
                                cancelTool();
                            }
                            if (planBoxActive) {
                                planBoxActive = false;
                                invalidate();
                            }
                            if (erasing) {
                                finishErase();
                                return true;
                            }
                        }
                    } else {
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if (pointerIndex >= 0) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);
                            // One-finger moves outside a pinch only. Priority: tool, plan box,
                            // erase, measure cursor, then panning.
                            if (event.getPointerCount() == 1 && !detector.isInProgress()) {
                                if (toolActive) {
                                    moveTool(event, pointerIndex, x, y);
                                } else if (planBoxActive) {
                                    planBoxCurX = x;
                                    planBoxCurY = y;
                                    invalidate();
                                } else if (erasing) {
                                    eraseAt(x, y, false);
                                } else {
                                    boolean isMeasuring = measuring;
                                    if (isMeasuring && measureTouch) {
                                        float travel = measureTravel;
                                        float stepX = Math.abs(x - lastX);
                                        // Travel adds |dx| + |dy| per move.
                                        float total = measureTravel = Math.abs(y - lastY) + stepX + travel;
                                        // When the touch began with the cursor shown, it moves
                                        // only after the slop is passed, so a committing tap does
                                        // not shift it.
                                        if (!cursorAtDown || total >= slop) {
                                            updateMeasureCursor(x, y);
                                        }
                                    } else if (!isMeasuring) {
                                        float previousPanX = panX;
                                        panX = x - lastX + previousPanX;
                                        float previousPanY = panY;
                                        panY = y - lastY + previousPanY;
                                        invalidate();
                                    }
                                }
                            }
                            lastX = x;
                            lastY = y;
                            return true;
                        }
                    }
                } else {
                    // Touch-down: remember the pointer and position for later deltas.
                    activePointerId = event.getPointerId(0);
                    lastX = event.getX();
                    lastY = event.getY();
                    boolean isMeasuring = measuring;
                    // cursorAtDown records whether this touch can commit a point, that is whether
                    // the cursor was already shown.
                    if (isMeasuring) {
                        measureTouch = true;
                        measureTravel = 0.0F;
                        cursorAtDown = measureCursor != null;
                    }
                    boolean useTool;
                    // Tool acceptance by device. TEXTO and SELECCIONAR accept any input. Other
                    // tools look at tool type 2 or 4 (MotionEvent stylus or eraser): inputSource
                    // ordinal 0 accepts only other devices, ordinal 1 only those, ordinal 2
                    // everything. While measuring no tool runs.
                    if (tool != DrawTool.NINGUNO && !isMeasuring) {
                        int toolType = event.getToolType(0);
                        DrawTool current = tool;
                        boolean accept;
                        if (current != DrawTool.TEXTO && current != DrawTool.SELECCIONAR) {
                            accept = toolType == 2 || toolType == 4;
                            int ordinal = inputSource.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    accept = true;
                                }
                            } else {
                                accept = !accept;
                            }
                        } else {
                            accept = true;
                        }
                        useTool = accept;
                    } else {
                        useTool = false;
                    }
                    toolActive = useTool;
                    if (useTool) {
                        float x = event.getX();
                        float y = event.getY();
                        downX = x;
                        downY = y;
                        // Each tool touch starts a new eraser gesture, so the eraser saves undo at
                        // most once per touch.
                        eraserUndoSaved = false;
                        switch (tool.ordinal()) {
                            case 1:
                            case 2:
                            case 3:
                                // Freehand unless straight-line mode is on or the tool is LINEA; a
                                // straight line starts as a zero-length preview.
                                if (!straightLines && tool != DrawTool.LINEA) {
                                    Float[] first = {x, y};
                                    strokePoints = new ArrayList<>(java.util.Arrays.asList(first));
                                } else {
                                    lineIsMarker = tool == DrawTool.MARCADOR;
                                    lineStart = new float[]{x, y};
                                    lineEnd = new float[]{x, y};
                                    clearGuide();
                                }
                                invalidate();
                                break;
                            case 4:
                                {
                                    double worldX = toWorldX(x);
                                    double worldY = toWorldY(y);
                                    // Text press: finds a text within 8 dp; dragStart is the plan
                                    // point from which moveTool offsets the drag.
                                    pressedText = findTextAt(worldX, worldY, 8.0F * density / screenScale());
                                    textMoved = false;
                                    dragStartX = worldX;
                                    dragStartY = worldY;
                                    break;
                                }
                            case 5:
                                {
                                    double worldX = toWorldX(x);
                                    double worldY = toWorldY(y);
                                    float scale = screenScale();
                                    dragMoved = false;
                                    dragMode = DragMode.NINGUNA;
                                    dragTip = -1;
                                    dragTargets = empty;
                                    selectBoxActive = false;
                                    clearGuide();
                                    StringBuilder info = new StringBuilder();
                                    PlanAnnotation single = (PlanAnnotation) qb.h_2.X0(selectedAnnotations());
                                    info.append(single == null ? "sin selecci\u00f3n previa; "
                                            : "hab\u00eda 1 seleccionada; ");
                                    OrientedBox box = boundsOf(selectedAnnotations());
                                    if (box != null) {
                                        double minV = box.minV;
                                        double maxU = box.maxU;
                                        float handleRadius = density * 24.0F;
                                        // Grab priority: a tip within 34 dp of a single selected
                                        // line's tip, then the rotation handle, then the scale
                                        // handle within 24 dp, then a press inside the selection
                                        // box with 12 dp tolerance to move it. info collects the
                                        // measured tip distances for onTouchInfo.
                                        if (single != null && hasTips(single)) {
                                            int next;
                                            for (int tip = 0; tip < 2; tip = next) {
                                                double distance = Math.hypot(x - toScreenX(tipX(single, tip)),
                                                        y - toScreenY(tipY(single, tip)));
                                                info.append("punta");
                                                next = tip + 1;
                                                info.append(next);
                                                info.append(" a ");
                                                info.append((int) (distance / density));
                                                info.append(" dp; ");
                                                if (distance <= 34.0F * density) {
                                                    dragMode = DragMode.PUNTA;
                                                    dragTip = tip;
                                                    break;
                                                }
                                            }
                                        }
                                        if (dragMode == DragMode.NINGUNA) {
                                            float[] rotation = rotationHandle(box);
                                            float[] scaleHandle = {toScreenX(box.worldX(maxU, minV)),
                                                    toScreenY(box.worldY(maxU, minV))};
                                            double distance = Math.hypot(x - rotation[0], y - rotation[1]);
                                            double radius = handleRadius;
                                            if (distance <= radius) {
                                                dragMode = DragMode.ROTAR;
                                            } else if (Math.hypot(x - scaleHandle[0], y - scaleHandle[1]) <= radius) {
                                                dragMode = DragMode.ESCALAR;
                                            } else {
                                                double dx = worldX - box.originX;
                                                double tolerance = (double) (density * 12.0F) / scale;
                                                double dy = worldY - box.originY;
                                                double cos = box.cos;
                                                double sin = box.sin;
                                                double u = dy * sin + dx * cos;
                                                double v = dy * cos + -dx * sin;
                                                if (u >= box.minU - tolerance && u <= maxU + tolerance && v >= minV - tolerance
                                                        && v <= box.maxV + tolerance) {
                                                    dragMode = DragMode.MOVER;
                                                }
                                            }
                                        }
                                    }
                                    DragMode mode = dragMode;
                                    DragMode none = DragMode.NINGUNA;
                                    grabbedSelection = mode != none;
                                    // Nothing grabbed: an annotation under the finger becomes the
                                    // only selection and can be moved at once; empty space starts
                                    // a selection box instead.
                                    if (mode == none) {
                                        PlanAnnotation hit = findAnnotationAt(worldX, worldY, (double) (density * 12.0F) / scale);
                                        if (hit == null) {
                                            kotlin.jvm.functions.Function1 callback = onTouchInfo;
                                            if (callback != null) {
                                                int count = this.annotations.size();
                                                callback.invoke("Toque en vac\u00edo \u2192 si sueltas sin arrastrar se quita la selecci\u00f3n; si arrastras, recuadro. ("
                                                        + info + "anotaciones: " + count + ")");
                                            }
                                            selectBoxActive = true;
                                            selectStartX = x;
                                            float startY = selectStartY = y;
                                            selectCurX = x;
                                            selectCurY = startY;
                                            invalidate();
                                            break;
                                        }
                                        LinkedHashSet selected = selectedIds;
                                        selected.clear();
                                        selected.add(hit.id);
                                        dragMode = DragMode.MOVER;
                                        notifySelection();
                                        int type = hit.type;
                                        String name = type != 1 ? type != 2 ? type != 3 ? "trazo" : "figura" : "texto" : "marcador";
                                        kotlin.jvm.functions.Function1 callback = onTouchInfo;
                                        if (callback != null) {
                                            callback.invoke("Seleccionaste: " + name + ". (" + info + ")");
                                        }
                                    } else {
                                        int ordinal = mode.ordinal();
                                        String name = ordinal != 2
                                                ? ordinal != 3
                                                ? ordinal != 4 ? "mover" : "estirar punta " + (dragTip + 1)
                                                : "escalar" : "girar";
                                        kotlin.jvm.functions.Function1 callback = onTouchInfo;
                                        if (callback != null) {
                                            callback.invoke("Toque entendido: " + name + ". (" + info + ")");
                                        }
                                    }
                                    // Drag setup: dragTargets keeps the unmoved annotations so
                                    // every move is computed from them, and the pivot defaults to
                                    // the centre of the selection box.
                                    List selected = selectedAnnotations();
                                    OrientedBox selectedBox = boundsOf(selected);
                                    if (selectedBox == null) {
                                        break;
                                    }
                                    double maxV = selectedBox.maxV;
                                    double minV = selectedBox.minV;
                                    double maxU = selectedBox.maxU;
                                    double minU = selectedBox.minU;
                                    dragTargets = selected;
                                    double two = 2;
                                    pivotX = selectedBox.worldX((minU + maxU) / two, (minV + maxV) / two);
                                    pivotY = selectedBox.worldY((minU + maxU) / two, (minV + maxV) / two);
                                    double grabX;
                                    double grabY;
                                    // For a single line, an anchored tip replaces the centre
                                    // pivot; a tip drag pivots on the opposite tip and measures
                                    // from the grabbed tip, so the line stretches and turns about
                                    // its fixed end.
                                    if (selected.size() == 1 && hasTips((PlanAnnotation) selected.get(0))) {
                                        PlanAnnotation line = (PlanAnnotation) selected.get(0);
                                        if (line.id == anchoredId) {
                                            int tip = anchoredTip;
                                            if (tip >= 0) {
                                                pivotX = tipX(line, tip);
                                                pivotY = tipY(line, anchoredTip);
                                            }
                                        }
                                        if (dragMode == DragMode.PUNTA) {
                                            int fixedTip = 1 - dragTip;
                                            pivotX = tipX(line, fixedTip);
                                            pivotY = tipY(line, fixedTip);
                                            grabX = tipX(line, dragTip);
                                            grabY = tipY(line, dragTip);
                                        } else {
                                            grabX = worldX;
                                            grabY = worldY;
                                        }
                                    } else {
                                        grabX = worldX;
                                        grabY = worldY;
                                    }
                                    dragStartX = worldX;
                                    dragStartY = worldY;
                                    // startAngle and startDistance are the reference values
                                    // moveTool subtracts and divides by; startDistance stays at
                                    // least 1e-9 so the scale factor never divides by zero.
                                    startAngle = Math.atan2(grabY - pivotY, grabX - pivotX);
                                    DragMode current = dragMode;
                                    DragMode tipMode = DragMode.PUNTA;
                                    double distance = Math.hypot((current != tipMode ? worldX : grabX) - pivotX,
                                            (current != tipMode ? worldY : grabY) - pivotY);
                                    startDistance = distance < 1e-09 ? 1e-09 : distance;
                                    if (dragMode != tipMode) {
                                        startAngle = Math.atan2(worldY - pivotY, worldX - pivotX);
                                    }
                                    invalidate();
                                    break;
                                }
                            case 6:
                                eraseAnnotationsAt(x, y);
                                break;
                            default:
                                break;
                        }
                    }
                    // A stylus-started tool gesture ignores other pointers until it ends; the text
                    // tool is left out.
                    stylusOnly = toolActive && event.getToolType(0) == 2 && tool != DrawTool.TEXTO;
                    // Plan-box picking starts on any touch when plan selection is on and no tool
                    // or measure is active.
                    if (planSelectEnabled && !measuring && tool == DrawTool.NINGUNO) {
                        float x = event.getX();
                        float y = event.getY();
                        planBoxStartX = x;
                        planBoxStartY = y;
                        planBoxCurX = x;
                        planBoxCurY = y;
                        planBoxActive = true;
                    }
                    // Entity erasing starts with a forced erase at the down point, the only call
                    // that can ask about a large entity.
                    boolean startErase = eraseEnabled && !measuring && !planSelectEnabled && tool == DrawTool.NINGUNO;
                    erasing = startErase;
                    if (startErase) {
                        float x = event.getX();
                        float y = event.getY();
                        eraseUndoSaved = false;
                        eraseHidEntities = false;
                        eraseRemovedAnnotations = false;
                        eraseAt(x, y, true);
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Live drags of the selection or a text were already applied with undo saved, so they are
     * notified as kept, not rolled back; every gesture state is then cleared without committing
     * strokes or lines.
     */
    public final void cancelTool() {
        if (tool == DrawTool.SELECCIONAR && dragMode != DragMode.NINGUNA && dragMoved) {
            notifyAnnotationsChanged();
        }
        if (tool == DrawTool.TEXTO && textMoved) {
            notifyAnnotationsChanged();
        }
        pressedText = null;
        textMoved = false;
        dragMode = DragMode.NINGUNA;
        selectBoxActive = false;
        lineStart = null;
        lineEnd = null;
        clearGuide();
        strokePoints = null;
        toolActive = false;
        invalidate();
    }

    /**
     * Ends measuring completely, including annotation mode and the undone points; unlike
     * startMeasure it does not call onMeasureChanged.
     */
    public final void stopMeasure() {
        annotationMeasure = false;
        measuring = false;
        measurePolyline = false;
        referenceMeasure = false;
        measurePoints.clear();
        undoneMeasurePoints.clear();
        measureCursor = null;
        snapPoint = null;
        snapFeedback = false;
        orthoFeedback = false;
        measureTouch = false;
        invalidate();
    }

    /**
     * Sets the shared strokePaint: width at least 1 px, the colour's RGB with alpha from
     * transparency (passed to nd.d_2.g with 0 and 0.9), butt caps for markers and round caps
     * otherwise. Example: transparency 0.5 gives alpha (1 − 0.5) × 255 = 127.
     */
    public final void configureStroke(boolean marker, int color, float width, double transparency) {
        float clamped = width < 1.0F ? 1.0F : width;
        Paint paint = strokePaint;
        paint.setStrokeWidth(clamped);
        paint.setColor(color & 0xffffff | (int) ((1.0 - nd.d_2.g(transparency, 0.0, 0.9)) * 255) << 24);
        paint.setStrokeCap(marker ? Paint.Cap.BUTT : Paint.Cap.ROUND);
    }

    /** Continues the gesture of the current tool while the finger moves. */
    public final void moveTool(MotionEvent event, int pointerIndex, float x, float y) {
        // Called only while toolActive holds, with the same tool ordinals as finishTool.
        int ordinal = tool.ordinal();
        float slop = touchSlop;
        ArrayList annotations = this.annotations;
        switch (ordinal) {
            case 1:
            case 2:
            case 3:
                {
                    float[] start = lineStart;
                    // Straight line: the end snaps near 45° steps, and the label shows the length
                    // in metres from pixels ÷ screen scale.
                    if (start != null) {
                        snap.SnapResult snapped = snapDirection(start[0], start[1], x, y);
                        float endX = snapped.x;
                        float endY = snapped.y;
                        lineEnd = new float[]{endX, endY};
                        double length = Math.hypot(endX - start[0], endY - start[1]) / screenScale();
                        showGuide(snapped.guideType, start[0], start[1], snapped.dirX, snapped.dirY, formatMeters(length),
                                snapped.x, snapped.y);
                    } else {
                        // Freehand: samples batched into this event are added first, in order, so
                        // fast strokes keep their shape.
                        int historySize = event.getHistorySize();
                        for (int i = 0; i < historySize; i++) {
                            addStrokePoint(event.getHistoricalX(pointerIndex, i), event.getHistoricalY(pointerIndex, i));
                        }
                        addStrokePoint(x, y);
                    }
                    invalidate();
                    return;
                }
            case 4:
                {
                    float dx = x - downX;
                    float dy = y - downY;
                    // Nothing moves until the finger leaves the touch slop; the first real move
                    // saves undo once.
                    boolean moved = dy * dy + dx * dx > slop * slop;
                    PlanAnnotation pressed = pressedText;
                    if (pressed != null) {
                        if (!textMoved && moved) {
                            textMoved = true;
                            pushUndo();
                        }
                        if (textMoved) {
                            double worldX = toWorldX(x);
                            double worldY = toWorldY(y);
                            int position = -1;
                            int size = annotations.size();
                            for (int i = 0; i < size; i++) {
                                if (((PlanAnnotation) annotations.get(i)).id == pressed.id) {
                                    position = i;
                                    break;
                                }
                            }
                            if (position >= 0) {
                                // The text is placed from the original press plus the total offset
                                // since touch-down, replacing the list entry with the same id.
                                annotations.set(position, transform(pressed, worldX - dragStartX, worldY - dragStartY, 0.0, 1.0));
                            }
                            invalidate();
                            return;
                        }
                        break;
                    }
                    // Dragging away from empty space ends the tool for this touch, so the release
                    // makes no tap.
                    if (moved) {
                        toolActive = false;
                    }
                    break;
                }
            case 5:
                if (selectBoxActive) {
                    selectCurX = x;
                    selectCurY = y;
                    invalidate();
                    return;
                }
                // Selection drag; nothing happens in NINGUNA mode or when the grabbed tip is the
                // anchored one.
                if (!((List) dragTargets).isEmpty()) {
                    DragMode mode = dragMode;
                    if (mode == DragMode.NINGUNA || mode == DragMode.PUNTA && ((List) dragTargets).size() == 1
                            && ((PlanAnnotation) ((List) dragTargets).get(0)).id == anchoredId && dragTip == anchoredTip) {
                        break;
                    }
                    // Movement inside the slop is ignored; the first move past it saves undo once.
                    if (!dragMoved) {
                        float dx = x - downX;
                        float dy = y - downY;
                        if (dy * dy + dx * dx <= slop * slop) {
                            break;
                        }
                        dragMoved = true;
                        pushUndo();
                    }
                    double worldX = toWorldX(x);
                    double worldY = toWorldY(y);
                    clearGuide();
                    // Every step recomputes each target from its unmoved original and replaces the
                    // list entry with the same id, so rounding does not build up across moves.
                    for (Iterator iterator = ((List) dragTargets).iterator(); iterator.hasNext();) {
                        PlanAnnotation original = (PlanAnnotation) iterator.next();
                        int dragOrdinal = dragMode.ordinal();
                        PlanAnnotation updated;
                        if (dragOrdinal != 0) {
                            if (dragOrdinal != 1) {
                                if (dragOrdinal != 2) {
                                    if (dragOrdinal != 3) {
                                        if (dragOrdinal != 4) {
                                            throw new kotlin.NoWhenBranchMatchedException();
                                        }
                                        // stretch a tip around the opposite tip, snapping the direction
                                        float pivotScreenX = toScreenX(pivotX);
                                        float pivotScreenY = toScreenY(pivotY);
                                        snap.SnapResult snapped = snapDirection(pivotScreenX, pivotScreenY, x, y);
                                        double tipWorldX = toWorldX(snapped.x);
                                        double tipWorldY = toWorldY(snapped.y);
                                        double length = Math.hypot(tipWorldX - pivotX, tipWorldY - pivotY);
                                        double factor = nd.d_2.g(length / startDistance, 0.02, 100.0);
                                        double angle = Math.atan2(tipWorldY - pivotY, tipWorldX - pivotX) - startAngle;
                                        showGuide(snapped.guideType, pivotScreenX, pivotScreenY, snapped.dirX, snapped.dirY,
                                                formatMeters(length), snapped.x, snapped.y);
                                        updated = PlanAnnotation.copy(transform(original, 0.0, 0.0, angle, factor), 0L, 0,
                                                original.width, null, null, 0.0, 0.0, 0.0, 0.0, null, null, 8183);
                                    } else {
                                        // Scale handle: ratio of the finger's distance from the
                                        // pivot to startDistance, limited with 0.2 and 8.
                                        updated = transform(original, 0.0, 0.0, 0.0,
                                                nd.d_2.g(Math.hypot(worldX - pivotX, worldY - pivotY) / startDistance, 0.2, 8.0));
                                    }
                                } else {
                                    // Rotate handle: angle swept around the pivot since
                                    // touch-down.
                                    double angle = Math.atan2(worldY - pivotY, worldX - pivotX) - startAngle;
                                    int count = ((List) dragTargets).size();
                                    Double baseAngle = null;
                                    // For a single line or text the resulting absolute angle can
                                    // snap; baseAngle is its current direction.
                                    if (count == 1) {
                                        if (hasTips(original)) {
                                            baseAngle = Math.atan2(tipY(original, 1) - tipY(original, 0),
                                                    tipX(original, 1) - tipX(original, 0));
                                        } else if (original.type == 2) {
                                            baseAngle = original.rotation;
                                        }
                                    }
                                    if (baseAngle != null) {
                                        // snap the resulting angle to 15 degree steps
                                        double target = baseAngle + angle;
                                        long step = Math.round(target / 0.2617993877991494);
                                        double snappedAngle = step * 0.2617993877991494;
                                        if (Math.abs(target - snappedAngle) <= Math.toRadians(3.0)) {
                                            angle = snappedAngle - baseAngle;
                                            // Every third 15° step is a multiple of 45°; those
                                            // show a horizontal, vertical or diagonal guide, the
                                            // rest only a label. Example: 90° is step 6, step / 3
                                            // = 2, quadrant 2, vertical. The y direction is
                                            // negated for the screen.
                                            boolean multipleOf45 = step % 3L == 0L;
                                            long quadrant = (step / 3L % 4L + 4L) % 4L;
                                            int guide = !multipleOf45 ? 0 : quadrant == 0L ? 1 : quadrant == 2L ? 2 : 3;
                                            long degrees = (Math.round(Math.toDegrees(snappedAngle)) % 360L + 360L) % 360L;
                                            showGuide(guide, toScreenX(pivotX), toScreenY(pivotY), (float) Math.cos(snappedAngle),
                                                    -(float) Math.sin(snappedAngle), degrees + "\u00b0", x, y);
                                        }
                                    }
                                    updated = transform(original, 0.0, 0.0, angle, 1.0);
                                }
                            } else {
                                // Move: offset from the touch-down plan point.
                                updated = transform(original, worldX - dragStartX, worldY - dragStartY, 0.0, 1.0);
                            }
                        } else {
                            updated = original;
                        }
                        int size = annotations.size();
                        for (int i = 0; i < size; i++) {
                            if (((PlanAnnotation) annotations.get(i)).id == original.id) {
                                annotations.set(i, updated);
                                break;
                            }
                        }
                    }
                    invalidate();
                    return;
                }
                break;
            case 6:
                // The eraser tool keeps removing annotations along the path.
                eraseAnnotationsAt(x, y);
                return;
            default:
                break;
        }
    }

    /**
     * Puts the list, one item per line, on the system clipboard as plain text; an empty list does
     * nothing.
     */
    public final void copyTexts(ArrayList list) {
        if (!list.isEmpty()) {
            try {
                Object service = getContext().getSystemService("clipboard");
                ClipboardManager manager;
                if (service instanceof ClipboardManager) {
                    manager = (ClipboardManager) service;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    manager.setPrimaryClip(ClipData.newPlainText("Texto del plano",
                            qb.h_2.N0(list, "\n", null, null, TextTransforms.PLAIN_TEXT, 30)));
                }
            } catch (Exception ignored) {
                // clipboard not available: nothing is copied
            }
        }
    }

    /**
     * Saves the current state for redo, then restores the newest undo state; an empty stack does
     * nothing.
     */
    public final void undo() {
        ArrayList undoStack = this.undoStack;
        if (undoStack.isEmpty()) {
            return;
        }
        redoStack.add(snapshot());
        Object state = undoStack.remove(undoStack.size() - 1);
        restore((AnnotationSnapshot) state);
    }

    /**
     * Removes the last committed point into undoneMeasurePoints and reports the new length; with
     * no points it does nothing.
     */
    public final void undoMeasurePoint() {
        ArrayList points = measurePoints;
        if (points.isEmpty()) {
            return;
        }
        Object point = points.remove(points.size() - 1);
        undoneMeasurePoints.add(point);
        notifyMeasure();
        invalidate();
    }
}
