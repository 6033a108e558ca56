/*
 * Base activity that performs Hilt injection for MainActivity. The constructor registers a
 * context-available listener that calls inject. inject gets the generated component from a lazily
 * created ActivityComponentManager and passes the activity to MainActivityInjector. onCreate uses
 * the same manager to fetch the SavedStateHandleHolder when the application is a
 * GeneratedComponentManager, and onDestroy clears that holder. The concrete subclass must be
 * MainActivity, or the cast in inject fails.
 */
package org.velvetec.android.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
    private SavedStateHandleHolder componentManager;

    /**
     * Volatile, so the double-checked creation in getActivityComponentManager gives other threads
     * a fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object lock = new Object();

    /**
     * Set before the injection call, so repeated context callbacks inject once, and a failed
     * injection is not retried.
     */
    private boolean injected = false;

    HiltInjectableActivity ( )
    {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener ( )
    {
        addOnContextAvailableListener( new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable ( Context context )
            {
                inject();
            }
        } );
    }

    private void injectIfNeeded ( )
    {
        if (getApplication() instanceof GeneratedComponentManager)
        {
            // Kept in a field so onDestroy clears this same holder; it stays null when the
            // application is not a GeneratedComponentManager.
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid())
            {
                componentManager.setExtras( getDefaultViewModelCreationExtras() );
            }
        }
    }

    public final ActivityComponentManager getActivityComponentManager ( )
    {
        if (activityComponentManager == null)
        {
            synchronized ( lock )
            {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (activityComponentManager == null)
                {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager ( )
    {
        return new ActivityComponentManager( this );
    }

    protected void inject ( )
    {
        if (!injected)
        {
            injected = true;
            ( ( MainActivityInjector ) generatedComponent() ).injectMainActivity( ( MainActivity ) UnsafeCasts.unsafeCast( this ) );
        }
    }

    @Override
    public final java.lang.Object generatedComponent ( )
    {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate ( Bundle bundle )
    {
        super.onCreate( bundle );
        injectIfNeeded();
    }

    @Override
    protected void onDestroy ( )
    {
        super.onDestroy();
        // componentManager is null when onCreate skipped the holder lookup.
        if (componentManager != null)
        {
            componentManager.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory ( )
    {
        // Every default view model factory is passed through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory() );
    }
}
