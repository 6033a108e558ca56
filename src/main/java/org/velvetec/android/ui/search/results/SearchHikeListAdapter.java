/*
 * Binds Hike items into RecyclerView rows. onCreateViewHolder inflates the row layout into a
 * HikeViewHolder, and onBindViewHolder fills it with title, favourite star, thumbnail, distances,
 * duration, location and locomotion and difficulty icons, formatted through HikeHelper. The item
 * list, the context and the click listener come from ItemListAdapter. Both click handlers on a row
 * pass the bound Hike to that listener, so the hosting screen decides what a row tap or a star tap
 * does.
 */
package org.velvetec.android.ui.search.results;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
        LayoutInflater inflater = LayoutInflater.from(context);
        // RecyclerView adds the returned view to its layout itself, so the inflater must not
        // attach it to parent here.
        ItemListHikeBinding listItemBinding = ItemListHikeBinding.inflate(inflater, parent, false);
        return new HikeViewHolder(listItemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull HikeViewHolder holder, int position) {
        final Hike hike = itemList.get(position);

        holder.title.setText(HikeHelper.getHikeTitle(context, hike));

        // The star is chosen from the favourite flag at bind time: a filled list icon when
        // favourite, an outlined add-star otherwise. The icon changes only when the row is bound
        // again.
        Drawable starDrawable = AppCompatResources.getDrawable(context, hike.isFavorite() ? R.drawable.icon_favoris_list : R.drawable.ic_add_star_border);
        holder.isFavorite.setImageDrawable(starDrawable);


        holder.isFavorite.setImageDrawable(starDrawable);

        Drawable transparentLogo = AppCompatResources.getDrawable(context, R.drawable.accueil_logo_transparent);
        // An empty thumbnail URL is passed to Glide as a null model. Glide treats that as a failed
        // load, so the transparent logo, set as both placeholder and error, is shown. A non-empty
        // URL is wrapped with headers by UIHelper. Memory and disk caching are both off, so every
        // bind fetches the image again, cropped to the view and given corners of radius 16 pixels.
        String thumbnailUrl = hike.getBestPhotoTnUrl();
        Glide.with(context)
                .load(!thumbnailUrl.isEmpty() ? UIHelper.getGlideUrlWithHeader(thumbnailUrl) : null)
                .placeholder(transparentLogo)
                .error(transparentLogo)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(holder.thumbnail)
                .waitForLayout();


        holder.distance.setText(HikeHelper.formatDistanceKm(context, hike.getDistance()));
        holder.positive_elevation.setText(HikeHelper.formatDistanceM(context, hike.getPosElevation()));
        holder.negative_elevation.setText(HikeHelper.formatDistanceM(context, hike.getNegElevation()));

        holder.duration.setText(HikeHelper.formatHikeDuration(hike.getDuration()));

        holder.location.setText(HikeHelper.formatSearchLocation(context, hike));

        // The resource id is drawn at the start of the text; the three zeros mean no top, end or
        // bottom drawable.
        int icon = HikeHelper.getLocomotionSmallIcon(hike.getLocomotionType());
        holder.locomotion.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

        holder.difficulty.setText(HikeHelper.getDifficulty(context, hike, null));

        icon = HikeHelper.getDifficultySmallIcon(hike.getDifficulty());
        holder.difficulty.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);

        holder.bind(hike, listener);

        // A view holds a single click listener, so these calls replace any listener left on a
        // recycled holder. Each lambda captures the Hike bound at this position.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(hike);
        });

        holder.isFavorite.setOnClickListener(v -> {
            listener.onFavouriteClick(hike);
        });

        Timber.d("Viso89 onBindViewHolder: %s %s",hike.getStartLatitude(),hike.getStartLongitude());
    }
}
