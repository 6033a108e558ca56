/*
 * Hosts items of different model classes in one frame-container row type by passing each call to a
 * per-class ItemBinding, looked up by the canonical name of the wrapped model's class. Bindings
 * must be registered before items of that class are compared, bound or asked for an id. bindItem
 * inflates the inner binding into the frame and stores it on the WrappedItem. unbindItem reads
 * that stored binding, so it relies on a bindItem for the same wrapped item having run first.
 */
package app.fastitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.FrameContainerBinding

class BindingItemAdapter : FastItemAdapter.ItemBinding<BindingItemAdapter.WrappedItem, FrameContainerBinding>() {

    class WrappedItem(val item: FastItemAdapter.ItemModel) : FastItemAdapter.ItemModel {

        /**
         * Set in bindItem to the inflated inner binding; unbindItem dereferences it with !!.
         */
        var viewHolder : ViewBinding? = null

        companion object Factory {

            /**
             * Returns a new list with one WrappedItem per input item, in the same order; an empty
             * input gives an empty list.
             */
            fun <T : FastItemAdapter.ItemModel> wrapAll(
                items: List<T>
            ): List<WrappedItem> {
                val _items = ArrayList<WrappedItem>()
                for (item in items) {
                    _items.add(WrappedItem(item))
                }
                return _items
            }

        }
    }

    /**
     * Keyed by canonicalName, so only the exact runtime class of a model matches, not its
     * superclasses.
     */
    private val bindingsByClass = HashMap<String, FastItemAdapter.ItemBinding<*, *>>()


    fun registerBinding(
        anItemClass : Class<*>,
        fastItemViewBinding : FastItemAdapter.ItemBinding<*, *>
    ): BindingItemAdapter {
        bindingsByClass[anItemClass.canonicalName!!] = fastItemViewBinding
        return this
    }



    @Suppress("UNCHECKED_CAST")
    override fun isContentEqual(oldItem: WrappedItem, newItem: WrappedItem): Boolean {

        val oldBinding = bindingsByClass[oldItem.item.javaClass.canonicalName!!]

        // Items whose classes map to different bindings are reported as unequal without consulting
        // either binding.
        if (oldBinding != bindingsByClass[newItem.item.javaClass.canonicalName!!]) {
            return false
        }

        return (oldBinding as FastItemAdapter.ItemBinding<FastItemAdapter.ItemModel, ViewBinding>).isContentEqual(
            oldItem.item,
            newItem.item
        )
    }


    @Suppress("UNCHECKED_CAST")
    override fun bindItem(
        context: Context,
        binding: FrameContainerBinding,
        item: WrappedItem,
        payloads: List<Any>
    ) {
        val itemBinding = bindingsByClass[item.item.javaClass.canonicalName!!]
                as FastItemAdapter.ItemBinding<FastItemAdapter.ItemModel, ViewBinding>?

        if (itemBinding != null) {

            val inflater = LayoutInflater.from(context)

            // Each bind inflates a fresh inner view, clears the frame's old children and adds the
            // new one. The incoming payloads are not forwarded; the inner binding always gets an
            // empty list.
            itemBinding.createItemBinding(inflater, binding.root)?.let {

                item.viewHolder = it



                binding.root.removeAllViews()
                binding.root.addView(it.root)

                itemBinding.bindItem(context, it,item.item, emptyList())

            }
        }
    }

    override fun createItemBinding(inflater: LayoutInflater, group: ViewGroup): FrameContainerBinding {
        return FrameContainerBinding.inflate(inflater, group, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemId(item: WrappedItem): Long? {
        val itemBinding = bindingsByClass[item.item.javaClass.canonicalName!!]

        return (itemBinding as FastItemAdapter.ItemBinding<FastItemAdapter.ItemModel, ViewBinding>).getItemId(item.item)
    }

    override fun areItemsTheSame(oldItem: WrappedItem, newItem: WrappedItem): Boolean {
        return super.areItemsTheSame(oldItem, newItem)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbindItem(context: Context, binding: FrameContainerBinding, item: WrappedItem){

        bindingsByClass[item.item.javaClass.canonicalName!!]?.let {
            (it as FastItemAdapter.ItemBinding<FastItemAdapter.ItemModel, ViewBinding>)
                .unbindItem(context, item.viewHolder!!, item.item)
        }

        // Runs after the inner unbind, so a recycled frame starts empty.
        binding.root.removeAllViewsInLayout()
        binding.root.removeAllViews()

    }

}
