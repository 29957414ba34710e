package app.sequence;

import java.util.Iterator;

import functions.OneArgFunction;

/**
 * Pairs a source with a transform; nothing is computed until iteration.
 */
public final class MappingSequence implements ElementSequence {
    public final ElementSequence source;
    public final OneArgFunction transform;

    public MappingSequence(ElementSequence sequence, OneArgFunction transform) {
        this.source = sequence;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(this);
    }
}
