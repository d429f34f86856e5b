// ML Kit's MlKitContext under its minified name: c() is getInstance, a(type) is get.
package ha;

public class g_2 extends com.google.mlkit.common.sdkinternal.MlKitContext {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 c() {
        return INSTANCE;
    }

    public <T> T a(Class<T> type) {
        return get(type);
    }
}
