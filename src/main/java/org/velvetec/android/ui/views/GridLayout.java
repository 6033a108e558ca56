/*
 * Arranges its children into rows of mNumColumns cells. It keeps its own ordered list of children
 * and builds one horizontal LinearLayout per row inside itself, which is laid out vertically.
 * addView, removeView, removeViews and setNumColumns update that list and call refreshLayout,
 * which slices it into rows, lets populateRowCell sync each row's views, pads short rows with a
 * weighted Space and drops leftover rows. Gone children stay in their rows but do not count toward
 * a row's columns.
 */
package org.velvetec.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;

import org.velvetec.android.R;

/**
 * Lays out its children in rows of a fixed number of columns.
 * Supported attributes: numColumns, autoBottomPadding.
 */
public class GridLayout extends LinearLayout {
    /**
     * Row containers in display order; entry i is the i-th row added through super.addView.
     */
    private final ArrayList<LinearLayout> mRows = new ArrayList<>();
    /**
     * The logical child order that refreshLayout rebuilds the rows from.
     */
    private final ArrayList<View> mChildren = new ArrayList<>();
    private int mNumColumns = 3;
    private int mAutoBottomPadding = 0;

    private GradientDrawable mVerticalDivider;

    public GridLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public GridLayout(Context context, AttributeSet attrs, int defStyle,
                      int defStyle2) {
        super(context, attrs, defStyle, defStyle2);
        init(context, attrs, defStyle, defStyle2);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle1, int defStyle2) {
        setOrientation(VERTICAL);

        mVerticalDivider = new GradientDrawable();
        mVerticalDivider.setSize(1, 100);
        mVerticalDivider.setColor(0xFFCCCCCC);

        GradientDrawable horizontalDivider = new GradientDrawable();
        horizontalDivider.setSize(100, 1);
        horizontalDivider.setColor(0xFFCCCCCC);

        setDividerDrawable(horizontalDivider);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        if (attrs != null) {
            // Attributes are read only when inflated from XML; grids created in code keep 3
            // columns and no automatic padding.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.GridLayout,
                    defStyle1, defStyle2);

            // index 1: number of columns
            mNumColumns = a.getInteger(1, 3);
            // index 0: automatic bottom padding
            mAutoBottomPadding = a.getDimensionPixelSize(0, 0);

            a.recycle();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child is forced to zero width with weight 1, so each cell takes one share of the
        // row's weight sum; the passed params are ignored.
        child.setLayoutParams(new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        if (!mChildren.contains(child)) {
            if (index < 0) {
                mChildren.add(child);
            } else {
                mChildren.add(index, child);
            }

            refreshLayout();
        } else if (mChildren.indexOf(child) != index) {
            mChildren.remove(child);
            addView(child, index, params);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mRows.clear();
        mChildren.clear();
    }

    @Override
    public void removeViews(int start, int count) {
        // Removes at the same start index count times, since each removal shifts the later
        // children down, and stops early at the end of the list.
        for (int i = 0; i < count; i++) {
            int index = start;
            if (index < mChildren.size()) {
                mChildren.remove(index);
            } else {
                break;
            }
        }

        refreshLayout();
    }

    @Override
    public void removeView(View view) {
        mChildren.remove(view);
        refreshLayout();
    }

    public int getNumColumns() {
        return mNumColumns;
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
        refreshLayout();
    }

    public int getAutoBottomPadding() {
        return mAutoBottomPadding;
    }

    public void setAutoBottomPadding(int autoBottomPadding) {
        mAutoBottomPadding = autoBottomPadding;
    }

    private void populateRowCell(int rowIndex, ArrayList<View> child) {
        LinearLayout row;
        if (rowIndex >= mRows.size()) {
            row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setDividerDrawable(mVerticalDivider);
            row.setShowDividers(SHOW_DIVIDER_MIDDLE);
            // The weight sum equals the column count, so in a short row each cell still gets
            // 1/numColumns of the width.
            row.setWeightSum(mNumColumns);
            mRows.add(row);

            super.addView(row, rowIndex, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            row = mRows.get(rowIndex);
            row.setWeightSum(mNumColumns);
        }

        //remove children
        for (int j = row.getChildCount() - 1; j >= 0; j--) {
            View c = row.getChildAt(j);
            if (!child.contains(c)) {
                row.removeView(c);
            }
        }

        //add new children
        int columnCount = 0;
        for (int i = 0; i < child.size(); i++) {
            View c = child.get(i);
            if (i >= row.getChildCount() ||
                    c != row.getChildAt(i)) {
                // A view can have only one parent, so it is detached from its previous row before
                // being inserted here.
                ViewGroup cgp = (ViewGroup) c.getParent();
                if (cgp != null) {
                    cgp.removeView(c);
                }

                row.addView(c, i);
            }

            if (c.getVisibility() != View.GONE) {
                columnCount++;
            }
        }

        //fill the rest
        if (columnCount > 0 && columnCount < mNumColumns) {
            int fillCount = mNumColumns - columnCount;
            Space space = new Space(getContext());
            row.addView(space, -1, new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, fillCount));

            // A partial row clears the automatic bottom padding only while the current padding
            // equals it, and a full row restores it; every row runs this, so the last row filled
            // decides.
            if (mAutoBottomPadding != 0 &&
                    getPaddingBottom() == mAutoBottomPadding) {
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
            }
        } else {
            if (getPaddingBottom() != mAutoBottomPadding) {
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mAutoBottomPadding);
            }
        }
    }

    public void refreshLayout() {
        ArrayList<View> child = new ArrayList<>();
        // Starting at -1 forces a new row on the first child; a row closes once it holds
        // numColumns visible children, so gone children ride along in the current row.
        int columnCount = -1;
        int rowIndex = -1;

        for (int i = 0; i < mChildren.size(); i++) {
            if (columnCount < 0 || columnCount >= mNumColumns) {
                if (rowIndex >= 0) {
                    populateRowCell(rowIndex, child);
                }

                rowIndex++;
                child.clear();
                columnCount = 0;
            }

            View c = mChildren.get(i);
            child.add(c);
            if (c.getVisibility() != View.GONE) {
                columnCount++;
            }
        }

        if (child.size() > 0) {
            populateRowCell(rowIndex, child);
            rowIndex++;
            child.clear();
        }

        // Rows past the last one filled are detached from the grid and forgotten.
        for (int i = mRows.size() - 1; i >= 0 && i >= rowIndex; i--) {
            LinearLayout row = mRows.remove(i);
            super.removeView(row);
        }
    }
}
