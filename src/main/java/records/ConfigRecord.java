/*
 * Holds a config, an item list, a source and a label in final fields set once by the constructor.
 * The list reference is stored as given, not copied, so later changes the caller makes to it stay
 * visible here. EMPTY_INDEX is set to 0 in the static block.
 */
package records;

import java.util.Collections;
import java.util.List;

import lists.ListSource;

public final class ConfigRecord {
    public static final int EMPTY_INDEX;
    public final RecordConfig config;
    public final List items;
    public final RecordSource source;
    public final String label;

    static {
        EMPTY_INDEX = 0;
        Collections.unmodifiableList((List) new ListSource(10).items);
    }

    public ConfigRecord(RecordConfig config, List items, RecordSource source, String label) {
        this.config = config;
        this.items = items;
        this.source = source;
        this.label = label;
    }
}
