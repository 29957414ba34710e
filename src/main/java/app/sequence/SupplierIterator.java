package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Yields the supplier's seed, then the step applied to the previous element, until a value is
 * null.
 */
public final class SupplierIterator implements Iterator, KMappedMarker {
    public Object next;
    public final SupplierSequence sequence;
    // -2: seed not taken yet, -1: next not computed, 0: no more elements, 1: next holds an element
    public int state = -2;

    public SupplierIterator(SupplierSequence supplierSequence) {
        this.sequence = supplierSequence;
    }

    private void advance() {
        this.next = this.state == -2 ? this.sequence.supplier.invoke() : this.sequence.transformer.invoke(this.next);
        this.state = this.next == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next stays set: the step needs it to compute the following element.
        this.state = -1;
        return this.next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
