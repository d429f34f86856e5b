// Stand-in for a ktor client engine's closed flag holder (internal to ktor) under its minified
// name: D turns true once the engine is closed.
package k4;

public final class e_2 {
    public volatile boolean D;
}
