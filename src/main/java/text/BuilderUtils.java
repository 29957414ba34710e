package text;

/** StringBuilder helpers of the ads code. */
public final class BuilderUtils {
    private BuilderUtils() {}

    /** Appends both parts to the builder and returns its whole text. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
