package platform;

import random.RandomBase;
import random.StorageRandom;

/**
 * The platform's parts that the runtime asks for.
 */
public class PlatformSupport {
    public static final PlatformSupport implementation = new PlatformSupport();

    /**
     * The generator behind the shared Random: one java.util.Random per thread.
     */
    public RandomBase defaultRandom() {
        return new StorageRandom();
    }
}
