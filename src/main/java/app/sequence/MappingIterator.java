/*
 * Applies the owning MappingSequence's transform to each source element as next is called. There
 * is no lookahead, so hasNext simply mirrors the source iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final MappingSequence sequence;
    public final Iterator source;

    public MappingIterator(MappingSequence mappingSequence) {
        this.sequence = mappingSequence;
        this.source = mappingSequence.source.iterator();
    }

    @Override
    public final Object next() {
        // At the end of the source, source.next throws NoSuchElementException before transform
        // runs.
        return this.sequence.transform.invoke(this.source.next());
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
