// Kotlin's kotlin.NoWhenBranchMatchedException under a readable alias (a subclass: the library class is open).
package l3;

public final class UnsupportedStateException extends kotlin.NoWhenBranchMatchedException {
    public UnsupportedStateException() {}
}
