/*
 * Exposes one shared instance; the private constructor prevents others, so == comparison works.
 */
package app.ui2;

/** Cable check: No USB-C to Ethernet adapter is connected. */
public final class NoAdapter extends ConnectionStatus {
    public static final NoAdapter INSTANCE = new NoAdapter();

    private NoAdapter() {
    }
}
