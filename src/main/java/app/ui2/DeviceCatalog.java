package app.ui2;

/**
 * Catálogo de dispositivos que se colocan a mano: detectores y aparatos de alarma
 * (categoría "detector") y lentes de cámara (categoría "camara").
 */
public abstract class DeviceCatalog {

    /** Todos los dispositivos del catálogo. */
    public static final java.util.List<ManualDevice> DEVICE_TYPES = qb.i.l0(new ManualDevice[]{
            new ManualDevice("Humo", "Detector de humo", com.example.obbevo.R.drawable.ic_dev_sensor, "detector"),
            new ManualDevice("Calor", "Detector de calor", com.example.obbevo.R.drawable.ic_dev_sensor, "detector"),
            new ManualDevice("Panel", "Panel de control (FACP)", com.example.obbevo.R.drawable.ic_dev_panel, "detector"),
            new ManualDevice("EstacionManual", "Estación manual", com.example.obbevo.R.drawable.ic_dev_estacion_manual, "detector"),
            new ManualDevice("AnunciadorRemoto", "Anunciador remoto", com.example.obbevo.R.drawable.ic_dev_anunciador, "detector"),
            new ManualDevice("Sirena", "Sirena", com.example.obbevo.R.drawable.ic_dev_sirena, "detector"),
            new ManualDevice("SirenaEstrobo", "Sirena-estrobo", com.example.obbevo.R.drawable.ic_dev_sirena_estrobo, "detector"),
            new ManualDevice("Estrobo", "Estrobo", com.example.obbevo.R.drawable.ic_dev_estrobo, "detector"),
            new ManualDevice("2.8mm", "Lente 2.8mm (gran angular, ~15m)", com.example.obbevo.R.drawable.ic_dev_camara, "camara"),
            new ManualDevice("4mm", "Lente 4mm (estándar, ~20m)", com.example.obbevo.R.drawable.ic_dev_camara, "camara"),
            new ManualDevice("6mm", "Lente 6mm (medio, ~30m)", com.example.obbevo.R.drawable.ic_dev_camara, "camara"),
            new ManualDevice("8mm", "Lente 8mm (teleobjetivo, ~40m)", com.example.obbevo.R.drawable.ic_dev_camara, "camara"),
            new ManualDevice("Personalizado (lente)", "Personalizado", com.example.obbevo.R.drawable.ic_dev_camara, "camara")});
}
