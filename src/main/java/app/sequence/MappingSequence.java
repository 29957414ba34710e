package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a source with a transform; nothing is computed until iteration.
 */
public final class MappingSequence implements ElementSequence {
    public final ElementSequence source;
    public final Function1 transform;

    public MappingSequence(ElementSequence sequence, Function1 transform) {
        this.source = sequence;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(this);
    }
}
