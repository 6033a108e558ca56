package com.jaygoo.widget;

/**
 * Written here for the RangeSeekBar library (published outside Maven Central): the callbacks of
 * {@link RangeSeekBar}.
 */
public interface OnRangeChangedListener {
    /**
     * Either thumb moved; isFromUser is false when the change came from setProgress.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
