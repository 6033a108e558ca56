/*
 * Lays tiles out as a grid. The layout keeps its own ordered list of tiles and spreads them over
 * horizontal row layouts, each holding up to mNumColumns visible tiles. addView and the remove
 * overrides only edit that list and then call refreshLayout, which regroups it. GONE tiles ride
 * along in a row without taking a column, populateRowCell creates or reuses each row, and surplus
 * rows are dropped. The rows, not the tiles, are this layout's real children. A partly filled row
 * gets a Space for its missing columns, and the last row decides whether the bottom padding is
 * applied.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.obderia.nxcore.helper.UIHelper;

import java.util.ArrayList;

import org.velvetec.android.R;

public class TilesLayout extends LinearLayout {
	public static final String TAG = "TilesLayout";

	private boolean isLayout = false;
	/**
	 * Row i in this list is child i of the layout, because rows are added at rowIndex and removed
	 * from the end.
	 */
	private ArrayList<LinearLayout> mRows = new ArrayList<>();
	private ArrayList<View> mChildren = new ArrayList<>();
	private int mNumColumns = 3;
	private int mAutoBottomPadding = 0;
	private GradientDrawable mVerticalDivider;

	public TilesLayout(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public TilesLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public TilesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(21)
	public TilesLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		setOrientation(VERTICAL);

		int dividerSize = new UIHelper(context).dpToPx(1);

		mVerticalDivider = new GradientDrawable();
		// LinearLayout uses only the divider's thickness (1dp) and stretches the other dimension
		// across the row, so the 100 here does not matter.
		mVerticalDivider.setSize(dividerSize, 100);
		mVerticalDivider.setColor(UIHelper.getColor(getContext(), R.color.white));

		GradientDrawable horizontalDivider = new GradientDrawable();
		horizontalDivider.setSize(100, dividerSize);
		horizontalDivider.setColor(UIHelper.getColor(getContext(), R.color.white));
		setDividerDrawable(horizontalDivider);

		setShowDividers(SHOW_DIVIDER_MIDDLE);

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TilesLayout, defStyleAttr, defStyleRes);

			// The defaults are 3 columns and no padding; indexes are positions in
			// R.styleable.TilesLayout.
			mNumColumns = typedArray.getInteger(1, 3);
			mAutoBottomPadding = typedArray.getDimensionPixelSize(0, 0);
			typedArray.recycle();
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// The given params are ignored; every tile gets width 0 and weight 1, so it takes one
		// column of the row's weightSum.
		child.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

		// Re-adding a tile at its current index does nothing; any other index moves it. For
		// example, a tile at position 2 added with -1 is taken out and appended.
		if (mChildren.contains(child)) {
			if (mChildren.indexOf(child) != index) {
				mChildren.remove(child);
			} else {
				return;
			}
		}

		if (index < 0) {
			mChildren.add(child);
		} else {
			mChildren.add(index, child);
		}
		refreshLayout();
	}

	@Override
	public void removeAllViews() {
		// Clearing both lists lets the next addView start again from row 0.
		super.removeAllViews();
		mRows.clear();
		mChildren.clear();
	}

	@Override
	public void removeViews(int start, int count) {
		// each removal shifts the following children down to start
		for (int i = 0; i < count; i++) {
			// A count that runs past the end is cut short instead of throwing.
			if (start >= mChildren.size()) {
				break;
			}
			mChildren.remove(start);
		}
		refreshLayout();
	}

	@Override
	public void removeView(View view) {
		// An unknown view changes nothing but still triggers a refresh.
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

	/**
	 * No refresh here; the new padding takes effect on the next refreshLayout.
	 */
	public void setAutoBottomPadding(int autoBottomPadding) {
		mAutoBottomPadding = autoBottomPadding;
	}

	private void populateRowCell(int rowIndex, ArrayList<View> children) {
		LinearLayout row;
		if (rowIndex >= mRows.size()) {
			row = new LinearLayout(getContext());
			row.setOrientation(HORIZONTAL);
			row.setDividerDrawable(mVerticalDivider);
			row.setShowDividers(SHOW_DIVIDER_MIDDLE);
			// weightSum stays mNumColumns even when the row has fewer tiles, so each tile is
			// 1/mNumColumns of the width.
			row.setWeightSum(mNumColumns);
			mRows.add(row);
			super.addView(row, rowIndex, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		} else {
			row = mRows.get(rowIndex);
			row.setWeightSum(mNumColumns);
		}

		// Walks backwards so removals keep the indexes valid. Earlier Space fillers are never in
		// children, so they are always removed here.
		for (int i = row.getChildCount() - 1; i >= 0; --i) {
			View child = row.getChildAt(i);
			if (!children.contains(child)) {
				row.removeView(child);
			}
		}

		int childVisible = 0;
		for (int i = 0; i < children.size(); i++) {
			View child = children.get(i);

			// A tile that currently sits in another row is detached first, because a view can have
			// only one parent.
			if (i >= row.getChildCount() || child != row.getChildAt(i)) {
				if (child.getParent() != null) {
					((ViewGroup) child.getParent()).removeView(child);
				}
				row.addView(child, i);
			}

			if (child.getVisibility() != GONE) {
				++childVisible;
			}
		}

		// For example, with 3 columns and 2 visible tiles the Space gets weight 1. A partial row
		// drops the auto bottom padding to 0, while a full or empty row restores it. Rows are
		// filled in order, so the last row's result is the one that stays.
		if (childVisible > 0 && childVisible < mNumColumns) {
			row.addView(new Space(getContext()), -1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mNumColumns - childVisible));
			if (mAutoBottomPadding != 0 && getPaddingBottom() == mAutoBottomPadding) {
				setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
			}
		} else if (getPaddingBottom() != mAutoBottomPadding) {
			setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mAutoBottomPadding);
		}
	}

	public void refreshLayout() {
		// childVisible starts at -1 to open row 0 at the first tile. With no tiles, rowIndex stays
		// -1 and the loop at the end removes every row.
		int rowIndex = -1;
		int childVisible = -1;
		ArrayList<View> rowChildren = new ArrayList<>();
		for (int i = 0; i < mChildren.size(); i++) {
			// A new row opens only when the next tile arrives after mNumColumns visible ones. With
			// 3 columns, tiles A, B (GONE), C, D, E give row 0 = A, B, C, D and row 1 = E.
			if (childVisible < 0 || childVisible >= mNumColumns) {
				if (rowIndex >= 0) {
					populateRowCell(rowIndex, rowChildren);
				}
				++rowIndex;
				rowChildren.clear();
				childVisible = 0;
			}

			View child = mChildren.get(i);
			rowChildren.add(child);

			if (child.getVisibility() != GONE) {
				++childVisible;
			}
		}

		if (rowChildren.size() > 0) {
			// Afterwards rowIndex equals the number of rows in use, which the removal loop below
			// relies on.
			populateRowCell(rowIndex, rowChildren);
			++rowIndex;
			rowChildren.clear();
		}

		// drop the rows that are no longer filled
		for (int i = mRows.size() - 1; i >= 0 && i >= rowIndex; --i) {
			super.removeView(mRows.remove(i));
		}
	}
}
