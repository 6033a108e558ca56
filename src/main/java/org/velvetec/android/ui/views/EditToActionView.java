/*
 * A card layout inflated into a FrameLayout, with three labels and a start image. All three labels
 * are hidden at construction. setEndText and setStartPrimaryText reveal a label only when given a
 * resource or a string. setEnabled swaps the start image for a disabled drawable and restores the
 * resource stored by an earlier setStartImage call.
 */
package org.velvetec.android.ui.views;

import app.databinding.BarrierCardBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.velvetec.android.R;

public final class EditToActionView extends FrameLayout {

    private final BarrierCardBinding binding;
    /**
     * Null until setStartImage runs; while null, setEnabled leaves the image untouched.
     */
    private Integer startImageRes;

    /**
     * Bit 1 of i replaces num with null and bit 2 replaces str with null; for example i = 3 calls
     * setEndText(null, null), which hides the label.
     */
    public static void setEndText$default(EditToActionView editToActionView, Integer num, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        editToActionView.setEndText(num, str);
    }

    public static void setStartPrimaryText$default(EditToActionView editToActionView, Integer num, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        editToActionView.setStartPrimaryText(num, str);
    }

    public EditToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BarrierCardBinding inflate = BarrierCardBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Labels start GONE so an unset label takes no space; labelThree has no setter here and
        // stays hidden unless changed through getBinding.
        View startPrimaryTextView = binding.labelTwo;
        startPrimaryTextView.setVisibility(View.GONE);
        View startSecondaryTextView = binding.labelThree;
        startSecondaryTextView.setVisibility(View.GONE);
        View endTextView = binding.labelOne;
        endTextView.setVisibility(View.GONE);
    }

    /**
     * When both are given, the string is set after the resource and wins. With both null the old
     * text stays but the label is hidden.
     */
    private final void applyText(TextView categoryTitleTextView, Integer textRes, String textString) {
        if (textRes != null) {
            categoryTitleTextView.setText(textRes.intValue());
        }
        if (textString != null) {
            categoryTitleTextView.setText(textString);
        }
        categoryTitleTextView.setVisibility((textRes != null || textString != null) ? VISIBLE : GONE);
    }

    public final void setEndText(Integer textRes, String textString) {
        TextView endTextView = binding.labelOne;
        applyText(endTextView, textRes, textString);
    }

    public final void setStartPrimaryText(Integer textRes, String textString) {
        TextView startPrimaryTextView = binding.labelTwo;
        applyText(startPrimaryTextView, textRes, textString);
    }

    public final BarrierCardBinding getBinding() {
        return binding;
    }

    /**
     * Reads the label even when it is hidden, so it may return text from an earlier call.
     */
    public final CharSequence getEndText() {
        CharSequence text = binding.labelOne.getText();
        return text;
    }

    public final CharSequence getStartPrimaryText() {
        CharSequence text = binding.labelTwo.getText();
        return text;
    }

    public final CharSequence getStartSecondaryText() {
        CharSequence text = binding.labelThree.getText();
        return text;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated card root rather than this frame.
        binding.getRoot().setCardBackgroundColor(color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.cardView.setEnabled(enabled);
        Integer startImageRes = this.startImageRes;
        if (startImageRes != null) {
            int startImageRes2 = startImageRes.intValue();
            // Disabled shows ic_action_disabled, and enabling again restores the stored resource.
            binding.imageTwo.setImageResource(enabled ? startImageRes2 : R.drawable.ic_action_disabled);
        }
    }

    public final void setStartImage(int iconId) {
        startImageRes = Integer.valueOf(iconId);
        binding.imageTwo.setImageResource(iconId);
    }
}
