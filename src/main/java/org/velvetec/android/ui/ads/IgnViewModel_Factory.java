/*
 * Creates IgnViewModel instances for Dagger, pulling a ProductRepository from a Provider for each
 * new instance.
 */
package org.velvetec.android.ui.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.velvetec.android.repositories.ProductRepository;

public final class IgnViewModel_Factory implements Factory<IgnViewModel> {
    private final Provider<ProductRepository> productRepositoryProvider;

    public IgnViewModel_Factory(Provider<ProductRepository> provider) {
        this.productRepositoryProvider = provider;
    }

    @Override
    public IgnViewModel get() {
        // Fetches the repository on each get, so every call builds a separate view model.
        return newInstance(productRepositoryProvider.get());
    }

    public static IgnViewModel_Factory create(Provider<ProductRepository> provider) {
        return new IgnViewModel_Factory(provider);
    }

    /**
     * Builds the view model from a repository the caller already holds, without going through the
     * provider.
     */
    public static IgnViewModel newInstance(ProductRepository productRepository) {
        return new IgnViewModel(productRepository);
    }
}
