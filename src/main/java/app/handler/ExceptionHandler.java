package app.handler;

import android.os.Build;

import d3.n_2;

import fa.i_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import wa.x_2;

public final class ExceptionHandler extends fa.a_2 implements x_2 {
    /**
     * Holds this until the lookup runs, then the Method or null. Being volatile, later calls see
     * the result. A race only repeats the lookup.
     */
    private volatile Object _preHandler = this;

    public ExceptionHandler() {
        super(n_2.y);
    }

    /**
     * On API 26-27, passes the exception to Thread's hidden uncaught-exception pre-handler,
     * looked up reflectively once and cached in _preHandler.
     */
    @Override
    public final void x(i_2 context, Throwable th) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (26 <= sdkInt && sdkInt < 28) {
            Object obj = this._preHandler;
            Method method;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method can be invoked with a null receiver. Anything
                    // else is treated as absent.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    // A failed lookup is cached as null, so it is never retried.
                    method = null;
                }
                this._preHandler = method;
            }
            Object preHandler;
            if (method != null) {
                preHandler = method.invoke(null, new Object[0]);
            } else {
                preHandler = null;
            }
            // A return value that is not a handler is ignored.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
