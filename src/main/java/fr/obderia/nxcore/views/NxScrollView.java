/*
 * Extends ScrollView so that every scroll offset change is passed on to one optional listener. The
 * platform calls onScrollChanged after the offset moves. The override lets the base class handle
 * it first, then forwards the new and old offsets together with this view. Callers can then follow
 * scrolling by setting a listener, without writing their own subclass.
 */
package fr.obderia.nxcore.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NxScrollView extends ScrollView {
	//==============================================================================================
	// class
	//==============================================================================================
	static public final String TAG = "NxScrollView";

	//==============================================================================================
	// interface
	//==============================================================================================
	public static interface OnScrollChangedListener {
		/**
		 * x and y are the new horizontal and vertical scroll offsets and oldx and oldy the
		 * previous ones, in the pixel values the platform passed in.
		 */
		void onScrollChanged(NxScrollView ScrollView, int x, int y, int oldx, int oldy);
	}

	//==============================================================================================
	// variable
	//==============================================================================================
	private OnScrollChangedListener mOnScrollChangedListener;

	//==============================================================================================
	// constructor
	//==============================================================================================
	public NxScrollView(Context context) {
		super(context);
	}

	public NxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public NxScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	//==============================================================================================
	// method
	//==============================================================================================
	public void setOnScrollChangedListener(OnScrollChangedListener l) {
		// Only one listener is held: a new one replaces the old, and null stops forwarding.
		mOnScrollChangedListener = l;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The base handling runs before the listener, so the listener is called after the
		// superclass has reacted to the new offset.
		super.onScrollChanged(l, t, oldl, oldt);
		if (mOnScrollChangedListener != null) {
			// The listener gets this view as its first argument, so one listener can serve several
			// scroll views.
			mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
