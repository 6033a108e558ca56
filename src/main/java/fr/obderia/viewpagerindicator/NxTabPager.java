/*
 * A ViewPager whose touch paging can be switched off, and which lets certain children keep
 * horizontal drags: surface views, tab strips, horizontal scroll views and pages that say they are
 * not swipable. The initTabs overloads each build one private adapter and install it with
 * setAdapter. Pages come from the pager's own non-decor children, from a View array or from a
 * Fragment array, and the icon variants also serve an IconPagerAdapter. Titles and icons are
 * resource ids indexed by page position, so a non-null title array and every icon array must cover
 * each page.
 */
package fr.obderia.viewpagerindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

import com.viewpagerindicator.IconPagerAdapter;

@SuppressLint("ClickableViewAccessibility")
public class NxTabPager extends ViewPager
{
	public static final String TAG = "NxTabPager";
	
	public interface NxTabPagerPageInterface
	{
		public boolean isSwipablePage();
	}
	
	private boolean		isPagingEnabled = true;
	
	public NxTabPager(Context context)
	{
		super(context);
	}

	public NxTabPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
	{
		// Returning true tells ViewPager that the touched child can scroll by itself, so the pager
		// leaves the drag to that child instead of changing page.
		return (v instanceof NxTabPagerPageInterface && !((NxTabPagerPageInterface)v).isSwipablePage()) || v instanceof SurfaceView || v instanceof PagerTabStrip || v instanceof HorizontalScrollView 
				|| super.canScroll(v, checkV, dx, x, y);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// When paging is disabled, both touch methods return false without calling super, so the
		// pager neither handles nor intercepts touches, and its children get them.
		return this.isPagingEnabled && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return this.isPagingEnabled && super.onInterceptTouchEvent(ev);
	}
	
	public void setPagingEnabled(boolean isPagingEnabled)
	{
		this.isPagingEnabled = isPagingEnabled;
	}
	
	public void initTabs()
	{
		// The cast picks the children-based overload rather than initTabs(View[]). A null title
		// array makes every page title an empty string.
		initTabs((int[])null);
	}
	
	public void initTabs(View[] pages)
	{
		initTabs((int[])null, pages);
	}
	
	public void initTabs(FragmentManager fragmentManager, Fragment[] pages)
	{
		initTabs(fragmentManager, null, pages);
	}
	
	/** Uses the current children of this pager as pages. */	
	public void initTabs(int[] pageTitleResId)
	{
		setAdapter(new ChildrenViewAdapter(pageTitleResId));
	}
	
	public void initTabs(int[] pageTitleResId, View[] pages)
	{
		setAdapter(new ViewAdapter(pageTitleResId, pages));
	}
	
	public void initTabs(FragmentManager fragmentManager, int[] pageTitleResId, Fragment[] pages)
	{
		setAdapter(new FragmentAdapter(fragmentManager, pageTitleResId, pages));
	}
	
	/** Uses the current children of this pager as pages. */	
	public void initTabs(int[] pageTitleResId, int[] pageIconsResId)
	{
		setAdapter(new ChildrenViewAdapterWithIcon(pageTitleResId, pageIconsResId));
	}
	
	public void initTabs(int[] pageTitleResId, int[] pageIconsResId, View[] pages)
	{
		setAdapter(new ViewAdapterWithIcon(pageTitleResId, pageIconsResId, pages));
	}
	
	public void initTabs(FragmentManager fragmentManager, int[] pageTitleResId, int[] pageIconsResId, Fragment[] pages)
	{
		setAdapter(new FragmentAdapterWithIcon(fragmentManager, pageTitleResId, pageIconsResId, pages));
	}
	
	/**
	 * A child is a page unless its params are ViewPager.LayoutParams marked isDecor. For example,
	 * children [decor strip, A, B] give pages [A, B].
	 */
	private View[] getPageChildren()
	{
		ArrayList<View> pages = new ArrayList<View>();
		for(int i = 0 ; i < getChildCount() ; i++)
		{
			View child = getChildAt(i);
			if(!(child.getLayoutParams() instanceof ViewPager.LayoutParams) || !((ViewPager.LayoutParams)child.getLayoutParams()).isDecor)
			{
				pages.add(child);
			}
		}
		return pages.toArray(new View[pages.size()]);
	}
	
	private class ChildrenViewAdapter extends ViewAdapter
	{
		public ChildrenViewAdapter(int[] pageTitleResId)
		{
			super(pageTitleResId, null);
			
			// Only the non-decor children present at construction become pages, kept in child index order.
			views = getPageChildren();
		}
	}
	
	private class ChildrenViewAdapterWithIcon extends ViewAdapterWithIcon
	{
		public ChildrenViewAdapterWithIcon(int[] pageTitleResId, int[] pageIconsResId)
		{
			super(pageTitleResId, pageIconsResId, null);
			
			// As in ChildrenViewAdapter, the pages are this pager's non-decor children present at
			// construction.
			views = getPageChildren();
		}
	}
	
	private class ViewAdapter extends PagerAdapter
	{
		protected int[]		titles;
		protected View[] 	views;

		public ViewAdapter(int[] pageTitleResId, View[] pages)
		{
			this.titles 	= pageTitleResId;
			this.views 		= pages;
		}

		/**
		 * Left empty, so a page view stays in the container once added, and each page keeps its
		 * single instance.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// addView fails for a view that already has a parent. Removing the view from the
			// container first lets children-based pages, which are already this pager's children,
			// be added back.
			container.removeView(views[position]);
			container.addView(views[position]);
				
			return views[position];
		}

		@Override
		public int getCount()
		{
			return views.length;
		}

		@Override
		public boolean isViewFromObject(View v, Object o)
		{
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return v == (View)o;
		}
		
		@Override
		public CharSequence getPageTitle(int position)
		{
			if(titles != null)
			{
				return getContext().getString(titles[position]);
			}
			else
			{
				return "";
			}
		}
	}
	
	private class ViewAdapterWithIcon extends ViewAdapter implements IconPagerAdapter
	{
		private int[] icons;

		public ViewAdapterWithIcon(int[] pageTitleResId, int[] pageIconsResId, View[] pages)
		{
			super(pageTitleResId, pages);
			this.icons = pageIconsResId;
		}

		@Override
		public int getIconResId(int position)
		{
			// There is no null or length check here, unlike the titles, so every position needs an
			// icon id.
			return this.icons[position];
		}
	}
	
	private class FragmentAdapter extends FragmentPagerAdapter
	{
		private int[] 		titles;
		private Fragment[]  pages;

		public FragmentAdapter(FragmentManager fragmentManager, int[] pageTitleResId, Fragment[] pages)
		{
			super(fragmentManager);

			this.titles 	= pageTitleResId;
			this.pages 	= pages;
		}

		@Override
		public Fragment getItem(int position)
		{
			// Returns the fragment instance supplied at that position instead of creating a new
			// one.
			return this.pages[position];
		}

		@Override
		public int getCount()
		{
			return pages.length;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			if(titles != null)
			{
				return getContext().getString(titles[position]);
			}
			else
			{
				return "";
			}
		}
	}
	
	private class FragmentAdapterWithIcon extends FragmentAdapter implements IconPagerAdapter
	{
		private int[] icons;

		public FragmentAdapterWithIcon(FragmentManager fragmentManager, int[] pageTitleResId, int[] pageIconsResId, Fragment[] pages)
		{
			super(fragmentManager, pageTitleResId, pages);
			this.icons = pageIconsResId;
		}

		@Override
		public int getIconResId(int position)
		{
			// Like ViewAdapterWithIcon, this reads the icon array directly, so it must be as long
			// as the fragment array.
			return this.icons[position];
		}
	}
}
