/*
 * Wraps the Throwable a future failed with. A null cause is rejected, because cause.getClass()
 * throws NullPointerException before the field is set.
 */
package internal.futures;

public final class Failure {
    public final Throwable cause;

    static {
        new Failure(new FailureThrowable("Failure occurred while trying to finish a future.", 0));
    }

    public Failure(Throwable cause) {
        boolean generateCauses = FutureBase.generateCauses;
        cause.getClass();
        this.cause = cause;
    }
}
