// Stand-in for Google Play services' Task (not served on Maven Central): a result that is
// already known when the task is made (Tasks.forResult / Tasks.forException). Listeners run at once.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract T getResult();

    public abstract Exception getException();

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (isSuccessful()) {
            listener.onSuccess(getResult());
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!isSuccessful() && getException() != null) {
            listener.onFailure(getException());
        }
        return this;
    }
}
