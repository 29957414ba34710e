package generators;

import kotlin.jvm.functions.Function1;

/**
 * Steps that compute a generated sequence's next element from the previous one.
 */
public final class StepFunctions {
    /** The next whole number: a sequence seeded with n counts n, n + 1, n + 2, ... */
    public static final Function1 DEFAULT = previous -> (Integer) previous + 1;

    private StepFunctions() {}
}
