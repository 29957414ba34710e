package lists;

import java.util.ArrayList;

/**
 * Holds a new, empty item list with room for capacity items.
 */
public final class ListSource {
    public final ArrayList items;

    public ListSource(int capacity) {
        this.items = new ArrayList(capacity);
    }
}
