/*
 * Draws text annotations and freehand strokes onto PDF pages with PdfBox, converting stored
 * coordinates into page space. loadFont's result, or null, is meant to be handed to drawText. A
 * null font makes drawText fall back to Helvetica and strip accents through reemplazarDiacriticos.
 * drawText wraps with envolverTexto and places each line by alignment, while drawPolyline maps the
 * points through toPagePoint and strokes them as one path.
 */
package app.ui2;

import android.graphics.Color;
import android.util.Log;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public abstract class PdfExporter {

    /**
     * Fuente Unicode con glifos para tildes y ñ. Prueba Roboto, DroidSans y NotoSans en
     * /system/fonts (Android); si ninguna carga devuelve null y se cae a Helvetica con el remapeo.
     */
    public static PDType0Font loadFont(PDDocument doc) {
        for (String ruta : new String[]{
                "/system/fonts/Roboto-Regular.ttf",
                "/system/fonts/DroidSans.ttf",
                "/system/fonts/NotoSans-Regular.ttf"}) {
            File f = new File(ruta);
            // Missing files are skipped without logging. A file that exists but fails to load is
            // logged, and the next path is tried.
            if (!f.exists()) continue;
            try {
                return PDType0Font.load(doc, f);
            } catch (Exception ex) {
                Log.w("AplanadorPdf", "No se pudo cargar la fuente " + ruta, ex);
            }
        }
        return null;
    }

    public static void drawText(PDPageContentStream cs, TextoAnotacion tx,
                                float escala, float alturaPagina, PDType0Font unicodeFont) throws IOException {
        if (StringsKt.isBlank(tx.texto)) return;
        int color;
        // An unparseable color falls back to opaque white. Only the RGB channels are used below,
        // so any alpha in the hex is dropped.
        try { color = Color.parseColor(tx.colorHex); } catch (Exception e) { color = 0xFFFFFFFF; }

        // Con fuente Unicode se imprime el texto tal cual (acentos y ñ). Sin ella,
        // Helvetica estándar no tiene esos glifos: se remapea a ASCII equivalente.
        PDFont fuente = unicodeFont != null ? unicodeFont : PDType1Font.HELVETICA;
        String txt = unicodeFont != null ? tx.texto : reemplazarDiacriticos(tx.texto);
        float tamano = Math.max(1f, tx.tamanoFraccion * escala);
        float anchoCaja = Math.max(1f, tx.ancho * escala);
        float xInicio = tx.posX * escala;
        // PDF y grows upward from the bottom, so posY is treated as a fraction measured from the
        // top: with alturaPagina 800 and posY 0.25, yTop is 600.
        float yTop = alturaPagina - (tx.posY * alturaPagina);

        float interlineado = tamano * 1.2f;
        java.util.List<String> lineas = envolverTexto(txt, fuente, tamano, anchoCaja);

        cs.setNonStrokingColor(
                Color.red(color) / 255f,
                Color.green(color) / 255f,
                Color.blue(color) / 255f);
        int idx = 0;
        for (String linea : lineas) {
            // Empty lines print nothing but still advance idx, so blank paragraphs keep their
            // vertical space.
            if (!linea.isEmpty()) {
                float anchoLinea = fuente.getStringWidth(linea) / 1000f * tamano;
                float xLinea = xInicio;
                // Left is the default. CENTRO splits the spare width on both sides, and DERECHA
                // pushes the line to the box's right edge. A line wider than the box gets a
                // negative offset.
                switch (tx.alineacion) {
                    case CENTRO:   xLinea += (anchoCaja - anchoLinea) / 2f; break;
                    case DERECHA: xLinea += anchoCaja - anchoLinea; break;
                    default: break;
                }
                float yLinea = yTop - tamano - idx * interlineado;
                cs.beginText();
                cs.setFont(fuente, tamano);
                cs.newLineAtOffset(xLinea, yLinea);
                cs.showText(linea);
                cs.endText();
            }
            idx++;
        }
    }

    /**
     * Replaces accented vowels, ñ and ü with their plain letters, one character at a time.
     * Characters not in the map pass through unchanged.
     */
    private static String reemplazarDiacriticos(String texto) {
        Map<Character, Character> mapa = new HashMap<>();
        mapa.put('\u00e1', 'a');
        mapa.put('\u00e9', 'e');
        mapa.put('\u00ed', 'i');
        mapa.put('\u00f3', 'o');
        mapa.put('\u00fa', 'u');
        mapa.put('\u00c1', 'A');
        mapa.put('\u00c9', 'E');
        mapa.put('\u00cd', 'I');
        mapa.put('\u00d3', 'O');
        mapa.put('\u00da', 'U');
        mapa.put('\u00f1', 'n');
        mapa.put('\u00d1', 'N');
        mapa.put('\u00fc', 'u');
        mapa.put('\u00dc', 'U');
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            Character reemplazo = mapa.get(c);
            sb.append(reemplazo != null ? reemplazo.charValue() : c);
        }
        return sb.toString();
    }

    private static java.util.List<String> envolverTexto(String texto, PDFont fuente,
                                                        float tamano, float anchoMax) throws IOException {
        java.util.List<String> resultado = new java.util.ArrayList<>();
        for (String parrafo : (java.util.List<String>) StringsKt.split(texto, new String[]{"\n"}, false, 0)) {
            // An empty paragraph, such as one from two consecutive newlines, yields an empty line
            // so the spacing survives.
            if (parrafo.length() == 0) { resultado.add(""); continue; }

            StringBuilder actual = new StringBuilder();
            for (String palabra : (java.util.List<String>) StringsKt.split(parrafo, new String[]{" "}, false, 0)) {
                String candidato = actual.length() == 0 ? palabra : actual + " " + palabra;
                float anchoCandidato = fuente.getStringWidth(candidato) / 1000f * tamano;
                // Greedy wrap: a word starts a new line only when the current line is non-empty. A
                // single word wider than anchoMax therefore still gets a line of its own and
                // overflows.
                if (anchoCandidato > anchoMax && actual.length() > 0) {
                    resultado.add(actual.toString());
                    actual = new StringBuilder(palabra);
                } else {
                    actual = new StringBuilder(candidato);
                }
            }
            resultado.add(actual.toString());
        }
        return resultado;
    }

    public static void drawPolyline(PDPageContentStream cs, TrazoAnotacion trazo,
                                    float escala, float alturaPagina) throws IOException {
        java.util.List puntos = trazo.puntos;
        int alpha = trazo.alpha;
        // puntos is a flat x, y list. Fewer than four values means fewer than two points, so there
        // is no segment to draw.
        if (puntos.size() < 4) return;

        int color;
        try { color = Color.parseColor(trazo.colorHex); } catch (Exception e) { color = 0xFFFF0000; }

        // Stroking alpha is set only for translucent strokes and reset to 1 afterwards, so later
        // strokes on the same content stream stay opaque.
        if (alpha < 255) {
            PDExtendedGraphicsState estado = new PDExtendedGraphicsState();
            estado.setStrokingAlphaConstant(alpha / 255f);
            cs.setGraphicsStateParameters(estado);
        }

        cs.setStrokingColor(
                Color.red(color) / 255f,
                Color.green(color) / 255f,
                Color.blue(color) / 255f);
        cs.setLineCapStyle(1);   // round cap
        cs.setLineJoinStyle(1);  // round join
        cs.setLineWidth(Math.max(0.75f, trazo.grosorPx * escala));

        Pair inicio = toPagePoint(trazo, escala, alturaPagina, 0);
        cs.moveTo(((Number) inicio.getFirst()).floatValue(), ((Number) inicio.getSecond()).floatValue());
        // Steps two values at a time, and the i + 1 bound drops a trailing unpaired value.
        for (int i = 2; i + 1 < trazo.puntos.size(); i += 2) {
            Pair p = toPagePoint(trazo, escala, alturaPagina, i);
            cs.lineTo(((Number) p.getFirst()).floatValue(), ((Number) p.getSecond()).floatValue());
        }
        cs.stroke();

        if (alpha < 255) {
            PDExtendedGraphicsState reset = new PDExtendedGraphicsState();
            reset.setStrokingAlphaConstant(1f);
            cs.setGraphicsStateParameters(reset);
        }
    }

    /**
     * x is scaled by escala, while y is a fraction of the page height flipped from the top: with
     * alturaPagina 600 and a stored y of 0.5, py is 300.
     */
    public static Pair toPagePoint(TrazoAnotacion trazo, float escala, float alturaPagina, int index) {
        float px = ((Number) trazo.puntos.get(index)).floatValue() * escala;
        float py = alturaPagina - (((Number) trazo.puntos.get(index + 1)).floatValue() * alturaPagina);
        return new Pair(px, py);
    }
}
