// Kotlin's kotlin.NoWhenBranchMatchedException under a readable alias (a subclass: the library class is open).
package errors;

public final class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException() {}
}
