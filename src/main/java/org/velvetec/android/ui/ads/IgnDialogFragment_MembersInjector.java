/*
 * Gives the Dagger framework the step that sets the dialog fragment's viewModelFactory field,
 * taking the factory from a Provider each time injectMembers runs.
 */
package org.velvetec.android.ui.ads;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class IgnDialogFragment_MembersInjector implements MembersInjector<IgnDialogFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public IgnDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<IgnDialogFragment> create(Provider<ViewModelFactory> provider) {
        return new IgnDialogFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(IgnDialogFragment ignDialogFragment) {
        // Asks the provider for a factory on every call, so whether fragments share one instance
        // depends on how that provider is bound.
        injectViewModelFactory(ignDialogFragment, this.viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible from this package. Callers can also
     * use this method without a provider.
     */
    public static void injectViewModelFactory(IgnDialogFragment ignDialogFragment, ViewModelFactory viewModelFactory) {
        ignDialogFragment.viewModelFactory = viewModelFactory;
    }
}
