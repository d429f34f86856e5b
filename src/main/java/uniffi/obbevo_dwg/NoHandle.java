/*
 * Stateless singleton: the constructor is private, so INSTANCE is the only instance.
 */
package uniffi.obbevo_dwg;

public final class NoHandle {
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {
    }
}
