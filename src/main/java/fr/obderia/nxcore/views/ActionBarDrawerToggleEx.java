/*
 * Runs the standard drawer-toggle handling for each drawer event, then passes the same event to
 * one extra listener, so a caller keeps the toggle's icon behaviour and can also react to the
 * drawer.
 */
package fr.obderia.nxcore.views;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import android.support.v7.app.ActionBarDrawerToggle;

/**
 * Extend {@link ActionBarDrawerToggle} in order to forward drawer events to an additional listener<br>
 * Wrapper for {@link ActionBarDrawerToggle} to add your features<br>
 * <br>
 * <code>drawer.setDrawerListener(ActionBarDrawerToggleEx);</code>
 * 
 *
 */
public class ActionBarDrawerToggleEx extends ActionBarDrawerToggle {
	
	/**
	 * Extra listener that receives every drawer event after the toggle does. None of the four
	 * overrides checks it for null, so setDrawerListener must be called before the drawer first
	 * moves.
	 */
	DrawerLayout.DrawerListener listener;
	
	public ActionBarDrawerToggleEx(Activity context, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(context, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
	}

	public ActionBarDrawerToggleEx(Activity context, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(context, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
	}
	
	public void setDrawerListener(DrawerLayout.DrawerListener pListener) {
		this.listener = pListener;
	}	
	
	/**
	 * The base call runs first, so the toggle's state is already updated when the listener sees
	 * the event.
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		listener.onDrawerOpened(drawerView);
	}
	
	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		listener.onDrawerClosed(drawerView);
	}
	

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		listener.onDrawerSlide(drawerView, slideOffset);
	}
	
	@Override
	public void onDrawerStateChanged(int newState) {
		super.onDrawerStateChanged(newState);
		listener.onDrawerStateChanged(newState);
	}
}
