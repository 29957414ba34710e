package records;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.Collections;
import java.util.List;

/**
 * Immutable pairing of a name with its values; the list is stored as passed, not copied.
 */
public final class NamedList {
    public static final int EMPTY_SIZE;
    public final String name;
    public final List values;

    static {
        EMPTY_SIZE = 0;
        Collections.unmodifiableList((List) new m3_2(19, null).c);
    }

    public NamedList(String str, List values) {
        this.name = str;
        this.values = values;
    }
}
