/*
 * Adds a checked flag to a CustomTextView, shown through the checked drawable state so selectors
 * can restyle the text. A click toggles the flag as a user action, while setChecked and toggle
 * count as changes from code. Every change funnels through one private setter that stores the
 * flag, refreshes the drawable state, then notifies a class-typed listener and then a
 * CheckListener one.
 */
package fr.obderia.nxcheckableviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import fr.obderia.nxcore.views.CustomTextView;

public class CheckableTextView extends CustomTextView implements Checkable, CheckListener {

    public static final String TAG = "CheckableTextView";

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableTextView view, boolean isChecked, boolean isUserAction);
    }

    /**
     * Single slot, replaced by each set call; notified before mICheckListener.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private CheckListener.OnCheckedChangeListener mICheckListener;
    private boolean mIsChecked = false;
    /**
     * Gates only performClick; setChecked and toggle change the state whatever its value.
     */
    private boolean mIsCheckable = false;
    private static final int[] mCheckedStateSet = {
            android.R.attr.state_checked
    };

    public CheckableTextView(Context context) {
        super(context);
        init(context, null);
    }
    /**
     * Every constructor without an AttributeSet, whichever font or size arguments it takes, passes
     * null to init and so makes the view clickable and checkable.
     */
    public CheckableTextView(Context context, int fontId) {
        super(context, fontId);
        init(context, null);
    }

    public CheckableTextView(Context context, int fontId, int textSize) {
        super(context, fontId, textSize);
        init(context, null);
    }

    public CheckableTextView(Context context, int fontId, int unit, float size) {
        super(context, fontId, unit, size);
        init(context, null);
    }



    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * From XML, checkable defaults to true and checked to false when absent; clickability then
     * comes only from the layout or style.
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

    @Override
    public void setChecked(boolean isChecked) {
        setChecked(isChecked, false);
    }


    /**
     * The flag is written before refreshDrawableState because onCreateDrawableState reads it via
     * isChecked. No equality check: listeners hear every call, including setChecked(true) on a
     * view already checked.
     */
    private void setChecked(boolean isChecked, boolean isUserAction) {
        mIsChecked = isChecked;
        refreshDrawableState();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mIsChecked, isUserAction);
        }
        if (mICheckListener != null) {
            mICheckListener.onCheckedChanged(this, mIsChecked, isUserAction);
        }
    }

    public void setCheckable(boolean isCheckable) {
        this.mIsCheckable = isCheckable;
    }

    public boolean isCheckable() {
        return mIsCheckable;
    }

    @Override
    public boolean performClick() {
        // When not clickable, neither the toggle nor the click listener runs, and false reports
        // the click as unhandled.
        if(isClickable()) {
            if (mIsCheckable) {
                // Toggled before super.performClick, so an OnClickListener reads the new state.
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
        // The extra slot requested from the parent leaves room for mergeDrawableStates to append
        // state_checked while checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, mCheckedStateSet);
        }
        return drawableState;
    }
}
