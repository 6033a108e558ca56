/*
 * Binds CacheDirectory items to card views for the directory list and forwards taps on a card.
 * createItemBinding inflates a card. bindItem fills in the icon, background colour, label, path
 * and free and total space, and installs a click handler. That handler passes the item to the
 * listener given at construction, which is CacheDirectoriesFragment in this code. unbindItem only
 * checks its arguments and clears nothing.
 */
package org.velvetec.android.ui.cache;

import kotlin.jvm.internal.Intrinsics;

import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.TripCardBinding;

import java.util.List;

import app.chart.StorageHelper;
import org.velvetec.android.R;

public final class CacheDirectoryAdapter extends FastItemAdapter.ItemBinding<CacheDirectory, TripCardBinding> {
    /**
     * May be null, in which case taps on a card are ignored.
     */
    private final CacheDirectoryClickListener listener;

    public interface CacheDirectoryClickListener {
        void onCacheDirectoryClick(CacheDirectory cacheDirectory);
    }

    public CacheDirectoryAdapter(CacheDirectoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * The tapped view is not used; only the bound item is passed on.
     */
    private static final void handleClick(CacheDirectoryAdapter adapter, CacheDirectory item, View view) {
        CacheDirectoryClickListener cacheDirectoryClickListener = adapter.listener;
        if (cacheDirectoryClickListener != null) {
            cacheDirectoryClickListener.onCacheDirectoryClick(item);
        }
    }

    @Override
    public void bindItem(Context context, TripCardBinding binding, CacheDirectory item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        binding.image.setImageResource(item.getType().getIconRes());
        // The selected location gets the checked card colour and every other location gets the
        // unchecked one; the resource id is turned into a colour value on the next line.
        int cardColor = item.isSelected() ? R.color.option_card_checked : R.color.option_card_unchecked;
        binding.card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, cardColor));
        binding.primaryText.setText(item.getType().getNameRes());
        binding.secondaryText.setText(item.getDirectory().getAbsolutePath());
        // Free and total space are read from the directory's volume each time the card is bound,
        // formatted by StorageHelper.formatSize and placed into the cache_directory_space string.
        binding.durationText.setText(context.getString(R.string.cache_directory_space, StorageHelper.Companion.formatSize(item.getDirectory().getFreeSpace()), StorageHelper.Companion.formatSize(item.getDirectory().getTotalSpace())));
        // A new listener is set on every bind and replaces the old one, so a recycled card reports
        // the item it now shows.
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CacheDirectoryAdapter.handleClick(CacheDirectoryAdapter.this, item, view);
            }
        });
    }

    @Override
    public TripCardBinding createItemBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the RecyclerView attaches the card itself; the container
        // only supplies layout parameters.
        TripCardBinding inflate = TripCardBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void unbindItem(Context context, TripCardBinding binding, CacheDirectory item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
