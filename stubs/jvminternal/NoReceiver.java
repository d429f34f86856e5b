// Kotlin's kotlin.jvm.internal.CallableReference.NO_RECEIVER (its private NoReceiver.INSTANCE) under a readable alias.
package jvminternal;

public final class NoReceiver {
    private NoReceiver() {}

    public static final Object INSTANCE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
}
