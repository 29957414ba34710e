package collections;

import java.util.Collections;
import java.util.List;

/** List helpers of the ads code. */
public final class ListUtils {
    private ListUtils() {}

    /** A read-only list holding the one element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
