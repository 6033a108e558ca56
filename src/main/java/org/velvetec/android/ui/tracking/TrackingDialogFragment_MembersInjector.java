/*
 * Dagger members injector that sets the fragment's viewModelFactory field, calling the provider
 * once for each injectMembers call.
 */
package org.velvetec.android.ui.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.velvetec.android.di.factories.ViewModelFactory;

public final class TrackingDialogFragment_MembersInjector implements MembersInjector<TrackingDialogFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public TrackingDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TrackingDialogFragment> create(
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new TrackingDialogFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(TrackingDialogFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            TrackingDialogFragment instance, ViewModelFactory viewModelFactory) {
        // Writes the field directly, so the field must stay visible to this package; the static
        // form lets callers inject a factory without a Provider.
        instance.viewModelFactory = viewModelFactory;
    }
}
