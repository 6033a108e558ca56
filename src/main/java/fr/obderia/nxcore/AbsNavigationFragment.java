/*
 * Base fragment for the navigation activity. It keeps its root view across view recreations,
 * reports attach and detach to a host that implements NavigationFragmentListener, and passes open
 * and back requests through that host. onCreateView builds the root once with onFirstCreateView,
 * and later calls detach the cached view from its old parent and reuse it. onAfterCreateView runs
 * on every call, followed by a request to set the toolbar. The remaining methods are overridable
 * hooks whose defaults the activity reads.
 */
package fr.obderia.nxcore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;

public abstract class AbsNavigationFragment<T extends View> extends Fragment {

    protected static final String TAG = "AbsNavigationFragment";

    /**
     * Set only when the context is an AppCompatActivity; cleared again on detach.
     */
    protected AppCompatActivity mCurrentActivity;
    /**
     * Kept after onDestroyView, so a fragment coming back from the back stack reuses the same view
     * hierarchy.
     */
    protected T mRootView;
    protected UIHelper mUIHelper;
    private NavigationFragmentListener mNavigationFragmentListener;

    public AbsNavigationFragment() {
        // Without this, onCreateOptionsMenu would never be called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = onFirstCreateView(inflater, container, savedInstanceState);
        } else {
            // A view can have only one parent, so the cached root is taken out of its old
            // container before the framework adds it again.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        onAfterCreateView(mRootView, savedInstanceState);
        if (mNavigationFragmentListener != null) {
            ALog.d(TAG, "onFragmentSetToolbar");
            mNavigationFragmentListener.onFragmentAskSetToolbar(this);
        } else {
            ALog.d(TAG, "unable to onFragmentSetToolbar");
        }
        return mRootView;
    }

    @Nullable
    public abstract T onFirstCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onAfterCreateView(T rootView, Bundle savedInstanceState);

    public int getMenuResource() {
        return R.menu.obderia_lib_menu_main;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before super, and only when hasDefaultOptionsMenu allows it.
        if (hasDefaultOptionsMenu()) {
            inflater.inflate(getMenuResource(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host learns of the fragment in onAttach, before any view exists. A host that does
        // not implement the listener gets no callbacks, and askOpenFragment and askBack become
        // no-ops.
        if (context instanceof NavigationFragmentListener) {
            mNavigationFragmentListener = (NavigationFragmentListener) context;
            mNavigationFragmentListener.onFragmentAttach(this);
        } else {
            mNavigationFragmentListener = null;
        }
        if (context instanceof AppCompatActivity) {
            mCurrentActivity = (AppCompatActivity) context;
        }
        mUIHelper = new UIHelper(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Any waiter still showing is hidden, and the host is told before the references are
        // cleared.
        super.onDetach();
        if (mUIHelper != null) {
            mUIHelper.hideWaiter();
        }
        if (mNavigationFragmentListener != null) {
            mNavigationFragmentListener.onFragmentDetach(this);
        }
        mCurrentActivity = null;
        mNavigationFragmentListener = null;
        mUIHelper = null;
    }

    protected boolean hasDefaultOptionsMenu() {
        return true;
    }

    protected void askOpenFragment(Fragment fragment) {
        if (mNavigationFragmentListener != null) {
            mNavigationFragmentListener.askOpenFragment(fragment);
        }
    }

    protected void askBack() {
        // Pops one back-stack entry rather than clearing the whole stack.
        askBack(false);
    }

    protected void askBack(boolean toMenu) {
        if (mNavigationFragmentListener != null) {
            mNavigationFragmentListener.askBack(toMenu);
        }
    }

    public int getStatusbarColor(Context context) {
        // Default hooks: grey status bar, white toolbar text and a null back drawable.
        return Color.GRAY;
    }

    @Nullable
    public abstract Toolbar getToolbar();

    public int getToolbarTextColor(Context context) {
        return Color.WHITE;
    }

    public Drawable getToolbarBackDrawable(Context context) {
        return null;
    }

    public boolean getToolbarTitleVisibility() {
        return true;
    }

    public boolean isAuthorizeBack() {
        // Returning false makes the activity ignore both back buttons for this fragment.
        return true;
    }

    public void onFragmentResume() {

    }

    public void onActivityResume() {

    }

    public abstract boolean isMainFragment();

    public void onOtherFragmentAttach(AbsNavigationActivity activity, AbsNavigationFragment other) {
        // Pour prendre la main
    }

    public boolean onToolbarBackPressed() {
        // Return true to handle the press here and stop the activity from going back.
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onBackStackChanged() {

    }

    public boolean lockRotation() {
        // When true, the activity holds the orientation the fragment was opened in while it is
        // current.
        return false;
    }

    /**
     * Implemented by the host activity; each call is made only while the fragment is attached.
     */
    public interface NavigationFragmentListener {
        void onFragmentAttach(AbsNavigationFragment fragment);

        void onFragmentDetach(AbsNavigationFragment fragment);

        void askOpenFragment(Fragment fragment);

        void askBack(boolean toMenu);

        void onFragmentAskSetToolbar(AbsNavigationFragment fragment);

    }
}
