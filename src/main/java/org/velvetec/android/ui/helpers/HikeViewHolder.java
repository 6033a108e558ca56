/*
 * Row holder for the hike list that binds the item_list_hike layout through view binding once, in
 * the constructor, and exposes its views as public fields for adapters to fill. The foreground and
 * background layouts are the two layers that the swipe helper moves and reveals. The type
 * parameter ties bind to an OnHikeClickListener of the same item type.
 */
package org.velvetec.android.ui.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.velvetec.android.databinding.ItemListHikeBinding;

public class HikeViewHolder<T> extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView location;
    public TextView locomotion;
    public TextView difficulty;
    public TextView distance;
    public TextView positive_elevation;
    public TextView negative_elevation;
    public TextView duration;
    public TextView date;
    public ImageView thumbnail;
    public LinearLayout viewForeground;
    public ImageView isFavorite;
    public RelativeLayout viewBackground;

    /**
     * The binding throws if the view lacks the expected ids, so the view must come from the
     * item_list_hike layout.
     */
    private ItemListHikeBinding binding;

    public HikeViewHolder(View view) {
        super(view);

        binding = ItemListHikeBinding.bind(view);

        viewBackground = binding.trackItemViewBackground;
        viewForeground = binding.trackItemViewForeground;
        title = binding.textViewTrack;
        date = binding.textViewTrackDate;
        thumbnail = binding.imageViewTrack;
        isFavorite = binding.viewTracklistItemIsFavourite;
        distance = binding.viewRowHikeTextViewDistance;
        positive_elevation = binding.viewRowHikeTextViewDenivelePlus;
        negative_elevation = binding.viewRowHikeTextViewDeniveleMoins;
        duration = binding.viewRowHikeTextViewDuration;
        location = binding.viewRowHikeTextViewFrom;
        locomotion = binding.viewRowHikeTextViewLocomotion;
        difficulty = binding.viewRowHikeTextViewDifficulty;
    }

    /**
     * Empty here, so an item only appears in the row when a subclass overrides this.
     */
    public void bind(T item, OnHikeClickListener<T> listener) {}

}
