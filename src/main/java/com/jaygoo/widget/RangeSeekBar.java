/*
 * Draws a two-thumb range slider and turns touches into thumb values. Each thumb's value lives in
 * its SeekBar in progress units, and toX and toProgress convert between those units and pixels
 * along a track inset by the thumb radius. The values change in only two places: setProgress from
 * code, and moveTouched during a drag. Both snap values to the range and steps, and both keep the
 * left value at or below the right before telling the listener. Every change calls invalidate, so
 * onDraw repaints from the stored values.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

import org.velvetec.android.R;

/**
 * Written here for the RangeSeekBar library (published outside Maven Central): a horizontal slider
 * with two thumbs that select a range between rsb_min and rsb_max. With rsb_steps above 0 the
 * thumbs snap to that many equal steps.
 */
public class RangeSeekBar extends View {
    /**
     * The left and right values are in progress units, and left stays at or below right through
     * setProgress and moveTouched.
     */
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minProgress;
    private float maxProgress;
    private int steps;
    private float thumbRadius;
    /**
     * The value is first formatted by this pattern and then placed into the string format; with
     * the defaults, 42.6 becomes "43".
     */
    private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0");
    private String indicatorTextStringFormat = "%s";
    private OnRangeChangedListener listener;
    /**
     * The thumb being dragged, or null.
     */
    private SeekBar touched;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Without attributes the range is 0 to 100 with no steps, and the thumbs start at the two
     * ends.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        minProgress = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        maxProgress = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        steps = a.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        a.recycle();
        // The radius is 12dp in pixels, so on a density of 2 it is 24px; it also sets the track
        // inset, the stroke width and the measured height.
        thumbRadius = 12f * getResources().getDisplayMetrics().density;
        paint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
        leftSeekBar.setProgressValue(minProgress);
        rightSeekBar.setProgressValue(maxProgress);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorTextDecimalFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setIndicatorTextStringFormat(String format) {
        indicatorTextStringFormat = format;
        invalidate();
    }

    /**
     * Moves both thumbs; values are kept within the range and in order, and the listener hears of
     * it with isFromUser false.
     */
    public void setProgress(float leftValue, float rightValue) {
        // Arguments in either order are accepted: setProgress(80, 20) puts the left thumb at 20
        // and the right at 80.
        float left = snap(Math.min(leftValue, rightValue));
        float right = snap(Math.max(leftValue, rightValue));
        leftSeekBar.setProgressValue(left);
        rightSeekBar.setProgressValue(right);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    /**
     * Clamps to the range, then rounds to the nearest step. With 0..100 and 4 steps the step is
     * 25, so 37 gives round(1.48)=1 and becomes 25, and 140 clamps to 100. The max > min test
     * avoids dividing by a zero step.
     */
    private float snap(float value) {
        float clamped = Math.max(minProgress, Math.min(maxProgress, value));
        if (steps > 0 && maxProgress > minProgress) {
            float stepSize = (maxProgress - minProgress) / steps;
            clamped = minProgress + Math.round((clamped - minProgress) / stepSize) * stepSize;
        }
        return clamped;
    }

    /**
     * The track is inset by the thumb radius at each end, so a thumb at either end is drawn whole
     * inside the padding.
     */
    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /**
     * Maps progress linearly onto the track. With width 300, no padding and radius 24 the track
     * runs from 24 to 276, and 50 of 0..100 maps to 150. An empty range puts every value at the
     * start.
     */
    private float toX(float progress) {
        float span = maxProgress - minProgress;
        float fraction = span == 0f ? 0f : (progress - minProgress) / span;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    /**
     * Before layout the width is not positive, so the result is the minimum. A touch beyond the
     * track gives a value outside the range, which snap then clamps.
     */
    private float toProgress(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width <= 0f ? 0f : (x - trackStart()) / width;
        return minProgress + fraction * (maxProgress - minProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb diameter plus room for two lines of text, plus padding: with
        // radius 24 and text size 24 that is 96 plus padding.
        int height = (int) (thumbRadius * 2 + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits one thumb radius above the bottom padding, which leaves the space above
        // it for the indicator text.
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        // The grey line spans the full track, and the green line over it marks the selected range;
        // the right thumb is drawn last, so it covers the left where they overlap.
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, paint);
        float left = toX(leftSeekBar.getProgress());
        float right = toX(rightSeekBar.getProgress());
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawLine(left, cy, right, cy, paint);
        drawThumb(canvas, leftSeekBar, left, cy);
        drawThumb(canvas, rightSeekBar, right, cy);
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float cx, float cy) {
        Drawable drawable = seekBar.getThumbDrawable();
        int r = (int) thumbRadius;
        if (drawable != null) {
            // The drawable is fitted to a square of side 2r centred on the thumb position.
            drawable.setBounds((int) cx - r, (int) cy - r, (int) cx + r, (int) cy + r);
            drawable.draw(canvas);
        } else {
            paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
            canvas.drawCircle(cx, cy, thumbRadius, paint);
        }
        // Text set on the SeekBar takes precedence; otherwise the value is shown through the two
        // formats.
        String text = seekBar.getIndicatorText();
        if (text == null) {
            text = String.format(indicatorTextStringFormat,
                    indicatorTextDecimalFormat.format(seekBar.getProgress()));
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centred on the thumb, with its baseline half a text height above the thumb's
        // top.
        canvas.drawText(text, cx, cy - thumbRadius - paint.getTextSize() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled view passes the gesture on instead of consuming it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                // The nearer thumb takes the drag. When both sit at x=100, a touch at 90 picks the
                // left thumb and a touch at 110 picks the right.
                float toLeft = Math.abs(x - toX(leftSeekBar.getProgress()));
                float toRight = Math.abs(x - toX(rightSeekBar.getProgress()));
                // On a tie the thumb that can still move towards the touch is taken.
                touched = toLeft < toRight || (toLeft == toRight && x < toX(leftSeekBar.getProgress()))
                        ? leftSeekBar : rightSeekBar;
                // This keeps a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touched == leftSeekBar);
                }
                // The chosen thumb jumps straight to the touch point on the down event.
                moveTouched(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    moveTouched(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null) {
                    // The drag state is cleared before the listener runs, so the listener already
                    // sees no thumb in hand.
                    boolean isLeft = touched == leftSeekBar;
                    touched = null;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * After snapping, the value is capped by the other thumb, so the thumbs can meet but never
     * cross: with the right thumb at 40, dragging the left to 60 leaves it at 40.
     */
    private void moveTouched(float x) {
        float value = snap(toProgress(x));
        if (touched == leftSeekBar) {
            value = Math.min(value, rightSeekBar.getProgress());
        } else {
            value = Math.max(value, leftSeekBar.getProgress());
        }
        touched.setProgressValue(value);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.getProgress(), rightSeekBar.getProgress(), true);
        }
    }
}
