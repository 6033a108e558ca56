package app.billing;

import app.billing2.BillingRepository;

import app.coroutines.CoroutineContinuation;

import app.ref.RuntimeChecks;

import app.subscriptions.SubscriptionsState;

public final class ProductQueryUseCase {
    private final BillingRepository repository;

    public ProductQueryUseCase(BillingRepository billingRepository) {
        RuntimeChecks.checkParameterNotNull(billingRepository, "billingRepository");
        this.repository = billingRepository;
    }

    /**
     * Passes the continuation straight through and returns the repository's result unchanged; this
     * class adds no logic of its own.
     */
    public final Object fetchProducts(CoroutineContinuation<? super SubscriptionsState> continuation) {
        return this.repository.fetchProducts(continuation);
    }
}
