package compat;

/**
 * Shared context helpers.
 */
public final class ContextSupport {
    /** The lock that context helpers synchronize on. */
    public static final Object lock = new Object();

    private ContextSupport() {}
}
