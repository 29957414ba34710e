/*
 * A flat-mapping sequence: each source element passes through transformer, then flattener turns
 * the result into an Iterator whose elements FlatMapIterator emits in order.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import lambdas.SequenceLambdas;

import runtime.Checks;

public final class TransformingSequence implements Sequence {
    public final Function1 flattener;
    public final Sequence source;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 transformer) {
        Checks.requireParameter(sequence, "sequence");
        Checks.requireParameter(transformer, "transformer");
        this.source = sequence;
        this.transformer = transformer;
        // flattener is always TO_ITERATOR, and FlatMapIterator casts its result to Iterator.
        this.flattener = SequenceLambdas.TO_ITERATOR;
    }

    @Override
    public final Iterator iterator() {
        return new FlatMapIterator(this);
    }
}
