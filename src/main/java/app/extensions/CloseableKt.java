package app.extensions;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CloseableKt {

    /**
     * Closes and reports the outcome as a value: Unit on success, the caught failure otherwise.
     * Any Throwable from close() is captured and never rethrown.
     */
    public static final Object closeCatching(final Closeable closeable) {
        Intrinsics.checkNotNullParameter(closeable, "<this>");
        Object result;
        try {
            final n6.p_2.a_2 companion = n6.p_2.o;
            closeable.close();
            result = n6.p_2.b(Unit.INSTANCE);
        }
        catch (Throwable e) {
            final n6.p_2.a_2 companion2 = n6.p_2.o;
            result = n6.p_2.b(ResultKt.createFailure(e));
        }
        return result;
    }
}
