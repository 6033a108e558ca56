/*
 * Shows a single button whose icon and tint reflect the current location render mode. updateState
 * maps the mode to both values and then makes the button visible. Click listeners go to the button
 * itself rather than to this frame.
 */
package org.velvetec.android.ui.views;

import app.databinding.SingleButtonBinding;

import app.export.AppPreferences;

import app.extensions.ViewKt;

import app.map.LocationModule;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import org.velvetec.android.R;

public final class PositionStateView extends FrameLayout {
	private final SingleButtonBinding binding;

	public PositionStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		var singleButtonBinding = SingleButtonBinding.inflate(LayoutInflater.from(context), this);
		Intrinsics.checkNotNullExpressionValue(singleButtonBinding, "inflate(...)");
		binding = singleButtonBinding;
	}

	public final void updateState(LocationModule.RenderMode state) {
		Intrinsics.checkNotNullParameter(state, "state");
		ContextCompat.getColor(getContext(), R.color.tile_primary_text);
		int color;
		int iconRes;
		// FIXED uses a fixed colour resource. The three GPS modes share the user's track line
		// colour from AppPreferences and differ only in icon.
		switch (state) {
			case FIXED:
				color = ContextCompat.getColor(getContext(), R.color.location_fixed);
				iconRes = R.drawable.ic_location_mode_fixed;
				break;
			case GPS:
				color = AppPreferences.getTrackLineColor(getContext());
				iconRes = R.drawable.ic_location_mode_gps;
				break;
			case GPS_TRACK_NORTH:
				color = AppPreferences.getTrackLineColor(getContext());
				iconRes = R.drawable.ic_location_mode_north;
				break;
			case GPS_TRACK_COMPASS:
				color = AppPreferences.getTrackLineColor(getContext());
				iconRes = R.drawable.ic_location_mode_compass;
				break;
			// Reached only for a mode with no case above; it throws instead of leaving the button
			// unchanged.
			default:
				throw new NoWhenBranchMatchedException();
		}
		binding.button.setIconResource(iconRes);
		binding.button.setIconTint(ColorStateList.valueOf(color));
		MaterialButton materialButton = binding.button;
		Intrinsics.checkNotNullExpressionValue(materialButton, "materialButton");
		ViewKt.makeVisible(materialButton, 0, 1, null);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// The listener is attached to the button, so onClick receives the button as its view
		// argument, not this frame.
		binding.button.setOnClickListener(listener);
	}
}
