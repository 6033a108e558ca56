// Stand-in for the library com.mikepenz:fastadapter-extensions-binding 5.7.0 (FastAdapter's
// ViewBinding items), which Maven Central does not serve: the two classes the app uses, with the
// library's API (items built from a ViewBinding, held in a BindingViewHolder).
package com.mikepenz.fastadapter.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.items.AbstractItem

/** A ViewHolder that keeps the item's view binding. */
open class BindingViewHolder<Binding : ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

/** A FastAdapter item whose view comes from a ViewBinding instead of a layout id. */
abstract class AbstractBindingItem<Binding : ViewBinding> : AbstractItem<BindingViewHolder<Binding>>() {

    override val layoutRes: Int
        get() = throw UnsupportedOperationException("AbstractBindingItem builds its view from a binding, not a layout")

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup? = null): Binding

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindView(holder.binding, payloads)
    }

    open fun bindView(binding: Binding, payloads: List<Any>) {}

    override fun unbindView(holder: BindingViewHolder<Binding>) {
        super.unbindView(holder)
        unbindView(holder.binding)
    }

    open fun unbindView(binding: Binding) {}

    override fun attachToWindow(holder: BindingViewHolder<Binding>) {
        super.attachToWindow(holder)
        attachToWindow(holder.binding)
    }

    open fun attachToWindow(binding: Binding) {}

    override fun detachFromWindow(holder: BindingViewHolder<Binding>) {
        super.detachFromWindow(holder)
        detachFromWindow(holder.binding)
    }

    open fun detachFromWindow(binding: Binding) {}

    override fun createView(ctx: Context, parent: ViewGroup?): View =
        createBinding(LayoutInflater.from(ctx), parent).root

    override fun getViewHolder(parent: ViewGroup): BindingViewHolder<Binding> =
        getViewHolder(createBinding(LayoutInflater.from(parent.context), parent))

    open fun getViewHolder(viewBinding: Binding): BindingViewHolder<Binding> = BindingViewHolder(viewBinding)

    override fun getViewHolder(v: View): BindingViewHolder<Binding> =
        throw UnsupportedOperationException("AbstractBindingItem makes its view holder from a binding")
}
