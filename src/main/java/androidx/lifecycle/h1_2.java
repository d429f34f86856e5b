package androidx.lifecycle;

/**
 * A view binding of five views under the recovered merged name (b to f in the order the caller
 * lists them, a tells which layout): the home feed's banner frame (13) and the quote's client tax
 * data dialog (b postal code, c business name, d tax regime, e RFC, f CFDI use; 0).
 */
public final class h1_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public h1_2(Object b, Object c, Object d, Object e, Object f, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
