// Stand-in for kotlinx.coroutines' CompletedExceptionally (internal to the library) under its
// minified name: the state of a job that ended with cause a.
package app.core2;

public final class m0_2 {
    public final Throwable a;

    public m0_2(Throwable cause) { this.a = cause; }
}
