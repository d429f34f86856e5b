package app.ui2;

import preview.ImplementationMode;

/** Tabla de ordinales de {@link ImplementationMode} (CameraX's PreviewView) usada por los switch sobre ese enum. */
public abstract class ModeSwitchMap {
    /**
     * The array is sized to Mode.values(), indexed by ordinal, and holds case numbers from 1. A
     * slot left at 0 matches no case.
     */
    public static final int[] $SwitchMap$y4$Mode;

    static {
        int[] map = new int[ImplementationMode.values().length];
        try {
            ImplementationMode entry = ImplementationMode.PERFORMANCE;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ImplementationMode entry = ImplementationMode.COMPATIBLE;
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$y4$Mode = map;
    }
}
