/*
 * Coroutine exception handler that, only on API levels 26 and 27, forwards exceptions to Thread's
 * uncaught-exception pre-handler, which it finds through reflection. On every other API level it
 * does nothing.
 */
package app.handler;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this as a "not looked up yet" marker, then the resolved Method, or null, after the
     * first lookup. The field is volatile so other threads see the cached result.
     */
    private volatile Object _preHandler = this;

    public ExceptionHandler() {
        // Registers under CoroutineExceptionHandler.Key, so a coroutine context finds this element
        // as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * On API 26-27, passes the exception to Thread's hidden uncaught-exception pre-handler,
     * looked up reflectively once and cached in _preHandler.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        int sdkInt = Build.VERSION.SDK_INT;
        // O is 26 and P is 28, so the range covers 26 and 27 only.
        if (Build.VERSION_CODES.O <= sdkInt && sdkInt < Build.VERSION_CODES.P) {
            Object obj = this._preHandler;
            Method method;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // The method is invoked below with a null receiver, so one that is not public
                    // static is treated as unavailable.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // A failed lookup also stores null, so later calls skip reflection unless two
                // threads race on the first call.
                this._preHandler = method;
            }
            Object preHandler;
            if (method != null) {
                try {
                    preHandler = method.invoke(null, new Object[0]);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Reflection failures during invoke surface as IllegalStateException instead
                    // of being swallowed.
                    throw new IllegalStateException(e);
                }
            } else {
                preHandler = null;
            }
            // A null result, or one that is not an UncaughtExceptionHandler, is skipped and the
            // exception is not forwarded.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
