/*
 * Holds whether a future was cancelled, together with an optional cause. The two shared instances
 * are created, without a cause, only when FutureBase.generateCauses is false. When it is true both
 * stay null, so any reader must handle null.
 */
package internal.futures;

public final class Cancellation {
    public static Cancellation CANCELLED;
    public static Cancellation UNCANCELLED;

    static {
        if (FutureBase.generateCauses) {
            UNCANCELLED = null;
            CANCELLED = null;
        } else {
            UNCANCELLED = new Cancellation(null, false);
            CANCELLED = new Cancellation(null, true);
        }
    }

    public final boolean cancelled;
    public final Throwable cause;

    public Cancellation(Throwable cause, boolean cancelled) {
        this.cancelled = cancelled;
        this.cause = cause;
    }
}
