/*
 * Shows a list of plain items in a FastAdapter list without writing one item class per model. Each
 * item is wrapped in a FastItem that hands view creation, binding, unbinding and identifiers to
 * one shared FastItemViewBinding. The same object also acts as the DiffCallback. update() diffs
 * the new wrappers against the current ones and applies only the changes. View types come from a
 * process-wide map keyed by the item's class name.
 */
package org.velvetec.android.ui.helpers.fastadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.diff.DiffCallback
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import kotlin.random.Random

class BaseFastItemAdapter<ITEM, BINDING : ViewBinding>(
    private val fastItemViewBinding: FastItemViewBinding<ITEM, BINDING>
) : ItemAdapter<BaseFastItemAdapter.FastItem<ITEM, BINDING>>() {

    fun update(items: List<ITEM>) {
        // Every wrapper shares the adapter's single binding object, so per-item state must live in
        // the item itself.
        val fastItems = items.map { FastItem(it, fastItemViewBinding) }
        // The binding serves as the DiffCallback, so its identifier and content rules decide which
        // rows move, change or get rebound.
        FastAdapterDiffUtil.set(this, FastAdapterDiffUtil.calculateDiff(this, fastItems, fastItemViewBinding))
    }

    class FastItem<ITEM, BINDING : ViewBinding>(
        val item: ITEM,
        val fastItemViewBinding: FastItemViewBinding<ITEM, BINDING>
    ) : AbstractBindingItem<BINDING>() {

        // One view type per item class, picked randomly on first use
        override val type: Int
            get() = TYPES.getOrPut(item!!::class.qualifiedName!!) { Random.nextInt() }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BINDING =
            fastItemViewBinding.createBinding(inflater, parent)

        override fun bindView(binding: BINDING, payloads: List<Any>) {
            // The base behaviour runs before the custom bind, and again before the custom unbind.
            super.bindView(binding, payloads)
            fastItemViewBinding.bind(binding.root.context, binding, item, payloads)
        }

        override fun unbindView(binding: BINDING) {
            super.unbindView(binding)
            fastItemViewBinding.unbind(binding.root.context, binding, item)
        }

        /**
         * The binding's identifier wins when non-null. The stored field is used only when
         * getIdentifier returns null, for example with the default implementation.
         */
        override var identifier: Long = super.identifier
            get() = this.fastItemViewBinding.getIdentifier(item) ?: field
            set(value) {
                // A set value is ignored on read whenever the binding supplies an identifier.
                field = value
            }
    }

    abstract class FastItemViewBinding<ITEM, BINDING : ViewBinding> :
        DiffCallback<FastItem<ITEM, BINDING>> {

        open fun getIdentifier(item: ITEM): Long? = null

        abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BINDING

        abstract fun bind(context: Context, binding: BINDING, item: ITEM, payloads: List<Any>)
        abstract fun unbind(context: Context, binding: BINDING, item: ITEM)

        override fun areItemsTheSame(oldItem: FastItem<ITEM, BINDING>,
                                     newItem: FastItem<ITEM, BINDING>): Boolean {
            // Identity rests only on identifiers, so items without a distinct identifier can be
            // matched wrongly.
            return oldItem.identifier == newItem.identifier
        }

        override fun areContentsTheSame(oldItem: FastItem<ITEM, BINDING>,
                                        newItem: FastItem<ITEM, BINDING>): Boolean =
            areItemContentsTheSame(oldItem.item, newItem.item)

        /**
         * The default false makes every matched item count as changed, so it is rebound on each
         * update.
         */
        open fun areItemContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean = false

        /**
         * Returning null gives no partial payload, so changed items are rebound in full.
         */
        override fun getChangePayload(oldItem: FastItem<ITEM, BINDING>,
                                      oldItemPosition: Int,
                                      newItem: FastItem<ITEM, BINDING>,
                                      newItemPosition: Int): Any? = null

    }

    companion object {
        /**
         * The map is shared by all adapters, so one class keeps the same view type everywhere in
         * the process.
         */
        private val TYPES = hashMapOf<String, Int>()
    }
}
