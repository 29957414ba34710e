/*
 * Fetches its Random from the LocalInstance storage on every call; a null from storage fails the
 * check, and a non-Random value fails the cast.
 */
package random;

import helpers.LocalInstance;

import java.util.Random;

import runtime.Checks;

public final class StorageRandom extends RandomProvider {
    public final LocalInstance storage = new LocalInstance(9);

    @Override
    public final Random getRandom() {
        Object o = this.storage.get();
        Checks.checkValue(o, "implStorage.get()");
        return (Random) o;
    }
}
