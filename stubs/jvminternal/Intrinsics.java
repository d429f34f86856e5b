// Kotlin's kotlin.jvm.internal.Intrinsics under another package: the same members as dc.Intrinsics,
// which hands each on to it.
package jvminternal;

public final class Intrinsics extends dc.Intrinsics {
    private Intrinsics() {}
}
