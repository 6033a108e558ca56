/*
 * Extends ViewPager so that the child views declared inside it can become its pages, and so that a
 * swipe over content that scrolls sideways by itself does not change the page.
 * populateWithChildren copies the current children into an inner adapter, which adds the same view
 * objects back to the container when a page is instantiated. An optional listener is told, with
 * the position, each time the adapter attaches or detaches a page. canScroll reports certain kinds
 * of view as scrollable, so the pager leaves the horizontal drag to them.
 */
package fr.obderia.nxcore.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class NxViewPager extends ViewPager {
	//==============================================================================================
	// class
	//==============================================================================================
	static public final String TAG = "NxViewPager";

	//==============================================================================================
	// interface
	//==============================================================================================
	public interface NxViewPagerChildrenAdapterListener {
		/**
		 * Called from instantiateItem after the view has been added back to the container, with
		 * the page index it occupies.
		 */
		void onNxViewPagerAttachView(NxViewPager p, int pos, View view);

		void onNxViewPagerDetachView(NxViewPager p, int pos, View view);
	}

	public interface NxViewPagerPageInterface {
		/**
		 * Returning false makes the pager treat that page as scrollable, so a horizontal drag that
		 * starts on it does not switch the page.
		 */
		boolean isSwipablePage();
	}

	//==============================================================================================
	// variable
	//==============================================================================================
	private NxViewPagerChildrenAdapterListener mNxViewPagerChildrenAdapterListener;

	//==============================================================================================
	// constructor
	//==============================================================================================
	public NxViewPager(Context context) {
		super(context);
	}

	public NxViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//==============================================================================================
	// accessor
	//==============================================================================================
	public NxViewPagerChildrenAdapterListener getNxViewPagerChildrenAdapterListener() {
		return mNxViewPagerChildrenAdapterListener;
	}

	public void setNxViewPagerChildrenAdapterListener(NxViewPagerChildrenAdapterListener l) {
		mNxViewPagerChildrenAdapterListener = l;
	}

	//==============================================================================================
	// method
	//==============================================================================================
	public void populateWithChildren() {
		// The array is indexed by child position, so page i is the view that was child i when this
		// ran. The loop order has no effect on the result.
		View[] vs = new View[getChildCount()];
		for (int i = vs.length - 1; i >= 0; i--) {
			vs[i] = getChildAt(i);
		}

		// Setting the adapter makes the pager instantiate the pages it needs. Each of those calls
		// removes the view from the pager and adds it back as a page.
		setAdapter(new ViewsPagerAdapter(vs));
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// The base implementation walks down to the children under the touch point through this
		// same method, so the check also covers matching views nested inside a page.
		if ((v instanceof NxViewPagerPageInterface && !((NxViewPagerPageInterface) v).isSwipablePage())
				|| v instanceof SurfaceView
				|| v instanceof PagerTabStrip
				|| v instanceof HorizontalScrollView) {
			// Reporting true means the view claims it can scroll, so the pager does not take over
			// the drag. This holds for any dx, in either direction.
			return true;
		} else {
			return super.canScroll(v, checkV, dx, x, y);
		}
	}

	//==============================================================================================
	// inner class
	//==============================================================================================
	public class ViewsPagerAdapter extends PagerAdapter {
		//----------------------------------------------------------------------------------------------
		// variable
		//----------------------------------------------------------------------------------------------
		protected View[] mViews;

		//----------------------------------------------------------------------------------------------
		// constructor
		//----------------------------------------------------------------------------------------------
		public ViewsPagerAdapter(View[] views) {
			mViews = views;
		}

		//----------------------------------------------------------------------------------------------
		// method
		//----------------------------------------------------------------------------------------------
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// removing if exists...
			container.removeView(mViews[position]);
			// then add...
			container.addView(mViews[position]);

			if (mNxViewPagerChildrenAdapterListener != null)
				mNxViewPagerChildrenAdapterListener.onNxViewPagerAttachView(NxViewPager.this, position, mViews[position]);

			// Returning the view itself as the page key is what lets isViewFromObject match pages
			// by identity.
			return mViews[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only notifies the listener and leaves the view in the container. The array still
			// holds the view, and the next instantiateItem for that position removes it before
			// adding it again.
			if (mNxViewPagerChildrenAdapterListener != null)
				mNxViewPagerChildrenAdapterListener.onNxViewPagerDetachView(NxViewPager.this, position, mViews[position]);
		}

		@Override
		public int getCount() {
			// The page count is fixed at the number of children present when populateWithChildren
			// ran.
			return mViews.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
