// AndroidX ProcessLifecycleOwner (lifecycle-process) under its minified name: B = the process owner,
// f = its lifecycle, whose b = addObserver. (Written by helper "firebase" for ObbevoApplication;
// the AndroidX alias owner may take it over.)
package androidx.lifecycle;

public final class n0_2 {
    public static final n0_2 B = new n0_2();
    public final Registry f = new Registry();

    public static final class Registry {
        public void b(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
