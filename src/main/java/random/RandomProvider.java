/*
 * Implements nextInt2 by asking the subclass for a java.util.Random and returning that object's
 * nextInt().
 */
package random;

import java.util.Random;

public abstract class RandomProvider extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }
}
