package app.fastitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps plain ItemModel values in FastItemWrapper so that one ItemBinding supplies view creation,
 * binding and identity.
 */
public final class FastItemAdapter<ITEM extends FastItemAdapter.ItemModel, BINDING extends s0.a_2> extends G5.a_2<FastItemAdapter.FastItemWrapper<ITEM, BINDING>> {

    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * Static, so every adapter shares it and it lasts for the whole process.
     */
    private static final HashMap<String, Integer> typeIds = new HashMap<>();
    private final ItemBinding<ITEM, BINDING> itemBinding;
    public static final Companion Companion = new Companion();

    public static final class FastItemWrapper<ITEM extends ItemModel, BINDING extends s0.a_2> extends H5.a_2<BINDING> {
        private final ITEM item;
        private final ItemBinding<ITEM, BINDING> itemBinding;
        private long identifier;

        public final ITEM getItem() {
            return this.item;
        }

        public FastItemWrapper(ITEM item, ItemBinding<ITEM, BINDING> fastItemViewBinding) {
            this.item = item;
            this.itemBinding = fastItemViewBinding;
            this.identifier = super.c();
        }

        @Override
        public long c() {
            // A non-null id from the binding takes precedence; ItemBinding.a compares these
            // values, so ids should stay stable per item.
            Long itemId = itemBinding.getItemId(item);
            return itemId != null ? itemId : super.c();
        }

        @Override
        public void f(long identifier) {
            this.identifier = identifier;
        }

        // View type ids are assigned once per item class name
        @Override
        public int getType() {
            HashMap<String, Integer> typeIds = FastItemAdapter.getTypeIds();
            ItemModel model = this.item;
            String typeName = C6.B_2.b(model.getClass()).a();
            Object type = typeIds.get(typeName);
            // A missing name gets a value made from the current time, stored so that class keeps
            // the same id while the process runs.
            if (type == null) {
                type = G6.d_2.a(System.currentTimeMillis()).c();
                typeIds.put(typeName, (Integer) type);
            }
            return (int) type;
        }

        @Override
        public void n(BINDING binding, List<? extends Object> payloads) {
            super.n(binding, payloads);
            ITEM item = this.item;
            ItemBinding<ITEM, BINDING> fastItemViewBinding = this.itemBinding;
            Context context = binding.b().getContext();
            fastItemViewBinding.bindItem(context, binding, item, payloads);
        }

        @Override
        public BINDING o(LayoutInflater inflater, ViewGroup parent) {
            return itemBinding.createItemBinding(inflater, parent);
        }

        @Override
        public void u(BINDING binding) {
            super.u(binding);
            ITEM item = this.item;
            ItemBinding<ITEM, BINDING> fastItemViewBinding = this.itemBinding;
            Context context = binding.b().getContext();
            fastItemViewBinding.unbindItem(context, binding, item);
        }
    }

    /**
     * Subclasses must supply inflate, bind and unbind; getItemId and isContentEqual are optional,
     * defaulting to null and true.
     */
    public static abstract class ItemBinding<ITEM extends ItemModel, BINDING extends s0.a_2> implements I5.a_2<FastItemWrapper<ITEM, BINDING>> {
        public abstract BINDING createItemBinding(LayoutInflater inflater, ViewGroup parent);

        public abstract void bindItem(Context context, BINDING binding, ITEM Item, List<? extends Object> payloads);

        public abstract void unbindItem(Context context, BINDING binding, ITEM Item);

        public Long getItemId(ITEM Item) {
            return null;
        }

        @Override
        public boolean a(FastItemWrapper<ITEM, BINDING> oldItem, FastItemWrapper<ITEM, BINDING> newItem) {
            // Without an id from getItemId, this outcome rests on the superclass identifier.
            return oldItem.c() == newItem.c();
        }

        @Override
        public boolean b(FastItemWrapper<ITEM, BINDING> oldItem, FastItemWrapper<ITEM, BINDING> newItem) {
            return isContentEqual(oldItem.getItem(), newItem.getItem());
        }

        /**
         * Defaults to true, so without an override b never reports a matched item as changed.
         */
        public boolean isContentEqual(ITEM oldItem, ITEM newItem) {
            return true;
        }

        @Override
        public Void c(FastItemWrapper<ITEM, BINDING> oldItem, int oldItemPosition, FastItemWrapper<ITEM, BINDING> newItem, int newItemPosition) {
            return null;
        }
    }

    public FastItemAdapter(ItemBinding<ITEM, BINDING> fastItemViewBinding) {
        this.itemBinding = fastItemViewBinding;
    }

    public static final HashMap getTypeIds() {
        return typeIds;
    }

    /**
     * Only items with an id from getItemId can be refreshed; others are skipped without notice.
     */
    public final void refreshItem(ITEM t) {
        Long itemId = itemBinding.getItemId(t);
        if (itemId != null) {
            F5.b_2<FastItemWrapper<ITEM, BINDING>> factories = f();
            int position = factories.b0(itemId);
            RecyclerView.h_2 adapter = f();
            adapter.r(position);
        }
    }

    public final ItemBinding<ITEM, BINDING> getItemBinding() {
        return itemBinding;
    }

    /**
     * Builds fresh wrappers for every item on each call; the binding goes to the differ alongside
     * them.
     */
    public final void setItems(List<? extends ITEM> t) {
        List<FastItemWrapper<ITEM, BINDING>> wrappingItems = new ArrayList<>();
        Iterator<? extends ITEM> it = t.iterator();
        while (it.hasNext()) {
            wrappingItems.add(new FastItemWrapper<>(it.next(), itemBinding));
        }

        I5.b_2 differ = I5.b_2.a;
        differ.f(this, differ.a(this, wrappingItems, itemBinding));
    }

    public interface ItemModel {
    }

}
