/*
 * Tracks one selected child among the layout's checkable children and reports it by index,
 * unchecking the previous child whenever a new one is chosen. Children that are both Checkable and
 * CheckListener are registered as they are added, with this layout as their listener, and removals
 * drop them. Selection arrives from a user tap through onCheckedChanged or from code through
 * setCheckedIndex.
 */
package fr.obderia.nxcheckableviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SingleCheckableLayout extends LinearLayout implements CheckListener.OnCheckedChangeListener {

    public static final String TAG = "SingleCheckableLayout";

    public interface OnCheckedIndexChangeListener {
        void onCheckedIndexChange(SingleCheckableLayout group, int checkedIndex, boolean appliedByUser);
    }

    private OnCheckedIndexChangeListener mOnCheckedIndexChangeListener;
    /**
     * Kept in the order children were added, not their child positions; indices given to
     * setCheckedIndex and to the listener refer to this list.
     */
    private ArrayList<Checkable> mCheckableViews = new ArrayList<>();
    private Checkable mCurrentCheckableView;

    public SingleCheckableLayout(Context context) {
        super(context);
    }

    public SingleCheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleCheckableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SingleCheckableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnCheckedIndexChangeListener(OnCheckedIndexChangeListener listener) {
        mOnCheckedIndexChangeListener = listener;
    }

    /**
     * ViewGroup routes every addView overload, and XML inflation, through this variant. If several
     * added children are already checked, the last one added becomes current.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Checkable && child instanceof CheckListener) {
            Checkable checkable = (Checkable)child;
            ((CheckListener) child).setOnCheckedChangeListener(this);
            if(checkable.isChecked()){
                mCurrentCheckableView = checkable;
            }
            mCheckableViews.add(checkable);
        }
    }

    @Override
    public void removeAllViewsInLayout() {
        // ViewGroup.removeAllViews also calls this, so both clear the registry.
        mCheckableViews.clear();
        mCurrentCheckableView = null;
        super.removeAllViewsInLayout();
    }

    /**
     * A view that was never registered leaves the list and current child unchanged.
     */
    private void removeCheckableView(View view){
        if(view instanceof Checkable){
            if(mCurrentCheckableView == view){
                mCurrentCheckableView = null;
            }
            mCheckableViews.remove(view);
        }
    }

    @Override
    public void removeView(View view) {
        removeCheckableView(view);
        super.removeView(view);
    }

    @Override
    public void removeViewAt(int index) {
        // The child is looked up before super removes it, since the index no longer points to it
        // afterwards.
        removeCheckableView(getChildAt(index));
        super.removeViewAt(index);
    }

    @Override
    public void removeViewInLayout(View view) {
        removeCheckableView(view);
        super.removeViewInLayout(view);
    }

    @Override
    public void removeViews(int start, int count) {
        // Every child in the range is read before super.removeViews detaches them.
        for(int i = start; i < start+count; i++){
            removeCheckableView(getChildAt(i));
        }
        super.removeViews(start, count);
    }


    /**
     * Out-of-range indices and the current index do nothing and report nothing. Example with [A,
     * B, C] and A current: setCheckedIndex(2) unchecks A, whose callback the non-user branch
     * ignores. It then makes C current before checking it, so the nested onCheckedChanged sees C
     * as current and stays silent. The listener gets index 2 with appliedByUser false.
     */
    public void setCheckedIndex(int index){
        if(index >= 0 && index < mCheckableViews.size() && mCurrentCheckableView != mCheckableViews.get(index)){
            if(mCurrentCheckableView!=null) {
                mCurrentCheckableView.setChecked(false);
            }
            mCurrentCheckableView = mCheckableViews.get(index);
            mCurrentCheckableView.setChecked(true);
            if (mOnCheckedIndexChangeListener != null) {
                mOnCheckedIndexChangeListener.onCheckedIndexChange(this, mCheckableViews.indexOf(mCurrentCheckableView), false);
            }
        }
    }

    @Override
    public void onCheckedChanged(Checkable checkedView, boolean isChecked, boolean isUserAction) {
        if(isUserAction) {
            if(!isChecked){
                //we can't allow the user to unselect the view
                checkedView.setChecked(true);
            }
            else {
                // Unchecking the previous child re-enters with isChecked false, which is ignored.
                // Setting current before the repeated setChecked(true) keeps that nested call
                // silent too, so only this branch reports appliedByUser true.
                if (mCurrentCheckableView != null) {
                    mCurrentCheckableView.setChecked(false);
                }
                mCurrentCheckableView = checkedView;
                mCurrentCheckableView.setChecked(true);
                if (mOnCheckedIndexChangeListener != null) {
                    mOnCheckedIndexChangeListener.onCheckedIndexChange(this, mCheckableViews.indexOf(mCurrentCheckableView), true);
                }
            }
        }
        else{
            // A child checked from code, other than the current one, only reports its index.
            // mCurrentCheckableView is left as it is, so only setCheckedIndex or a user tap change it.
            if(isChecked && checkedView != mCurrentCheckableView){
                if(mOnCheckedIndexChangeListener!=null){
                    mOnCheckedIndexChangeListener.onCheckedIndexChange(this, mCheckableViews.indexOf(checkedView), false);
                }
            }
        }
    }
}
