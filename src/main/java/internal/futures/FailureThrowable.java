package internal.futures;

/**
 * The cause of the shared Failure made when finishing a future fails. The int only tells the
 * compiled variants apart; it carries no value.
 */
public final class FailureThrowable extends Throwable {
    public FailureThrowable(String message, int kind) {
        super(message);
    }
}
