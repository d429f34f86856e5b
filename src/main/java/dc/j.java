/*
 * An empty class that cannot be instantiated; its private constructor is its only member.
 */
package dc;

/**
 * Owner of the top-level function puedeReportar$fin that ReportFinishCallback references
 * (FunctionReferenceImpl names this class as the function's file facade).
 */
public final class j {
    private j() {}
}
