/*
 * A panel that sets the slopes layer opacity as a level on a slider, with an on/off switch, a
 * percentage label and a validate button. updateOpacity is the one place that syncs the label,
 * slider, switch and the visibility of the percentage title and card. Its flags choose whether the
 * slider and switch are written, so a change from one control does not write back to itself.
 * isUpdatingSwitch keeps the switch's own listener from reacting while code sets it. Opacity
 * changes go out only through the slider's change path, and validate taps go to their own
 * listener.
 */
package org.velvetec.android.core.maplibre.tools.subview;

import app.extensions.ViewKt;
import databinding.SlopesMapToolsViewBinding;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.google.android.material.slider.Slider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


public final class SlopesMapToolsView extends FrameLayout {
    private final SlopesMapToolsViewBinding binding;
    private Function1<? super Integer, Unit> opacityChangedListener;
    private Function0<Unit> validateListener;
    /**
     * True only while updateOpacity calls setChecked, so onSwitchChecked can tell code changes
     * from user taps.
     */
    private boolean isUpdatingSwitch;

    public SlopesMapToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        SlopesMapToolsViewBinding inflatedBinding = SlopesMapToolsViewBinding.inflate(LayoutInflater.from(ViewKt.contextOf(this)), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        // Mask 1 clears neither flag, so level 0 writes both slider and switch: the switch starts
        // off, and the percentage title and card start hidden.
        updateOpacity$default(this, 0, true, true, 1, null);
        this.binding.slopesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                SlopesMapToolsView.onSwitchChecked(SlopesMapToolsView.this, compoundButton, checked);
            }
        });
        this.binding.opacitySlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override // com.google.android.material.slider.Slider.OnChangeListener
            public final void onValueChange(Slider slider, float value, boolean fromUser) {
                SlopesMapToolsView.handleSliderChange(SlopesMapToolsView.this, slider, value, fromUser);
            }
        });
        this.binding.validateButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SlopesMapToolsView.onValidateClick(SlopesMapToolsView.this, view);
            }
        });
    }

    private static final void onSwitchChecked(SlopesMapToolsView slopesMapToolsView, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(slopesMapToolsView, "this$0");
        // Returns early during updateOpacity's own setChecked, which stops a loop between the
        // switch and the update.
        if (slopesMapToolsView.isUpdatingSwitch) {
            return;
        }
        if (checked) {
            // Turning the switch on jumps to level 8, shown as 80%; writing the slider fires
            // handleSliderChange, which sends 8 to the opacity listener.
            slopesMapToolsView.updateOpacity(8, true, true);
        } else {
            // Mask 2 clears the switch flag, so level 0 is written to the slider only; the slider
            // then reports 0 to the listener without setting the switch again.
            updateOpacity$default(slopesMapToolsView, 0, false, true, 2, null);
        }
    }

    /**
     * fromUser is not checked, so changes made in code, as in setOpacity, reach the listener as
     * well; the float is cut to an int, e.g. 7.0 becomes 7.
     */
    private static final void handleSliderChange(SlopesMapToolsView slopesMapToolsView, Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(slopesMapToolsView, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<unused var>");
        Function1<? super Integer, Unit> listener = slopesMapToolsView.opacityChangedListener;
        if (listener != null) {
            listener.invoke(Integer.valueOf((int) value));
        }
        // Mask 6 clears both flags, so only the label and visibility update; the switch keeps its
        // state, so sliding to 0 leaves it checked.
        updateOpacity$default(slopesMapToolsView, (int) value, false, false, 6, null);
    }

    private static final void onValidateClick(SlopesMapToolsView slopesMapToolsView, View view) {
        Intrinsics.checkNotNullParameter(slopesMapToolsView, "this$0");
        Function0<Unit> listener = slopesMapToolsView.validateListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public final Function1<Integer, Unit> getOnSlopesOpacityChangedListener() {
        return (Function1<Integer, Unit>) this.opacityChangedListener;
    }

    public final Function0<Unit> getOnValidateClickListener() {
        return this.validateListener;
    }

    public final void setOnSlopesOpacityChangedListener(Function1<? super Integer, Unit> listener) {
        this.opacityChangedListener = listener;
    }

    public final void setOnValidateClickListener(Function0<Unit> listener) {
        this.validateListener = listener;
    }

    /**
     * The switch and slider are updated too, so the slider's listener runs whenever its value
     * changes.
     */
    public final void setOpacity(int opacity) {
        updateOpacity(opacity, true, true);
    }

    @SuppressLint("SetTextI18n")
    private final void updateOpacity(int newOpacityLevel, boolean shouldUpdateSwitch, boolean shouldUpdateSlider) {
        this.binding.percentageTextView.setText((newOpacityLevel * 10) + "%");
        if (shouldUpdateSlider) {
            this.binding.opacitySlider.setValue(newOpacityLevel);
        }
        if (shouldUpdateSwitch) {
            // The guard is set around setChecked, so the switch listener fires but returns at
            // once.
            this.isUpdatingSwitch = true;
            this.binding.slopesSwitch.setChecked(newOpacityLevel > 0);
            this.isUpdatingSwitch = false;
        }
        View titleView = this.binding.percentageTitleTextView;
        Intrinsics.checkNotNullExpressionValue(titleView, "percentageTitleTextView");
        // 0 is View.VISIBLE and 8 is View.GONE; both views show only while the switch is checked.
        titleView.setVisibility(this.binding.slopesSwitch.isChecked() ? 0 : 8);
        View cardView = this.binding.percentageMaterialCardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "percentageMaterialCardView");
        cardView.setVisibility(!this.binding.slopesSwitch.isChecked() ? 8 : 0);
    }

    // Bits 2 and 4 of the mask reset the matching flag to false.
    static void updateOpacity$default(SlopesMapToolsView slopesMapToolsView, int newOpacityLevel, boolean shouldUpdateSwitch, boolean shouldUpdateSlider, int mask, Object marker) {
        // Bit 1 is not checked, so newOpacityLevel always passes through unchanged, and the marker
        // is not read.
        if ((mask & 2) != 0) {
            shouldUpdateSwitch = false;
        }
        if ((mask & 4) != 0) {
            shouldUpdateSlider = false;
        }
        slopesMapToolsView.updateOpacity(newOpacityLevel, shouldUpdateSwitch, shouldUpdateSlider);
    }
}
