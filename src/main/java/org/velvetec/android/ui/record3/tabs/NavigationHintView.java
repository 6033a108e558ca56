/*
 * Shows a one-line navigation banner for the next hint point produced by RecordNavigation. bind
 * picks the nearer of the indication and waypoint points, fills in the distance, the text and a
 * bike or walk icon, and decides visibility. A tap records the current hint as dismissed and hides
 * the view. Dismissal is matched by latitude and longitude, so it lasts until bind receives a hint
 * at another position.
 */
package org.velvetec.android.ui.record3.tabs;

import app.databinding.TextIconItemBinding;
import app.export.UnitFormatter;
import app.extensions.ViewKt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;

public final class NavigationHintView  extends FrameLayout {
    private final TextIconItemBinding binding;
    /**
     * Set only by the click listener; bind never clears it.
     */
    private HikePoint dismissedHint;
    private HikePoint currentHint;

    public NavigationHintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = TextIconItemBinding.inflate(inflater,this, true);

        // Dismiss notification on click, until move to next waypoint
        setOnClickListener(v -> {
            dismissedHint = currentHint;
            ViewKt.setVisibilityAnimated(this, false, 0, 3, null);
        });

    }

    public void bind(final RecordNavigation.NextHikePoints hikePoints) {
        final HikePoint indicationPoint = hikePoints != null ? hikePoints.getIndicationHikePoint() : null;
        final HikePoint waypointPoint = hikePoints != null ? hikePoints.getWaypointHikePoint() : null;
        final Integer userDistance = hikePoints != null ? hikePoints.getUserDistanceFromHike() : null;

        // The view is hidden on null input, a missing user distance, a user distance of 100 or
        // more, or when there is no candidate point.
        if(userDistance != null && hikePoints.getUserDistanceFromHike() < 100 && (indicationPoint != null || waypointPoint != null)) {
            HikePoint hint;

            if(indicationPoint != null && waypointPoint != null) {
                // Ties go to the waypoint: with both at 80 the waypoint is shown, while indication
                // 50 against waypoint 80 shows the indication.
                hint = indicationPoint.distanceFromUser < waypointPoint.distanceFromUser ? indicationPoint : waypointPoint;
            } else {
                hint = indicationPoint != null ? indicationPoint : waypointPoint;
            }

            currentHint = hint;

            final String hintText = hint != null && hint.isBikeIndication() ? hint.getBikeInformation() : hint.getLabel();


            final String text = hintText;
            binding.subtitleText.setText(text);


            // Falls back to "..." when there is no hint.
            final String hintDistanceText = currentHint != null ? UnitFormatter.Companion.formatAltitudeInt(getContext(), currentHint.distanceFromUser) : "...";
            binding.titleText.setText(hintDistanceText);


            binding.iconImage.setImageResource(currentHint != null && currentHint.isBikeIndication() ? R.drawable.ic_navigation_hint_bike : R.drawable.ic_navigation_hint_walk);


            boolean show = true;
            // A hint farther than 200, for example 250, stays hidden even while the user is close
            // to the hike.
            if(currentHint.distanceFromUser > 200) {
                show = false;
            }

            if(TextUtils.isEmpty(text)) {
                show = false;
            }

            // Dismiss notification if already dismissed
            if (dismissedHint != null) {
                // An exact coordinate match with the dismissed hint keeps the view hidden; a hint
                // at other coordinates is shown again.
                if (dismissedHint.getLat() == currentHint.getLat() && dismissedHint.getLng() == currentHint.getLng()) {
                    show = false;
                }
            }

            setVisibility(show ? VISIBLE : GONE);

        } else {
            setVisibility(GONE);
        }

    }
}
