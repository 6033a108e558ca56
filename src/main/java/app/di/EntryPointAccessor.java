package app.di;

import app.components.ApplicationLookup;
import app.entrypoints.EntryPointResolver;

import android.content.Context;

public final class EntryPointAccessor {
    public static final EntryPointAccessor INSTANCE = new EntryPointAccessor();

    private EntryPointAccessor() {
    }

    public static final <T> T getEntryPoint(Context context, Class<T> entryPoint) {
        // Goes through the application context, so any Context, such as an Activity, yields the
        // same application-level lookup.
        return EntryPointResolver.get(ApplicationLookup.getApplication(context.getApplicationContext()), entryPoint);
    }
}
