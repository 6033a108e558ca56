package app.fastitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Delegates for lists that mix several item types: each delegate inflates and binds one type.
 * MultipleFastItemViewBinding picks the delegate by the item's class.
 */
public final class ItemDelegateAdapter {
    private ItemDelegateAdapter() {
    }

    /** Marker for items a delegate binds. */
    public interface ItemModel {
    }

    public static abstract class ItemBinding<ITEM, BINDING extends androidx.viewbinding.ViewBinding> {
        public abstract BINDING createItemBinding(LayoutInflater inflater, ViewGroup parent);

        public abstract void onBind(Context context, BINDING binding, ITEM item, List<? extends Object> payloads);

        public abstract void onUnbind(Context context, BINDING binding, ITEM item);

        public Long getItemId(ITEM item) {
            return null;
        }
    }
}
