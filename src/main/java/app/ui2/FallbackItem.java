/*
 * Stateless singleton TesterState; share INSTANCE instead of constructing new ones.
 */
package app.ui2;

public final class FallbackItem extends TesterState {
    public static final FallbackItem INSTANCE = new FallbackItem();
}
