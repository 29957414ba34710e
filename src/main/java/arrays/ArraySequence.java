package arrays;

import kotlin.sequences.Sequence;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An array seen as a lazy sequence of its elements from index start on.
 */
public final class ArraySequence implements Sequence {
    public final Object[] elements;
    public final int start;

    public ArraySequence(int start, Object[] elements) {
        this.start = start;
        this.elements = elements;
    }

    @Override
    public final Iterator iterator() {
        return Arrays.asList(this.elements).subList(this.start, this.elements.length).iterator();
    }
}
