package app.ui2;

/** Tabla de ordinales de {@link Mode} usada por los switch sobre ese enum. */
public abstract class ModeSwitchMap {
    /**
     * The array is sized to Mode.values(), indexed by ordinal, and holds case numbers from 1. A
     * slot left at 0 matches no case.
     */
    public static final int[] $SwitchMap$y4$Mode;

    static {
        int[] map = new int[Mode.values().length];
        try {
            ModeEntry entry = Mode.FIRST;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ModeEntry entry = Mode.FIRST;
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$y4$Mode = map;
    }
}
