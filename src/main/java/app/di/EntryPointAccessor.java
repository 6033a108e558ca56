/*
 * Looks up a Hilt entry point from any Context through the application's generated component, so
 * code outside injected classes can reach bindings.
 */
package app.di;

import android.content.Context;

import app.di.components.AppComponents;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPointAccessor {
    public static final EntryPointAccessor INSTANCE = new EntryPointAccessor();

    private EntryPointAccessor() {
    }

    public static final <T> T get(Context context, Class<T> entryPoint) {
        // The application object must implement GeneratedComponentManager, or this cast throws
        // ClassCastException.
        Object component = ((GeneratedComponentManager<?>) Contexts.getApplication(context.getApplicationContext())).generatedComponent();
        // An AppComponents component answers directly; any other component goes through Hilt's
        // generic EntryPoints lookup.
        return component instanceof AppComponents ? ((AppComponents) component).entryPoint(entryPoint) : EntryPoints.get(component, entryPoint);
    }
}
