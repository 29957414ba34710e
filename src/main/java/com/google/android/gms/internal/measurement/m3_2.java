package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a list c with room for capacity items, filled from the given items when there are any.
 */
public final class m3_2 {
    public final ArrayList c;

    public m3_2(int capacity, Collection items) {
        this.c = new ArrayList(capacity);
        if (items != null) {
            this.c.addAll(items);
        }
    }
}
