/*
 * Shows a list of mixed item types through one container binding. Each Item wraps a value, and the
 * delegate registered for that value's exact class inflates a child view into the frame and binds
 * it. The delegate also supplies the item id. childBindings records which child sits in each
 * frame, so unbind can hand the same child back to its delegate before clearing the frame.
 */
package fastitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.databinding.FrameContainerBinding;
import app.fastitem.FastItemAdapter;
import app.fastitem.ItemDelegateAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * One item binding for a list of mixed items: each item is shown in a frame, and the delegate
 * registered for the class of the wrapped value inflates and binds its view there.
 */
public final class MultipleFastItemViewBinding extends FastItemAdapter.ItemBinding<MultipleFastItemViewBinding.Item, FrameContainerBinding> {
    /**
     * Keys are exact classes: a value whose class is a subclass of a registered type finds no
     * delegate.
     */
    private final HashMap<Class<?>, ItemDelegateAdapter.ItemBinding<?, ?>> bindings = new HashMap<>();
    /**
     * Maps each frame to the child binding it currently holds, from bindItem until unbindItem.
     */
    private final HashMap<FrameContainerBinding, ViewBinding> childBindings = new HashMap<>();

    public static final class Item implements FastItemAdapter.ItemModel {
        private final Object value;

        public Item(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Registering a class again replaces its earlier delegate; the call returns this, so
     * registrations can be chained.
     */
    public <T> MultipleFastItemViewBinding registerBinding(Class<T> type, ItemDelegateAdapter.ItemBinding<? super T, ?> binding) {
        bindings.put(type, binding);
        return this;
    }

    @SuppressWarnings("unchecked")
    private ItemDelegateAdapter.ItemBinding<Object, ViewBinding> delegateFor(Item item) {
        // The lookup uses the value's runtime class, and an unregistered class throws when the
        // item is bound, unbound or asked for its id.
        ItemDelegateAdapter.ItemBinding<?, ?> binding = bindings.get(item.getValue().getClass());
        if (binding == null) {
            throw new IllegalStateException("No binding registered for " + item.getValue().getClass().getName());
        }
        return (ItemDelegateAdapter.ItemBinding<Object, ViewBinding>) binding;
    }

    @Override
    public FrameContainerBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        return FrameContainerBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(Context context, FrameContainerBinding binding, Item item, List<? extends Object> payloads) {
        ItemDelegateAdapter.ItemBinding<Object, ViewBinding> delegate = delegateFor(item);
        // Each bind clears the frame and inflates a new child, so a recycled frame never shows the
        // previous item's view.
        binding.content.removeAllViews();
        ViewBinding child = delegate.createItemBinding(LayoutInflater.from(context), binding.content);
        binding.content.addView(child.getRoot());
        childBindings.put(binding, child);
        delegate.onBind(context, child, item.getValue(), payloads);
    }

    @Override
    public void unbindItem(Context context, FrameContainerBinding binding, Item item) {
        // Removing the entry keeps the map from holding the child after unbind; a frame never
        // bound has no child and skips the delegate.
        ViewBinding child = childBindings.remove(binding);
        if (child != null) {
            delegateFor(item).onUnbind(context, child, item.getValue());
        }
        binding.content.removeAllViews();
    }

    @Override
    public Long getItemId(Item item) {
        return delegateFor(item).getItemId(item.getValue());
    }

    @Override
    public boolean isContentEqual(Item oldItem, Item newItem) {
        // Content equality is the wrapped values' own equals, so the value classes decide when a
        // row counts as unchanged.
        return oldItem.getValue().equals(newItem.getValue());
    }
}
