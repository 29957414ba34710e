/*
 * Flattens a TransformingSequence. Each source element goes through transformer and then flattener
 * to become an inner iterator, and the elements of each inner iterator are emitted in turn.
 * current holds the inner iterator being drained. Both hasNext and next rely on advance to skip
 * empty inner iterators and report whether anything remains.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

import runtime.Checks;

public final class FlatMapIterator implements Iterator, KMappedMarker {
    public Iterator current;
    public final TransformingSequence sequence;
    public final Iterator source;

    public FlatMapIterator(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        this.source = transformingSequence.source.iterator();
    }

    /**
     * An exhausted current is dropped first so the loop fetches another. For example, with source
     * [x, y] where x maps to nothing and y maps to [1, 2], x's iterator is discarded and 1 then 2
     * come from y's.
     */
    public final boolean advance() {
        if (this.current != null && !this.current.hasNext()) {
            this.current = null;
        }
        while (this.current == null) {
            Iterator it = this.source;
            if (it.hasNext()) {
                Object next = it.next();
                TransformingSequence transformingSequence = this.sequence;
                // The cast requires flattener to return an Iterator; anything else throws
                // ClassCastException.
                Iterator inner = (Iterator) transformingSequence.flattener.invoke(transformingSequence.transformer.invoke(next));
                if (inner.hasNext()) {
                    this.current = inner;
                    return true;
                }
            } else {
                return false;
            }
        }
        // This is reached only when current was non-null and still had elements on entry.
        return true;
    }

    @Override
    public final boolean hasNext() {
        return advance();
    }

    @Override
    public final Object next() {
        if (advance()) {
            Iterator it = this.current;
            Checks.requireNonNull(it);
            return it.next();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
