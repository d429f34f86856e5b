// Kotlin's reflection factory (kotlin.jvm.internal.Reflection's private factory) under a readable alias.
package jvminternal;

public final class ReflectionFactory {
    private ReflectionFactory() {}

    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();
}
