package lists;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    /**
     * A read-only view of the list.
     */
    public static List toReadOnly(List list) {
        return Collections.unmodifiableList(list);
    }

    private ListUtils() {}
}
