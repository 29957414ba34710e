/*
 * Serialized form of SerializableRandom: readResolve turns any deserialized holder back into
 * RandomBase.SERIALIZABLE_RANDOM, so deserialization keeps that single shared instance.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomHolder implements Serializable {
    public static final SerializableRandomHolder INSTANCE;
    private static final long serialVersionUID = 0;

    static {
        SerializableRandomHolder serializableRandomHolder = new SerializableRandomHolder();
        INSTANCE = serializableRandomHolder;
    }

    private final Object readResolve() {
        return RandomBase.SERIALIZABLE_RANDOM;
    }
}
