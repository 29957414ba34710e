/* Stand-in for the mobile-ads SDK (not served): the natural (ascending) ordering of Comparables. */
package com.google.android.gms.internal.ads;

public final class ForwardOrdering extends Ordering {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return ((Comparable<Object>) a).compareTo(b);
    }
}
