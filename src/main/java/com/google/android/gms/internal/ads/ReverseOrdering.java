/*
 * Reverses a wrapped ordering by swapping the arguments it compares. Equality, hash and text all
 * derive from the wrapped ordering.
 */
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public final class ReverseOrdering extends Ordering implements Serializable {
    public final Ordering ordering;

    public ReverseOrdering(ForwardOrdering ordering) {
        this.ordering = ordering;
    }

    @Override
    public final int compare(Object a, Object b) {
        // For example, if the wrapped ordering ranks 1 before 2, compare(1, 2) returns its
        // compare(2, 1), which is positive.
        return this.ordering.compare(b, a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering) {
            // Two reversals are equal when their wrapped orderings are equal.
            return this.ordering.equals(((ReverseOrdering) obj).ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating the hash keeps it different from the wrapped ordering's hash unless that hash
        // is 0 or Integer.MIN_VALUE, which overflows back to itself.
        return 0 - this.ordering.hashCode();
    }

    @Override
    public final String toString() {
        return this.ordering.toString() + ".reverse()";
    }
}
