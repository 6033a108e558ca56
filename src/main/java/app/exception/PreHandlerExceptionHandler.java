/*
 * Coroutine exception handler that, on Android API levels 26 and 27 only, passes an uncaught
 * coroutine exception to the platform's uncaught-exception pre-handler reached by reflection on
 * Thread. The reflective Method is resolved once and cached in a volatile field. That field starts
 * out holding the handler itself, meaning "not yet looked up", and afterwards holds either the
 * Method or null. On other API levels, or when no pre-handler is available, the exception is not
 * forwarded.
 */
package app.exception;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    // Looks up Thread.getUncaughtExceptionPreHandler reflectively once and caches the result
    private final Method findPreHandler() {
        Object cached = this._preHandler;
        if (cached != this) {
            return (Method) cached;
        }
        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            // The method is accepted only if public and static, because it is invoked with a null
            // receiver and no arguments.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable unused) {
        }
        // A failed lookup is cached as null too, so later exceptions do not repeat the reflection.
        this._preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Method method = findPreHandler();
            Object invoke;
            try {
                invoke = method != null ? method.invoke(null, new Object[0]) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // handleException declares no checked exceptions; a failed call is rethrown as is.
                throw PreHandlerExceptionHandler.<RuntimeException>rethrow(e);
            }
            // A null result, or one that is not an UncaughtExceptionHandler, leaves nothing to
            // forward, so the method returns quietly.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler == null) {
                return;
            }
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
