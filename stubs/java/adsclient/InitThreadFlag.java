// Stand-in for the mobile-ads SDK's initialisation-thread flags (the SDK is not served): both off,
// so the SDK initialises on the calling thread.
package adsclient;

public final class InitThreadFlag {
    public static final InitThreadFlag BACKGROUND = new InitThreadFlag(Boolean.FALSE);
    public static final InitThreadFlag SECONDARY = new InitThreadFlag(Boolean.FALSE);

    private final Object value;

    public InitThreadFlag(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object get() {
        return value;
    }
}
