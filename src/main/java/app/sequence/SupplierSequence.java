package app.sequence;

import java.util.Iterator;

import functions.NoArgFunction;
import functions.OneArgFunction;

import generators.SeedSupplier;
import generators.StepFunctions;

/**
 * Holds a seed supplier and the default step; the produced elements come from SupplierIterator.
 */
public final class SupplierSequence implements ElementSequence {
    public final OneArgFunction transformer;
    public final NoArgFunction supplier;

    public SupplierSequence(SeedSupplier seedSupplier) {
        this.supplier = seedSupplier;
        this.transformer = StepFunctions.DEFAULT;
    }

    @Override
    public final Iterator iterator() {
        return new SupplierIterator(this);
    }
}
