package helpers;

import java.util.Random;

/**
 * A per-thread value whose first value on each thread is made by kind: 9 is a new Random.
 */
public final class LocalInstance extends ThreadLocal {
    public final int kind;

    public LocalInstance(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (this.kind) {
            case 9:
                return new Random();
            default:
                return null;
        }
    }
}
