/*
 * Each constant carries a fixed icon and label, set once through the constructor and read directly
 * through the public final fields.
 */
package app.ui2;

/** Kind of a host found by the LAN scan, guessed from its open ports and vendor, with its icon and label. */
public enum CoverageResult2 {
    CAMARA("📷", "Cámara / NVR"),
    PC_WINDOWS("💻", "PC Windows"),
    SERVIDOR_WEB("🌐", "Equipo con página web"),
    EQUIPO_RED("📡", "Equipo de red"),
    MOVIL("📱", "Celular / tableta"),
    DESCONOCIDO("❔", "Desconocido");

    public final String icon;
    public final String label;

    CoverageResult2(String icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
