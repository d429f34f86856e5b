package dataclass;

/** The data-class text, hashing and small UI steps that several screens repeat (shared helpers). */
public final class DataClassUtils {
    private DataClassUtils() {}

    public static int hashDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendDouble(StringBuilder sb, Object... parts) {
        for (Object p : parts) sb.append(p); return sb.toString();
    }

    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
