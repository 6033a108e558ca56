package app.flow

import kotlin.coroutines.Continuation

/**
 * One subscriber's slot in an AbstractSharedFlow. Both calls run under the flow's lock.
 */
abstract class AbstractSharedFlowSlot<F> {
    /** Claims this slot for a new subscriber of [flow]; false when it is already taken. */
    abstract fun allocateLocked(flow: F): Boolean

    /** Releases this slot and returns the continuations to resume once the lock is left. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
