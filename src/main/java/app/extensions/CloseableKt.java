/*
 * Closes a resource without letting its exception escape, and reports the outcome as a Kotlin
 * Result value instead.
 */
package app.extensions;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CloseableKt {

    public static final Object closeCatching(final Closeable closeable) {
        Intrinsics.checkNotNullParameter(closeable, "<this>");
        Object result;
        try {
            final kotlin.Result.Companion companion = kotlin.Result.Companion;
            closeable.close();
            result = Unit.INSTANCE;
        }
        catch (Throwable e) {
            final kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            // Any Throwable, Errors included, becomes a failure result; a successful close is
            // represented by Unit itself.
            result = ResultKt.createFailure(e);
        }
        return result;
    }
}
