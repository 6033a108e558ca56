package app.flow

import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {

    private var _slots: Array<S?>? = null // Current array of slots

    private var nextIndex = 0 // Index at which the search for a free slot starts

    private var subscriptionCount = 0 // Current number of subscribers

    protected fun getSlots(): Array<S?>? = _slots

    /**
     * The slot array starts at size 2 and doubles once every slot is held, so a free slot always
     * exists and the loop ends.
     */
    protected fun allocateSlot(): S = synchronized(this) {
        // Peek 1st free slot
        var slots = _slots
        if (slots == null) {
            slots = newSlotArray(2)
            _slots = slots
        } else if (subscriptionCount >= slots.size) {
            _slots = slots.copyOf(2 * slots.size)
            slots = _slots!!
        }
        var index = nextIndex
        var slot: S
        while (true) {
            val cur = slots[index]
            if (cur != null) slot = cur
            else {
                slot = createSlot()
                slots[index] = slot
            }
            index++
            if (index >= slots.size) index = 0
            // The search wraps from the end to index 0. It stops at the first slot that
            // allocateLocked claims.
            if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
        }
        nextIndex = index // update nextIndex
        subscriptionCount++ // increment number of subscribers
        slot
    }

    protected fun freeSlot(slot: S): Unit {
        // Continuations are collected under the lock but resumed after it, so resumed code never
        // runs while holding this monitor.
        val toResume = synchronized(this) {
            subscriptionCount--
            if (subscriptionCount == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Release continuations
        toResume.forEach { it?.resume(Unit) }
    }

    protected fun countSubscriptions(): Int = subscriptionCount

    protected abstract fun createSlot(): S
    protected abstract fun newSlotArray(size: Int): Array<S?>
}
