/*
 * Wraps MutableLiveData so that each value set on it is delivered to an observer at most once,
 * which keeps one-time events from replaying on resubscription. setValue raises the pending flag,
 * and the wrapping observer clears it atomically before forwarding. With several observers, only
 * the first to run receives the value.
 */
package org.velvetec.android.ui.planner

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {

    private val pending: AtomicBoolean = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a change only once per value set
        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * postValue also ends here on the main thread, so both ways of setting arm delivery.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Signals an event that carries no value.
     */
    fun call() {
        setValue(null)
    }
}
