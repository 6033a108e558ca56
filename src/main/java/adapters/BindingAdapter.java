/*
 * Shows a list of items in a RecyclerView with one view binding per row, and leaves the row work
 * to a Delegate. onCreateViewHolder asks it for a binding. onBindViewHolder stores the row's item
 * on the holder and asks the delegate to fill the binding. onViewRecycled hands that same item
 * back so the delegate can clear the row. The adapter owns the item list, and setItems or clear
 * redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are view bindings; a {@link Delegate} creates, fills and clears each
 * row's binding.
 *
 * @param <T> the item type
 * @param <B> the row binding type
 */
public class BindingAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder<B>> {

    /**
     * Makes and fills the rows of a {@link BindingAdapter}.
     */
    public abstract static class Delegate<T, B extends ViewBinding> {
        public abstract B createItemBinding(LayoutInflater inflater, ViewGroup parent);

        public abstract Long getItemId(T item);

        public abstract void bindItem(Context context, B binding, T item, List<? extends Object> payloads);

        public abstract void unbindItem(Context context, B binding, T item);
    }

    public static final class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;
        /**
         * Item last bound to this row, kept so a recycled row is unbound with the item it actually
         * showed even if the list changed since; null when nothing is bound.
         */
        private Object boundItem;

        BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Delegate<T, B> delegate;
    private final List<T> items = new ArrayList<>();

    public BindingAdapter(Delegate<T, B> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the screen only
     * at the next notify call.
     */
    public final List<T> getItems() {
        return items;
    }

    /**
     * Replaces the rows with the given items.
     */
    public final void setItems(List<? extends T> newItems) {
        // Clearing comes before adding, so passing getItems() itself would empty it first and
        // leave no rows.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(delegate.createItemBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        // A full bind goes through the payload path with an empty list, so the delegate sees one
        // entry point for both kinds of bind.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position, @NonNull List<Object> payloads) {
        T item = items.get(position);
        // Stored before bindItem so onViewRecycled can later find the item this row holds.
        holder.boundItem = item;
        delegate.bindItem(holder.itemView.getContext(), holder.binding, item, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull BindingViewHolder<B> holder) {
        @SuppressWarnings("unchecked")
        T item = (T) holder.boundItem;
        // A holder never bound, or already unbound, has no item and is skipped.
        if (item != null) {
            // Cleared before unbindItem so a second recycle of the same holder does not unbind the
            // item twice.
            holder.boundItem = null;
            delegate.unbindItem(holder.itemView.getContext(), holder.binding, item);
        }
    }
}
