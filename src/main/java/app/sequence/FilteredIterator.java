/*
 * Lazily yields the elements of the owning FilteringSequence's source whose predicate result
 * equals the sequence's expected flag. Both hasNext and next call advance only when state is -1,
 * so a matching element is looked up once and cached in next until it is consumed. Calling next
 * sets state back to -1, which forces a new lookahead on the following call. Repeated hasNext
 * calls therefore never skip elements.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteredIterator implements Iterator, KMappedMarker {
    public Object next;
    public final FilteringSequence sequence;
    // -1: not computed yet, 0: no more elements, 1: next holds an element
    public int state;
    public final Iterator source;

    public FilteredIterator(FilteringSequence filteringSequence) {
        this.sequence = filteringSequence;
        this.source = filteringSequence.source.iterator();
        this.state = -1;
    }

    /**
     * Pulls from source until an element matches or source runs out, leaving state at 1 or 0. For
     * example, with expected false and a source of [a, b] where the predicate returns true for a
     * and false for b, a is skipped and b is cached. A predicate that returns a non-Boolean throws
     * ClassCastException on the cast.
     */
    public final void advance() {
        while (true) {
            Iterator it = this.source;
            if (!it.hasNext()) {
                this.state = 0;
                return;
            }
            Object next = it.next();
            FilteringSequence filteringSequence = this.sequence;
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.expected) {
                this.next = next;
                this.state = 1;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        // After advance, state can only be 0 or 1, so any value other than 0 means an element is
        // cached.
        if (this.state != 0) {
            Object obj = this.next;
            // Clearing next drops the reference to an element that has already been handed out.
            this.next = null;
            this.state = -1;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
