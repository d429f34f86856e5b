/*
 * Follows the same singleton pattern: INSTANCE is the only object, comparable with ==.
 */
package app.ui2;

/** Cable check: The adapter is there but the cable has no link. */
public final class NoLink extends ConnectionStatus {
    public static final NoLink INSTANCE = new NoLink();

    private NoLink() {
    }
}
