// Stand-in for ML Kit's native ink recognizer handle (DigitalInkRecognizerJni, not served here): a
// task queue (a) and a reference count (b). It holds no model; recognition answers no candidates.
package com.google.mlkit.vision.digitalink.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class DigitalInkRecognizerJni {
    public final TaskQueue a;
    public final AtomicInteger b = new AtomicInteger(1);

    public DigitalInkRecognizerJni(Executor executor) {
        this.a = new TaskQueue(executor);
    }

    public static final class TaskQueue {
        private final Executor executor;

        TaskQueue(Executor executor) {
            this.executor = executor;
        }

        public void k(Runnable task, Object cancelListener) {
            executor.execute(task);
        }
    }
}
