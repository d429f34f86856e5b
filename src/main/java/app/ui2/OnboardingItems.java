/*
 * Holds one static EnumEntries, built by a.a_2.q from every DrawTool2 constant once, when the
 * class initialises.
 */
package app.ui2;

import kotlin.enums.EnumEntries;

public abstract class OnboardingItems {

    public static final EnumEntries items = a.a_2.q(DrawTool2.values());
}
