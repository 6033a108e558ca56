/*
 * Binds a data-less SubscriptionClubItem to a shop line. The line shows a fixed drawable that
 * Glide loads and centre-crops. Tapping the action button reports the delegate itself to an
 * optional ClubClickListener. Because the item carries no data, getItemId returns the same hash of
 * a fixed string for every instance.
 */
package weather2;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ShopLineBinding;

import app.export.IdHelper;
import org.velvetec.android.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.fastitem.ItemDelegateAdapter;

public final class SubscriptionClubDelegate extends ItemDelegateAdapter.ItemBinding<SubscriptionClubDelegate.SubscriptionClubItem, ShopLineBinding> {
    /**
     * May be null, in which case taps on the button do nothing.
     */
    private ClubClickListener listener;

    public SubscriptionClubDelegate(ClubClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(Context context, ShopLineBinding binding, SubscriptionClubItem item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The lambda reads the field when the tap happens, not when the row is bound.
        binding.actionButton.setOnClickListener(v -> {
            if (this.listener != null) {
                // The listener receives the delegate, not the bound item.
                this.listener.onClubClick(this);
            }
        });
        com.bumptech.glide.Glide.with(context)
                .load(R.drawable.weather_club_offer)
                .centerCrop()
                .into(binding.image);
    }

    public interface ClubClickListener {
        void onClubClick(SubscriptionClubDelegate delegate);
    }

    @Override
    public ShopLineBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ShopLineBinding inflate = ShopLineBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Long getItemId(SubscriptionClubItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Every SubscriptionClubItem gets this same id, so the adapter sees them all as one item.
        return IdHelper.IdGenerator.hashString("WeatherSubscriptionClubFastItemViewBinding");
    }

    @Override
    public void onUnbind(Context context, ShopLineBinding binding, SubscriptionClubItem item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * An empty marker model whose only role is to select this delegate.
     */
    public static final class SubscriptionClubItem implements ItemDelegateAdapter.ItemModel {
    }
}
