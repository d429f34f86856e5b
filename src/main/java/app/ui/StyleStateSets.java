/*
 * Holds three single-value attribute arrays; stateSetA and stateSetB hold equal values as separate
 * arrays.
 */
package app.ui;

// Styleable attribute arrays; 16842755 is android:name.
public abstract class StyleStateSets {
    public static final int[] stateSetA = {16842755};
    public static final int[] stateSetB = {16842755};
    public static final int[] stateSetC = {2130968957};
}
