/*
 * A sequence that keeps only those source elements for which SequenceLambdas.DEFAULT_PREDICATE
 * returns false.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import lambdas.SequenceLambdas;

public final class FilteringSequence implements Sequence {
    public final boolean expected;
    public final Function1 predicate;
    public final Sequence source;

    public FilteringSequence(Sequence sequence) {
        this.source = sequence;
        // With expected false, FilteredIterator keeps the elements that the predicate rejects.
        this.expected = false;
        this.predicate = SequenceLambdas.DEFAULT_PREDICATE;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
