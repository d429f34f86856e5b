package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** A recovered data class whose equals, hashCode and toString run through the Kotlin aliases and R8 outlines. */
public class DataClassOutlinesTest {
    @Test
    public void pdfDiagramHashesAndPrintsLikeAKotlinDataClass() {
        PdfDiagram fromFlags = new PdfDiagram("Tablero", "tablero.pdf", 0);
        PdfDiagram full = new PdfDiagram("Tablero", "tablero.pdf", true, null);

        assertEquals(fromFlags, full);
        assertEquals((("Tablero".hashCode() * 31 + "tablero.pdf".hashCode()) * 31 + 1) * 31, full.hashCode());
        assertNotEquals(full.hashCode(), new PdfDiagram("Tablero", "otro.pdf", 0).hashCode());
        assertNotEquals(full, new PdfDiagram("Tablero", "tablero.pdf", 4));
        assertEquals("DiagramaPdf(titulo=Tablero, nombreArchivo=tablero.pdf, esHtml=true, htmlRemoto=null)", full.toString());
    }
}
