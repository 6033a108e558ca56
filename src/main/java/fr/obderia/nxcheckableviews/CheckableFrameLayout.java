/*
 * Holds a checked flag for a frame layout, shows it through the checked drawable state and copies
 * it to direct Checkable children. Clicks toggle the flag as a user action, while setChecked and
 * toggle count as changes from code. Each change passes through one private setter that stores the
 * flag, refreshes the drawable state and updates children. It then notifies a class-typed listener
 * and a CheckListener one, in that order.
 */
package fr.obderia.nxcheckableviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable, CheckListener {

    public static final String TAG = "CheckableFrameLayout";

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableFrameLayout view, boolean isChecked, boolean isUserAction);
    }

    /**
     * Single slot, so each set replaces the previous listener.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private CheckListener.OnCheckedChangeListener mICheckListener;
    private boolean mIsChecked = false;
    /**
     * Gates only performClick; setChecked and toggle change the state whatever this holds.
     */
    private boolean mIsCheckable = false;
    private static final int[] mCheckedStateSet = {
            android.R.attr.state_checked
    };

    public CheckableFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflated views read checkable (default true) and checked (default false) from XML;
     * clickability is left to the layout or style.
     */
    private void init(Context context, AttributeSet attrs){
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.checkable,
                    android.R.attr.checked
            });
            setCheckable(ta.getBoolean(0, true));
            setChecked(ta.getBoolean(1, false));
            ta.recycle();
        }else{
            setCheckable(true);
            setChecked(false);
            //If no attributes are found means View is created programmatically
            //So the click event should be treated as toggle event
            setClickable(true);
        }

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    @Override
    public void setOnCheckedChangeListener(CheckListener.OnCheckedChangeListener listener) {
        this.mICheckListener = listener;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    public void setCheckable(boolean isCheckable) {
        this.mIsCheckable = isCheckable;
    }

    public boolean isCheckable() {
        return mIsCheckable;
    }

    @Override
    public void setChecked(boolean isChecked) {
        setChecked(isChecked, false);
    }


    /**
     * The flag is stored before refreshDrawableState because onCreateDrawableState reads it back.
     * Listeners fire on every call, even when the value is unchanged.
     */
    private void setChecked(boolean isChecked, boolean isUserAction) {
        mIsChecked = isChecked;
        refreshDrawableState();
        // Only direct children are reached, through their public setChecked, so a Checkable child
        // from this package reports isUserAction false.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if(v instanceof Checkable){
                ((Checkable) v).setChecked(isChecked);
            }
        }
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mIsChecked, isUserAction);
        }
        if (mICheckListener != null) {
            mICheckListener.onCheckedChanged(this, mIsChecked, isUserAction);
        }
    }

    @Override
    public boolean performClick() {
        // A non-clickable layout neither toggles nor runs its click listener, and returns false as
        // unhandled.
        if(isClickable()) {
            if (mIsCheckable) {
                // Toggling before super.performClick lets an OnClickListener see the new state.
                toggle(true);
            }
            return super.performClick();
        }
        else{
            return false;
        }
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void toggle() {
        toggle(false);
    }


    private void toggle(boolean appliedByUser) {
        setChecked(!mIsChecked, appliedByUser);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One spare slot is requested so mergeDrawableStates can append state_checked, which
        // selectors then match only while checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, mCheckedStateSet);
        }
        return drawableState;
    }
}
