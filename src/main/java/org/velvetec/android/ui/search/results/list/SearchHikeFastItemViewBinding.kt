/*
 * Fills a hike search-result row with the title, a favourite star, a rounded thumbnail, distance,
 * elevation gain and loss, duration, start location and difficulty. The adapter base inflates the
 * row through createBinding, then bind maps one Hike onto the views and wires both the row and the
 * star to the optional listener. getIdentifier gives the adapter the hike id, and
 * areItemContentsTheSame compares only the title and the favourite state.
 */
package org.velvetec.android.ui.search.results.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.velvetec.android.R
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.databinding.ItemListHikeBinding
import org.velvetec.android.ui.helpers.HikeHelper
import org.velvetec.android.ui.helpers.UIHelper
import org.velvetec.android.ui.helpers.fastadapter.BaseFastItemAdapter

class SearchHikeFastItemViewBinding(val listener: Listener? = null) :
    BaseFastItemAdapter.FastItemViewBinding<Hike, ItemListHikeBinding>() {

    interface Listener {
        fun onSearchHikeItemClick(hike: Hike)
        fun onSearchHikeFavoriteItemClick(hike: Hike)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ItemListHikeBinding.inflate(inflater, parent, false)

    override fun bind(
        context: Context,
        binding: ItemListHikeBinding,
        item: Hike,
        payloads: List<Any>
    ) = with(binding) {


        textViewTrack.text = HikeHelper.getHikeTitle(context, item)
        // A favourite gets the filled star and any other hike gets the outlined add-star. The
        // drawable is set on every bind, so a recycled row does not keep the previous hike's icon.
        binding.viewTracklistItemIsFavourite.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                if (item.isFavorite) R.drawable.icon_favoris_list else R.drawable.ic_add_star_border
            )
        )

        val imagePlaceholderDrawable =
            AppCompatResources.getDrawable(context, R.drawable.accueil_logo_transparent)

        val imageUrl = item.bestPhotoTnUrl
        val roundedCornersTransformation = RoundedCorners(16)

        // An empty thumbnail URL loads null, so Glide shows the logo drawable, which is used as
        // both placeholder and error image. CenterCrop runs before RoundedCorners(16), so the
        // 16-pixel corners are cut from the cropped image. Both caches are skipped, so every bind
        // fetches the thumbnail again. waitForLayout makes Glide wait until the view is laid out
        // before it picks a size.
        Glide.with(context)
            .load(if (imageUrl.isNotEmpty()) UIHelper.getGlideUrlWithHeader(imageUrl) else null)
            .placeholder(imagePlaceholderDrawable)
            .error(imagePlaceholderDrawable)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        roundedCornersTransformation
                    )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .into(imageViewTrack)
            .waitForLayout()

        binding.viewRowHikeTextViewDistance.text =
            HikeHelper.formatDistanceKm(context, item.distance)
        binding.viewRowHikeTextViewDenivelePlus.text =
            HikeHelper.formatDistanceM(context, item.posElevation)
        binding.viewRowHikeTextViewDeniveleMoins.text =
            HikeHelper.formatDistanceM(context, item.negElevation)
        binding.viewRowHikeTextViewDuration.text =
            HikeHelper.formatHikeDuration(item.duration)
        binding.viewRowHikeTextViewFrom.text =
            HikeHelper.formatSearchLocation(context, item)

        // Only the start-side drawable is set; the zeros leave the other three sides empty.
        binding.viewRowHikeTextViewFrom.setCompoundDrawablesWithIntrinsicBounds(
            HikeHelper.getLocomotionSmallIcon(item.locomotionType), 0, 0, 0
        )

        binding.viewRowHikeTextViewDifficulty.text =
            HikeHelper.getDifficulty(context, item, null)
        binding.viewRowHikeTextViewDifficulty.setCompoundDrawablesWithIntrinsicBounds(
            HikeHelper.getDifficultySmallIcon(item.difficulty), 0, 0, 0
        )

        binding.root.setOnClickListener {
            listener?.onSearchHikeItemClick(item)
        }
        // The star has its own listener, separate from the click on the whole row.
        binding.viewTracklistItemIsFavourite.setOnClickListener {
            listener?.onSearchHikeFavoriteItemClick(item)
        }
    }

    override fun getIdentifier(item: Hike) = item.id.toLong()

    /**
     * A change only to distance, duration or photo still counts as the same contents.
     */
    override fun areItemContentsTheSame(oldItem: Hike, newItem: Hike) =
        oldItem.title == newItem.title && oldItem.isFavorite == newItem.isFavorite

    override fun unbind(context: Context, binding: ItemListHikeBinding, item: Hike) = Unit
}
