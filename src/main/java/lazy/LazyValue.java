package lazy;

import kotlin.jvm.functions.Function0;

/**
 * A value computed by its initializer on the first {@link #getValue()} and kept from then on.
 * Thread-safe: the initializer runs at most once.
 */
public final class LazyValue<T> {
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;
    private static final Object UNSET = new Object();

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value;
        if (current == UNSET) {
            synchronized (this) {
                current = value;
                if (current == UNSET) {
                    current = initializer.invoke();
                    value = current;
                    initializer = null;
                }
            }
        }
        return (T) current;
    }
}
