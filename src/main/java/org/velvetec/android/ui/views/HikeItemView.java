/*
 * Row view that shows one hike, with title, date caption, favorite icon, thumbnail, step count, a
 * distance, elevation and duration line, and location and difficulty lines; the optional parts are
 * switched on by bindHike arguments. bindHike fills the inflated layout from a Hike and loads
 * images with Glide. It puts small icons in front of text by having addIcon replace three-letter
 * markers with image spans. bindHikeWithDefaults swaps in default argument values chosen by a bit
 * mask before calling bindHike. Taps on the row and on the favorite icon reach the
 * HikeItemListener if one is set.
 */
package org.velvetec.android.ui.views;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.map.CenteredImageSpan;

import app.export.NetworkUtils;
import app.export.UnitFormatter;

import app.extensions.ViewKt;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.databinding.ItemDetailBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.hike.HikeSteps;

import app.chart.DateFormatter;
import app.chart.HikeHelper;

import app.util.DimensionUtils;

/**
 * The binding is inflated once, and bindHike can be called again to rebind the same view.
 */
public final class HikeItemView extends ConstraintLayout {

    private final ItemDetailBinding binding;
    private HikeItemListener listener;

    public HikeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemDetailBinding.inflate(LayoutInflater.from(context), this);
    }

    // Calls bindHike, replacing every argument whose bit is set in defaultsMask by its default value.
    public static void bindHikeWithDefaults(HikeItemView view, Hike hike, boolean showAuthorIcon, boolean showFavorite,
            boolean showTechInfo, boolean showLocation, StepsNumberVisibility hikeStepsNumberVisibility,
            Integer padding, int defaultsMask, Object marker) {
        // Example: mask 0x24 forces showFavorite to true and steps visibility to VISIBLE_IF_PARENT
        // and keeps the other passed values; bit 0x40 makes padding null, so bindHike leaves the
        // padding as it is.
        view.bindHike(hike, (defaultsMask & 2) != 0 ? true : showAuthorIcon,
                (defaultsMask & 4) != 0 ? true : showFavorite,
                (defaultsMask & 8) != 0 ? true : showTechInfo,
                (defaultsMask & 0x10) == 0 ? showLocation : true,
                (defaultsMask & 0x20) != 0 ? StepsNumberVisibility.VISIBLE_IF_PARENT : hikeStepsNumberVisibility,
                (defaultsMask & 0x40) != 0 ? null : padding);
    }

    /**
     * hike is dereferenced throughout, so it must not be null.
     */
    public final void bindHike(Hike hike, boolean showAuthorIcon, boolean showFavorite, boolean showTechInfo,
            boolean showLocation, StepsNumberVisibility hikeStepsNumberVisibility, Integer padding) {

        // padding is in dp and applied to top and bottom only, while left and right keep their
        // current values; setting the same layout params again requests a new layout.
        if (padding != null) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            int paddingInPixels = DimensionUtils.integerDpToPixels(getContext(), padding);
            setPadding(getPaddingLeft(), paddingInPixels, getPaddingRight(), paddingInPixels);
            setLayoutParams(layoutParams);
        }

        // When showAuthorIcon is false, the icon view keeps whatever state it already had.
        if (showAuthorIcon) loadAuthorIcon(hike);

        HikeSteps steps = hike.getSteps();
        boolean isParent = steps != null && steps.isParent();
        // VISIBLE always shows the count, while VISIBLE_IF_PARENT shows it only for a parent hike.
        boolean showStepsNumber = isParent || hikeStepsNumberVisibility == StepsNumberVisibility.VISIBLE;

        binding.value.setText(HikeHelper.getDisplayTitle(getContext(), hike));

        // Status 3 shows the creation date; any other status goes through the animated visibility
        // helper, and the caption text is not set.
        if (hike.getTrackStatus() == 3) {
            binding.caption.setText(DateFormatter.formatDate(getContext(), hike.getCreationTimestamp()));
        } else {
            ViewKt.setVisibilityAnimated$default(binding.caption, true, 0, 1, null);
        }

        binding.photo.setVisibility(showFavorite ? View.VISIBLE : View.GONE);
        // The icon reflects the current favorite flag, so rebinding after a toggle updates it.
        if (showFavorite) binding.photo.setImageResource(hike.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);

        binding.thumbnail.setImageResource(isParent ? R.drawable.hike_thumbnail_parent_placeholder : R.drawable.hike_thumbnail_placeholder);

        // Parent hikes get 7 dp of left and bottom padding on the badge image and others get 2 dp;
        // top and right are 2 dp in both cases.
        int symbolPadding = DimensionUtils.dpToPixels(getContext(), isParent ? 7.0f : 2.0f);
        binding.badge.setPadding(symbolPadding, DimensionUtils.dpToPixels(getContext(), 2.0f),
                DimensionUtils.dpToPixels(getContext(), 2.0f), symbolPadding);
        String bestPhotoTnUrl = hike.getBestPhotoTnUrl();
        Glide.with(getContext())
                .load(bestPhotoTnUrl.length() > 0 ? DateFormatter.formatPhotoUrl(bestPhotoTnUrl) : null)
                .placeholder(R.drawable.placeholder_image)
                .error(R.drawable.placeholder_image)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(
                                getContext().getResources().getDimensionPixelSize(R.dimen.hike_item_corner_radius)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.badge)
                .clearOnDetach();

        binding.footer.setVisibility(showStepsNumber ? View.VISIBLE : View.GONE);
        if (showStepsNumber) {
            HikeSteps hikeSteps = hike.getSteps();
            List<Integer> childrenHikeServerIds;
            String stepsNumber;
            // A list of child ids shows its size (4 ids show "4"); failing that, a child index
            // shows the index plus one (index 0 shows "1"); otherwise the text is empty.
            if (hikeSteps != null && (childrenHikeServerIds = hikeSteps.getChildrenHikeServerIds()) != null) {
                stepsNumber = String.valueOf(childrenHikeServerIds.size());
            } else if (hike.getSteps() != null && hike.getSteps().getChildHikeIndex() != null) {
                stepsNumber = String.valueOf(hike.getSteps().getChildHikeIndex() + 1);
            } else {
                stepsNumber = "";
            }
            binding.footer.setText(stepsNumber);
        }

        binding.title.setVisibility(showTechInfo ? View.VISIBLE : View.GONE);
        if (showTechInfo) {
            StringBuilder textBuilder = new StringBuilder();
            // The markers DIS, POS, NEG and DUR are each covered by an icon below; indexOf returns
            // the first match, so each marker is found in its own place only while earlier text
            // does not contain it.
            textBuilder.append("DIS ");
            UnitFormatter.Companion unitFormatter = UnitFormatter.Companion;
            textBuilder.append(unitFormatter.formatDistanceWithUnit(getContext(), hike.getDistance()));
            textBuilder.append(" POS ");
            textBuilder.append(unitFormatter.formatElevationIntWithUnit(getContext(), hike.getPosElevation()));
            textBuilder.append(" NEG ");
            textBuilder.append(unitFormatter.formatElevationIntWithUnit(getContext(), hike.getNegElevation()));
            textBuilder.append(" DUR ");
            textBuilder.append(HikeHelper.formatHikeDuration(getContext(), hike));
            SpannableString spannable = new SpannableString(textBuilder.toString());
            addIcon(spannable, textBuilder.indexOf("DIS"), R.drawable.ic_distance_small);
            addIcon(spannable, textBuilder.indexOf("POS"), R.drawable.ic_elevation_gain);
            addIcon(spannable, textBuilder.indexOf("NEG"), R.drawable.ic_elevation_loss);
            addIcon(spannable, textBuilder.indexOf("DUR"), R.drawable.ic_duration_small);
            binding.title.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        // The label and subtitle lines share the showLocation switch.
        binding.label.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        binding.subtitle.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        if (showLocation) {
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append("LOC ");
            textBuilder.append(HikeHelper.getPlaceWithDistance(getContext(), hike));
            SpannableString spannable = new SpannableString(textBuilder.toString());
            addIcon(spannable, textBuilder.indexOf("LOC"), R.drawable.ic_location_small);
            binding.label.setText(spannable, TextView.BufferType.SPANNABLE);

            StringBuilder secondLine = new StringBuilder();
            secondLine.append("LOC "); // locomotion
            secondLine.append("DIF "); // difficulty
            secondLine.append(HikeHelper.getDifficultyLabel(getContext(), hike));
            SpannableString secondLineSpannable = new SpannableString(secondLine.toString());
            // Both icons come from HikeHelper, by locomotion type and by difficulty; in this line
            // the first marker sits at index 0 and the second at index 4.
            addIcon(secondLineSpannable, secondLine.indexOf("LOC"), HikeHelper.getLocomotionMarkerIcon(hike.getLocomotionType()));
            addIcon(secondLineSpannable, secondLine.indexOf("DIF"), HikeHelper.getMarkerIcon(hike.getDifficulty()));
            binding.subtitle.setText(secondLineSpannable, TextView.BufferType.SPANNABLE);
        }

        // The row handler is attached only if the root is already clickable or a listener is set
        // when bindHike runs, so setListener must come before bindHike to get row taps on a
        // non-clickable root.
        if (binding.getRoot().isClickable() || listener != null) {
            setBackgroundResource(R.drawable.line_button_background);
            binding.getRoot().setOnClickListener(view -> notifyHikeClicked(hike, view));
        }

        // Favorite taps are always wired, and with no listener they do nothing.
        binding.photo.setOnClickListener(view -> notifyFavoriteClicked(hike, view));
    }

    /**
     * INVISIBLE keeps the icon's space, so the row layout does not shift when there is no icon or
     * no network.
     */
    private void loadAuthorIcon(Hike hike) {
        if (hike.getAuthorTypeIcon() == null || !NetworkUtils.isNetworkAvailable(getContext())) {
            ViewKt.setVisibilityDirect(binding.icon, View.INVISIBLE);
        } else {
            ViewKt.setVisibilityDirect$default(binding.icon, 0, 1, null);

            // The badge background is tinted with the hike's color, and a string that
            // Color.parseColor rejects falls back to R.color.hike_item_badge; with no color string
            // the background is left unchanged.
            if (hike.getAuthorTypeHexColor() != null) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.hike_item_badge_background);
                if (drawable != null) {
                    int color;
                    try {
                        color = Color.parseColor(hike.getAuthorTypeHexColor());
                    } catch (Throwable e) {
                        color = ContextCompat.getColor(getContext(), R.color.hike_item_badge);
                    }
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                }
                // Runs even when getDrawable returned null, which clears the background.
                binding.icon.setBackground(drawable);
            }
            Glide.with(getContext()).load(hike.getAuthorTypeIcon())
                    .into(binding.icon)
                    .clearOnDetach();
        }
    }

    /**
     * Covers exactly three characters from start, the length of each marker, so markers must stay
     * three letters long. Bounds use the intrinsic size so the span has a size to draw at; a
     * missing resource makes requireNonNull throw a NullPointerException.
     */
    private void addIcon(SpannableString spannable, int start, @DrawableRes int iconResId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), iconResId, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        spannable.setSpan(new CenteredImageSpan(Objects.requireNonNull(drawable)), start, start + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final HikeItemListener getListener() {
        return listener;
    }

    public final void setListener(HikeItemListener listener) {
        this.listener = listener;
    }

    /**
     * listener is read at tap time, so a listener set after bindHike still receives taps from
     * handlers that are already attached.
     */
    private void notifyHikeClicked(Hike hike, View clickedView) {
        if (listener != null) {
            listener.onHikeClick(hike);
        }
    }

    private void notifyFavoriteClicked(Hike hike, View clickedView) {
        if (listener != null) {
            listener.onFavoriteClick(hike);
        }
    }

    /**
     * VISIBLE_IF_PARENT is the value bindHikeWithDefaults substitutes when bit 0x20 is set.
     */
    public enum StepsNumberVisibility { VISIBLE, VISIBLE_IF_PARENT }

    public interface HikeItemListener {
        void onHikeClick(Hike hike);
        void onFavoriteClick(Hike hike);
    }
}
