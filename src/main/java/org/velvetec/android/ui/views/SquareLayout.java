package org.velvetec.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Displays a square layout whose height and width are equals.
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec as the height spec makes the measured height follow the width, so
		// the layout stays square.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
