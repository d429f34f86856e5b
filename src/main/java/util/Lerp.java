package util;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class Lerp {
    private Lerp() {}

    public static float scaleFrom(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
