// Kotlin's kotlin.NoWhenBranchMatchedException under a readable alias (a subclass: the library class is open).
package app.errors;

public final class NoBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoBranchMatchedException() {}
}
