package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts a coroutine in a scope, as Kotlin's {@code scope.launch(context) { block }} does. */
public final class CoroutineStarter {
    private CoroutineStarter() {}

    /**
     * Bit 1 of flags (or a null context) leaves the scope's own context; the coroutine starts at
     * once ({@link CoroutineStart#DEFAULT}).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        if ((flags & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
