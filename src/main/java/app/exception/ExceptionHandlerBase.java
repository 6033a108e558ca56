/*
 * Abstract coroutine main dispatcher that also supports delays; its public constructor takes a
 * Kotlin marker and forwards to the private one.
 */
package app.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class ExceptionHandlerBase extends MainCoroutineDispatcher implements Delay {
    public ExceptionHandlerBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ExceptionHandlerBase() {
    }
}
