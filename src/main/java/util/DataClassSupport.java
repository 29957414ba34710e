package util;

/** The steps of a data class's generated hashCode and toString that ServerBean calls. */
public final class DataClassSupport {
    private DataClassSupport() {}

    /** One step of the factor chain: (hash + value's hash) * factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    /** Appends the last field and the closing text, and returns the whole string. */
    public static String appendTail(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
