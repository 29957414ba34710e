/*
 * Base class for random sources; SERIALIZABLE_RANDOM forwards to DEFAULT_RANDOM, which the
 * platform support implementation supplies.
 */
package random;

import platform.PlatformSupport;

public abstract class RandomBase {
    public static final SerializableRandom SERIALIZABLE_RANDOM = new SerializableRandom();
    public static final RandomBase DEFAULT_RANDOM = PlatformSupport.implementation.defaultRandom();

    public abstract int nextInt2();
}
