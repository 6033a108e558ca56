/*
 * Base DialogFragment that wires Hilt injection into its subclass. The component manager is
 * created lazily under double-checked locking, and both onAttach overloads build the context
 * wrapper once and then inject once by casting the generated component to FragmentInjector.
 * getContext and onGetLayoutInflater hand out the Hilt-wrapped context, and the default ViewModel
 * factory is routed through Hilt's fragment factory. Injected fields are only filled after
 * onAttach has run.
 */
package org.velvetec.android.ui.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager<Object> {

	private ContextWrapper contextWrapper;

	/**
	 * Recorded when the wrapper is built; when true, getContext keeps returning the wrapper even
	 * after the fragment's own context becomes null.
	 */
	private boolean hiltContext;

	/**
	 * Volatile, so the unlocked first check in getComponentManager sees a fully built manager; the
	 * lock makes sure only one manager is created.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();

	/**
	 * Guards injection so that attach callbacks arriving through both onAttach overloads inject
	 * only once.
	 */
	private boolean injected = false;

	InjectableFragment() {
	}

	InjectableFragment(int layoutId) {
		super(layoutId);
	}

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && !hiltContext) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws if a later attach brings a different activity, because the cached wrapper stays
		// tied to the first activity.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ==
						activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectIfNeeded();
	}

	protected void injectIfNeeded() {
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject(UnsafeCasts.<TrackingDialogFragment>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment receive a context wrapped by Hilt.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
		// Routes ViewModel creation through Hilt's fragment factory, with the superclass factory
		// passed in as the default.
		return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
	}
}
