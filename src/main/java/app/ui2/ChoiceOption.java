/*
 * Two stateless marker instances, told apart only by identity.
 */
package app.ui2;

public final class ChoiceOption {
    public static final ChoiceOption PRIMARY = new ChoiceOption();
    public static final ChoiceOption SECONDARY = new ChoiceOption();
}
