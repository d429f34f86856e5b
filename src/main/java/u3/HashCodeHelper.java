package u3;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class HashCodeHelper {
    private HashCodeHelper() {}

    public static int combineString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
