// Stand-in for ktor-io's BlockingAdapter (internal to ktor-io's javaio package) under its minified
// name: b is the continuation of the coroutine that the blocking stream waits on.
package io.ktor.utils.io.jvm.javaio;

import kotlin.coroutines.Continuation;

public final class b_2 {
    public final Continuation<Object> b;

    public b_2(Continuation<Object> continuation) { this.b = continuation; }
}
