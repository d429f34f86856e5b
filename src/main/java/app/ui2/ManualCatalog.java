/*
 * Builds once, in the static initializer, the fixed list of diagram sources. Each FuenteDiagramas
 * holds an identifier, a label, an icon, a boolean flag, a color string and a list of
 * DiagramCategory groups, and each group holds PdfDiagram entries with a title, an asset file name
 * and a number. findManual searches this list by identifier.
 */
package app.ui2;

import com.example.obbevo.R;

import java.util.Iterator;
import java.util.List;

/**
 * catálogo estático de fuentes de diagramas y manuales, agrupados por categoría
 */
public abstract class ManualCatalog {
    /**
     * Entries are in the order dahua, hikvision, dsc, epcom, electrico, which is also the order
     * findManual scans.
     */
    public static final List<FuenteDiagramas> manuals;

    static {
        FuenteDiagramas electrico;
        // Built ahead of the list so it can be placed after dsc; its only category reuses the
        // platform power icon.
        FuenteDiagramas epcom = new FuenteDiagramas("epcom", "Epcom", R.drawable.logo_epcom, true, "#5C6BC0", h6.a_2.E(new DiagramCategory(android.R.drawable.ic_lock_power_off, "Fuentes de poder", h6.a_2.E(new PdfDiagram("Fuente EPCOM PLI-12-DC-5A", "fuente_epcom_5a.pdf", 12)))));

        // These entries use .html files with the number 8, while the brand manuals use .pdf files
        // with 12; the values are stored exactly as written.
        PdfDiagram[] dscDiagramas = {
                new PdfDiagram("Zona con resistencia EOL simple", "dsc_zona_eol_simple.html", 8),
                new PdfDiagram("Zona con doble resistencia EOL (DEOL)", "dsc_zona_eol_doble.html", 8),
                new PdfDiagram("Dos contactos magnéticos en serie", "dsc_zona_dos_contactos_serie.html", 8),
                new PdfDiagram("Dos contactos en serie con doble resistencia (DEOL)", "dsc_zona_dos_contactos_serie_doble.html", 8)
        };
        // Unlike the Dahua, Hikvision and Epcom entries, this source passes false and a drawable
        // that is not a logo_ resource.
        FuenteDiagramas dsc = new FuenteDiagramas("dsc", "DSC", R.drawable.ic_siren_alarma, false, "#D32F2F", h6.a_2.E(new DiagramCategory(R.drawable.ic_carpeta_minimal, "Zonas y resistencias de fin de línea", qb.i.l0(dscDiagramas))));

        // electrico is assigned inside the array literal. It holds five categories, from
        // three-phase motors to lighting, and every diagram in them is an .html file.
        manuals = qb.i.l0(new FuenteDiagramas[]{
                new FuenteDiagramas("dahua", "Dahua", R.drawable.logo_dahua, true, "#C62828", h6.a_2.E(new DiagramCategory(R.drawable.ic_carpeta_minimal, "Manual general", h6.a_2.E(new PdfDiagram("Manual Dahua", "manual_dahua.pdf", 12))))),
                new FuenteDiagramas("hikvision", "Hikvision", R.drawable.logo_hikvision, true, "#E64A19", h6.a_2.E(new DiagramCategory(R.drawable.ic_carpeta_minimal, "Manual general", h6.a_2.E(new PdfDiagram("Manual Hikvision", "hikvision.pdf", 12))))),
                dsc,
                epcom,
                electrico = new FuenteDiagramas("electrico", "Diagramas Eléctricos", android.R.drawable.ic_lock_power_off, false, "#FFC107", qb.i.l0(new DiagramCategory[]{new DiagramCategory(R.drawable.ic_carpeta_minimal, "Motores trifásicos", qb.i.l0(new PdfDiagram[]{new PdfDiagram("Conexión en estrella", "motor_trifasico_estrella.html", 8), new PdfDiagram("Conexión en delta", "motor_trifasico_delta.html", 8), new PdfDiagram("Inversión de giro", "motor_trifasico_inversion_giro.html", 8)})), new DiagramCategory(R.drawable.ic_carpeta_minimal, "Motores monofásicos", h6.a_2.E(new PdfDiagram("Motor con capacitor de arranque", "motor_monofasico_capacitor.html", 8))), new DiagramCategory(R.drawable.ic_carpeta_minimal, "Arrancadores", h6.a_2.E(new PdfDiagram("Arrancador estrella-delta", "arrancador_estrella_delta.html", 8))), new DiagramCategory(R.drawable.ic_carpeta_minimal, "Instalaciones residenciales", h6.a_2.E(new PdfDiagram("Apagador de escalera (3 vías)", "apagador_escalera_3_vias.html", 8))), new DiagramCategory(R.drawable.ic_carpeta_minimal, "Iluminación", qb.i.l0(new PdfDiagram[]{new PdfDiagram("Lámpara con balastro y capacitor", "lampara_balastro_capacitor.html", 8), new PdfDiagram("Lámpara de vapor de mercurio", "lampara_vapor_mercurio.html", 8), new PdfDiagram("Vapor de mercurio — balastro CWA", "lampara_vapor_mercurio_cwa.html", 8), new PdfDiagram("Vapor de mercurio — CWA bifásico", "lampara_vapor_mercurio_cwa_bifasico.html", 8)}))}))
        });
    }

    /**
     * Linear scan that returns the first source whose identificador equals str, or null if none
     * does. For example, "dsc" returns the DSC entry, but "DSC" returns null because the match is
     * case-sensitive. A null str also returns null, since equals(null) is false.
     */
    public static FuenteDiagramas findManual(String str) {
        Object next;
        Iterator it = manuals.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((FuenteDiagramas) next).identificador.equals(str)) {
                break;
            }
        }
        return (FuenteDiagramas) next;
    }
}
