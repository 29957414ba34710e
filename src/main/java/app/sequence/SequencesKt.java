/*
 * Static sequence helpers. concat packs two sequences into one ArraySequence and returns a
 * TransformingSequence over it. toList drains any sequence into a read-only list.
 */
package app.sequence;

import arrays.ArraySequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

import lambdas.SequenceLambdas;

import lists.ListUtils;

public abstract class SequencesKt extends SequenceBase {
    public static final TransformingSequence concat(MappingSequence mappingSequence, ArraySequence arraySequence) {
        Sequence[] sequences = {mappingSequence, arraySequence};
        ArraySequence combined = new ArraySequence(0, sequences);
        if ((Object) combined instanceof MappingSequence) {
            MappingSequence mappingSequence2 = (MappingSequence) (Object) combined;
            return new TransformingSequence(mappingSequence2.source, mappingSequence2.transform);
        }
        // When iterated, each element of combined (the two given sequences) goes through
        // DEFAULT_TRANSFORM and then TransformingSequence's TO_ITERATOR flattener.
        return new TransformingSequence(combined, SequenceLambdas.DEFAULT_TRANSFORM);
    }

    /**
     * Consumes the whole sequence, so an endless sequence never returns, and an empty one gives an
     * empty list.
     */
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return ListUtils.toReadOnly(arrayList);
    }
}
