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
     * Each set bit in mask marks an omitted argument: bit 1 nulls textId, bit 2 nulls text. A mask
     * of 3 nulls both, which leaves an empty label.
     */
    public static /* synthetic */ void setLabel$default(Planner3TrackInfoItemView planner3TrackInfoItemView, Integer textId, String text, int mask, Object obj) {
        if ((mask & 1) != 0) {
            textId = null;
        }
        if ((mask & 2) != 0) {
            text = null;
        }
        planner3TrackInfoItemView.setLabel(textId, text);
    }

    // A string resource id takes precedence over the plain text.
    public final void setLabel(Integer textId, String text) {
        if (textId != null) {
            this.binding.label.setText(textId.intValue());
        } else {
            this.binding.label.setText(text != null ? text : "");
        }
    }

    public final void setValue(String value) {
        this.binding.value.setText(value);
    }
}
