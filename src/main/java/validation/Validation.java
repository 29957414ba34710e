/*
 * Throws an IllegalArgumentException that names the argument when a required string is null or
 * empty.
 */
package validation;

/** Argument checks. */
public final class Validation {
    private Validation() {}

    public static void requireNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
