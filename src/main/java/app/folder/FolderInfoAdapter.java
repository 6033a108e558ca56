/*
 * Binds a FolderInfoItem to a card by setting its text from the item's string resource id. Every
 * item reports the same fixed id, and unbinding does nothing beyond its null checks.
 */
package app.folder;

import app.databinding.CardTextBinding;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FolderInfoAdapter extends FastItemAdapter.ItemBinding<FolderInfoItem, CardTextBinding> {
    @Override
    public void bindItem(Context context, CardTextBinding binding, FolderInfoItem item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The int overload of setText resolves a string resource, so an id that is not one makes
        // the bind fail at runtime.
        binding.text.setText(item.getResId());
    }

    @Override
    public CardTextBinding createItemBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CardTextBinding binding = CardTextBinding.inflate(inflater, group, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Long getItemId(FolderInfoItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Constant for every item, so the list treats all info items as one entry; it differs from
        // the action mode ids -100001 to -100003.
        return -200001L;
    }

    @Override
    public void unbindItem(Context context, CardTextBinding binding, FolderInfoItem item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
