/*
 * A button that shows the current position-tracking mode as an icon and a tint. setState maps each
 * of the four PositionState values to its own drawable. FIXED takes a fixed color resource, while
 * the three GPS modes share the tint held in a replaceable Config, which starts as opaque blue.
 * After each update the button is passed to a highlight helper, and click listeners set on this
 * view go to the inner button.
 */
package org.velvetec.android.core.maplibre.orientation;

import app.extensions.ViewKt;
import res.AppDrawables;

import res.AppColors;

import databinding.PositionStateViewBinding;

import kotlin.NoWhenBranchMatchedException;

import position.PositionState;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class PositionStateView extends FrameLayout {
    private final PositionStateViewBinding binding;
    private Config config;

    /**
     * Holds the single tint color used for the GPS icons, with equality and hash based on that
     * value alone.
     */
    public static final class Config {
        private final int tintColor;

        public Config(int tintColor) {
            this.tintColor = tintColor;
        }

        public final int getTintColor() {
            return this.tintColor;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Config)) {
                return false;
            }
            return this.tintColor == ((Config) obj).tintColor;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.tintColor);
        }

        @Override
        public String toString() {
            return "Config(gpsIconsTintColor=" + this.tintColor + ')';
        }
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Forwards to the inner button, so the FrameLayout itself never gets a listener and taps
        // are handled by the button only.
        this.binding.materialButton.setOnClickListener(onClickListener);
    }

    public final Config getConfig() {
        return this.config;
    }

    /**
     * Only stores the new config; the icon keeps its old tint until the next setState call reads
     * it.
     */
    public final void setConfig(Config config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }

    public final void setState(PositionState positionState) {
        int tintColor;
        int iconRes;
        Intrinsics.checkNotNullParameter(positionState, "state");
        // The resolved color is not used.
        ContextCompat.getColor(getContext(), AppColors.positionDefaultTint);
        // The null check above rejects a missing state, and any enum value outside these four ends
        // in NoWhenBranchMatchedException.
        switch (positionState) {
            case FIXED:
                iconRes = AppDrawables.positionFixed;
                tintColor = ContextCompat.getColor(getContext(), AppColors.positionFixedTint);
                break;
            case GPS:
                iconRes = AppDrawables.positionGps;
                // The GPS modes read the tint from config, so one setConfig call changes all three
                // together on their next update.
                tintColor = this.config.getTintColor();
                break;
            case GPS_TRACK_NORTH:
                iconRes = AppDrawables.positionGpsTrackNorth;
                tintColor = this.config.getTintColor();
                break;
            case GPS_TRACK_COMPASS:
                iconRes = AppDrawables.positionGpsTrackCompass;
                tintColor = this.config.getTintColor();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.binding.materialButton.setIconResource(iconRes);
        this.binding.materialButton.setIconTint(ColorStateList.valueOf(tintColor));
        MaterialButton materialButton = this.binding.materialButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "materialButton");
        // The 0, 1 and null follow the default-argument call form, so highlight's optional
        // argument takes its default.
        ViewKt.highlight(materialButton, 0, 1, null);
    }

    /**
     * When bit 2 of mask is set, the attribute set is replaced by null, which gives the default
     * for an omitted argument; the marker is not read.
     */
    public PositionStateView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public PositionStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The two-argument inflate takes this view as the parent of the inflated layout.
        PositionStateViewBinding inflatedBinding = PositionStateViewBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        // Opaque blue.
        this.config = new Config(-16776961);
    }
}
