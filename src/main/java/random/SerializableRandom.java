/*
 * Random source that forwards every nextInt2 call to DEFAULT_RANDOM and serializes as the holder
 * singleton, so deserializing it yields SERIALIZABLE_RANDOM again.
 */
package random;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase implements Serializable {
    private final Object writeReplace() {
        return SerializableRandomHolder.INSTANCE;
    }

    @Override
    public final int nextInt2() {
        return RandomBase.DEFAULT_RANDOM.nextInt2();
    }
}
