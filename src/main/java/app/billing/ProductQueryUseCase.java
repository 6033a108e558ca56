/*
 * Wraps product loading as a use case: it passes the coroutine Continuation straight to the
 * billing repository, which returns either the SubscriptionsState or the suspension marker.
 */
package app.billing;

import app.billing2.BillingRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ProductQueryUseCase {
    private final BillingRepository repository;

    public ProductQueryUseCase(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        this.repository = billingRepository;
    }

    public final Object fetchProducts(Continuation<? super SubscriptionsState> continuation) {
        return this.repository.fetchProducts(continuation);
    }
}
