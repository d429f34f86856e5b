package app.ui2;

/**
 * Pairs a config with two mutable flags. Both flags start as false.
 */
public final class ToggleState {
    public final r7.j config;
    public boolean locked;
    public boolean active;

    public ToggleState(r7.j jVar) {
        this.config = jVar;
    }
}
