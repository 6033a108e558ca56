package app.exception;

import app.coroutines.DelaySupport;
import app.coroutines.MainDispatcherBase;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ExceptionHandlerBase extends MainDispatcherBase implements DelaySupport {
    /**
     * The marker argument is ignored; it only gives outside access to the private constructor.
     */
    public ExceptionHandlerBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ExceptionHandlerBase() {
    }
}
