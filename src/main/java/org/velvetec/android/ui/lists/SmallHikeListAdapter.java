/*
 * Fills RecyclerView rows with SmallHike data. onCreateViewHolder inflates the item layout into a
 * HikeViewHolder. onBindViewHolder reads the hike at that position from the inherited itemList and
 * sets the title, date, favourite star, thumbnail, distance, elevations, duration, place,
 * locomotion and difficulty. Clicks on the whole row and on the star go to the listener passed to
 * the constructor, which the base class keeps along with the context.
 */
package org.velvetec.android.ui.lists;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.databinding.ItemListHikeBinding;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.helpers.HikeViewHolder;
import org.velvetec.android.ui.helpers.ItemListAdapter;
import org.velvetec.android.ui.helpers.OnHikeClickListener;
import org.velvetec.android.ui.helpers.UIHelper;

public class SmallHikeListAdapter extends ItemListAdapter<SmallHike> {

    public SmallHikeListAdapter(Context context, OnHikeClickListener<SmallHike> listener) {
        super(context, listener);
    }

    @Override
    public HikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets the right layout parameters; with
        // attachToParent false, RecyclerView attaches the row itself when it places it.
        ItemListHikeBinding binding =
                ItemListHikeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HikeViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(HikeViewHolder holder, int position) {
        SmallHike hike = itemList.get(position);
        holder.title.setText(HikeHelper.getHikeTitle(context, hike));
        // The date is written only for track status 3; for any other status this method clears the
        // date view.
        if (hike.getTrackStatus() == 3) {
            holder.date.setText(UIHelper.formatDate(context, hike.getCreationTimestamp()));
        } else {
            holder.date.setText("");
        }
        // Rows are recycled, so both branches must set a drawable; otherwise a holder reused from
        // a favourite row would keep the filled star.
        int iconResource = hike.isFavorite() ? R.drawable.icon_favoris_list : R.drawable.ic_add_star_border;
        Drawable favoriteIcon = AppCompatResources.getDrawable(context, iconResource);
        holder.isFavorite.setImageDrawable(favoriteIcon);

        // The same drawable is used as placeholder and error image, so the row shows it while a
        // thumbnail loads and also when loading fails.
        int placeHolder = R.drawable.accueil_logo_transparent;
        Drawable drawable = AppCompatResources.getDrawable(context, placeHolder);
        // isEmpty is called on this value, so getBestPhotoTnUrl must return a non-null string.
        String thumbnailUrl = hike.getBestPhotoTnUrl();
        // An empty URL becomes a null model, which Glide treats as a failed load and shows the
        // error drawable. A non-empty URL is wrapped with headers by UIHelper. The image is
        // center-cropped before its corners are rounded with a 16 pixel radius. The ALL strategy
        // caches both the source and the transformed result on disk.
        Glide.with(context)
                .load(!thumbnailUrl.isEmpty() ? UIHelper.getGlideUrlWithHeader(thumbnailUrl) : null)
                .placeholder(drawable)
                .error(drawable)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.thumbnail)
                .waitForLayout();
        holder.distance.setText(HikeHelper.formatDistanceKm(context, hike.getDistance()));
        holder.positive_elevation.setText(HikeHelper.formatDistanceM(context, hike.getPosElevation()));
        holder.negative_elevation.setText(HikeHelper.formatDistanceM(context, hike.getNegElevation()));
        holder.duration.setText(HikeHelper.formatHikeDuration(hike.getDuration()));
        holder.location.setText(hike.getPlaceTitle());
        holder.locomotion.setCompoundDrawablesWithIntrinsicBounds(HikeHelper.getLocomotionSmallIcon(hike.getLocomotionType()), 0, 0, 0);
        holder.difficulty.setText(HikeHelper.getDifficulty(context, hike));
        holder.difficulty.setCompoundDrawablesWithIntrinsicBounds(HikeHelper.getDifficultySmallIcon(hike.getDifficulty()), 0, 0, 0);

        // Listeners are set again on every bind so a recycled holder reports the hike now bound to
        // it, not the one it showed before.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(hike));
        holder.isFavorite.setOnClickListener(view -> listener.onFavouriteClick(hike));
    }
}
