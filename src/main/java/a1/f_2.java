package a1;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public class f_2 {
    f_2() {}

    public static String k(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static float c(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    public static StringBuilder p(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }

    public static String m(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static String j(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static StringBuilder n(Object... parts) {
        StringBuilder sb = new StringBuilder(); for (Object p : parts) sb.append(p); return sb;
    }
}
