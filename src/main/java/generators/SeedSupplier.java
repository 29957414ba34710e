package generators;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fixed first element of a generated sequence.
 */
public final class SeedSupplier implements Function0 {
    public final Object seed;

    public SeedSupplier(Object seed) {
        this.seed = seed;
    }

    @Override
    public final Object invoke() {
        return this.seed;
    }
}
