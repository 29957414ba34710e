package strings;

/** String helpers of the ads code. */
public final class StringOps {
    private StringOps() {}

    /** One step of a field-by-field hash: adds the string's hash and multiplies by factor. */
    public static int hashStep(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }
}
