package app.billing;

import app.billing2.BillingRepository;

import app.coroutines.CoroutineContinuation;

import app.ref.RuntimeChecks;

import app.subscriptions.SubscriptionsState;

public final class PurchaseQueryUseCase {
    private final BillingRepository repository;

    public PurchaseQueryUseCase(BillingRepository billingRepository) {
        RuntimeChecks.checkParameterNotNull(billingRepository, "billingRepository");
        this.repository = billingRepository;
    }

    /**
     * Passes the continuation straight through and returns the repository's result unchanged; this
     * class adds no logic of its own.
     */
    public final Object fetchPurchases(CoroutineContinuation<? super SubscriptionsState> continuation) {
        return this.repository.fetchPurchases(continuation);
    }
}
