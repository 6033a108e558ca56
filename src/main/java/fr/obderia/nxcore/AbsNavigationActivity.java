/*
 * Hosts a stack of fragments in a single container and tracks a main fragment and a current
 * fragment. On first launch it shows getMainContent without a back-stack entry. Later,
 * askOpenFragment either resets to a main fragment or pushes onto the back stack under a generated
 * tag. onBackStackChanged looks up the top entry's tag to find the new current fragment, falling
 * back to the main fragment when the stack is empty. setCurrentFragment applies the status bar
 * colour, orientation lock, resume callback and toolbar. Toolbar home and system back consult the
 * current fragment before askBack pops one entry, clears the stack, or finishes behind a
 * confirmation dialog.
 */
package fr.obderia.nxcore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import fr.obderia.nxcore.helper.ALog;

public abstract class AbsNavigationActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, AbsNavigationFragment.NavigationFragmentListener {

    public static final String TAG = "AbsNavigationActivity";

    /**
     * Counter for generated tags. Each tag also names its back-stack entry, which is what lets
     * entries be mapped back to fragments with findFragmentByTag.
     */
    protected int mIncrFragmentName = 0;
    protected AbsNavigationFragment mMainFragment;
    protected AbsNavigationFragment mCurrentFragment = null;
    private int mCurrentBackDrawableColor = Color.WHITE;
    private Drawable mCurrentBackDrawable = null;
    private Toolbar mNoToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // On restore the fragment manager brings back its own fragments, so the main content is
        // not added a second time; the current fragment is re-applied only if one is already
        // recorded.
        if (savedInstanceState == null) {
            showFragment(getMainContent(), false, false);
        } else {
            if (mCurrentFragment != null) {
                setCurrentFragment(mCurrentFragment);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResume();
        }
    }

    protected int getLayout() {
        return R.layout.obderia_lib_activity_navigation;
    }

    protected int getPlaceHolderContentId() {
        return R.id.obderia_lib_activity_navigation_content;
    }

    private String getNewFragmentName() {
        // The counter is bumped before use, so the first tag is "fragment_1". When it reaches
        // Integer.MAX_VALUE it wraps to 0 and that tag is "fragment_0", so it never overflows.
        mIncrFragmentName++;
        if (mIncrFragmentName == Integer.MAX_VALUE) {
            mIncrFragmentName = 0;
        }
        return "fragment_" + mIncrFragmentName;
    }

    @Override
    public void askOpenFragment(Fragment fragment) {
        // Asking for the current fragment again does nothing. A main fragment clears the whole
        // back stack and is shown without an entry or animation; any other fragment is pushed with
        // the open transition.
        if (fragment != mCurrentFragment) {
            if (fragment instanceof AbsNavigationFragment && ((AbsNavigationFragment) fragment).isMainFragment()) {
                removeBackstacks();
                showFragment(fragment, false, false);
            } else {
                showFragment(fragment, true, true);
            }
        }
    }

    private void showFragment(Fragment fragment, boolean addToBackstack, boolean anim) {
        ALog.d(TAG, "showFragment " + fragment.getClass().getName());
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            String fragmentName;
            // A new fragment gets a fresh tag and is added. One already added keeps its tag and is
            // placed with replace.
            if (!fragment.isAdded()) {
                fragmentName = getNewFragmentName();
                fragmentTransaction.add(getPlaceHolderContentId(), fragment, fragmentName);
            } else {
                fragmentName = fragment.getTag();
                fragmentTransaction.replace(getPlaceHolderContentId(), fragment, fragmentName);
            }

            if (addToBackstack) {
                // The entry name equals the fragment tag, which is how onBackStackChanged and
                // onFragmentAttach find the fragment again.
                fragmentTransaction.addToBackStack(fragmentName);
            }
            if (anim) {
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
            fragmentTransaction.commit();
        } catch (IllegalStateException exception) {
            ALog.e(TAG, "showFragment", exception);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Same rule as system back, but using the fragment's toolbar hook; the home item
                // is always reported as handled.
                if (mCurrentFragment == null || (mCurrentFragment.isAuthorizeBack() && !mCurrentFragment.onToolbarBackPressed())) {
                    askBack(false);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A fragment whose isAuthorizeBack returns false blocks back entirely; one that returns
        // true from onBackPressed handles it itself.
        if (mCurrentFragment == null || (mCurrentFragment.isAuthorizeBack() && !mCurrentFragment.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void askBack(boolean exit) {
        // With entries, exit=true clears them all and returns to the main fragment, while false
        // pops one. With an empty stack, both values finish.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (!exit) {
                getSupportFragmentManager().popBackStack();
            } else {
                removeBackstacks();
            }
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every finish call, including the one from askBack, shows the dialog; only the positive
        // button reaches the real finish, and the negative button just closes the dialog.
        if (hasExitConfirmation()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.obderia_lib_quit_confirmation);
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    AbsNavigationActivity.super.finish();
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });
            builder.show();
        } else {
            super.finish();
        }
    }

    public boolean hasExitConfirmation() {
        // Subclasses return false to finish with no dialog.
        return true;
    }

    @Override
    public void onFragmentAttach(AbsNavigationFragment fragment) {
        // Same order as in the drawer activity: the old main is told before any replacement, then
        // each fragment named in the back stack is told, oldest first.
        setCurrentFragment(fragment);
        if (mMainFragment != null) {
            mMainFragment.onOtherFragmentAttach(this, fragment);
        }
        if (fragment.isMainFragment()) {
            mMainFragment = fragment;
        }

        int backCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backCount > 0) {
            for (int i = 0; i < backCount; i++) {
                Fragment fragmentBack = getSupportFragmentManager().findFragmentByTag(getSupportFragmentManager().getBackStackEntryAt(i).getName());
                if (fragmentBack != null && fragmentBack instanceof AbsNavigationFragment) {
                    ((AbsNavigationFragment) fragmentBack).onOtherFragmentAttach(this, fragment);
                }
            }
        }
    }

    @Override
    public void onFragmentDetach(AbsNavigationFragment fragment) {
        // Only the main reference is cleared here; mCurrentFragment is left as it is.
        if (mMainFragment == fragment) {
            mMainFragment = null;
        }
    }

    @Override
    public void onBackStackChanged() {
        // The outgoing current fragment hears about the change before the top entry (index count -
        // 1) replaces it.
        if (mCurrentFragment != null) {
            mCurrentFragment.onBackStackChanged();
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            String fragmentName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
            if (fragment instanceof AbsNavigationFragment) {
                setCurrentFragment((AbsNavigationFragment) fragment);
            }
        } else {
            setCurrentFragment(mMainFragment);
        }
    }

    protected abstract AbsNavigationFragment getMainContent();

    public void removeBackstacks() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; with an empty stack
            // nothing happens, and the current fragment is left unchanged.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            setCurrentFragment(mMainFragment);
        }
    }

    /**
     * Status bar colour is set only on Lollipop and later. With lockRotation, a fragment opened in
     * landscape gets SENSOR_LANDSCAPE, which still allows flipping between the two landscape sides
     * but not turning to portrait. A null fragment releases the lock, and the toolbar is refreshed
     * in every case.
     */
    private void setCurrentFragment(AbsNavigationFragment fragment) {
        mCurrentFragment = fragment;
        ALog.d(TAG, "setCurrentFragment : " + (fragment != null ? fragment.getClass().getName() : "null"));
        if (mCurrentFragment != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(mCurrentFragment.getStatusbarColor(this));
            }
            if (fragment.lockRotation()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            mCurrentFragment.onFragmentResume();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        onFragmentAskSetToolbar(mCurrentFragment);
    }

    @Override
    public void onFragmentAskSetToolbar(AbsNavigationFragment fragment) {
        // Falls back to the main fragment. A fragment without its own toolbar gets a detached
        // Toolbar that is created once and reused, so setSupportActionBar always receives one.
        if (fragment == null) {
            fragment = mMainFragment;
        }
        // With no main fragment either, there is no toolbar to set.
        if (fragment == null) {
            return;
        }
        Toolbar toolbar = fragment.getToolbar();
        if (toolbar == null) {
            if (mNoToolbar == null) {
                mNoToolbar = new Toolbar(this);
            }
            toolbar = mNoToolbar;
        }
        toolbar.setTitleTextColor(fragment.getToolbarTextColor(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(fragment.getToolbarTitleVisibility());
        // The main fragment shows no up button; others show up using their back drawable, where
        // null leaves the theme's default indicator.
        if (fragment.isMainFragment()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            Drawable drawableBack = fragment.getToolbarBackDrawable(this);
            getSupportActionBar().setHomeAsUpIndicator(drawableBack);
        }

    }
}
