/*
 * Holds a seed supplier and the StepFunctions.DEFAULT transformer, and gives each iterator()
 * caller a new SupplierIterator built from this sequence.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import generators.SeedSupplier;
import generators.StepFunctions;

public final class SupplierSequence implements Sequence {
    public final Function1 transformer;
    public final Function0 supplier;

    public SupplierSequence(SeedSupplier seedSupplier) {
        this.supplier = seedSupplier;
        // The transformer is fixed here and cannot be set through the constructor.
        this.transformer = StepFunctions.DEFAULT;
    }

    @Override
    public final Iterator iterator() {
        return new SupplierIterator(this);
    }
}
