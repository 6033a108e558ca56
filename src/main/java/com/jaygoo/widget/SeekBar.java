package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Written here for the RangeSeekBar library (published outside Maven Central): one thumb of a
 * {@link RangeSeekBar}, with its value, its indicator text and its thumb picture.
 */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    private float progress;
    private String indicatorText;
    private int thumbDrawableId;
    private Drawable thumbDrawable;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public float getProgress() {
        return progress;
    }

    void setProgressValue(float progress) {
        this.progress = progress;
    }

    /**
     * The text drawn above the thumb; null shows the formatted value.
     */
    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
        rangeSeekBar.invalidate();
    }

    String getIndicatorText() {
        return indicatorText;
    }

    public int getThumbDrawableId() {
        return thumbDrawableId;
    }

    public void setThumbDrawableId(@DrawableRes int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        this.thumbDrawable = thumbDrawableId != 0
                ? ContextCompat.getDrawable(rangeSeekBar.getContext(), thumbDrawableId) : null;
        rangeSeekBar.invalidate();
    }

    Drawable getThumbDrawable() {
        return thumbDrawable;
    }
}
