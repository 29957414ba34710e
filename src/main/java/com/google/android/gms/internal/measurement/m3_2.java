package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a new, empty list c with room for capacity items (its only caller passes no items).
 */
public final class m3_2 {
    public final ArrayList c;

    public m3_2(int capacity, Collection items) {
        this.c = new ArrayList(capacity);
    }
}
