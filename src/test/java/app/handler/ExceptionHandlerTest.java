/*
 * Checks that ExceptionHandler is found as a CoroutineExceptionHandler service and caches its
 * pre-handler lookup only on API 26 and 27. Also checks that RunnableDisposable takes a delayed
 * task off the main handler before it runs.
 */
package app.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ServiceLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExceptionHandlerTest {
    @Test
    public void isRegisteredAndLooksUpThePreHandlerOnlyOnApi26And27() throws Exception {
        boolean registered = false;
        // ServiceLoader only sees the handler if it is registered as a service of
        // CoroutineExceptionHandler.
        for (CoroutineExceptionHandler handler : ServiceLoader.load(CoroutineExceptionHandler.class)) {
            registered |= handler instanceof ExceptionHandler;
        }
        assertTrue(registered);

        ExceptionHandler handler = new ExceptionHandler();
        // Reads the private cache field directly, because its value shows whether a lookup has
        // happened.
        Field cache = ExceptionHandler.class.getDeclaredField("_preHandler");
        cache.setAccessible(true);
        handler.handleException(EmptyCoroutineContext.INSTANCE, new RuntimeException());
        // Outside API 26–27 no lookup happens, and the field still holds the handler itself, which
        // marks it as not yet looked up.
        assertSame(handler, cache.get(handler));

        int sdk = Build.VERSION.SDK_INT;
        // Forcing API 26 makes the same handler do the lookup.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            handler.handleException(EmptyCoroutineContext.INSTANCE, new RuntimeException());
            // The JVM's Thread has no pre-handler: the failed lookup is cached as null.
            assertNull(cache.get(handler));
        } finally {
            // Restores the real SDK level so later tests are not run as API 26.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void disposeRemovesThePostedTask() {
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] ran = {false};
        Runnable task = () -> ran[0] = true;
        // The task is due in one second, and the clock is moved two, so it would run unless
        // dispose removed it.
        main.postDelayed(task, 1000);
        new RunnableDisposable(new MainHandler(main), task).dispose();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ran[0]);
    }
}
