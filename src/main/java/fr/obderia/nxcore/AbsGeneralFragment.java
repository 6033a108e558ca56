/*
 * Base for screens whose host activity draws the toolbar, status bar, drawer and bottom sheets,
 * and handles back navigation. Subclasses override the hook methods to describe their look and
 * behaviour, and the host reads those hooks. On attach, the context is kept as the listener only
 * if it implements GeneralFragmentListener, and as the activity only if it is an
 * AppCompatActivity. Every request to open, close, go back or refresh goes through that listener
 * and is ignored when there is none. Detaching clears these references, so the forwarding calls do
 * nothing afterwards.
 */
package fr.obderia.nxcore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.flipboard.bottomsheet.ViewTransformer;

import fr.obderia.nxcore.helper.ColorHelper;
import fr.obderia.nxcore.helper.UIHelper;

public abstract class AbsGeneralFragment extends Fragment {
    protected static final String TAG = "AbstractGeneralFragment";

    /**
     * Set in onAttach only when the context is an AppCompatActivity and cleared in onDetach; the
     * sheet methods also need it to be an AbsMainActivity.
     */
    protected AppCompatActivity mCurrentActivity;

    protected UIHelper mUIHelper;

    /**
     * The attached context when it implements the listener interface, otherwise null; each ask
     * method checks it before forwarding.
     */
    private GeneralFragmentListener mGeneralFragmentListener;

    /**
     * Busy flag read through isOnWork; only setOnWork changes it.
     */
    private boolean mOnWork = false;

    /**
     * getTitle resolves this resource unless getTitle itself is overridden.
     */
    protected int getTitleRes() {
        return R.string.app_name;
    }

    public AbsGeneralFragment() {
        // Without this call onCreateOptionsMenu is not invoked, and the menu from getMenuResource
        // would never be inflated.
        setHasOptionsMenu(true);
    }

    public boolean hasToolbar() {
        return true;
    }

    public int getToolbarColor(Context context) {
        return Color.GRAY;
    }

    public boolean hasToolbarShadow() {
        return false;
    }

    public int getToolbarTextColor(Context context) {
        return Color.WHITE;
    }

    /**
     * The back icon and progress colours default to the text colour, so overriding
     * getToolbarTextColor changes all three.
     */
    public int getToolbarBackIconColor(Context context) {
        return getToolbarTextColor(context);
    }

    public Drawable getToolbarBackDrawable(Context context) {
        return null;
    }

    public int getToolbarProgressWorkingColor(Context context) {
        return getToolbarTextColor(context);
    }

    public boolean hasTransparentToolbar() {
        return false;
    }

    protected boolean hasDefaultOptionsMenu() {
        return true;
    }

    public int getMenuResource() {
        return R.menu.obderia_lib_menu_main;
    }

    public View getTitleView(Context context) {
        return null;
    }

    public String getTitle(Context context) {
        return context.getString(getTitleRes());
    }

    public boolean hasOverlayToolbar() {
        return false;
    }

    /**
     * Follows getToolbarColor, so a subclass that overrides only the toolbar colour gets a
     * matching status bar; the default is ColorHelper.darker(Color.GRAY, 0.2f).
     */
    public int getStatusbarColor(Context context) {
        return ColorHelper.darker(getToolbarColor(context), 0.2f);
    }

    public abstract boolean isMainFragment();

    public boolean isStackable() {
        return true;
    }

    public void onFragmentResume() {}

    /**
     * The flag is stored before the listener is notified, so the listener can read the new value
     * through isOnWork.
     */
    protected void setOnWork(boolean onWork) {
        mOnWork = onWork;
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.onFragmentWork(onWork);
        }
    }

    public boolean isOnWork() {
        return mOnWork;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (hasDefaultOptionsMenu()) {
            inflater.inflate(getMenuResource(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a listener resets the field to null, so a listener from an earlier
        // attach is not kept.
        if (context instanceof GeneralFragmentListener) {
            mGeneralFragmentListener = (GeneralFragmentListener) context;
            // The host is notified before mCurrentActivity and mUIHelper are assigned below, so a
            // callback into this fragment during a first attach still sees them null.
            mGeneralFragmentListener.onFragmentAttach(this);
        } else {
            mGeneralFragmentListener = null;
        }

        if (context instanceof AppCompatActivity) {
            mCurrentActivity = (AppCompatActivity) context;
        }

        // A new UIHelper is created for each attach, bound to the current context; onDetach
        // releases it.
        mUIHelper = new UIHelper(context);

    }

    @Override
    public void onDestroyView() {
        // The view is detached from its container before super runs; getView is null if no view
        // was created.
        if (getView() != null) {
            final ViewGroup parent = ((ViewGroup) getView().getParent());
            if (parent != null) {
                parent.removeView(getView());
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the waiter, then reports the detach, then drops all three references so that later
        // ask calls do nothing.
        if (mUIHelper != null) {
            mUIHelper.hideWaiter();
        }
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.onFragmentDetach(this);
        }
        mCurrentActivity = null;
        mGeneralFragmentListener = null;
        mUIHelper = null;
    }

    protected void askOpenFragment(final Fragment frag) {
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.askOpenFragment(frag);
        }
    }

    protected void askOpenOverlayFragment(final Fragment frag) {
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.askOpenOverlayFragment(frag);
        }
    }

    protected void askCloseOverlayFragment() {
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.askCloseOverlayFragment();
        }
    }

    protected void askBack(final boolean logoutIfRootBack) {
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.askBack(logoutIfRootBack);
        }
    }

    /**
     * Ask to refresh the toolbar transparency
     * */
    protected void askRefreshTransparentToolbar() {
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.onChangeToolbarTransparency(hasTransparentToolbar());
        }
    }

    protected void askRefreshToolbar() {
        if (mGeneralFragmentListener != null) {
            mGeneralFragmentListener.refreshToolbar(this);
        }
    }

    /**
     * Returns 0 when no listener is attached, for example before onAttach or after onDetach.
     */
    protected int getToolbarHeight() {
        if (mGeneralFragmentListener != null) {
            return mGeneralFragmentListener.getToolbarHeight();
        }
        return 0;
    }

    /**
     * To override
     * */
    protected void onSubFragmentChange(final int subFragmentIndex) { }

    public void showSheetView(final View sheet) {
        // Sheet requests reach the activity only when it is an AbsMainActivity; otherwise, or
        // after detach, they are ignored.
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).showSheetView(sheet);
        }
    }

    public void showSheetView(final View sheet, final ViewTransformer viewTransformer) {
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).showSheetView(sheet, viewTransformer);
        }
    }

    public void showSheetView(final View sheet, final ViewTransformer viewTransformer, final OnSheetDismissedListener listener) {
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).showSheetView(sheet, viewTransformer, listener);
        }
    }

    /**
     * The overloads differ only in which of dim amount, view transformer and dismiss listener they
     * pass on.
     */
    public void showSheetView(final View sheet, final float dimAmount) {
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).showSheetView(sheet, dimAmount);
        }
    }

    public void showSheetView(final View sheet, final float dimAmount, final ViewTransformer viewTransformer) {
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).showSheetView(sheet, dimAmount, viewTransformer);
        }
    }

    public void showSheetView(final View sheet, final float dimAmount, final ViewTransformer viewTransformer, final OnSheetDismissedListener listener) {
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).showSheetView(sheet, dimAmount, viewTransformer, listener);
        }
    }

    public void dismissSheet() {
        if (mCurrentActivity != null && mCurrentActivity instanceof AbsMainActivity) {
            ((AbsMainActivity) mCurrentActivity).dismissSheet();
        }
    }

    public void onBackStackChanged() {}

    public void onActivityResume() {}

    public void onActivityResultEx(final int requestCode, final int resultCode, final Intent data) { }

    /**
     * Defaults to true, like getLeftDrawerToggleState; subclasses override either one to change
     * what the host reads.
     */
    public boolean lockRotation() {
        return true;
    }

    public boolean getLeftDrawerToggleState() {
        return true;
    }

    public void onOtherFragmentAttach(final AbsMainActivity activity, final AbsGeneralFragment fragment) { }

    public void onDrawerOpen() { }

    public void onDrawerClose() { }

    /**
     * All four margin hooks return 0 unless overridden.
     */
    public int getMarginLeft(Context context) {
        return 0;
    }

    public int getMarginRight(Context context) {
        return 0;
    }

    public int getMarginTop(Context context) {
        return 0;
    }

    public int getMarginBottom(Context context) {
        return 0;
    }

    /**
     * Taken from the context in onAttach; each method is called by the matching ask, refresh, work
     * or attach step of the fragment.
     */
    public interface GeneralFragmentListener {
        void askOpenFragment(final Fragment frag);
        void askOpenOverlayFragment(final Fragment frag);
        void askCloseOverlayFragment();
        void askBack(final boolean logoutIfRootBack);
        void onChangeToolbarTransparency(final boolean transparent);
        void onFragmentWork(final boolean work);
        void onFragmentAttach(final AbsGeneralFragment frag);
        void onFragmentDetach(final AbsGeneralFragment frag);
        void refreshToolbar(final AbsGeneralFragment frag);
        int getToolbarHeight();
    }


    /**
     * Both back hooks default to false and isAuthorizeBack to true; subclasses override them to
     * change what the host sees.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean onToolbarBackPressed() {
        return false;
    }

    public boolean isAuthorizeBack() {
        return true;
    }
}
