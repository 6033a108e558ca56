/*
 * Binds each HikePicture to an inflated picture row for a FastItemAdapter list. bindItem sets a
 * click handler that passes the row's picture to the OnPictureClickListener, then has Glide load
 * the picture's medium URL, center-cropped and rounded, into the row's image. Row identity and
 * content both come from that medium URL: getItemId hashes it and isContentEqual compares it, so
 * two pictures with the same URL count as the same item. Row size comes from the width given at
 * construction.
 */
package org.velvetec.android.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import databinding.PictureBinding;

import app.util.DimensionUtils;

import app.fastitem.FastItemAdapter;

import app.di.components.GlideApp;

import app.export.IdHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.HikePicture;

import app.chart.DateFormatter;

public final class PictureAdapter extends FastItemAdapter.ItemBinding<HikePicture, PictureBinding> {
    /**
     * Width in pixels that image sizes are derived from; the description fragment passes the
     * screen width.
     */
    private final int itemWidth;
    /**
     * May be null, in which case taps do nothing.
     */
    private final OnPictureClickListener listener;

    public interface OnPictureClickListener {
        void onPictureClick(HikePicture hikePicture);
    }

    public PictureAdapter(int width, OnPictureClickListener listener) {
        this.itemWidth = width;
        this.listener = listener;
    }

    private static final void onItemClick(PictureAdapter this$0, HikePicture item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        OnPictureClickListener onPictureClickListener = this$0.listener;
        if (onPictureClickListener != null) {
            onPictureClickListener.onPictureClick(item);
        }
    }

    @Override
    public boolean isContentEqual(HikePicture oldItem, HikePicture newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getMedUrl(), newItem.getMedUrl());
    }

    /**
     * The image is requested at 90% of itemWidth by 200 dp, for example 972 px wide when itemWidth
     * is 1080. Because the click handler is set on every bind and captures the current item, a
     * recycled row reports the picture it now shows.
     */
    @Override
    public void bindItem(Context context, PictureBinding binding, HikePicture item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        binding.getRoot().setOnClickListener(view -> onItemClick(this, item, view));
        // picture at 90% of the item width, rounded corners from a dimension resource
        GlideApp.with(context)
                .load(DateFormatter.toPictureUrl(item.getMedUrl()))
                .centerCrop()
                .override(((itemWidth * 90) / 100), DimensionUtils.dpToPixels(context, 200))
                .transform(new RoundedCorners(context.getResources().getDimensionPixelSize(2131165299)))
                .into(binding.photoImage);
    }

    @Override
    public PictureBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return PictureBinding.inflate(inflater, parent, false);
    }

    /**
     * The id is a hash of the medium URL, so pictures sharing a URL share an id; a null URL fails
     * the check above.
     */
    @Override
    public Long getItemId(HikePicture item) {
        Intrinsics.checkNotNullParameter(item, "item");
        IdHelper.IdGenerator idGenerator = IdHelper.IdGenerator;
        String medUrl = item.getMedUrl();
        Intrinsics.checkNotNullExpressionValue(medUrl, "getMedUrl(...)");
        return idGenerator.hashString(medUrl);
    }

    /**
     * No per-row state is released on unbind; only the argument checks run.
     */
    @Override
    public void unbindItem(Context context, PictureBinding binding, HikePicture item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }

}
