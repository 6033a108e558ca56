/*
 * Feeds a list of photo URLs to a RecyclerView adapter, used by the gallery's ViewPager2, with one
 * PhotoBinding page per URL; each image is loaded with Glide and shown with a cross-fade.
 */
package org.velvetec.android.ui.details.gallery;

import app.databinding.PhotoBinding;
import app.di.components.GlideApp;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.PhotoViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first submitPhotos call.
     */
    private List<String> photos = CollectionsKt.emptyList();

    /**
     * Replaces the list by reference and redraws every item; with no diffing, changing even one
     * URL rebinds all pages.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void submitPhotos(List<String> value) {
        photos = value;
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoBinding binding = PhotoBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Uses the application context, so the Glide request follows the application's lifecycle
        // rather than the view's activity; the URL at this position is the image source.
        GlideApp.with(holder.getBinding().getRoot().getContext().getApplicationContext())
                .load(photos.get(position))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.getBinding().photoView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final PhotoBinding binding;

        public PhotoViewHolder(PhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final PhotoBinding getBinding() {
            return binding;
        }
    }
}
