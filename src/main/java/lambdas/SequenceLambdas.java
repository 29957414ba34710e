package lambdas;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The fixed functions that the sequences of app.sequence are built with.
 */
public final class SequenceLambdas {
    /**
     * True for a null element; a filter that keeps the elements for which it is false drops the
     * nulls.
     */
    public static final Function1 DEFAULT_PREDICATE = element -> element == null;

    /** Returns the element unchanged. */
    public static final Function1 DEFAULT_TRANSFORM = element -> element;

    /** Turns an Iterable or a Sequence into a new iterator over it. */
    public static final Function1 TO_ITERATOR = element -> element instanceof Iterable
            ? ((Iterable) element).iterator()
            : ((Sequence) element).iterator();

    private SequenceLambdas() {}
}
