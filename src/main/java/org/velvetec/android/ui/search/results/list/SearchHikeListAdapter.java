/*
 * Shows hikes from ItemListAdapter's itemList as list rows, each inflated from ItemListHikeBinding
 * and held in a HikeViewHolder. onBindViewHolder fills the title, favourite star, thumbnail,
 * distance, elevations, duration, location, locomotion and difficulty, formatting values through
 * HikeHelper. It loads the thumbnail with Glide and then routes row clicks and star clicks to the
 * shared OnHikeClickListener with the bound hike.
 */
package org.velvetec.android.ui.search.results.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.databinding.ItemListHikeBinding;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.helpers.HikeViewHolder;
import org.velvetec.android.ui.helpers.ItemListAdapter;
import org.velvetec.android.ui.helpers.OnHikeClickListener;
import org.velvetec.android.ui.helpers.UIHelper;

import timber.log.Timber;

public class SearchHikeListAdapter extends ItemListAdapter<Hike> {

  public SearchHikeListAdapter(Context context, OnHikeClickListener<Hike> listener) {
    super(context, listener);
  }

  @NonNull
  @Override
  public HikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToParent is false because the RecyclerView adds the row view itself.
    ItemListHikeBinding binding = ItemListHikeBinding.inflate(LayoutInflater.from(context), parent, false);
    return new HikeViewHolder(binding.getRoot());
  }

  @Override
  public void onBindViewHolder(@NonNull HikeViewHolder holder, int position) {
    Hike hike = itemList.get(position);
    holder.title.setText(HikeHelper.getHikeTitle(this.context, hike));

    // A filled icon marks a favourite hike; a star outline marks one that can be added.
    Drawable favoriteIcon = AppCompatResources.getDrawable(context, hike.isFavorite()
        ? R.drawable.icon_favoris_list : R.drawable.ic_add_star_border);
    holder.isFavorite.setImageDrawable(favoriteIcon);
    holder.isFavorite.setImageDrawable(favoriteIcon);

    Drawable placeHolderDrawable = AppCompatResources.getDrawable(context, R.drawable.accueil_logo_transparent);
    String bestPhotoUrl = hike.getBestPhotoTnUrl();

    // Stays null when the hike has no photo URL; Glide then shows the error drawable, which here
    // is the same placeholder logo.
    GlideUrl glideUrl =  null;
    if(!bestPhotoUrl.isEmpty()){
      // Wraps the photo URL in a GlideUrl built by UIHelper.
      glideUrl = UIHelper.getGlideUrlWithHeader(bestPhotoUrl);
    }
    // Center-crops, then rounds the corners with a 16 px radius. Memory and disk caching are both
    // off, so every bind fetches the image again. waitForLayout makes the target wait for the view
    // to be laid out before it picks a size.
    Glide.with(this.context).load(glideUrl)
        .placeholder(placeHolderDrawable)
        .error(placeHolderDrawable)
        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE))
        .into(holder.thumbnail)
        .waitForLayout();

    holder.distance.setText(HikeHelper.formatDistanceKm(this.context,hike.getDistance()));
    holder.positive_elevation.setText(HikeHelper.formatDistanceM(this.context,hike.getPosElevation()));
    holder.negative_elevation.setText(HikeHelper.formatDistanceM(this.context,hike.getNegElevation()));
    holder.duration.setText(HikeHelper.formatHikeDuration(hike.getDuration()));
    holder.location.setText(HikeHelper.formatSearchLocation(this.context,hike));
    // Only the left drawable is set; 0 on the other sides means no drawable there.
    holder.locomotion.setCompoundDrawablesWithIntrinsicBounds(HikeHelper.getLocomotionSmallIcon(hike.getLocomotionType()), 0, 0, 0);
    holder.difficulty.setText(HikeHelper.getDifficulty(this.context, hike, null));
    holder.difficulty.setCompoundDrawablesWithIntrinsicBounds(HikeHelper.getDifficultySmallIcon(hike.getDifficulty()), 0, 0, 0);

    // Listeners are set again on every bind so that a recycled holder reports the hike now at its
    // position, not the one it showed before.
    holder.bind(hike, listener);

    holder.itemView.setOnClickListener(v -> listener.onItemClick(hike));

    holder.isFavorite.setOnClickListener(v -> {
      // The star has its own listener, so tapping it reports a favourite change instead of a row
      // click.
      listener.onFavouriteClick(hike);
    });

    Timber.d("Viso89 onBindViewHolder: %s %s", hike.getStartLatitude(), hike.getStartLongitude());
  }


}
