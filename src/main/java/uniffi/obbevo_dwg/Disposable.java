/*
 * Implemented by objects whose native resources are freed by calling destroy.
 */
package uniffi.obbevo_dwg;

/**
 * An object holding native resources, released by destroy (see Obbevo_dwgKt.use).
 */
public interface Disposable {
    void destroy();
}
