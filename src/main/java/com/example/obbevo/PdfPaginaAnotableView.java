/*
 * Shows one page image and lets the user annotate it with freehand and highlighter strokes, text
 * boxes, word-by-word highlighting over word rectangles, and a selection that can be moved,
 * stretched or rotated. Strokes store their points and width as fractions of the image's intrinsic
 * width and height, while hit tests, text layout and drawing work in image units, so toImagePoint,
 * toImageMatrixPoint, scalePoints and getImageWidth/Height convert between the two. onTouchEvent
 * dispatches on the active tool (modo) and the input device, changes the shared trazos, textos and
 * selection lists in place and reports changes through the Function callbacks. onDraw repaints
 * everything from those lists under the base view's image matrix, following layer order.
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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.LongPressTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.RangesKt;

import kotlin.Pair;
import kotlin.Triple;

import qb.CollectionsKt;
import kotlin.collections.EmptyList;
import qb.w_2;

import app.ui2.ActiveTool;
import app.ui2.AlineacionTexto;
import ui.DragMode;
import app.ui2.DrawTool2;
import app.ui2.InputMode;
import app.ui2.OnboardingItems;
import app.ui2.PageItem;
import app.ui2.PaperBackground;
import app.ui2.PdfPaginaTouchUpTask;
import app.ui2.ShapeFitTask;
import app.ui2.TextoAnotacion;
import app.ui2.TrazoAnotacion;
import app.ui2.WordOnPage;
import app.ui2.ZoomableImageView;

import a1.Lerp;

/**
 * Gestures the view does not handle itself, such as those with tool NINGUNO or with two or more
 * pointers, are passed to the ZoomableImageView base, whose getMatrizImagen maps image units to
 * view pixels and is used throughout.
 */
public final class PdfPaginaAnotableView extends ZoomableImageView {
    public static final int ID_NONE = 0;

    // Bitmap propio para dibujar la imagen con un Paint con FILTRO BILINEAR.
    public Bitmap _imagenBitmap;
    /**
     * Destination rectangle in image units for _imagenBitmap; onDraw paints the bitmap only when
     * both fields are set and the bitmap has not been recycled.
     */
    public RectF _rectaImagen;
    // Zoom of the page bitmap and of the detail bitmap above; the viewer re-renders the detail past them.
    public float baseScale = 1.0F;
    public float detailScale = 1.0F;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public float ultimoToqueX;
    public float ultimoToqueY;

    @Override
    public void setImageBitmap(Bitmap bm) {
        _imagenBitmap = null;
        _rectaImagen = null;
        super.setImageBitmap(bm);
    }

    /**
     * Called on a write-mode tap-up with three arguments: the tapped or continuous text (possibly
     * null) and the tap position as fractions of image width and height.
     */
    public Function3 solicitarEdicionTexto;

    public void setOnSolicitarEdicionTexto(Function3 callback) {
        this.solicitarEdicionTexto = callback;
    }

    public Function3 getOnSolicitarEdicionTexto() {
        return this.solicitarEdicionTexto;
    }

    /**
     * Called after a text drag in write mode with the live text, the object copyWith returned at
     * DOWN and the object copyWith returns at UP.
     */
    public Function3 onTextoTransformado;

    public void setOnTextoTransformado(Function3 callback) {
        this.onTextoTransformado = callback;
    }

    public Function3 getOnTextoTransformado() {
        return this.onTextoTransformado;
    }

    /**
     * View-pixel point of a finger DOWN in pen-only input with the pencil tool; cleared once the
     * finger moves more than toleranciaDp pixels, which also cancels the pending long-press task.
     */
    public float[] puntoPresionInicial = null;

    /**
     * Image-unit point of the write-mode DOWN; text drag offsets are measured from it and added to
     * the position kept in copiaTextoInicial.
     */
    public float[] inicioArrastre = null;
    /**
     * View-pixel DOWN position in write mode, used to decide when the finger has moved far enough
     * to start panning instead of tapping.
     */
    public float touchStartX, touchStartY;
    /**
     * Set once a write-mode gesture without a grabbed text moves past the tolerance; from then on
     * events go to the base view and the tap-up actions are skipped.
     */
    public boolean arrastreIniciado = false;

    /**
     * Receives each text removed by the eraser.
     */
    public Function1 onTextoBorrado;

    public void setOnTextoBorrado(Function1 callback) {
        this.onTextoBorrado = callback;
    }

    public Function1 getOnTextoBorrado() {
        return this.onTextoBorrado;
    }

    // ── Modo escritura libre ──
    public boolean modoEscrituraLibre = true;

    /**
     * When true, a write-mode tap grabs or opens a free text box under the finger; when false, the
     * tap opens the active layer's continuous text (esTextoContinuo) found by
     * findTextoEnCapaActiva.
     */
    public void setModoEscrituraLibre(boolean valor) {
        this.modoEscrituraLibre = valor;
    }

    public boolean getModoEscrituraLibre() {
        return this.modoEscrituraLibre;
    }

    public InputMode getModoEntrada() {
        return this.modoEntrada;
    }

    public boolean getEnderezarLineas() {
        return this.enderezarLineas;
    }

    public boolean getCorregirFormas() {
        return this.corregirFormas;
    }

    public float getGrosorActual() {
        return this.grosorActual;
    }

    public String getColorActualHex() {
        return this.colorActualHex;
    }

    public int getAlphaActual() {
        return this.alphaActual;
    }

    public DrawTool2 getTipoTrazoActual() {
        return this.tipoTrazoActual;
    }

    /**
     * When true, the highlighter draws freehand strokes even if word rectangles are loaded; when
     * false and palabras is not empty, it highlights whole words.
     */
    public boolean resaltadorModoLibre = false;

    public void setResaltadorModoLibre(boolean valor) {
        this.resaltadorModoLibre = valor;
    }

    public boolean getResaltadorModoLibre() {
        return this.resaltadorModoLibre;
    }

    /**
     * Colour and width are set in the constructor and onDraw; the stroke width is refreshed on
     * every frame because it depends on the current zoom.
     */
    public final Paint paintCuadricula = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Line spacing of ruled and squared paper as a fraction of image height; for an image 1000
     * units tall lines fall every 45 units, at 45, 90, 135 and so on.
     */
    public final float proporcionCuadricula = 0.045f;

    /**
     * Repaints right away because onDraw reads tipoHoja to choose between no lines, horizontal
     * lines and a grid.
     */
    public void setTipoHoja(PaperBackground valor) {
        this.tipoHoja = valor;
        invalidate();
    }

    public PaperBackground getTipoHoja() {
        return this.tipoHoja;
    }

    /**
     * drawTextoBox skips this text, so the text under edit is not painted by the view while it is
     * set.
     */
    public TextoAnotacion textoEnEdicion = null;

    public void setTextoEnEdicion(TextoAnotacion texto) {
        this.textoEnEdicion = texto;
        invalidate();
    }

    public TextoAnotacion getTextoEnEdicion() {
        return this.textoEnEdicion;
    }

    /**
     * Text grabbed at write-mode DOWN; MOVE repositions it relative to copiaTextoInicial and UP
     * compares the two to decide whether it moved.
     */
    public TextoAnotacion textoArrastrado = null;

    /**
     * Holds the object copyWith returned at DOWN; its posX and posY are the base for drag offsets
     * and the "before" value reported to onTextoTransformado.
     */
    public TextoAnotacion copiaTextoInicial = null;

    /**
     * Pending press task for write mode; armed at DOWN only when no text was grabbed and the layer
     * is unlocked, and removed on UP, CANCEL or once panning starts.
     */
    public ShapeFitTask pressTextoRunnable = null;

    /**
     * Reset at DOWN, UP and CANCEL; while true at UP, neither the drag report nor the edit request
     * is made.
     */
    public boolean arrastreCancelado = false;

    /**
     * Decides which pointer types may annotate; see the ordinal switch in onTouchEvent.
     */
    public InputMode modoEntrada = InputMode.AMBOS;

    /**
     * When true, the eraser ignores texts and only removes strokes whose esResaltador flag is set.
     */
    public boolean soloBorrarResaltador = false;

    public void setSoloBorrarResaltador(boolean valor) {
        this.soloBorrarResaltador = valor;
    }

    public boolean getSoloBorrarResaltador() {
        return this.soloBorrarResaltador;
    }

    /**
     * Layer id stamped on new strokes and highlights; also used by isCapaActivaBloqueada and
     * findTextoEnCapaActiva.
     */
    public String capaActivaId = "";

    public void setCapaActivaId(String id) {
        this.capaActivaId = id;
    }

    public String getCapaActivaId() {
        return this.capaActivaId;
    }

    /**
     * Layer list in drawing order; when it is empty, onDraw paints every stroke and text and
     * getCapasSeleccionadasIds applies no layer filter.
     */
    public List capas = EmptyList.INSTANCE;

    public void setCapas(List<PageItem> value) {
        this.capas = value;
        invalidate();
    }

    public List<PageItem> getCapas() {
        return this.capas;
    }

    /**
     * Looks up the layer whose id equals capaActivaId; an id that matches no layer counts as
     * unlocked, so drawing and writing are allowed.
     */
    public final boolean isCapaActivaBloqueada() {
        PageItem capa = null;
        for (Object obj : capas) {
            if (Intrinsics.areEqual(((PageItem) obj).id, capaActivaId)) {
                capa = (PageItem) obj;
                break;
            }
        }
        return capa != null && capa.locked;
    }

    /**
     * Word rectangles in image units, compared against toImageMatrixPoint results for word
     * highlighting and word-range selection.
     */
    public List palabras = EmptyList.INSTANCE;

    public void setPalabras(List<WordOnPage> value) {
        this.palabras = value;
        invalidate();
    }

    public List<WordOnPage> getPalabras() {
        return this.palabras;
    }

    public final Paint paintSeleccionPalabra = new Paint();

    /**
     * Indices of words already highlighted during the current gesture, so moving back over a word
     * does not add a second stroke; cleared on DOWN and on UP/CANCEL.
     */
    public final LinkedHashSet palabrasResaltadas = new LinkedHashSet();

    /**
     * Called after the selected items or the word range change.
     */
    public Function0 onSeleccionCambiada;

    public void setOnSeleccionCambiada(Function0 callback) {
        this.onSeleccionCambiada = callback;
    }

    public Function0 getOnSeleccionCambiada() {
        return this.onSeleccionCambiada;
    }

    /**
     * Strokes in the current selection; onDraw outlines them and handleSeleccionTouch moves,
     * stretches or rotates them.
     */
    public final ArrayList trazosSeleccionados = new ArrayList();

    public final ArrayList textosSeleccionados = new ArrayList();

    public void setOnTextosSeleccionTransformados(Function1 callback) {
        this.onTextosSeleccionTransformados = callback;
    }

    public Function1 getOnTextosSeleccionTransformados() {
        return this.onTextosSeleccionTransformados;
    }

    /**
     * Current selection gesture; the constructor sets it to NINGUNO, and a DOWN on the selection
     * frame or on an item picks the mode the MOVE handler applies.
     */
    public DragMode modoArrastre;
    /**
     * Per-item state captured when a drag starts; every MOVE recomputes positions from these
     * values, so offsets do not build up from event to event.
     */
    public LinkedHashMap trazosSnapshot;
    public LinkedHashMap textosSnapshot;
    /**
     * Selection bounds in image units at drag start; the stretch and rotate branches measure
     * against this fixed rectangle rather than the bounds that change during the drag.
     */
    public RectF selectionBounds;

    /**
     * Corner opposite the one grabbed for stretching; it stays fixed while the other corners
     * follow the finger.
     */
    public float[] puntoAnclaEscalado;

    /**
     * Centre of the selection at drag start, used as the pivot for rotating strokes and texts.
     */
    public float[] centroRotacion;
    /**
     * Angle in radians from centroRotacion to the DOWN point; MOVE rotates by the difference
     * between the current angle and this one.
     */
    public float anguloInicial;
    /**
     * Image-unit DOWN point of a move drag; MOVE translates items by the finger's offset from it.
     */
    public float[] puntoArrastreMover;

    /**
     * Corners of the rubber-band rectangle in image units, drawn by onDraw and resolved into a
     * selection on UP.
     */
    public float[] puntoInicioSeleccion;
    public float[] puntoFinSeleccion;

    /**
     * First and last word indices of a word-range selection; either may be the larger, and onDraw
     * fills every word between them.
     */
    public Integer seleccionInicio;
    public Integer seleccionFin;

    /**
     * Receives a list of Triple(stroke, points at drag start, points at drag end) for each stroke
     * whose points changed.
     */
    public Function1 onTrazosTransformados;

    public Function1 onTextosSeleccionTransformados;

    public void setOnTrazosTransformados(Function1 callback) {
        this.onTrazosTransformados = callback;
    }

    public Function1 getOnTrazosTransformados() {
        return this.onTrazosTransformados;
    }

    /**
     * Delay for the write-mode press task, the pencil long-press task, pulsacionBorradorRunnable
     * and the selection long-press task.
     */
    public final long longPressDelayMs = (long) 500;

    public final Paint paintSeleccion = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint paintPunto = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint paintPuntoBorde = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint paintFlecha = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint paintGuia = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint paintTrazoResaltador = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint paintSeleccionFondo = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Posted 450 ms after DOWN and reposted whenever the pen moves more than toleranciaDp pixels
     * from the last anchor point, so it only runs after the pen stays still for 450 ms.
     */
    public final ShapeFitTask pulsacionLapizRunnable = new ShapeFitTask(this, 1);

    /**
     * Hold time for pulsacionLapizRunnable.
     */
    public final long pulsacionMs = (long) 450;

    /**
     * Movement tolerance of 10, compared directly against view-pixel distances to tell a hold or
     * tap from a drag; the selection long press divides it by the zoom to get image units.
     */
    public final float toleranciaDp = (float) 10;

    /**
     * While true, MOVE appends no points and UP skips straightening; reset on DOWN, UP and CANCEL.
     */
    public boolean trazoBloqueado = false;

    /**
     * Posted 500 ms after a pencil DOWN and removed as soon as the pen moves more than
     * toleranciaDp pixels from puntoInicioTrazo.
     */
    public final ShapeFitTask pulsacionBorradorRunnable = new ShapeFitTask(this, 2);

    public final float distanciaRotacion = (float) 130;

    /**
     * View-pixel DOWN point of a pencil stroke, kept only until the pen first leaves the tolerance
     * radius.
     */
    public float[] puntoInicioTrazo = null;

    /**
     * Long-press task armed when a selection DOWN lands on empty space; removed on the next DOWN,
     * UP or CANCEL.
     */
    public PdfPaginaTouchUpTask longPressMarcador;

    /**
     * Active tool; NINGUNO hands every event to the base view.
     */
    public ActiveTool modo = ActiveTool.NINGUNO;

    public String colorActualHex = "#F44336";

    /**
     * Width in image units; it is divided by the image width when stored, and drawTrazo multiplies
     * it back, so a width of 8 draws 8 image units wide at any image size.
     */
    public float grosorActual = 8f;

    public int alphaActual = 255;

    public DrawTool2 tipoTrazoActual = DrawTool2.LAPIZ;

    /**
     * When true and the tool is the pencil, pulsacionLapizRunnable is armed during the stroke.
     */
    public boolean corregirFormas = true;

    /**
     * When true, a finished stroke that is nearly straight is replaced by its two endpoints (see
     * the UP branch).
     */
    public boolean enderezarLineas = false;

    /**
     * Points of the stroke being drawn as x, y pairs in image fractions; null when no stroke is in
     * progress.
     */
    public ArrayList trazoEnCurso;

    public final Paint paintTrazo = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * View-pixel anchor for the 450 ms hold of pulsacionLapizRunnable, moved whenever the pen
     * leaves the tolerance radius.
     */
    public float[] puntoPulsacion = null;

    /**
     * Pending long-press task for the pencil with a finger in pen-only input, built with the
     * image-fraction point of the DOWN.
     */
    public LongPressTask longPressRunnable;

    /**
     * All strokes on the page; the view adds, removes and edits elements of this list directly, so
     * the caller's list is shared with the view.
     */
    public List trazos = new ArrayList();

    /**
     * All texts on the page, shared with the caller like trazos.
     */
    public List textos = new ArrayList();

    public String colorTextoActual = "#FFFFFF";

    public float tamanoTextoActual = 24f;

    public AlineacionTexto alineacionTextoActual = AlineacionTexto.IZQUIERDA;

    public PaperBackground tipoHoja = PaperBackground.BLANCA;

    public ActiveTool getModo() {
        return this.modo;
    }

    /**
     * Leaving the select tool drops the word range and both item selections and notifies
     * onSeleccionCambiada; entering it or switching between other tools changes nothing else.
     */
    public void setModo(ActiveTool value) {
        ActiveTool anterior = this.modo;
        if (anterior == ActiveTool.SELECCIONAR && value != ActiveTool.SELECCIONAR) {
            this.seleccionInicio = null;
            this.seleccionFin = null;
            this.trazosSeleccionados.clear();
            this.textosSeleccionados.clear();
            invalidate();
            Function0 callback = this.onSeleccionCambiada;
            if (callback != null) {
                callback.invoke();
            }
        }
        this.modo = value;
    }

    public void setModoEntrada(InputMode value) {
        this.modoEntrada = value;
    }

    public void setColorActualHex(String hex) {
        this.colorActualHex = hex;
    }

    public void setGrosorActual(float grosor) {
        this.grosorActual = grosor;
    }

    public void setAlphaActual(int alpha) {
        this.alphaActual = alpha;
    }

    public void setTipoTrazoActual(DrawTool2 tipo) {
        this.tipoTrazoActual = tipo;
    }

    public void setCorregirFormas(boolean corregir) {
        this.corregirFormas = corregir;
    }

    public void setEnderezarLineas(boolean enderezar) {
        this.enderezarLineas = enderezar;
    }

    public Function1 onTrazoAgregado;

    public Function1 onTrazoBorrado;

    public Function2 onSolicitarPegarAqui;

    public void setOnTrazoAgregado(Function1 callback) {
        this.onTrazoAgregado = callback;
    }

    public Function1 getOnTrazoAgregado() {
        return this.onTrazoAgregado;
    }

    public void setOnTrazoBorrado(Function1 callback) {
        this.onTrazoBorrado = callback;
    }

    public Function1 getOnTrazoBorrado() {
        return this.onTrazoBorrado;
    }

    public void setOnSolicitarPegarAqui(Function2 callback) {
        this.onSolicitarPegarAqui = callback;
    }

    public Function2 getOnSolicitarPegarAqui() {
        return this.onSolicitarPegarAqui;
    }

    public List<TrazoAnotacion> getTrazos() {
        return this.trazos;
    }

    /**
     * Both selections are cleared because they hold elements of the lists being replaced.
     */
    public void setTrazos(List<TrazoAnotacion> value) {
        this.trazos = value;
        this.trazosSeleccionados.clear();
        this.textosSeleccionados.clear();
        invalidate();
    }

    public List<TextoAnotacion> getTextos() {
        return this.textos;
    }

    /**
     * Only the text selection is cleared here; selected strokes stay selected.
     */
    public void setTextos(List<TextoAnotacion> value) {
        this.textos = value;
        this.textosSeleccionados.clear();
        invalidate();
    }

    public void setAlineacionTextoActual(AlineacionTexto value) {
        this.alineacionTextoActual = value;
    }

    public String getColorTextoActual() {
        return this.colorTextoActual;
    }

    public void setColorTextoActual(String hex) {
        this.colorTextoActual = hex;
    }

    public float getTamanoTextoActual() {
        return this.tamanoTextoActual;
    }

    public void setTamanoTextoActual(float tamano) {
        this.tamanoTextoActual = tamano;
    }

    /**
     * Scales the stroke to image units and takes the min/max of the pairs; points (0.1, 0.2) and
     * (0.3, 0.5) on a 1000×800 image give the rectangle 100, 160, 300, 400. A stroke with no
     * points yields an inverted rectangle of ±Float.MAX_VALUE.
     */
    public final RectF measureTrazoBounds(TrazoAnotacion trazo) {
        float[] px = scalePoints(trazo);
        float minX = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        int i = 0;
        for (int s = px.length - 1; i < s; i += 2) {
            if (px[i] < minX) {
                minX = px[i];
            }
            if (px[i] > maxX) {
                maxX = px[i];
            }
            if (px[i + 1] < minY) {
                minY = px[i + 1];
            }
            if (px[i + 1] > maxY) {
                maxY = px[i + 1];
            }
        }
        return new RectF(minX, minY, maxX, maxY);
    }

    /**
     * Returns null when no layers exist, which callers treat as "no filter"; otherwise it returns
     * the ids of layers that are visible and unlocked, which is empty when every layer is hidden
     * or locked, so nothing passes the filter.
     */
    public final Set getCapasSeleccionadasIds() {
        if (this.capas.isEmpty()) {
            return null;
        }
        ArrayList capasEditables = new ArrayList();
        for (Object o : this.capas) {
            PageItem capa = (PageItem) o;
            if (capa.visible && !capa.locked) {
                capasEditables.add(o);
            }
        }
        Collection ids = new ArrayList(qb.j.q0(capasEditables, 10));
        for (Object o : capasEditables) {
            ids.add(((PageItem) o).id);
        }
        return CollectionsKt.k1(ids);
    }

    /**
     * Unions the bounds of every selected stroke and text in image units; returns null when
     * nothing is selected. Text bounds are the unrotated boxes.
     */
    public final RectF getSelectionBounds() {
        RectF resultado = null;
        for (Object o1 : this.trazosSeleccionados) {
            RectF b = measureTrazoBounds((TrazoAnotacion) o1);
            if (resultado == null) {
                resultado = new RectF(b);
                continue;
            }
            resultado.union(b);
        }
        for (Object o : this.textosSeleccionados) {
            RectF b = measureTextoBounds((TextoAnotacion) o);
            if (resultado == null) {
                resultado = new RectF(b);
                continue;
            }
            resultado.union(b);
        }
        return resultado;
    }

    /**
     * Records the state of each selected item keyed by the item itself, in selection order: the
     * list CollectionsKt.f1 returns for each stroke's points, and the object copyWith returns for
     * each text. restoreSelectionSnapshots and the UP diff read these values, and the selection
     * bounds are captured at the same moment.
     */
    public final void saveSelectionSnapshots() {
        ArrayList trazosSel = this.trazosSeleccionados;
        int capacidad = w_2.z0(qb.j.q0(trazosSel, 10));
        LinkedHashMap snapshotTrazos = new LinkedHashMap(capacidad < 16 ? 16 : capacidad);
        for (Object o : trazosSel) {
            snapshotTrazos.put(o, CollectionsKt.f1((Iterable) ((TrazoAnotacion) o).puntos));
        }
        this.trazosSnapshot = snapshotTrazos;
        ArrayList textosSel = this.textosSeleccionados;
        int capacidadTextos = w_2.z0(qb.j.q0(textosSel, 10));
        LinkedHashMap snapshotTextos = new LinkedHashMap(capacidadTextos >= 16 ? capacidadTextos : 16);
        for (Object o : textosSel) {
            snapshotTextos.put(o, TextoAnotacion.copyWith((TextoAnotacion) o, 0.0f, 0.0f, null, 2047));
        }
        this.textosSnapshot = snapshotTextos;
        this.selectionBounds = getSelectionBounds();
    }

    /**
     * Turns fractions of the image size into a view-pixel point; (0.5, 0.5) maps the image centre
     * through the current matrix.
     */
    public final float[] mapImageSizeToView(float w, float h) {
        float[] puntos = new float[]{this.getImageWidth() * w, this.getImageHeight() * h};
        this.getMatrizImagen().mapPoints(puntos);
        return puntos;
    }

    /**
     * Converts a dp length to image units under the current zoom using the matrix's x scale; with
     * density 2 and scale 4, 10 dp gives 10×2/4 = 5 image units. A scale at or below 0.0001 counts
     * as 1 to avoid dividing by zero.
     */
    public final float dpToImageUnits(float dp) {
        float[] m = new float[9];
        this.getMatrizImagen().getValues(m);
        float escala = m[0];
        Float e = escala > 1.0E-4F ? (Float) escala : null;
        float s = e != null ? e.floatValue() : 1.0F;
        float density = this.getResources().getDisplayMetrics().density;
        return (dp * density) / s;
    }

    /**
     * Distance from P to segment AB: P is projected onto the line, the parameter is clamped to [0,
     * 1] so the nearest point stays on the segment, and a zero-length segment falls back to the
     * distance to A. For A(0,0), B(10,0): P(5,5) gives t = 0.5 and 5; P(15,3) gives t = 1.5,
     * clamped to 1, and about 5.83.
     */
    public static float distanceToSegment(float px, float py, float ax, float ay, float bx, float by) {
        float dx = bx - ax;
        float dy = by - ay;
        float lenSq = dy * dy + dx * dx;
        if (lenSq == 0.0F) {
            return (float) Math.hypot(px - ax, py - ay);
        } else {
            float t = RangesKt.coerceIn(((py - ay) * dy + (px - ax) * dx) / lenSq, 0.0F, 1.0F);
            return (float) Math.hypot(px - (dx * t + ax), py - (t * dy + ay));
        }
    }

    /**
     * Undoes the rotation of a lone selected text by turning the point by minus its angle around
     * the rectangle's centre, so hit tests can use the unrotated frame; with no rotation the point
     * is returned unchanged.
     */
    public final float[] rotatePointAround(float x, float y, RectF rect) {
        float rotacion = this.getSelectionRotation();
        if (rotacion == 0.0F) {
            return new float[]{x, y};
        } else {
            float cx = (rect.left + rect.right) / 2.0F;
            float cy = (rect.top + rect.bottom) / 2.0F;
            double r = Math.toRadians(-(double) rotacion);
            float cos = (float) Math.cos(r);
            float sin = (float) Math.sin(r);
            float dx = x - cx;
            float dy = y - cy;
            return new float[]{dx * cos + cx - dy * sin, dy * cos + (dx * sin + cy)};
        }
    }

    /**
     * Only a selection made of exactly one text reports that text's angle; any selection with
     * strokes or with several texts returns 0, so its frame is drawn and hit-tested axis-aligned.
     */
    public final float getSelectionRotation() {
        if (this.trazosSeleccionados.isEmpty() && this.textosSeleccionados.size() == 1) {
            TextoAnotacion texto = (TextoAnotacion) CollectionsKt.H0(this.textosSeleccionados);
            return texto.anguloGrados;
        } else {
            return 0.0F;
        }
    }

    /**
     * Returns the first continuous text (esTextoContinuo) of the active layer, or null when the
     * layer has none.
     */
    public final TextoAnotacion findTextoEnCapaActiva() {
        for (Object o : this.textos) {
            TextoAnotacion texto = (TextoAnotacion) o;
            if (Intrinsics.areEqual(texto.capaId, this.capaActivaId) && texto.esTextoContinuo) {
                return texto;
            }
        }
        return null;
    }

    /**
     * Padding widens the box only on its right edge. For a rotated text, the touch is turned back
     * by the text's angle around the centre of the unpadded box, the same pivot drawTextoBox uses;
     * at 90° a touch 10 units right of centre maps to 10 units above it.
     */
    public final boolean hitTestTexto(TextoAnotacion texto, float toqueX, float toqueY, float padding) {
        RectF bounds = measureTextoBounds(texto);
        RectF area;
        if (padding == 0.0F) {
            area = bounds;
        } else {
            area = new RectF(bounds.left, bounds.top, bounds.right + padding, bounds.bottom);
        }

        float angulo = texto.anguloGrados;
        if (angulo == 0.0F) {
            return area.contains(toqueX, toqueY);
        } else {
            // El giro se hace alrededor del centro de la caja sin margen extra
            float cx = (bounds.left + bounds.right) / 2.0F;
            float cy = (bounds.top + bounds.bottom) / 2.0F;
            double r = Math.toRadians(-(double) angulo);
            float cos = (float) Math.cos(r);
            float sin = (float) Math.sin(r);
            float dx = toqueX - cx;
            float dy = toqueY - cy;
            return area.contains(dx * cos + cx - dy * sin, dy * cos + (dx * sin + cy));
        }
    }

    /**
     * Minimum distance over all segments between consecutive point pairs, in the stroke's
     * fractional units. A stroke with fewer than two points has no segment and returns
     * Float.MAX_VALUE, so erasing and selecting never pick it.
     */
    public static float distanceToPolyline(TrazoAnotacion trazo, float px, float py) {
        float minDist = Float.MAX_VALUE;
        List puntos = trazo.puntos;
        int i = 0;
        for (int s = puntos.size() - 3; i < s; i += 2) {
            float d = distanceToSegment(px, py,
                    ((Number) puntos.get(i)).floatValue(),
                    ((Number) puntos.get(i + 1)).floatValue(),
                    ((Number) puntos.get(i + 2)).floatValue(),
                    ((Number) puntos.get(i + 3)).floatValue());
            if (d < minDist) {
                minDist = d;
            }
        }
        return minDist;
    }

    /**
     * Multiplies x by image width and y by image height; on a 1000×800 image, (0.25, 0.5) becomes
     * (250, 400). A trailing unpaired value is left as 0.
     */
    public final float[] scalePoints(TrazoAnotacion trazo) {
        float imgW = this.getImageWidth();
        float imgH = this.getImageHeight();
        List puntos = trazo.puntos;
        float[] pts = new float[puntos.size()];
        for (int i = 0; i + 1 < puntos.size(); i += 2) {
            pts[i] = ((Number) puntos.get(i)).floatValue() * imgW;
            pts[i + 1] = ((Number) puntos.get(i + 1)).floatValue() * imgH;
        }
        return pts;
    }

    /**
     * Returns the index of the first word whose rectangle contains the point; if none does,
     * soloDentro returns null, otherwise the word with the nearest centre is chosen. A point
     * between words at distances 12 and 30 from their centres picks the first. An empty word list
     * returns null.
     */
    public final Integer findPalabraIndexAt(float xImagen, float yImagen, boolean soloDentro) {
        if (palabras.isEmpty()) {
            return null;
        }
        int i = 0;
        for (Object obj : palabras) {
            WordOnPage p = (WordOnPage) obj;
            if (p.rect.contains(xImagen, yImagen)) {
                return i;
            }
            i++;
        }
        if (soloDentro) {
            return null;
        }
        int mejorIndice = -1;
        float mejorDistancia = Float.MAX_VALUE;
        int i1 = 0;
        for (Object item : palabras) {
            WordOnPage p = (WordOnPage) item;
            float distancia = (float) Math.hypot(xImagen - p.rect.centerX(), yImagen - p.rect.centerY());
            if (distancia < mejorDistancia) {
                mejorDistancia = distancia;
                mejorIndice = i1;
            }
            i1++;
        }
        return mejorIndice >= 0 ? mejorIndice : null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(this.getMatrizImagen());
        Bitmap bmp = this._imagenBitmap;
        RectF rect = this._rectaImagen;
        if (bmp != null && rect != null && !bmp.isRecycled()) {
            canvas.drawBitmap(bmp, null, rect, this.bitmapPaint);
        }

        // Paper lines are at least one image unit wide, and wider when 1 dp covers more than one
        // unit at the current zoom, so they stay visible when zoomed out.
        if (this.tipoHoja != PaperBackground.BLANCA) {
            float imgW = this.getImageWidth();
            float imgH = this.getImageHeight();
            float gap = imgH * this.proporcionCuadricula;
            if (!(gap <= 0.0F)) {
                float dpPx = this.dpToImageUnits(1.0F);
                float grosor = !(dpPx < 1.0F) ? dpPx : 1.0F;
                this.paintCuadricula.setStrokeWidth(grosor);

                for (float y = gap; y < imgH; y += gap) {
                    canvas.drawLine(0.0F, y, imgW, y, this.paintCuadricula);
                }

                if (this.tipoHoja == PaperBackground.CUADRICULADA) {
                    for (float x = gap; x < imgW; x += gap) {
                        canvas.drawLine(x, 0.0F, x, imgH, this.paintCuadricula);
                    }
                }
            }
        }

        // The word range is filled from the lower to the higher index whichever end was set first;
        // indices beyond palabras are skipped because J0 returns null for them.
        Integer si = this.seleccionInicio;
        if (si != null) {
            int ini = si;
            Integer sf = this.seleccionFin;
            if (sf != null) {
                int fin = sf;
                int desde = Math.min(ini, fin);
                int hasta = Math.max(ini, fin);

                for (int idx = desde; idx <= hasta; ++idx) {
                    WordOnPage p = (WordOnPage) CollectionsKt.J0(idx, this.palabras);
                    if (p != null) {
                        canvas.drawRect(p.rect, this.paintSeleccionPalabra);
                    }
                    if (idx == hasta) break;
                }
            }
        }

        // With layers, strokes are drawn layer by layer in list order, so later layers cover
        // earlier ones; strokes of hidden layers are skipped.
        if (this.capas.isEmpty()) {
            for (Object item : this.trazos) {
                this.drawTrazo(canvas, (TrazoAnotacion) item);
            }
        } else {
            for (Object c : this.capas) {
                PageItem capa = (PageItem) c;
                if (capa.visible) {
                    for (Object item : this.trazos) {
                        TrazoAnotacion t = (TrazoAnotacion) item;
                        if (Intrinsics.areEqual(t.capaId, capa.id)) {
                            this.drawTrazo(canvas, t);
                        }
                    }
                }
            }

            ArrayList ids = new ArrayList(qb.j.q0(this.capas, 10));
            for (Object c : this.capas) {
                ids.add(((PageItem) c).id);
            }

            // Los trazos de capas que ya no existen se dibujan igualmente
            Set idsConocidas = CollectionsKt.k1(ids);
            for (Object item : this.trazos) {
                TrazoAnotacion t = (TrazoAnotacion) item;
                if (!idsConocidas.contains(t.capaId)) {
                    this.drawTrazo(canvas, t);
                }
            }
        }

        // Texts follow the same layer pass as strokes, so every text paints above every stroke
        // regardless of its layer.
        if (this.capas.isEmpty()) {
            for (Object item : this.textos) {
                drawTextoBox(this, canvas, (TextoAnotacion) item);
            }
        } else {
            for (Object c : this.capas) {
                PageItem capa = (PageItem) c;
                if (capa.visible) {
                    for (Object item : this.textos) {
                        TextoAnotacion texto = (TextoAnotacion) item;
                        if (Intrinsics.areEqual(texto.capaId, capa.id)) {
                            drawTextoBox(this, canvas, texto);
                        }
                    }
                }
            }

            ArrayList ids = new ArrayList(qb.j.q0(this.capas, 10));
            for (Object c : this.capas) {
                ids.add(((PageItem) c).id);
            }

            Set idsConocidas = CollectionsKt.k1(ids);
            for (Object item : this.textos) {
                TextoAnotacion texto = (TextoAnotacion) item;
                if (!idsConocidas.contains(texto.capaId)) {
                    drawTextoBox(this, canvas, texto);
                }
            }
        }

        // The stroke in progress is previewed once it has two points, as a temporary
        // TrazoAnotacion with an empty layer id; dividing grosorActual by image width matches how
        // the UP branch stores widths.
        List pts = this.trazoEnCurso;
        if (pts != null && pts.size() >= 4) {
            TrazoAnotacion preview = new TrazoAnotacion(pts, this.colorActualHex, this.grosorActual / this.getImageWidth(), this.alphaActual, this.modo == ActiveTool.RESALTADOR, this.tipoTrazoActual.name(), "");
            this.drawTrazo(canvas, preview);
        }

        // Each selected stroke is outlined by repainting its path 8 image units wider than its own
        // width in the translucent blue of paintTrazoResaltador, so the stroke is drawn again on
        // top of the outline.
        for (Object o : this.trazosSeleccionados) {
            TrazoAnotacion trazo = (TrazoAnotacion) o;
            float[] px = this.scalePoints(trazo);
            if (px.length >= 4) {
                Path path = new Path();
                path.moveTo(px[0], px[1]);

                for (int i1 = 2; i1 + 1 < px.length; i1 += 2) {
                    path.lineTo(px[i1], px[i1 + 1]);
                }

                this.paintTrazoResaltador.setStrokeWidth(this.getImageWidth() * trazo.grosorPx + 8.0F);
                this.paintTrazoResaltador.setAlpha(130);
                canvas.drawPath(path, this.paintTrazoResaltador);
            }
        }

        // Selected texts get a blue rectangle drawn in the same rotated frame as the text.
        for (Object o1 : this.textosSeleccionados) {
            TextoAnotacion texto = (TextoAnotacion) o1;
            this.paintTrazoResaltador.setStrokeWidth(4.0F);
            this.paintTrazoResaltador.setAlpha(200);
            RectF bounds = this.measureTextoBounds(texto);
            if (texto.anguloGrados == 0.0F) {
                canvas.drawRect(bounds, this.paintTrazoResaltador);
            } else {
                canvas.save();
                canvas.rotate(texto.anguloGrados, (bounds.left + bounds.right) / 2.0F, (bounds.top + bounds.bottom) / 2.0F);
                canvas.drawRect(bounds, this.paintTrazoResaltador);
                canvas.restore();
            }
        }

        // The selection frame and handles are rotated with a lone selected text, matching
        // rotatePointAround in the hit tests; during a rotation drag a guide is drawn first,
        // unrotated, from the centre along the starting angle with a radius of 260 dp.
        RectF selection = this.getSelectionBounds();
        if (selection != null) {
            float rotacion = this.getSelectionRotation();
            if (this.modoArrastre == DragMode.ROTAR) {
                float[] centro = this.centroRotacion;
                if (centro != null) {
                    float radio = this.dpToImageUnits(260.0F);
                    float ix = centro[0] + (float) Math.cos(this.anguloInicial) * radio;
                    float iy = centro[1] + radio * (float) Math.sin(this.anguloInicial);
                    canvas.drawLine(centro[0], centro[1], ix, iy, this.paintGuia);
                }
            }

            canvas.save();
            if (rotacion != 0.0F) {
                canvas.rotate(rotacion, (selection.left + selection.right) / 2.0F, (selection.top + selection.bottom) / 2.0F);
            }

            canvas.drawRect(selection, this.paintSeleccion);
            float pRadius = this.dpToImageUnits(7.0F);

            // Corner dots are 7 dp in radius at the current zoom, so their size on screen stays
            // constant.
            float[][] esquinas = new float[4][];
            esquinas[0] = new float[]{selection.left, selection.top};
            esquinas[1] = new float[]{selection.right, selection.top};
            esquinas[2] = new float[]{selection.left, selection.bottom};
            esquinas[3] = new float[]{selection.right, selection.bottom};
            for (Object o2 : (Iterable) qb.i.l0(esquinas)) {
                float[] esquina = (float[]) o2;
                canvas.drawCircle(esquina[0], esquina[1], pRadius, this.paintPunto);
                canvas.drawCircle(esquina[0], esquina[1], pRadius, this.paintPuntoBorde);
            }

            // Asa de rotación por encima del borde superior
            float distanciaAsa = this.dpToImageUnits(40.0F);
            float pcx = (selection.left + selection.right) / 2.0F;
            float asaBase = selection.top;
            float rayon = pRadius * 1.3F;
            float asaY = asaBase - distanciaAsa;
            canvas.drawLine(pcx, asaBase, pcx, asaY, this.paintSeleccion);
            canvas.drawCircle(pcx, asaY, rayon, this.paintPunto);
            canvas.drawCircle(pcx, asaY, rayon, this.paintPuntoBorde);
            // The rotate icon is an arc of 250° from −200° to 50°, with an arrowhead at its 50°
            // end formed by two strokes at ±150° from that end angle.
            float holeRadius = rayon * 0.5F;
            RectF holeRect = new RectF(pcx - holeRadius, asaY - holeRadius, pcx + holeRadius, asaY + holeRadius);
            canvas.drawArc(holeRect, -200.0F, 250.0F, false, this.paintFlecha);
            double angleEnd = Math.toRadians(50.0);
            float arrowX = (float) Math.cos(angleEnd) * holeRadius + pcx;
            float arrowY = (float) Math.sin(angleEnd) * holeRadius + asaY;
            float arrowSize = holeRadius * 0.6F;
            double arrowAngle1 = Math.toRadians(150.0) + angleEnd;
            double arrowAngle2 = angleEnd - Math.toRadians(150.0);
            float x1 = (float) Math.cos(arrowAngle1) * arrowSize + arrowX;
            float y1 = (float) Math.sin(arrowAngle1) * arrowSize + arrowY;
            float x2 = (float) Math.cos(arrowAngle2) * arrowSize + arrowX;
            float y2 = arrowSize * (float) Math.sin(arrowAngle2) + arrowY;
            Path arrowPath = new Path();
            arrowPath.moveTo(x1, y1);
            arrowPath.lineTo(arrowX, arrowY);
            arrowPath.lineTo(x2, y2);
            canvas.drawPath(arrowPath, this.paintFlecha);
            canvas.restore();
        }

        // The rubber band is drawn from whichever corners were pressed and dragged, normalised
        // with min/max so any drag direction works.
        float[] s = this.puntoInicioSeleccion;
        if (s != null) {
            float[] f = this.puntoFinSeleccion;
            if (f != null) {
                RectF rectSel = new RectF(Math.min(s[0], f[0]), Math.min(s[1], f[1]), Math.max(s[0], f[0]), Math.max(s[1], f[1]));
                canvas.drawRect(rectSel, this.paintSeleccionFondo);
                canvas.drawRect(rectSel, this.paintSeleccion);
            }
        }

        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.modo == ActiveTool.NINGUNO) {
            super.onTouchEvent(event);
            return true;
        }
        // Only the first pointer's tool type is checked.
        int toolType = event.getToolType(0);
        InputMode entrada = this.modoEntrada;
        long retardo = this.longPressDelayMs;
        float tolerancia = this.toleranciaDp;
        // En modo solo lápiz, el dedo desplaza la página en lugar de dibujar
        if (entrada == InputMode.LAPIZ && toolType == MotionEvent.TOOL_TYPE_FINGER) {
            // A finger in pen-only input never draws with tools other than write: the stroke in
            // progress is dropped and the event goes to the base view. With the pencil tool a
            // long-press task is also armed from the DOWN point.
            ActiveTool herramienta = this.modo;
            if (herramienta != ActiveTool.ESCRIBIR) {
                this.trazoEnCurso = null;
                if (herramienta == ActiveTool.LAPIZ) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        LongPressTask pendiente = this.longPressRunnable;
                        if (pendiente != null) {
                            removeCallbacks(pendiente);
                        }
                        this.puntoPresionInicial = new float[]{event.getX(), event.getY()};
                        float[] punto = toImagePoint(event.getX(), event.getY());
                        this.longPressRunnable = new LongPressTask(17, this, punto);
                        postDelayed(this.longPressRunnable, retardo);
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        float[] inicio = this.puntoPresionInicial;
                        if (inicio != null && Math.hypot(event.getX() - inicio[0], event.getY() - inicio[1]) > tolerancia) {
                            LongPressTask pendiente = this.longPressRunnable;
                            if (pendiente != null) {
                                removeCallbacks(pendiente);
                            }
                            this.longPressRunnable = null;
                            this.puntoPresionInicial = null;
                        }
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        LongPressTask pendiente = this.longPressRunnable;
                        if (pendiente != null) {
                            removeCallbacks(pendiente);
                        }
                        this.longPressRunnable = null;
                        this.puntoPresionInicial = null;
                    }
                    super.onTouchEvent(event);
                    return true;
                }
                super.onTouchEvent(event);
                return true;
            }
        }

        // Input-mode filter by ordinal: ordinal 0 accepts only fingers, ordinal 1 accepts only a
        // stylus except with the write tool, and ordinal 2 accepts all. A rejected event drops the
        // stroke in progress and is consumed without reaching the base view.
        switch (entrada.ordinal()) {
            case 0:
                if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                    this.trazoEnCurso = null;
                    return true;
                }
                break;
            case 1:
                if (toolType != MotionEvent.TOOL_TYPE_STYLUS && this.modo != ActiveTool.ESCRIBIR) {
                    this.trazoEnCurso = null;
                    return true;
                }
                break;
            case 2:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // A multi-finger eraser gesture goes to the base view before the parent is told to stop
        // intercepting.
        if (this.modo == ActiveTool.BORRADOR && event.getPointerCount() >= 2) {
            super.onTouchEvent(event);
            return true;
        }
        // Stops the parent from taking the gesture while the view annotates.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        ActiveTool actual = this.modo;
        if (actual == ActiveTool.BORRADOR) {
            // The eraser acts on DOWN and every MOVE, removing at most one item per event: a text
            // hit in image units is preferred, and otherwise the nearest stroke in fractional
            // units if it lies within the tolerance.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                float[] puntoImagen = toImagePoint(event.getX(), event.getY());
                float[] puntoMatriz = toImageMatrixPoint(event.getX(), event.getY());
                Set capasSeleccionadas = getCapasSeleccionadasIds();
                TextoAnotacion textoTocado = null;
                // With soloBorrarResaltador set, texts are not considered at all.
                if (!this.soloBorrarResaltador) {
                    ArrayList candidatos = new ArrayList();
                    for (Object o : this.textos) {
                        TextoAnotacion texto = (TextoAnotacion) o;
                        if (capasSeleccionadas != null && !capasSeleccionadas.contains(texto.capaId)) {
                            continue;
                        }
                        candidatos.add(o);
                    }
                    for (Object o : candidatos) {
                        if (hitTestTexto((TextoAnotacion) o, puntoMatriz[0], puntoMatriz[1], 0.0F)) {
                            textoTocado = (TextoAnotacion) o;
                            break;
                        }
                    }
                }
                if (textoTocado != null) {
                    this.textos.remove(textoTocado);
                    Function1 callback = this.onTextoBorrado;
                    if (callback != null) {
                        callback.invoke(textoTocado);
                    }
                    invalidate();
                } else {
                    ArrayList candidatos = new ArrayList();
                    for (Object o : this.trazos) {
                        TrazoAnotacion trazo = (TrazoAnotacion) o;
                        if (capasSeleccionadas != null && !capasSeleccionadas.contains(trazo.capaId) || this.soloBorrarResaltador && !trazo.esResaltador) {
                            continue;
                        }
                        candidatos.add(o);
                    }
                    // The tolerance is 24 view pixels converted to image fractions; at zoom 2 on a
                    // 1000-unit-wide image it is 24/2/1000 = 0.012.
                    float toleranciaBorrado = 24.0F / getEscalaActual() / getImageWidth();
                    Iterator iterator = candidatos.iterator();
                    Object masCercano;
                    if (!iterator.hasNext()) {
                        masCercano = null;
                    } else {
                        masCercano = iterator.next();
                        if (iterator.hasNext()) {
                            float mejor = distanceToPolyline((TrazoAnotacion) masCercano, puntoImagen[0], puntoImagen[1]);
                            do {
                                Object candidato = iterator.next();
                                float d = distanceToPolyline((TrazoAnotacion) candidato, puntoImagen[0], puntoImagen[1]);
                                if (Float.compare(mejor, d) > 0) {
                                    masCercano = candidato;
                                    mejor = d;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    TrazoAnotacion trazo = (TrazoAnotacion) masCercano;
                    if (trazo != null && distanceToPolyline(trazo, puntoImagen[0], puntoImagen[1]) < toleranciaBorrado) {
                        this.trazos.remove(trazo);
                        Function1 callback = this.onTrazoBorrado;
                        if (callback != null) {
                            callback.invoke(trazo);
                        }
                        invalidate();
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                ViewParent parent1 = getParent();
                if (parent1 != null) {
                    parent1.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (actual == ActiveTool.SELECCIONAR) {
            // Releases the parent's touch lock for the eraser.
            if (event.getPointerCount() >= 2) {
                // A second finger aborts the drag or marquee and hands the pinch to the base view.
                // Dragged items are put back as they were at DOWN, so nothing is reported.
                if (this.modoArrastre != DragMode.NINGUNO || this.puntoInicioSeleccion != null) {
                    if (this.modoArrastre != DragMode.NINGUNO) {
                        restoreSelectionSnapshots();
                    }
                    this.modoArrastre = DragMode.NINGUNO;
                    this.trazosSnapshot = null;
                    this.textosSnapshot = null;
                    this.selectionBounds = null;
                    this.puntoAnclaEscalado = null;
                    this.centroRotacion = null;
                    this.puntoArrastreMover = null;
                    this.puntoInicioSeleccion = null;
                    this.puntoFinSeleccion = null;
                    invalidate();
                }
                super.onTouchEvent(event);
                return true;
            }
            handleSeleccionTouch(event);
            return true;
        } else if (actual == ActiveTool.ESCRIBIR) {
            // Two pointers in write mode go to the base view.
            if (event.getPointerCount() >= 2) {
                super.onTouchEvent(event);
                return true;
            }
            int action = event.getAction();
            // DOWN in write mode resets the press state, records the start point in image units
            // and view pixels, and in free mode grabs the first non-continuous text under the
            // finger in an unlocked visible layer. A grabbed text is dragged; otherwise the press
            // task may be armed.
            if (action == MotionEvent.ACTION_DOWN) {
                ShapeFitTask pendiente = this.pressTextoRunnable;
                if (pendiente != null) {
                    removeCallbacks(pendiente);
                }
                this.pressTextoRunnable = null;
                this.arrastreCancelado = false;
                float[] punto = toImageMatrixPoint(event.getX(), event.getY());
                this.inicioArrastre = new float[]{punto[0], punto[1]};
                this.touchStartX = event.getX();
                this.touchStartY = event.getY();
                this.arrastreIniciado = false;
                if (this.modoEscrituraLibre) {
                    Set capasSeleccionadas = getCapasSeleccionadasIds();
                    // The 56 dp padding extends only the right edge of each box.
                    float margen = dpToImageUnits(56.0F);
                    ArrayList candidatos = new ArrayList();
                    for (Object o : this.textos) {
                        TextoAnotacion texto = (TextoAnotacion) o;
                        if (capasSeleccionadas != null && !capasSeleccionadas.contains(texto.capaId) || texto.esTextoContinuo) {
                            continue;
                        }
                        candidatos.add(o);
                    }
                    TextoAnotacion tocado = null;
                    for (Object o : candidatos) {
                        if (hitTestTexto((TextoAnotacion) o, punto[0], punto[1], margen)) {
                            tocado = (TextoAnotacion) o;
                            break;
                        }
                    }
                    this.textoArrastrado = tocado;
                    this.copiaTextoInicial = tocado != null ? TextoAnotacion.copyWith(tocado, 0.0F, 0.0F, null, 2047) : null;
                } else {
                    this.textoArrastrado = null;
                    this.copiaTextoInicial = null;
                }
                // The press task is armed only for a touch on empty space, in free mode or on a
                // layer without a continuous text, and only if the active layer is unlocked.
                if (this.textoArrastrado == null && (this.modoEscrituraLibre || findTextoEnCapaActiva() == null) && !isCapaActivaBloqueada()) {
                    this.pressTextoRunnable = new ShapeFitTask(this, 0);
                    postDelayed(this.pressTextoRunnable, retardo);
                }
                // The base view also receives the DOWN so it can pan if the finger later drags.
                super.onTouchEvent(event);
                return true;
            }
            // UP removes the pending press task and then either reports a moved text or, for a
            // tap, requests an edit; the drag state and the parent lock are cleared either way.
            if (action == MotionEvent.ACTION_UP) {
                ShapeFitTask pendiente = this.pressTextoRunnable;
                if (pendiente != null) {
                    removeCallbacks(pendiente);
                }
                this.pressTextoRunnable = null;
                TextoAnotacion texto = this.textoArrastrado;
                TextoAnotacion original = this.copiaTextoInicial;
                // Movement is judged from position only; a grabbed text released where it started
                // counts as a tap on it.
                boolean movido = texto != null && original != null && (texto.posX != original.posX || texto.posY != original.posY);
                if (!this.arrastreCancelado) {
                    if (movido) {
                        Function3 callback = this.onTextoTransformado;
                        if (callback != null) {
                            callback.invoke(texto, original, TextoAnotacion.copyWith(texto, 0.0F, 0.0F, null, 2047));
                        }
                    } else if (!this.arrastreIniciado) {
                        // The locked-layer warning blocks the edit in continuous mode, and in free
                        // mode only when no text was tapped, so an existing text can still be
                        // opened on a locked layer.
                        boolean bloqueada = false;
                        if (isCapaActivaBloqueada()) {
                            boolean libre = this.modoEscrituraLibre;
                            if (libre && texto == null || !libre) {
                                Toast.makeText(getContext(),
                                        "Esta capa est\u00e1 bloqueada \u2014 desbloqu\u00e9ala para escribir en ella",
                                        Toast.LENGTH_SHORT).show();
                                bloqueada = true;
                            }
                        }
                        if (!bloqueada) {
                            // Free mode passes the tapped text, or null for empty space, with the
                            // tap in image fractions; continuous mode passes the active layer's
                            // continuous text.
                            if (this.modoEscrituraLibre) {
                                float[] punto = toImagePoint(event.getX(), event.getY());
                                Function3 callback = this.solicitarEdicionTexto;
                                if (callback != null) {
                                    callback.invoke(texto, punto[0], punto[1]);
                                }
                            } else {
                                float[] punto = toImagePoint(event.getX(), event.getY());
                                Function3 callback = this.solicitarEdicionTexto;
                                if (callback != null) {
                                    callback.invoke(findTextoEnCapaActiva(), punto[0], punto[1]);
                                }
                            }
                        }
                    }
                }
                // The base view gets the UP only when it was already handling a pan.
                if (this.arrastreIniciado) {
                    super.onTouchEvent(event);
                }
                this.textoArrastrado = null;
                this.copiaTextoInicial = null;
                this.inicioArrastre = null;
                this.arrastreIniciado = false;
                this.arrastreCancelado = false;
                ViewParent parent1 = getParent();
                if (parent1 != null) {
                    parent1.requestDisallowInterceptTouchEvent(false);
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // A grabbed text follows the finger: the offset from inicioArrastre, divided by
                // image size, is added to the position at DOWN. With a 1000×800 image, moving 100
                // units right and 40 down from posX 0.2, posY 0.3 gives 0.3, 0.35.
                TextoAnotacion texto = this.textoArrastrado;
                if (texto != null) {
                    float[] inicio = this.inicioArrastre;
                    if (inicio != null) {
                        TextoAnotacion original = this.copiaTextoInicial;
                        if (original != null) {
                            float[] punto = toImageMatrixPoint(event.getX(), event.getY());
                            float dx = punto[0] - inicio[0];
                            float dy = punto[1] - inicio[1];
                            float imgW = getImageWidth();
                            float imgH = getImageHeight();
                            texto.posX = dx / imgW + original.posX;
                            texto.posY = dy / imgH + original.posY;
                            invalidate();
                            return true;
                        }
                    }
                } else {
                    // Without a grabbed text, moving more than the tolerance from the DOWN point
                    // starts a pan and cancels the press task, so a drag never also counts as a
                    // tap.
                    if (!this.arrastreIniciado && Math.hypot(event.getX() - this.touchStartX, event.getY() - this.touchStartY) > tolerancia) {
                        this.arrastreIniciado = true;
                        ShapeFitTask pendiente = this.pressTextoRunnable;
                        if (pendiente != null) {
                            removeCallbacks(pendiente);
                        }
                        this.pressTextoRunnable = null;
                    }
                    if (this.arrastreIniciado) {
                        super.onTouchEvent(event);
                        return true;
                    }
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // CANCEL clears the same state as UP but reports nothing and requests no edit.
                ShapeFitTask pendiente = this.pressTextoRunnable;
                if (pendiente != null) {
                    removeCallbacks(pendiente);
                }
                this.pressTextoRunnable = null;
                if (this.arrastreIniciado) {
                    super.onTouchEvent(event);
                }
                this.textoArrastrado = null;
                this.copiaTextoInicial = null;
                this.inicioArrastre = null;
                this.arrastreIniciado = false;
                this.arrastreCancelado = false;
                ViewParent parent1 = getParent();
                if (parent1 != null) {
                    parent1.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (actual == ActiveTool.RESALTADOR && !this.palabras.isEmpty() && !this.resaltadorModoLibre) {
            // Resaltado palabra a palabra sobre el texto reconocido
            int action = event.getAction();
            // Word highlighting: each MOVE that enters a word not yet highlighted in this gesture
            // adds one stroke; a locked active layer shows a warning on DOWN and ignores the
            // moves.
            Set resaltadas = this.palabrasResaltadas;
            if (action == MotionEvent.ACTION_DOWN) {
                resaltadas.clear();
                if (isCapaActivaBloqueada()) {
                    Toast.makeText(getContext(),
                            "Esta capa est\u00e1 bloqueada \u2014 desbloqu\u00e9ala para dibujar en ella", Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (isCapaActivaBloqueada()) {
                    return true;
                }
                float[] punto = toImageMatrixPoint(event.getX(), event.getY());
                Integer indice = findPalabraIndexAt(punto[0], punto[1], true);
                // The stroke is a two-point horizontal line across the word's vertical centre,
                // from its left to its right edge, in image fractions.
                if (indice != null && resaltadas.add(indice)) {
                    Float[] extremos = new Float[4];
                    RectF rect = ((WordOnPage) this.palabras.get(indice)).rect;
                    float imgW = getImageWidth();
                    float imgH = getImageHeight();
                    // The width is the word height plus 12%, so the band covers 6% beyond the word
                    // above and below; a word 20 units tall on a 1000-unit-wide image stores
                    // 22.4/1000 = 0.0224 and drawTrazo paints 22.4 units.
                    float extra = rect.height() * 0.12F;
                    extremos[0] = rect.left / imgW;
                    extremos[1] = rect.centerY() / imgH;
                    extremos[2] = rect.right / imgW;
                    extremos[3] = rect.centerY() / imgH;
                    ArrayList puntos = qb.i.m0(extremos);
                    float grosor = (rect.height() + extra) / imgW;
                    TrazoAnotacion trazo = new TrazoAnotacion(puntos, this.colorActualHex, grosor, this.alphaActual, true, this.tipoTrazoActual.name(), this.capaActivaId);
                    this.trazos.add(trazo);
                    Function1 callback = this.onTrazoAgregado;
                    if (callback != null) {
                        callback.invoke(trazo);
                    }
                    invalidate();
                    return true;
                }
                return true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // The gesture ends by releasing the parent and forgetting which words were
                // covered.
                ViewParent parent1 = getParent();
                if (parent1 != null) {
                    parent1.requestDisallowInterceptTouchEvent(false);
                }
                resaltadas.clear();
                return true;
            } else {
                return true;
            }
        } else {
            // Freehand branch for the pencil, the highlighter outside word mode and any other
            // drawing tool; only the pencil arms the two hold tasks.
            boolean corregir = this.corregirFormas && this.modo == ActiveTool.LAPIZ;
            boolean esLapiz = this.modo == ActiveTool.LAPIZ;
            int action = event.getAction();
            long espera = this.pulsacionMs;
            ShapeFitTask pulsacionBorrador = this.pulsacionBorradorRunnable;
            ShapeFitTask pulsacionLapiz = this.pulsacionLapizRunnable;
            // DOWN cancels both hold tasks before checking the lock. A locked layer leaves
            // trazoEnCurso null, so the MOVE appends and the UP commit of that gesture do nothing.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(pulsacionLapiz);
                removeCallbacks(pulsacionBorrador);
                this.trazoBloqueado = false;
                this.puntoPulsacion = null;
                this.puntoInicioTrazo = null;
                if (isCapaActivaBloqueada()) {
                    this.trazoEnCurso = null;
                    Toast.makeText(getContext(),
                            "Esta capa est\u00e1 bloqueada \u2014 desbloqu\u00e9ala para dibujar en ella", Toast.LENGTH_SHORT)
                            .show();
                    return true;
                }
                // The stroke starts with the DOWN point in image fractions.
                Float[] inicio = new Float[2];
                float[] punto = toImagePoint(event.getX(), event.getY());
                inicio[0] = punto[0];
                inicio[1] = punto[1];
                this.trazoEnCurso = qb.i.m0(inicio);
                if (corregir) {
                    this.puntoPulsacion = new float[]{event.getX(), event.getY()};
                    postDelayed(pulsacionLapiz, espera);
                }
                if (esLapiz) {
                    this.puntoInicioTrazo = new float[]{event.getX(), event.getY()};
                    postDelayed(pulsacionBorrador, retardo);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // UP turns the points into a stroke of the active layer if there are at least two
                // points (four values); a single tap adds nothing.
                removeCallbacks(pulsacionLapiz);
                removeCallbacks(pulsacionBorrador);
                this.puntoPulsacion = null;
                this.puntoInicioTrazo = null;
                List list = this.trazoEnCurso;
                if (list != null) {
                    this.trazoEnCurso = null;
                    if (list.size() >= 4) {
                        // Si el trazo es casi recto, se sustituye por una línea entre sus extremos
                        if (!this.trazoBloqueado && this.enderezarLineas) {
                            // Straightening needs endpoints at least 0.012 apart and every point
                            // within 6% of that length from the chord; from (0.1, 0.1) to (0.3,
                            // 0.1) the length is 0.2, so a middle point at y 0.11 (deviation 0.01
                            // < 0.012) turns the stroke into one straight line.
                            float x0 = ((Number) list.get(0)).floatValue();
                            float y0 = ((Number) list.get(1)).floatValue();
                            float xN = ((Number) list.get(list.size() - 2)).floatValue();
                            float yN = ((Number) list.get(list.size() - 1)).floatValue();
                            float longitud = (float) Math.hypot(xN - x0, yN - y0);
                            if (!(longitud < 0.012F)) {
                                int i3 = 0;
                                float desviacion = 0.0F;
                                while (true) {
                                    int i4 = i3 + 1;
                                    if (i4 >= list.size()) {
                                        break;
                                    }
                                    float d = distanceToSegment(((Number) list.get(i3)).floatValue(),
                                            ((Number) list.get(i4)).floatValue(), x0, y0, xN, yN);
                                    if (d > desviacion) {
                                        desviacion = d;
                                    }
                                    i3 += 2;
                                }
                                if (desviacion < longitud * 0.06F) {
                                    list = qb.i.m0(new Float[]{x0, y0, xN, yN});
                                }
                            }
                        }
                        // The width is stored as a fraction of image width and the highlighter
                        // flag comes from the current tool.
                        TrazoAnotacion trazo = new TrazoAnotacion(list, this.colorActualHex, this.grosorActual / getImageWidth(), this.alphaActual, this.modo == ActiveTool.RESALTADOR, this.tipoTrazoActual.name(), this.capaActivaId);
                        this.trazos.add(trazo);
                        Function1 callback = this.onTrazoAgregado;
                        if (callback != null) {
                            callback.invoke(trazo);
                        }
                    }
                }
                this.trazoBloqueado = false;
                invalidate();
                ViewParent parent1 = getParent();
                if (parent1 != null) {
                    parent1.requestDisallowInterceptTouchEvent(false);
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Leaving the tolerance radius of the DOWN point for the first time cancels the
                // pencil's 500 ms hold task for the rest of the stroke.
                float[] inicio = this.puntoInicioTrazo;
                if (inicio != null && Math.hypot(event.getX() - inicio[0], event.getY() - inicio[1]) > tolerancia) {
                    removeCallbacks(pulsacionBorrador);
                    this.puntoInicioTrazo = null;
                }
                if (!this.trazoBloqueado) {
                    // Historical samples batched into this MOVE are appended before the current
                    // point, so fast pen motion keeps every sampled position.
                    int historySize = event.getHistorySize();
                    for (int i3 = 0; i3 < historySize; i3++) {
                        float[] punto = toImagePoint(event.getHistoricalX(i3), event.getHistoricalY(i3));
                        if (this.trazoEnCurso != null) {
                            this.trazoEnCurso.add(Float.valueOf(punto[0]));
                        }
                        if (this.trazoEnCurso != null) {
                            this.trazoEnCurso.add(Float.valueOf(punto[1]));
                        }
                    }
                    float[] punto = toImagePoint(event.getX(), event.getY());
                    if (this.trazoEnCurso != null) {
                        this.trazoEnCurso.add(Float.valueOf(punto[0]));
                    }
                    if (this.trazoEnCurso != null) {
                        this.trazoEnCurso.add(Float.valueOf(punto[1]));
                    }
                    invalidate();
                }
                // Each time the pen leaves the tolerance radius of the last anchor, the anchor
                // moves there and the 450 ms hold task restarts.
                if (corregir) {
                    float[] pulsacion = this.puntoPulsacion;
                    if (pulsacion == null || Math.hypot(event.getX() - pulsacion[0], event.getY() - pulsacion[1]) > tolerancia) {
                        this.puntoPulsacion = new float[]{event.getX(), event.getY()};
                        removeCallbacks(pulsacionLapiz);
                        postDelayed(pulsacionLapiz, espera);
                        return true;
                    }
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // CANCEL discards the stroke in progress without adding it.
                removeCallbacks(pulsacionLapiz);
                removeCallbacks(pulsacionBorrador);
                this.puntoPulsacion = null;
                this.puntoInicioTrazo = null;
                this.trazoEnCurso = null;
                this.trazoBloqueado = false;
                invalidate();
                ViewParent parent1 = getParent();
                if (parent1 != null) {
                    parent1.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return true;
    }

    /**
     * Draws a stroke with at least two points at its stored alpha and colour; the width in image
     * units is the stored fraction times image width. Highlighter strokes are one round-capped
     * path; others are styled by the tool whose name matches trazo.tipo.
     */
    public final void drawTrazo(Canvas canvas, TrazoAnotacion trazo) {
        int alpha = trazo.alpha;
        if (trazo.puntos.size() >= 4) {
            float[] px = this.scalePoints(trazo);
            float grosorPx = this.getImageWidth() * trazo.grosorPx;
            Path path = new Path();
            path.moveTo(px[0], px[1]);

            for (int i = 2; i < px.length; i += 2) {
                path.lineTo(px[i], px[i + 1]);
            }

            // A colour string Color.parseColor rejects falls back to opaque red instead of failing
            // the whole frame.
            int color = 0xFFFF0000;
            try {
                color = Color.parseColor(trazo.colorHex);
            } catch (Exception e) {
            }

            Paint paint = this.paintTrazo;
            if (trazo.esResaltador) {
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(color);
                paint.setAlpha(alpha);
                paint.setStrokeWidth(grosorPx);
                canvas.drawPath(path, paint);
                return;
            }

            // Searches OnboardingItems.items for a DrawTool2 whose name equals trazo.tipo; an
            // unknown name falls back to LAPIZ.
            dc.a_2 herramientas = new dc.a_2(OnboardingItems.items, 5);
            Object encontrada;
            do {
                if (!herramientas.hasNext()) {
                    encontrada = null;
                    break;
                }
                encontrada = herramientas.next();
            } while (!Intrinsics.areEqual(((DrawTool2) encontrada).name(), trazo.tipo));
            DrawTool2 herramienta = (DrawTool2) encontrada;

            switch ((herramienta == null ? DrawTool2.LAPIZ : herramienta).ordinal()) {
                case 0: {
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setColor(color);
                    // Cada segmento varía ligeramente de opacidad y grosor para imitar un lápiz
                    int i = 0;
                    // Ordinal 0 draws segment by segment with alpha and width varied by fixed
                    // arithmetic on the segment number, so a stroke looks the same on every frame.
                    // Segment 0 gets 55% alpha and 82% width; segment 1 gets 977 mod 41 = 34 and
                    // 613 mod 37 = 21, so about 92% alpha (235 of 255) and about 98% width.
                    int segmento = 0;
                    while (i + 3 < px.length) {
                        float jitterA = segmento * 977 % 41 / 41.0F;
                        float jitterB = segmento * 613 % 37 / 37.0F;
                        paint.setAlpha(RangesKt.coerceIn((int) ((jitterA * 0.45F + 0.55F) * alpha), 0, 255));
                        paint.setStrokeWidth((jitterB * 0.28F + 0.82F) * grosorPx);
                        canvas.drawLine(px[i], px[i + 1], px[i + 2], px[i + 3], paint);
                        i += 2;
                        segmento++;
                    }
                    return;
                }
                // Ordinal 1 is one path 15% wider than the stored width.
                case 1:
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setColor(color);
                    paint.setAlpha(alpha);
                    paint.setStrokeWidth(grosorPx * 1.15F);
                    canvas.drawPath(path, paint);
                    return;
                // Ordinal 2 paints a wide faint pass (1.8× width, 35% alpha) under a normal pass
                // at 1.1× width and full stored alpha.
                case 2:
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setColor(color);
                    paint.setAlpha(RangesKt.coerceIn((int) (alpha * 0.35F), 0, 255));
                    paint.setStrokeWidth(1.8F * grosorPx);
                    canvas.drawPath(path, paint);
                    paint.setAlpha(alpha);
                    paint.setStrokeWidth(grosorPx * 1.1F);
                    canvas.drawPath(path, paint);
                    return;
                default:
            }
        }
    }

    public static final void drawTextoBox(PdfPaginaAnotableView view, Canvas canvas, TextoAnotacion texto) {
        // The text whose reference equals textoEnEdicion is not painted.
        if (texto == view.textoEnEdicion) {
            return;
        }
        Layout layout = view.createTextLayout(texto);
        float left = view.getImageWidth() * texto.posX;
        float top = view.getImageHeight() * texto.posY;
        canvas.save();
        // The canvas is rotated around the centre of the text's unrotated bounds and then moved to
        // the text's top-left, so the layout is drawn at the origin inside the rotated frame.
        if (texto.anguloGrados != 0.0F) {
            RectF bounds = view.measureTextoBounds(texto);
            float pivotX = (bounds.left + bounds.right) / 2.0F;
            float pivotY = (bounds.top + bounds.bottom) / 2.0F;
            canvas.rotate(texto.anguloGrados, pivotX, pivotY);
        }

        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Bounds in image units: the top-left comes from posX and posY, and the width comes from the
     * actual line extents, so aligned or short text gets a box narrower than the layout width. An
     * empty text gets a 40-unit-wide box at least 1 unit tall so it can still be hit and selected.
     */
    public final RectF measureTextoBounds(TextoAnotacion texto) {
        StaticLayout layout = this.createTextLayout(texto);
        float left = this.getImageWidth() * texto.posX;
        float top = this.getImageHeight() * texto.posY;
        if (texto.texto.length() == 0) {
            int var9 = layout.getHeight();
            int h = 1;
            if (var9 >= 1) {
                h = var9;
            }

            return new RectF(left, top, (float) 40 + left, (float) h + top);
        } else {
            float lineLeft = Float.MAX_VALUE;
            float lineRight = -Float.MAX_VALUE;
            int i = 0;

            for (int n = layout.getLineCount(); i < n; ++i) {
                lineLeft = Math.min(lineLeft, layout.getLineLeft(i));
                lineRight = Math.max(lineRight, layout.getLineRight(i));
            }

            return new RectF(lineLeft + left, top, left + lineRight, (float) layout.getHeight() + top);
        }
    }

    /**
     * A new TextPaint and StaticLayout are built on every call, from the text's own colour, size
     * and width; measureTextoBounds and drawTextoBox each call this.
     */
    public final StaticLayout createTextLayout(TextoAnotacion texto) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // An unparsable colour leaves white (-1).
        int color = -1;
        try {
            color = Color.parseColor(texto.colorHex);
        } catch (Exception e) {
        }

        paint.setColor(color);
        // Size and wrap width are fractions of image width with a floor of 1, so tiny values still
        // produce a valid layout; tamanoFraccion 0.024 on a 1000-unit image gives 24-unit text.
        float sz = this.getImageWidth() * texto.tamanoFraccion;
        paint.setTextSize(sz < 1.0F ? 1.0F : sz);
        int wPx = (int) (this.getImageWidth() * texto.ancho);
        if (wPx < 1) {
            wPx = 1;
        }

        Layout.Alignment align;
        // Alignment by ordinal: 0 is leading, 1 centred, 2 trailing.
        switch (texto.alineacion.ordinal()) {
            case 0:
                align = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 1:
                align = Layout.Alignment.ALIGN_CENTER;
                break;
            case 2:
                align = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String contenido = texto.texto;
        StaticLayout layout = StaticLayout.Builder.obtain(contenido, 0, contenido.length(), paint, wPx).setAlignment(align).build();
        return layout;
    }

    /**
     * Returns the part of the image visible in the view, in image units, by mapping the view
     * rectangle through the inverse matrix and clipping it to the drawable; null when there is no
     * drawable, the view has no size yet, the matrix cannot be inverted or nothing overlaps.
     */
    public final RectF getImageBounds() {
        Drawable drawable = this.getDrawable();
        if (drawable == null) {
            return null;
        } else if (this.getWidth() != 0 && this.getHeight() != 0) {
            Matrix mtx = this.getMatrizImagen();
            Matrix inv = this.matrizInversa;
            if (!mtx.invert(inv)) {
                return null;
            } else {
                RectF rect = new RectF((float) 0, (float) 0, (float) this.getWidth(), (float) this.getHeight());
                inv.mapRect(rect);
                return rect.intersect((float) 0, (float) 0, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight()) ? rect : null;
            }
        } else {
            return null;
        }
    }

    /**
     * Image fractions: toImageMatrixPoint divided by image size, the form stored in stroke points
     * and in text positions.
     */
    public final float[] toImagePoint(float xView, float yView) {
        float[] v = this.toImageMatrixPoint(xView, yView);
        return new float[]{v[0] / this.getImageWidth(), v[1] / this.getImageHeight()};
    }

    /**
     * Image units: the view point mapped through the inverse of the image matrix. The inverse is
     * written into the shared matrizInversa field, while the result goes into a new array.
     */
    public final float[] toImageMatrixPoint(float xView, float yView) {
        Matrix mtx = this.getMatrizImagen();
        Matrix inv = this.matrizInversa;
        mtx.invert(inv);
        float[] v = new float[]{xView, yView};
        inv.mapPoints(v);
        return v;
    }

    /**
     * Falls back to 1 when there is no drawable or no positive intrinsic size, so callers that
     * divide by the width never divide by zero.
     */
    public final float getImageWidth() {
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            Integer w = drawable.getIntrinsicWidth();
            if (w != null && w > 0) {
                return (float) w;
            }
        }

        return 1.0F;
    }

    public final float getImageHeight() {
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            Integer h = drawable.getIntrinsicHeight();
            if (h != null && h > 0) {
                return (float) h;
            }
        }

        return 1.0F;
    }

    /**
     * Removes the selected items from trazos and textos, empties both selections and notifies
     * onSeleccionCambiada, then returns the removed strokes and texts as a Pair. The eraser
     * callbacks are not called here.
     */
    public final Pair clearSelection() {
        List trazosCopia = CollectionsKt.f1((Iterable) this.trazosSeleccionados);
        List textosCopia = CollectionsKt.f1((Iterable) this.textosSeleccionados);
        // The removal sets are built from the lists CollectionsKt.f1 returned from the selections
        // before they are cleared.
        this.trazos.removeAll(CollectionsKt.k1((Iterable) trazosCopia));
        this.textos.removeAll(CollectionsKt.k1((Iterable) textosCopia));
        this.trazosSeleccionados.clear();
        this.textosSeleccionados.clear();
        Function0 callback = this.onSeleccionCambiada;
        if (callback != null) {
            callback.invoke();
        }

        this.invalidate();
        return new Pair(trazosCopia, textosCopia);
    }

    public final AlineacionTexto getAlineacionTextoActual() {
        return this.alineacionTextoActual;
    }

    /**
     * Points of a regular polygon with lados sides, starting straight above the centre and going
     * clockwise on screen, plus one more point equal to the first that closes it. For lados 4 the
     * points are top, right, bottom, left, top. A negative count returns an empty list.
     */
    public static ArrayList circlePoints$default(float cx, float cy, float radio, int lados) {
        ArrayList resultado = new ArrayList<>();
        if (lados >= 0) {
            int i1 = 0;
            while (true) {
                // El último punto repite el primero para cerrar la figura
                double angulo = i1 % lados * 6.283185307179586 / lados + -1.5707963267948966;
                resultado.add(Float.valueOf((float) Math.cos(angulo) * radio + cx));
                resultado.add(Float.valueOf((float) Math.sin(angulo) * radio + cy));
                if (i1 == lados) {
                    return resultado;
                }
                i1++;
            }
        }
        return resultado;
    }

    /**
     * Scratch inverse matrix reused by getImageBounds and toImageMatrixPoint.
     */
    public final Matrix matrizInversa = new Matrix();

    /**
     * Writes the drag-start state back: every stored point into each stroke, and position, width,
     * size and angle into each text. Used when a second finger aborts a drag.
     */
    private void restoreSelectionSnapshots() {
        if (this.trazosSnapshot != null) {
            for (Object o : this.trazosSnapshot.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                TrazoAnotacion trazo = (TrazoAnotacion) entry.getKey();
                List viejos = (List) entry.getValue();
                for (int i = 0; i < viejos.size(); i++) {
                    trazo.puntos.set(i, ((Number) viejos.get(i)).floatValue());
                }
            }
        }
        if (this.textosSnapshot != null) {
            for (Object o : this.textosSnapshot.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                TextoAnotacion texto = (TextoAnotacion) entry.getKey();
                TextoAnotacion viejo = (TextoAnotacion) entry.getValue();
                texto.posX = viejo.posX;
                texto.posY = viejo.posY;
                texto.ancho = viejo.ancho;
                texto.tamanoFraccion = viejo.tamanoFraccion;
                texto.anguloGrados = viejo.anguloGrados;
            }
        }
    }

    /**
     * Handles the select tool by action code: 0 (DOWN) picks a drag mode or a new selection, 2
     * (MOVE) applies the chosen mode from the snapshots, and 1 or 3 (UP or CANCEL) reports changes
     * and resets the drag state.
     */
    public final void handleSeleccionTouch(MotionEvent event) {
        int action = event.getAction();
        ArrayList trazosSel = this.trazosSeleccionados;
        ArrayList textosSel = this.textosSeleccionados;
        switch (action) {
            case 0: {
                if (this.longPressMarcador != null) {
                    this.removeCallbacks(this.longPressMarcador);
                }

                this.longPressMarcador = null;
                float[] punto = this.toImageMatrixPoint(event.getX(), event.getY());
                float xImage = punto[0];
                float yImage = punto[1];
                DragMode modoNuevo = null;
                // A DOWN on an existing selection is tested in the unrotated frame: a corner
                // within the snap radius stretches, the rotate handle 40 dp above the top centre
                // rotates, and anything within 24 dp of the frame moves.
                if (!trazosSel.isEmpty() || !textosSel.isEmpty()) {
                    RectF bounds = this.getSelectionBounds();
                    if (bounds != null) {
                        float[] rx = this.rotatePointAround(xImage, yImage, bounds);
                        float vx = rx[0];
                        float vy = rx[1];
                        // The snap radius is 24 dp or 30% of the shorter side, whichever is
                        // smaller, so small selections still leave room for the move area; a
                        // 20×100-unit selection at 1 dp per unit gets a radius of 6 units.
                        float snapRadius = Math.min(this.dpToImageUnits(24.0F), Math.min(bounds.width(), bounds.height()) * 0.3F);
                        float[][] esquinas = new float[4][];
                        esquinas[0] = new float[]{bounds.left, bounds.top};
                        esquinas[1] = new float[]{bounds.right, bounds.top};
                        esquinas[2] = new float[]{bounds.left, bounds.bottom};
                        esquinas[3] = new float[]{bounds.right, bounds.bottom};
                        for (Object o : (Iterable) qb.i.l0(esquinas)) {
                            float[] p = (float[]) o;
                            if (Math.hypot(vx - p[0], vy - p[1]) < snapRadius) {
                                modoNuevo = DragMode.ESTIRAR;
                                break;
                            }
                        }

                        if (modoNuevo == null) {
                            float margen = this.dpToImageUnits(24.0F);
                            float distanciaAsa = this.dpToImageUnits(40.0F);
                            if (Math.hypot(vx - (bounds.left + bounds.right) / 2.0F, vy - (bounds.top - distanciaAsa)) < margen) {
                                modoNuevo = DragMode.ROTAR;
                            } else if (new RectF(bounds.left - margen, bounds.top - margen, bounds.right + margen, bounds.bottom + margen).contains(vx, vy)) {
                                modoNuevo = DragMode.MOVER;
                            }
                        }
                    }
                }

                // A handle hit keeps the current selection, captures snapshots and sets up what
                // that mode's MOVE branch reads, then ends the DOWN.
                if (modoNuevo != null) {
                    this.modoArrastre = modoNuevo;
                    this.saveSelectionSnapshots();
                    RectF sel = this.selectionBounds;
                    // The ordinal 1 branch records the drag start for moving, ordinal 2 chooses
                    // the fixed corner for stretching, and ordinal 3 records the centre and
                    // starting angle for rotating.
                    switch (modoNuevo.ordinal()) {
                        case 1:
                            this.puntoArrastreMover = new float[]{punto[0], punto[1]};
                            break;
                        case 2:
                            if (sel != null) {
                                float[] rv = this.rotatePointAround(punto[0], punto[1], sel);
                                float vx = rv[0];
                                float vy = rv[1];
                                // Cada esquina se empareja con la opuesta, que queda fija al estirar
                                Pair[] esquinas = new Pair[4];
                                // The corner nearest the touch is the one grabbed; the opposite
                                // corner, the second value of the pair, becomes the anchor.
                                esquinas[0] = new Pair(new float[]{sel.left, sel.top}, new float[]{sel.right, sel.bottom});
                                esquinas[1] = new Pair(new float[]{sel.right, sel.top}, new float[]{sel.left, sel.bottom});
                                esquinas[2] = new Pair(new float[]{sel.left, sel.bottom}, new float[]{sel.right, sel.top});
                                esquinas[3] = new Pair(new float[]{sel.right, sel.bottom}, new float[]{sel.left, sel.top});
                                Iterator esquinaIter = ((Iterable) qb.i.l0(esquinas)).iterator();
                                Object best;
                                if (!esquinaIter.hasNext()) {
                                    best = null;
                                } else {
                                    best = esquinaIter.next();
                                    if (esquinaIter.hasNext()) {
                                        float[] ancla = (float[]) ((Pair) best).getFirst();
                                        double mejorDistancia = Math.hypot(vx - ancla[0], vy - ancla[1]);
                                        do {
                                            Object esquina = esquinaIter.next();
                                            float[] anclaL = (float[]) ((Pair) esquina).getFirst();
                                            double distL = Math.hypot(vx - anclaL[0], vy - anclaL[1]);
                                            if (Double.compare(mejorDistancia, distL) > 0) {
                                                best = esquina;
                                                mejorDistancia = distL;
                                            }
                                        } while (esquinaIter.hasNext());
                                    }
                                }
                                this.puntoAnclaEscalado = (float[]) ((Pair) best).getSecond();
                            }
                            break;
                        case 3:
                            if (sel != null) {
                                float[] centro = new float[]{(sel.left + sel.right) / 2.0F, (sel.top + sel.bottom) / 2.0F};
                                this.centroRotacion = centro;
                                // atan2 of the y and x offsets gives the angle in radians,
                                // measured clockwise on screen because y grows downward.
                                this.anguloInicial = (float) Math.atan2(punto[1] - centro[1], punto[0] - centro[0]);
                            }
                            break;
                        default:
                    }

                    this.invalidate();
                    break;
                }

                // A DOWN elsewhere picks a new target in priority order: a text under the finger,
                // then the nearest stroke within 24 view pixels, then a word under the finger, and
                // otherwise a rubber-band start. Only items of visible unlocked layers count when
                // layers exist.
                Set capasSeleccionadas = this.getCapasSeleccionadasIds();
                float[] puntoImagen = this.toImagePoint(event.getX(), event.getY());

                ArrayList textosVisibles = new ArrayList();
                for (Object o : this.textos) {
                    TextoAnotacion texto = (TextoAnotacion) o;
                    if (capasSeleccionadas != null && !capasSeleccionadas.contains(texto.capaId)) {
                        continue;
                    }
                    textosVisibles.add(o);
                }
                TextoAnotacion toqTexto = null;
                for (Object o : textosVisibles) {
                    if (this.hitTestTexto((TextoAnotacion) o, punto[0], punto[1], 0.0F)) {
                        toqTexto = (TextoAnotacion) o;
                        break;
                    }
                }

                ArrayList trazosVisibles = new ArrayList();
                for (Object o : this.trazos) {
                    TrazoAnotacion trazo = (TrazoAnotacion) o;
                    if (capasSeleccionadas != null && !capasSeleccionadas.contains(trazo.capaId)) {
                        continue;
                    }
                    trazosVisibles.add(o);
                }
                // Stroke tolerance in image fractions, the same 24-pixel rule the eraser uses.
                float r = 24.0F / this.getEscalaActual() / this.getImageWidth();
                Iterator trazoIter = trazosVisibles.iterator();
                Object masCercano;
                if (!trazoIter.hasNext()) {
                    masCercano = null;
                } else {
                    masCercano = trazoIter.next();
                    if (trazoIter.hasNext()) {
                        float mejor = distanceToPolyline((TrazoAnotacion) masCercano, puntoImagen[0], puntoImagen[1]);
                        do {
                            Object candidato = trazoIter.next();
                            float dist = distanceToPolyline((TrazoAnotacion) candidato, puntoImagen[0], puntoImagen[1]);
                            if (Float.compare(mejor, dist) > 0) {
                                masCercano = candidato;
                                mejor = dist;
                            }
                        } while (trazoIter.hasNext());
                    }
                }
                TrazoAnotacion toqTrazo = (TrazoAnotacion) masCercano;
                if (toqTrazo == null || !(distanceToPolyline(toqTrazo, puntoImagen[0], puntoImagen[1]) < r)) {
                    toqTrazo = null;
                }

                // A tapped text or stroke becomes the only selected item and goes straight into a
                // move drag, so one press can pick an item and drag it.
                if (toqTexto != null) {
                    trazosSel.clear();
                    textosSel.clear();
                    textosSel.add(toqTexto);
                    this.seleccionInicio = null;
                    this.seleccionFin = null;
                    this.modoArrastre = DragMode.MOVER;
                    this.saveSelectionSnapshots();
                    this.puntoArrastreMover = new float[]{punto[0], punto[1]};
                    this.invalidate();
                    Function0 callback = this.onSeleccionCambiada;
                    if (callback != null) {
                        callback.invoke();
                    }
                } else if (toqTrazo != null) {
                    trazosSel.clear();
                    textosSel.clear();
                    trazosSel.add(toqTrazo);
                    this.seleccionInicio = null;
                    this.seleccionFin = null;
                    this.modoArrastre = DragMode.MOVER;
                    this.saveSelectionSnapshots();
                    this.puntoArrastreMover = new float[]{punto[0], punto[1]};
                    this.invalidate();
                    Function0 callback = this.onSeleccionCambiada;
                    if (callback != null) {
                        callback.invoke();
                    }
                } else if (!this.palabras.isEmpty() && this.findPalabraIndexAt(punto[0], punto[1], true) != null) {
                    // Tapping a word starts a word range with both ends on that word; dragging
                    // then extends the end.
                    trazosSel.clear();
                    textosSel.clear();
                    this.seleccionFin = this.seleccionInicio = this.findPalabraIndexAt(punto[0], punto[1], true);
                    this.invalidate();
                    Function0 callback = this.onSeleccionCambiada;
                    if (callback != null) {
                        callback.invoke();
                    }
                } else {
                    // Empty space starts a rubber band at the touch and arms the long-press task
                    // with the tap in image fractions and the tolerance in image units (10 pixels
                    // at zoom 2 gives 5).
                    trazosSel.clear();
                    textosSel.clear();
                    this.seleccionInicio = null;
                    this.seleccionFin = null;
                    float inicioX = punto[0];
                    float inicioY = punto[1];
                    this.puntoInicioSeleccion = new float[]{inicioX, inicioY};
                    this.puntoFinSeleccion = new float[]{inicioX, inicioY};
                    this.invalidate();
                    Function0 callback = this.onSeleccionCambiada;
                    if (callback != null) {
                        callback.invoke();
                    }

                    float xImageTap = punto[0] / this.getImageWidth();
                    float yImageTap = punto[1] / this.getImageHeight();
                    float toleranciaEscalada = this.toleranciaDp / this.getEscalaActual();
                    this.longPressMarcador = new PdfPaginaTouchUpTask(this, toleranciaEscalada, xImageTap, yImageTap);
                    this.postDelayed(this.longPressMarcador, this.longPressDelayMs);
                }
                break;
            }
            // The long-press task is cancelled on release, so it only runs when the finger stays
            // down for the full delay.
            case 1:
            case 3: {
                if (this.longPressMarcador != null) {
                    this.removeCallbacks(this.longPressMarcador);
                }

                this.longPressMarcador = null;
                // After a drag, only items whose state differs from the snapshot are reported,
                // each as Triple(item, before, after); a drag that ends where it started reports
                // nothing.
                if (this.modoArrastre != DragMode.NINGUNO) {
                    LinkedHashMap snapshotTrazos = this.trazosSnapshot;
                    Collection cambiosTrazos = EmptyList.INSTANCE;
                    if (snapshotTrazos != null) {
                        ArrayList lista = new ArrayList();
                        cambiosTrazos = lista;
                        for (Object o : snapshotTrazos.entrySet()) {
                            Map.Entry entry = (Map.Entry) o;
                            TrazoAnotacion trazo = (TrazoAnotacion) entry.getKey();
                            List puntosAnteriores = (List) entry.getValue();
                            List puntosActuales = CollectionsKt.f1((Iterable) trazo.puntos);
                            Triple cambio = puntosActuales.equals(puntosAnteriores) ? null : new Triple(trazo, puntosAnteriores, puntosActuales);
                            if (cambio != null) {
                                lista.add(cambio);
                            }
                        }
                    }
                    if (!cambiosTrazos.isEmpty()) {
                        Function1 callback = this.onTrazosTransformados;
                        if (callback != null) {
                            callback.invoke(cambiosTrazos);
                        }
                    }

                    LinkedHashMap snapshotTextos = this.textosSnapshot;
                    Collection cambiosTextos = EmptyList.INSTANCE;
                    if (snapshotTextos != null) {
                        ArrayList lista = new ArrayList();
                        cambiosTextos = lista;
                        for (Object o : snapshotTextos.entrySet()) {
                            Map.Entry entry = (Map.Entry) o;
                            TextoAnotacion texto = (TextoAnotacion) entry.getKey();
                            TextoAnotacion textoAnterior = (TextoAnotacion) entry.getValue();
                            // Texts are compared with equals against the object copyWith returned
                            // at drag start; the after value is a new object from copyWith, so
                            // later edits to the live text do not change it.
                            Triple cambio = Intrinsics.areEqual(texto, textoAnterior) ? null : new Triple(texto, textoAnterior, TextoAnotacion.copyWith(texto, 0.0F, 0.0F, null, 2047));
                            if (cambio != null) {
                                lista.add(cambio);
                            }
                        }
                    }
                    if (!cambiosTextos.isEmpty()) {
                        Function1 callback = this.onTextosSeleccionTransformados;
                        if (callback != null) {
                            callback.invoke(cambiosTextos);
                        }
                    }
                } else {
                    // Without a drag, a rubber band shorter than 10 dp clears the item selection;
                    // a longer one selects the items whose whole bounds lie inside it.
                    float[] inicio = this.puntoInicioSeleccion;
                    if (inicio != null) {
                        float[] fin = this.puntoFinSeleccion;
                        if (fin == null) {
                            fin = inicio;
                        }
                        // Un toque sin arrastre vacía la selección
                        if (Math.hypot(fin[0] - inicio[0], fin[1] - inicio[1]) < this.dpToImageUnits(10.0F)) {
                            trazosSel.clear();
                            textosSel.clear();
                            Function0 callback = this.onSeleccionCambiada;
                            if (callback != null) {
                                callback.invoke();
                            }
                        } else {
                            RectF select = new RectF(Math.min(inicio[0], fin[0]), Math.min(inicio[1], fin[1]), Math.max(inicio[0], fin[0]), Math.max(inicio[1], fin[1]));
                            Set capasSeleccionadas = this.getCapasSeleccionadasIds();
                            ArrayList adentroTrazos = new ArrayList();
                            for (Object o : this.trazos) {
                                TrazoAnotacion trazo = (TrazoAnotacion) o;
                                // Selection requires full containment: a stroke or text that only
                                // partly crosses the rubber band is left out. Text uses its
                                // unrotated box.
                                if (capasSeleccionadas != null && !capasSeleccionadas.contains(trazo.capaId) || !select.contains(this.measureTrazoBounds(trazo))) {
                                    continue;
                                }
                                adentroTrazos.add(o);
                            }

                            ArrayList adentroTextos = new ArrayList();
                            for (Object o : this.textos) {
                                TextoAnotacion texto = (TextoAnotacion) o;
                                if (capasSeleccionadas != null && !capasSeleccionadas.contains(texto.capaId) || !select.contains(this.measureTextoBounds(texto))) {
                                    continue;
                                }
                                adentroTextos.add(o);
                            }

                            trazosSel.clear();
                            trazosSel.addAll(adentroTrazos);
                            textosSel.clear();
                            textosSel.addAll(adentroTextos);
                            Function0 callback = this.onSeleccionCambiada;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }
                }

                // Every gesture ends with all drag and rubber-band state cleared, so the next DOWN
                // starts fresh.
                this.modoArrastre = DragMode.NINGUNO;
                this.trazosSnapshot = null;
                this.textosSnapshot = null;
                this.selectionBounds = null;
                this.puntoAnclaEscalado = null;
                this.centroRotacion = null;
                this.puntoArrastreMover = null;
                this.puntoInicioSeleccion = null;
                this.puntoFinSeleccion = null;
                ViewParent parent = this.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                this.invalidate();
                break;
            }
            case 2: {
                float[] puntos = this.toImageMatrixPoint(event.getX(), event.getY());
                // MOVE dispatch on the drag mode's ordinal; ordinal 0 updates the rubber band, or
                // the word range when one is active.
                switch (this.modoArrastre.ordinal()) {
                    case 0: {
                        if (this.puntoInicioSeleccion != null) {
                            this.puntoFinSeleccion = new float[]{puntos[0], puntos[1]};
                            this.invalidate();
                            return;
                        }
                        // The range end uses the nearest word even when the finger is between
                        // words (soloDentro false), so the range follows the finger across gaps.
                        if (this.seleccionInicio != null) {
                            Integer idx = this.findPalabraIndexAt(puntos[0], puntos[1], false);
                            if (idx != null) {
                                this.seleccionFin = idx;
                                this.invalidate();
                                Function0 callback = this.onSeleccionCambiada;
                                if (callback != null) {
                                    callback.invoke();
                                }
                            }
                        }
                        return;
                    }
                    case 1: {
                        // Moving adds the finger's offset from the DOWN point, converted to image
                        // fractions, to each snapshot point and position; with a 1000-unit-wide
                        // image, 50 units right adds 0.05 to every x.
                        float[] puntoInicio = this.puntoArrastreMover;
                        if (puntoInicio == null) {
                            return;
                        }
                        float imgW = this.getImageWidth();
                        float imgH = this.getImageHeight();
                        float dx = (puntos[0] - puntoInicio[0]) / imgW;
                        float dy = (puntos[1] - puntoInicio[1]) / imgH;
                        LinkedHashMap snapshotTrazos = this.trazosSnapshot;
                        if (snapshotTrazos != null) {
                            for (Object o : snapshotTrazos.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                TrazoAnotacion trazo = (TrazoAnotacion) entry.getKey();
                                List viejos = (List) entry.getValue();
                                // The last even index below the list size bounds the pair loop;
                                // for six values it is 4, so pairs 0-1, 2-3 and 4-5 are moved.
                                int ultimo = ProgressionUtilKt.getProgressionLastElement(0, viejos.size() - 1, 2);
                                if (ultimo >= 0) {
                                    int i = 0;
                                    while (true) {
                                        trazo.puntos.set(i, ((Number) viejos.get(i)).floatValue() + dx);
                                        trazo.puntos.set(i + 1, ((Number) viejos.get(i + 1)).floatValue() + dy);
                                        if (i == ultimo) {
                                            break;
                                        }
                                        i += 2;
                                    }
                                }
                            }
                        }

                        LinkedHashMap snapshotTextos = this.textosSnapshot;
                        if (snapshotTextos != null) {
                            for (Object o : snapshotTextos.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                TextoAnotacion texto = (TextoAnotacion) entry.getKey();
                                TextoAnotacion viejo = (TextoAnotacion) entry.getValue();
                                texto.posX = viejo.posX + dx;
                                texto.posY = viejo.posY + dy;
                            }
                        }

                        this.invalidate();
                        return;
                    }
                    case 2: {
                        // Stretching scales every point about the fixed anchor by independent x
                        // and y factors computed in the unrotated frame.
                        RectF selBounds = this.selectionBounds;
                        if (selBounds == null) {
                            return;
                        }
                        float[] ancla = this.puntoAnclaEscalado;
                        if (ancla == null) {
                            return;
                        }
                        float[] visual = this.rotatePointAround(puntos[0], puntos[1], selBounds);
                        float xVisual = visual[0];
                        float yVisual = visual[1];
                        float anclaX = ancla[0];
                        float originalX = selBounds.left;
                        // The signed distance from the anchor to the opposite side makes any
                        // corner work: with anchor (100, 100) and opposite (300, 250), a touch at
                        // (400, 250) gives x factor 300/200 = 1.5 and y factor 150/150 = 1; with
                        // anchor (300, 250) the sizes are −200 and −150, so dragging left and up
                        // also gives positive factors.
                        float opuestoX = anclaX == originalX ? selBounds.right : originalX;
                        float anclaY = ancla[1];
                        float originalY = selBounds.top;
                        float opuestoY = anclaY == originalY ? selBounds.bottom : originalY;
                        float anchoInicial = opuestoX - anclaX;
                        float altoInicial = opuestoY - anclaY;
                        // A selection with zero width or height cannot be stretched because the
                        // factor would divide by zero.
                        if (anchoInicial == 0.0F || altoInicial == 0.0F) {
                            return;
                        }
                        // Factors are clamped to 0.05–30, so a drag past the anchor shrinks the
                        // selection to 5% instead of mirroring it.
                        float escalaX = RangesKt.coerceIn((xVisual - anclaX) / anchoInicial, 0.05F, 30.0F);
                        float escalaY = RangesKt.coerceIn((yVisual - ancla[1]) / altoInicial, 0.05F, 30.0F);
                        float imgW = this.getImageWidth();
                        float imgH = this.getImageHeight();
                        LinkedHashMap snapshotTrazos = this.trazosSnapshot;
                        if (snapshotTrazos != null) {
                            for (Object o : snapshotTrazos.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                TrazoAnotacion trazo = (TrazoAnotacion) entry.getKey();
                                List viejos = (List) entry.getValue();
                                int ultimo = ProgressionUtilKt.getProgressionLastElement(0, viejos.size() - 1, 2);
                                if (ultimo >= 0) {
                                    int i = 0;
                                    while (true) {
                                        float xIm = ((Number) viejos.get(i)).floatValue() * imgW;
                                        float yIm = ((Number) viejos.get(i + 1)).floatValue() * imgH;
                                        float pivoteX = ancla[0];
                                        // Lerp.scaleFrom is called with the snapshot coordinate,
                                        // the anchor coordinate, the factor and the anchor again;
                                        // the result is converted back to image fractions.
                                        float nuevoX = Lerp.scaleFrom(xIm, pivoteX, escalaX, pivoteX);
                                        float pivoteY = ancla[1];
                                        float nuevoY = Lerp.scaleFrom(yIm, pivoteY, escalaY, pivoteY);
                                        trazo.puntos.set(i, nuevoX / imgW);
                                        trazo.puntos.set(i + 1, nuevoY / imgH);
                                        if (i == ultimo) {
                                            break;
                                        }
                                        i += 2;
                                    }
                                }
                            }
                        }

                        // Text size follows the mean of the two factors; factors 1.5 and 1 scale
                        // it by 1.25, clamped to 0.006–0.3 of image width, while the wrap width
                        // follows the x factor alone with a floor of 0.05.
                        float escalaTexto = (escalaX + escalaY) / 2.0F;
                        LinkedHashMap snapshotTextos = this.textosSnapshot;
                        if (snapshotTextos != null) {
                            for (Object o : snapshotTextos.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                TextoAnotacion texto = (TextoAnotacion) entry.getKey();
                                TextoAnotacion viejo = (TextoAnotacion) entry.getValue();
                                float xIm = viejo.posX * imgW;
                                float yIm = viejo.posY * imgH;
                                float pivoteX = ancla[0];
                                float nuevoX = Lerp.scaleFrom(xIm, pivoteX, escalaX, pivoteX);
                                float pivoteY = ancla[1];
                                float nuevoY = Lerp.scaleFrom(yIm, pivoteY, escalaY, pivoteY);
                                texto.posX = nuevoX / imgW;
                                texto.posY = nuevoY / imgH;
                                float nuevoAncho = viejo.ancho * escalaX;
                                if (nuevoAncho < 0.05F) {
                                    nuevoAncho = 0.05F;
                                }
                                texto.ancho = nuevoAncho;
                                texto.tamanoFraccion = RangesKt.coerceIn(viejo.tamanoFraccion * escalaTexto, 0.006F, 0.3F);
                            }
                        }

                        this.invalidate();
                        return;
                    }
                    case 3: {
                        // Rotation turns every snapshot point about the centre by the change in
                        // finger angle since DOWN; a change of π/2 moves a point 10 units right of
                        // the centre to 10 units below it.
                        float[] centro = this.centroRotacion;
                        if (centro == null) {
                            return;
                        }
                        double deltaAngulo = (float) Math.atan2(puntos[1] - centro[1], puntos[0] - centro[0]) - this.anguloInicial;
                        float cos = (float) Math.cos(deltaAngulo);
                        float sin = (float) Math.sin(deltaAngulo);
                        float imgW = this.getImageWidth();
                        float imgH = this.getImageHeight();
                        LinkedHashMap snapshotTrazos = this.trazosSnapshot;
                        if (snapshotTrazos != null) {
                            for (Object o : snapshotTrazos.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                TrazoAnotacion trazo = (TrazoAnotacion) entry.getKey();
                                List viejos = (List) entry.getValue();
                                int ultimo = ProgressionUtilKt.getProgressionLastElement(0, viejos.size() - 1, 2);
                                if (ultimo >= 0) {
                                    int i = 0;
                                    while (true) {
                                        float xIm = ((Number) viejos.get(i)).floatValue() * imgW;
                                        float yIm = ((Number) viejos.get(i + 1)).floatValue() * imgH;
                                        float cx = centro[0];
                                        float dx = xIm - cx;
                                        float cy = centro[1];
                                        float dy = yIm - cy;
                                        trazo.puntos.set(i, (dx * cos + cx - dy * sin) / imgW);
                                        trazo.puntos.set(i + 1, (dy * cos + (dx * sin + cy)) / imgH);
                                        if (i == ultimo) {
                                            break;
                                        }
                                        i += 2;
                                    }
                                }
                            }
                        }

                        // Each text's box centre is turned about the selection centre and its
                        // position shifted by the same amount, while its own angle grows by the
                        // same change in degrees, so the text orbits the centre and spins about
                        // its own centre.
                        float grados = (float) Math.toDegrees(deltaAngulo);
                        LinkedHashMap snapshotTextos = this.textosSnapshot;
                        if (snapshotTextos != null) {
                            for (Object o : snapshotTextos.entrySet()) {
                                Map.Entry entry = (Map.Entry) o;
                                TextoAnotacion texto = (TextoAnotacion) entry.getKey();
                                TextoAnotacion viejo = (TextoAnotacion) entry.getValue();
                                RectF bounds = this.measureTextoBounds(viejo);
                                float boundsCenterX = (bounds.left + bounds.right) / 2.0F;
                                float boundsCenterY = (bounds.top + bounds.bottom) / 2.0F;
                                float cx = centro[0];
                                float dx = boundsCenterX - cx;
                                float cy = centro[1];
                                float dy = boundsCenterY - cy;
                                texto.posX = (dx * cos + cx - dy * sin - boundsCenterX) / imgW + viejo.posX;
                                texto.posY = (dy * cos + (dx * sin + cy) - boundsCenterY) / imgH + viejo.posY;
                                texto.anguloGrados = viejo.anguloGrados + grados;
                            }
                        }

                        this.invalidate();
                        return;
                    }
                    default:
                        return;
                }
            }
            default:
        }

    }

    /**
     * Allows zoom up to 64× and sets the colour, style and dash of each overlay paint once, so
     * onDraw only changes widths and alpha.
     */
    public PdfPaginaAnotableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEscalaMaxima(64.0F);
        this.modoArrastre = DragMode.NINGUNO;
        this.paintCuadricula.setColor(Color.parseColor("#4D64B5F6"));
        Paint var10000 = this.paintSeleccionPalabra;
        var10000.setColor(Color.parseColor("#5C6BC0"));
        this.paintSeleccionPalabra.setAlpha(90);
        this.paintSeleccion.setStyle(Paint.Style.STROKE);
        this.paintSeleccion.setColor(Color.parseColor("#5C6BC0"));
        this.paintSeleccion.setStrokeWidth(3.0F);
        this.paintSeleccion.setPathEffect(new DashPathEffect(new float[]{14.0F, 10.0F}, 0.0F));
        this.paintPunto.setStyle(Paint.Style.FILL);
        this.paintPunto.setColor(Color.parseColor("#5C6BC0"));
        this.paintPuntoBorde.setStyle(Paint.Style.STROKE);
        this.paintPuntoBorde.setColor(-1);
        this.paintPuntoBorde.setStrokeWidth(3.0F);
        this.paintFlecha.setStyle(Paint.Style.STROKE);
        this.paintFlecha.setColor(-1);
        var10000 = this.paintFlecha;
        var10000.setStrokeWidth(2.2F);
        var10000.setStrokeCap(Paint.Cap.ROUND);
        this.paintGuia.setStyle(Paint.Style.STROKE);
        this.paintGuia.setColor(Color.parseColor("#AEAEAE"));
        this.paintGuia.setAlpha(130);
        this.paintGuia.setStrokeWidth(1.6F);
        this.paintGuia.setPathEffect(new DashPathEffect(new float[]{6.0F, 6.0F}, 0.0F));
        this.paintTrazoResaltador.setStyle(Paint.Style.STROKE);
        this.paintTrazoResaltador.setColor(Color.parseColor("#2196F3"));
        this.paintTrazoResaltador.setStrokeCap(Paint.Cap.ROUND);
        this.paintTrazoResaltador.setStrokeJoin(Paint.Join.ROUND);
        this.paintSeleccionFondo.setStyle(Paint.Style.FILL);
        this.paintSeleccionFondo.setColor(Color.parseColor("#5C6BC0"));
        var10000 = this.paintSeleccionFondo;
        var10000.setAlpha(45);
        Paint var10001 = this.paintTrazo;
        var10001.setStyle(Paint.Style.STROKE);
        var10001.setStrokeCap(Paint.Cap.ROUND);
        var10001.setStrokeJoin(Paint.Join.ROUND);
    }
}
