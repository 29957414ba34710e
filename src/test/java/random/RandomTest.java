/*
 * Checks that SERIALIZABLE_RANDOM draws from the per-thread Random behind DEFAULT_RANDOM, and that
 * deserializing it gives back the same shared instance.
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

import org.junit.Test;

public class RandomTest {
    @Test
    public void sharedRandomDrawsFromThePerThreadRandomAndDeserializesToItself() throws Exception {
        ((StorageRandom) RandomBase.DEFAULT_RANDOM).getRandom().setSeed(42);
        // After seeding with 42, the first nextInt2 must match the first nextInt of a new
        // Random(42).
        assertEquals(new Random(42).nextInt(), RandomBase.SERIALIZABLE_RANDOM.nextInt2());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RandomBase.SERIALIZABLE_RANDOM);
        }
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Reading the object back yields the existing shared instance, not a copy.
        assertSame(RandomBase.SERIALIZABLE_RANDOM, back);
    }
}
