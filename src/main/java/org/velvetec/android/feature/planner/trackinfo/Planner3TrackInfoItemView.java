package org.velvetec.android.feature.planner.trackinfo;

import databinding.Planner3TrackInfoItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public final class Planner3TrackInfoItemView extends FrameLayout {
    private final Planner3TrackInfoItemBinding binding;

    public Planner3TrackInfoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing true attaches the inflated layout as this view's child, so no separate addView
        // is needed.
        Planner3TrackInfoItemBinding binding = Planner3TrackInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
    }

    /**
     * Each set bit in i2 marks an omitted argument: bit 1 nulls num, bit 2 nulls str. A mask of 3
     * nulls both, which leaves an empty label.
     */
    public static /* synthetic */ void setLabel$default(Planner3TrackInfoItemView planner3TrackInfoItemView, Integer num, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            num = null;
        }
        if ((i2 & 2) != 0) {
            str = null;
        }
        planner3TrackInfoItemView.setLabel(num, str);
    }

    // A string resource id takes precedence over the plain text.
    public final void setLabel(Integer num, String str) {
        if (num != null) {
            this.binding.label.setText(num.intValue());
        } else {
            this.binding.label.setText(str != null ? str : "");
        }
    }

    public final void setValue(String str) {
        this.binding.value.setText(str);
    }
}
