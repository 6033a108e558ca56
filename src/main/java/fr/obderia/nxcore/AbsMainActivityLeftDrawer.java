/*
 * Adds a left navigation drawer to the main activity. It picks a layout by full-height mode, wires
 * a drawer toggle into the toolbar, and puts the view from getLeftDrawerContent into a
 * placeholder. Both the toolbar navigation button and the system back button close an open drawer
 * before any back handling. When a stackable fragment attaches, it becomes current, the main
 * fragment and the back-stack fragments are told, and the toolbar is refreshed, which locks or
 * unlocks the drawer for that fragment. showBackArrow and hideBackArrow switch the toggle between
 * the back indicator and the drawer indicator, and drawer open and close events go to the current
 * fragment.
 */
package fr.obderia.nxcore;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import fr.obderia.nxcore.views.ActionBarDrawerToggleEx;

public abstract class AbsMainActivityLeftDrawer extends AbsMainActivity {

    protected static final String TAG = "AbsMainActLeftDrawer";

    private ActionBarDrawerToggleEx mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mPlaceholderLeftDrawer;
    private AbsLeftDrawer mLeftDrawer;

    /**
     * An open drawer is closed first. Otherwise back is asked for only when there is no current
     * fragment, or when it allows back and its onToolbarBackPressed returns false instead of
     * handling the press itself.
     */
    private View.OnClickListener mToolbarBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawers();
            } else {
                if (mCurrentFragment == null || (mCurrentFragment.isAuthorizeBack() && !mCurrentFragment.onToolbarBackPressed())) {
                    askBack(false);
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return isFullHeightDrawer() ? R.layout.obderia_lib_activity_main_left_drawer_full_height : R.layout.obderia_lib_activity_main_left_drawer;
    }

    @Override
    protected int getPlaceHolderContentContainer() {
        // In full-height mode the content goes into its own placeholder; otherwise it is placed
        // straight into the DrawerLayout.
        return isFullHeightDrawer() ? R.id.obderia_lib_activity_mainPlaceholderContent : R.id.obderia_lib_activity_mainDrawerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.obderia_lib_activity_mainDrawerLayout);
        // The toggle is registered on the layout as a drawer listener, while mDrawerListener is
        // handed to the toggle rather than to the layout.
        mDrawerToggle = new ActionBarDrawerToggleEx(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.setToolbarNavigationClickListener(mToolbarBackClickListener);
        mDrawerToggle.setDrawerListener(mDrawerListener);
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        mPlaceholderLeftDrawer = (FrameLayout) findViewById(R.id.obderia_lib_activity_mainPlaceholderLeftDrawer);
        // With null drawer content the placeholder stays empty, and hideBackArrow then locks the
        // drawer closed instead of showing its indicator.
        mLeftDrawer = getLeftDrawerContent();
        if (mLeftDrawer != null) {
            View viewDrawer = mLeftDrawer.getView(this);
            mPlaceholderLeftDrawer.addView(viewDrawer);
        }


    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (mCurrentFragment != null && !mCurrentFragment.isMainFragment()) {
            // A current fragment that is not the main one gets the back arrow; with no fragment,
            // or on the main fragment, the drawer indicator comes back.
            showBackArrow();
        } else {
            hideBackArrow();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mDrawerToggle.onConfigurationChanged(newConfig);
        // A fresh drawer view is built from getView and swapped in, so after removeAllViews the
        // placeholder holds only the new view.
        if (mLeftDrawer != null) {
            View viewDrawer = mLeftDrawer.getView(this);
            mPlaceholderLeftDrawer.removeAllViews();
            mPlaceholderLeftDrawer.addView(viewDrawer);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentAttach(AbsGeneralFragment fragment) {
        // Fragments that are not stackable are ignored entirely: they never become current and
        // nobody is notified.
        if (fragment.isStackable()) {
            mCurrentFragment = fragment;
            // The old main fragment is told before the reference is replaced, so when a new main N
            // attaches over main M, M.onOtherFragmentAttach(N) runs first and only then does
            // mMainFragment become N.
            if (mMainFragment != null) {
                mMainFragment.onOtherFragmentAttach(this, fragment);
            }
            if (fragment.isMainFragment()) {
                mMainFragment = fragment;
                hideBackArrow();
            }
            if (mToolbar != null) {
                refreshToolbar(mCurrentFragment);
            }

            // Each back-stack entry is looked up by its name as a fragment tag, oldest first
            // (index 0), and each match is notified. The attaching fragment's onFragmentResume
            // runs only after all notifications.
            int backCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backCount > 0) {
                for (int i = 0; i < backCount; i++) {
                    Fragment fragmentBack = getSupportFragmentManager().findFragmentByTag(getSupportFragmentManager().getBackStackEntryAt(i).getName());
                    if (fragmentBack != null && fragmentBack instanceof AbsGeneralFragment) {
                        ((AbsGeneralFragment) fragmentBack).onOtherFragmentAttach(this, fragment);
                    }
                }
            }
            fragment.onFragmentResume();
        }
    }

    @Override
    public void onChangeToolbarTransparency(AbsGeneralFragment fragment) {
        super.onChangeToolbarTransparency(fragment);

        // The toggle is null until onCreate has built it, so early calls only get the superclass
        // behaviour.
        if (mDrawerToggle != null) {
            mDrawerToggle.setColor(fragment.getToolbarBackIconColor(this));
        }
    }

    @Override
    protected void hideBackArrow() {
        // Removing the toggle before adding it back keeps it registered exactly once, however
        // often the arrow is hidden. Without drawer content the up indicator is cleared and the
        // drawer is locked closed.
        if (mDrawerLayout != null) {
            if (mLeftDrawer != null) {
                mDrawerToggle.setDrawerIndicatorEnabled(true);
                mDrawerLayout.removeDrawerListener(mDrawerToggle);
                mDrawerLayout.addDrawerListener(mDrawerToggle);
                mDrawerToggle.syncState();
            } else if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(null);

                mDrawerLayout.removeDrawerListener(mDrawerToggle);
                mDrawerLayout.addDrawerListener(mDrawerToggle);
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                setToggleState(false);
            }
        }
    }

    @Override
    protected void showBackArrow() {
        // Turning off the drawer indicator lets the home-as-up drawable from getBackDrawable show
        // in its place.
        if (mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getBackDrawable(mCurrentFragment));
        }
    }

    public void openDrawer() {
        // Needs onCreate to have run, since mDrawerLayout is null before that.
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    public void setToggleState(boolean isAllowedToOpenDrawer) {
        // Returns silently before onCreate has found the layout. LOCK_MODE_LOCKED_CLOSED also
        // stops the drawer from being swiped open.
        if (mDrawerLayout == null) {
            return;
        }

        if (isAllowedToOpenDrawer) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mDrawerToggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerToggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        mDrawerToggle.syncState();
    }

    @Override
    public void refreshToolbar(AbsGeneralFragment fragment) {
        super.refreshToolbar(fragment);
        // Every refresh applies the fragment's own drawer state, so a fragment that returns false
        // locks the drawer while it is on top.
        setToggleState(fragment.getLeftDrawerToggleState());
    }

    protected boolean isFullHeightDrawer() {
        // Subclasses return true to use the full-height layout and content placeholder.
        return false;
    }

    protected abstract AbsLeftDrawer getLeftDrawerContent();

    /**
     * Only open and close events are forwarded to the current fragment; slide and state changes
     * are ignored.
     */
    DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            if (mCurrentFragment != null) {
                mCurrentFragment.onDrawerOpen();
            }
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            if (mCurrentFragment != null) {
                mCurrentFragment.onDrawerClose();
            }
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };


}
