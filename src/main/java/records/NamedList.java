/*
 * Pairs a name with a list of values, both in final fields set only by the constructor. The list
 * reference passed in is kept without copying it, and EMPTY_SIZE is set to 0.
 */
package records;

import lists.ListSource;

import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int EMPTY_SIZE;
    public final String name;
    public final List values;

    static {
        EMPTY_SIZE = 0;
        Collections.unmodifiableList((List) new ListSource(19).items);
    }

    public NamedList(String name, List values) {
        this.name = name;
        this.values = values;
    }
}
