/*
 * Base for a Hilt-injected fragment: it wraps the host context in a component context, injects the
 * fragment once on attach, and hands out a layout inflater tied to that wrapper. Each onAttach
 * overload builds the wrapper before inject runs, and getContext returns the wrapper rather than
 * the raw context. inject casts this instance to OfflineZonesFragment, so a subclass of any other
 * type fails with a ClassCastException.
 */
package app.offlinemaps;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.velvetec.android.components.fragments.VelvetecFragment;

public abstract class HiltBaseFragment extends VelvetecFragment {
    /**
     * Built once, on first attach or first getContext call, and reused after that.
     */
    private ContextWrapper componentContext2;
    /**
     * Set from the FragmentGetContextFix flag. When true, getContext still builds and returns the
     * wrapper while the fragment has no context of its own.
     */
    private boolean injectedFromParent;
    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
     */
    private boolean injected2 = false;

    HiltBaseFragment() {}

    private void initializeComponentContext() {
        if (this.componentContext2 == null) {
            this.componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ((FragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OfflineZonesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment is detached and the flag is false.
        if (super.getContext() == null && !this.injectedFromParent) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext2;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware context, so views inflated for this fragment
        // resolve through its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
