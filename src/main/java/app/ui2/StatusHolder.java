/*
 * Immutable holder that pairs enabled and checked flags with a text label; all three fields are
 * set once in the constructor.
 */
package app.ui2;

public final class StatusHolder {

    public final boolean isEnabled;

    public final boolean isChecked;

    public final String label;

    public StatusHolder(boolean isEnabled, boolean isChecked, String label) {
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.label = label;
    }
}
