/*
 * Adapts plain model objects to a FastAdapter list: setItems wraps each model in a FastItemWrapper
 * and hands the new list to the library's diff utility, which compares old and new wrappers
 * through the ItemBinding. Each wrapper sends view creation, binding and unbinding to that same
 * ItemBinding, and takes its stable id from getItemId when one is given. View types come from one
 * static map shared by every adapter and keyed by the model's qualified class name. refreshItem
 * can only find a row when getItemId returns an id.
 */
package app.fastitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FastItemAdapter<ITEM extends FastItemAdapter.ItemModel, BINDING extends androidx.viewbinding.ViewBinding> extends com.mikepenz.fastadapter.adapters.ItemAdapter<FastItemAdapter.FastItemWrapper<ITEM, BINDING>> {

    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * Static, so every adapter in the process shares one table from class name to view type.
     */
    private static final HashMap<String, Integer> typeIds = new HashMap<>();
    private final ItemBinding<ITEM, BINDING> itemBinding;
    public static final Companion Companion = new Companion();

    public static final class FastItemWrapper<ITEM extends ItemModel, BINDING extends androidx.viewbinding.ViewBinding> extends com.mikepenz.fastadapter.binding.AbstractBindingItem<BINDING> {
        private final ITEM item;
        private final ItemBinding<ITEM, BINDING> itemBinding;
        private long identifier;

        public final ITEM getItem() {
            return this.item;
        }

        public FastItemWrapper(ITEM item, ItemBinding<ITEM, BINDING> fastItemViewBinding) {
            this.item = item;
            this.itemBinding = fastItemViewBinding;
            // Starts from the library's default identifier, so setIdentifier can replace it when
            // getItemId gives null.
            this.identifier = super.getIdentifier();
        }

        @Override
        public long getIdentifier() {
            Long itemId = itemBinding.getItemId(item);
            // A non-null id from the binding always wins over any value stored through
            // setIdentifier.
            return itemId != null ? itemId : this.identifier;
        }

        @Override
        public void setIdentifier(long identifier) {
            this.identifier = identifier;
        }

        // View type ids are assigned once per item class name
        @Override
        public int getType() {
            HashMap<String, Integer> typeIds = FastItemAdapter.getTypeIds();
            ItemModel model = this.item;
            // Kotlin's qualified name is null for local or anonymous classes, so all such classes
            // share one null-keyed entry.
            String typeName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(model.getClass()).getQualifiedName();
            Object type = typeIds.get(typeName);
            // A missing name gets a random value not held by another class, stored so that class keeps
            // the same id while the process runs.
            if (type == null) {
                int newType;
                do {
                    newType = kotlin.random.Random.Default.nextInt();
                } while (typeIds.containsValue(newType));
                type = newType;
                typeIds.put(typeName, (Integer) type);
            }
            return (int) type;
        }

        @Override
        public void bindView(BINDING binding, List<? extends Object> payloads) {
            // The library's own bind runs first, then the model-specific binding, using the
            // context of the inflated root view.
            super.bindView(binding, payloads);
            ITEM item = this.item;
            ItemBinding<ITEM, BINDING> fastItemViewBinding = this.itemBinding;
            Context context = binding.getRoot().getContext();
            fastItemViewBinding.bindItem(context, binding, item, payloads);
        }

        @Override
        public BINDING createBinding(LayoutInflater inflater, ViewGroup parent) {
            return itemBinding.createItemBinding(inflater, parent);
        }

        @Override
        public void unbindView(BINDING binding) {
            // Mirrors bindView: library cleanup first, then the binding's unbindItem for this
            // row's model.
            super.unbindView(binding);
            ITEM item = this.item;
            ItemBinding<ITEM, BINDING> fastItemViewBinding = this.itemBinding;
            Context context = binding.getRoot().getContext();
            fastItemViewBinding.unbindItem(context, binding, item);
        }
    }

    /**
     * Holds everything item-specific: view inflation, binding, an optional stable id and the diff
     * tests; subclasses must supply the three abstract view methods.
     */
    public static abstract class ItemBinding<ITEM extends ItemModel, BINDING extends androidx.viewbinding.ViewBinding> implements com.mikepenz.fastadapter.diff.DiffCallback<FastItemWrapper<ITEM, BINDING>> {
        public abstract BINDING createItemBinding(LayoutInflater inflater, ViewGroup parent);

        public abstract void bindItem(Context context, BINDING binding, ITEM Item, List<? extends Object> payloads);

        public abstract void unbindItem(Context context, BINDING binding, ITEM Item);

        public Long getItemId(ITEM Item) {
            // Null means the item has no stable id, so wrappers fall back to their own identifier
            // and diffing falls back to instance identity.
            return null;
        }

        @Override
        public boolean areItemsTheSame(FastItemWrapper<ITEM, BINDING> oldItem, FastItemWrapper<ITEM, BINDING> newItem) {
            // Without an id from getItemId, items match only when they are the same instance.
            return areItemsTheSame(oldItem.getItem(), newItem.getItem());
        }

        /**
         * The same test on the items themselves: equal ids from getItemId, or the same instance
         * when there is no id.
         */
        public boolean areItemsTheSame(ITEM oldItem, ITEM newItem) {
            Long oldId = getItemId(oldItem);
            // Only the old item's id picks the branch; if the old item has id 5 and the new one
            // returns null, equals gives false.
            return oldId != null ? oldId.equals(getItemId(newItem)) : oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(FastItemWrapper<ITEM, BINDING> oldItem, FastItemWrapper<ITEM, BINDING> newItem) {
            return isContentEqual(oldItem.getItem(), newItem.getItem());
        }

        public boolean isContentEqual(ITEM oldItem, ITEM newItem) {
            // By default, matched items count as unchanged, so the diff reports no content change
            // unless a subclass overrides this.
            return true;
        }

        @Override
        public Void getChangePayload(FastItemWrapper<ITEM, BINDING> oldItem, int oldItemPosition, FastItemWrapper<ITEM, BINDING> newItem, int newItemPosition) {
            // No payload is produced, so a changed row is rebound in full.
            return null;
        }
    }

    public FastItemAdapter(ItemBinding<ITEM, BINDING> fastItemViewBinding) {
        this.itemBinding = fastItemViewBinding;
    }

    public static final HashMap getTypeIds() {
        return typeIds;
    }

    public final void refreshItem(ITEM t) {
        // Items without an id are ignored, since the row is located by identifier.
        Long itemId = itemBinding.getItemId(t);
        if (itemId != null) {
            com.mikepenz.fastadapter.FastAdapter<FastItemWrapper<ITEM, BINDING>> factories = getFastAdapter();
            // The position is looked up in the FastAdapter, which is also the RecyclerView adapter
            // notified next.
            int position = factories.getPosition(itemId);
            RecyclerView.Adapter adapter = getFastAdapter();
            adapter.notifyItemChanged(position);
        }
    }

    public final ItemBinding<ITEM, BINDING> getItemBinding() {
        return itemBinding;
    }

    public final void setItems(List<? extends ITEM> t) {
        // New wrappers are built on every call, so whether a row matches an old one depends only
        // on the binding's diff callbacks.
        List<FastItemWrapper<ITEM, BINDING>> wrappingItems = new ArrayList<>();
        Iterator<? extends ITEM> it = t.iterator();
        while (it.hasNext()) {
            wrappingItems.add(new FastItemWrapper<>(it.next(), itemBinding));
        }

        com.mikepenz.fastadapter.diff.FastAdapterDiffUtil differ = com.mikepenz.fastadapter.diff.FastAdapterDiffUtil.INSTANCE;
        // calculateDiff compares the new list with the current items, and set applies the new list
        // together with the resulting change notifications.
        differ.set(this, differ.calculateDiff(this, wrappingItems, itemBinding));
    }

    /**
     * Marker type that bounds ITEM; it declares no members.
     */
    public interface ItemModel {
    }

}
