/*
 * A coroutine exception handler that forwards each exception to the thread's uncaught-exception
 * pre-handler, found by reflection, and does this only on Android API levels 26 and 27. The lookup
 * result is cached in a volatile field that holds the object itself until the first lookup, so a
 * failed lookup cached as null is not retried. On every other API level the handler does nothing.
 */
package app.dispatch2;

import Ib.A_2;
import Ib.z_2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements A_2 {

    // Holds the resolved pre-handler method; 'this' means the lookup has not been done yet
    private volatile java.lang.Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(z_2.b);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException,
            InvocationTargetException {
        int version = Build.VERSION.SDK_INT;
        // The range check is inclusive: 26 and 27 pass, while 25 and 28 skip all the work.
        if (26 <= version && 27 >= version) {
            java.lang.reflect.Method preHandler;
            if (this._preHandler != this) {
                preHandler = (java.lang.reflect.Method)this._preHandler;
            } else {
                try {
                    preHandler = java.lang.Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A method that is not public and static is treated like a missing one,
                    // because it is invoked below with a null receiver.
                    if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers())) {
                        preHandler = (java.lang.reflect.Method)null;
                    }
                } catch (Throwable lookupError) {
                    preHandler = (java.lang.reflect.Method)null;
                }

                // Concurrent first calls may each do the lookup, but they store the same outcome.
                this._preHandler = preHandler;
            }

            Object result;
            if (preHandler != null) {
                result = preHandler.invoke((Object)null);
            } else {
                result = null;
            }

            Thread.UncaughtExceptionHandler preHandler1;
            // Any result that is not a handler, including null, means there is no pre-handler to
            // call.
            preHandler1 = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler)result : null;
            if (preHandler1 != null) {
                preHandler1.uncaughtException(Thread.currentThread(), exception);
            }

        }
        
    }
}
