/*
 * Value type for one diagram: titulo, nombreArchivo, esHtml and an optional htmlRemoto. It is
 * compared, hashed and printed over all four fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class PdfDiagram {

    public final String titulo;
    public final String nombreArchivo;
    public final boolean esHtml;
    public final String htmlRemoto;

    /**
     * The 4 bit of flags clears esHtml: flags 0 gives true, and flags 4 or 5 give false. This form
     * always leaves htmlRemoto null.
     */
    public PdfDiagram(String titulo, String nombreArchivo, int flags) {
        this(titulo, nombreArchivo, (flags & 4) == 0, null);
    }

    public PdfDiagram(String titulo, String nombreArchivo, boolean esHtml, String htmlRemoto) {
        this.titulo = titulo;
        this.nombreArchivo = nombreArchivo;
        this.esHtml = esHtml;
        this.htmlRemoto = htmlRemoto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfDiagram)) {
            return false;
        }
        PdfDiagram diagramaPdf = (PdfDiagram) obj;
        if (!Intrinsics.areEqual(this.titulo, diagramaPdf.titulo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nombreArchivo, diagramaPdf.nombreArchivo)) {
            return false;
        }
        if (this.esHtml != diagramaPdf.esHtml) {
            return false;
        }
        return Intrinsics.areEqual(this.htmlRemoto, diagramaPdf.htmlRemoto);
    }

    /**
     * Must stay consistent with equals. esHtml adds 1 or 0 before the multiply by 31, and a null
     * htmlRemoto adds 0.
     */
    @Override
    public final int hashCode() {
        int g = u3.s_2.g(this.titulo.hashCode() * 31, 31, this.nombreArchivo);
        boolean html = this.esHtml;
        int htmlBit = html ? 1 : 0;
        if (htmlBit != 0) {
            htmlBit = 1;
        }
        int partial = (g + htmlBit) * 31;
        String remote = this.htmlRemoto;
        return partial + (remote == null ? 0 : remote.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with "DiagramaPdf(" rather than the class name.
        return u.o_2.h("DiagramaPdf(titulo=", this.titulo, ", nombreArchivo=", this.nombreArchivo, ", esHtml=")
                .append(this.esHtml).append(", htmlRemoto=").append(this.htmlRemoto).append(")").toString();
    }
}
