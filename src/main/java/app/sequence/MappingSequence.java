/*
 * A lazy map over a sequence: each iterator() call wraps a fresh source iterator, so transform
 * runs again on every pass.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public MappingSequence(Sequence sequence, Function1 transform) {
        this.source = sequence;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(this);
    }
}
