/*
 * Checks the sequence classes chained as the app uses them: filtering, mapping, concatenating,
 * flattening, and collecting with toList.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;

import arrays.ArraySequence;

import java.util.Arrays;
import java.util.List;

import lambdas.SequenceLambdas;

import org.junit.Test;

public class SequencesTest {
    @Test
    public void filtersMapsAndConcatsIntoAList() {
        // The default filter keeps the elements its predicate rejects: the nulls go.
        FilteringSequence nonNull = new FilteringSequence(new ArraySequence(0, new Object[] {"a", null, "b"}));
        // Upper-cases what the filter kept.
        MappingSequence upper = new MappingSequence(nonNull, s -> ((String) s).toUpperCase());
        // concat appends the second sequence after the first, so the unmapped "c" comes last.
        List joined = SequencesKt.toList(SequencesKt.concat(upper, new ArraySequence(0, new Object[] {"c"})));
        assertEquals(Arrays.asList("A", "B", "c"), joined);
    }

    @Test
    public void flattenSkipsEmptyInnerIterators() {
        Object[] lists = {List.of(), List.of(1), List.of(), List.of(2, 3), List.of()};
        // With DEFAULT_TRANSFORM each element is iterated as a list. The empty lists add nothing,
        // and order is kept.
        TransformingSequence flat = new TransformingSequence(new ArraySequence(0, lists), SequenceLambdas.DEFAULT_TRANSFORM);
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(flat));
    }
}
