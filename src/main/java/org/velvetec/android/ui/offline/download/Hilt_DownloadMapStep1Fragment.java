/*
 * Base fragment that connects DownloadMapStep1Fragment to Hilt. On attach it wraps the host
 * context in a component context wrapper, then runs injection through the generated component at
 * most once per instance. getContext hands out that wrapper instead of the plain context. The
 * layout inflater is cloned over a wrapper so that inflation sees the same component.
 */
package org.velvetec.android.ui.offline.download;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class Hilt_DownloadMapStep1Fragment extends CommonMapFragment {
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private boolean injected21 = false;

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper. When it is true, getContext keeps returning
            // the wrapper even after the base context becomes null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject and attach can happen repeatedly, so this flag lets
        // only the first call reach the injector.
        if (!this.injected21) {
            this.injected21 = true;
            // Casts the generated component to the step-one injector interface and passes it this
            // fragment cast to its subclass.
            DownloadMapStep1FragmentInjector fragmentInjector = (DownloadMapStep1FragmentInjector)((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            DownloadMapStep1Fragment mainInjector = (DownloadMapStep1Fragment) UnsafeCasts.unsafeCast(this);
            fragmentInjector.injectDownloadMapStep1Fragment(mainInjector);
        }

    }

    @Override
    @Nullable
    public Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Any activity is accepted before a wrapper exists. After that, the activity must match
        // the one the wrapper was built over, or checkState fails.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(
            sameActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return clonedInflater;
    }
}
