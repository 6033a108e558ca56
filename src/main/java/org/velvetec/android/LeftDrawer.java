package org.velvetec.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.obderia.nxcore.AbsLeftDrawer;
import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxcore.views.CustomTextView;

import org.velvetec.android.views.LeftDrawerView;

/**
 * Builds the drawer's view on the first getView call and returns that same instance afterwards.
 * The layout is a vertical LinearLayout holding a weighted ScrollView that wraps LeftDrawerView,
 * with a small version footer read from PackageManager. A listener passed to setLeftDrawerListener
 * is stored and applied to the LeftDrawerView whether it arrives before or after the view is
 * built.
 */
public class LeftDrawer extends AbsLeftDrawer {

    public final static String TAG = "LeftDrawer";

    private Context mContext;

    private LinearLayout mRootView;
    private LeftDrawerView mLeftDrawerView;

    private LeftDrawerView.LeftDrawerListener mLeftDrawerListener;

    @Override
    public View getView(Context context) {

        // We only load the layout once.
        if(mRootView == null) {
            mContext = context;

            // Create the main layout for the left drawer
            mRootView = new LinearLayout(context);

            mRootView.setOrientation(LinearLayout.VERTICAL);
            mRootView.setBackgroundColor(context.getResources().getColor(R.color.left_item_background));

            // Add the ScrollView for the left Drawer items
            ScrollView scrollView = new ScrollView(context);
            // A height of 0 with weight 1 gives the scroll view all the vertical space the version
            // text leaves, so the footer stays pinned below the items.
            LinearLayout.LayoutParams scrolLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            scrollView.setLayoutParams(scrolLayoutParams);
            mRootView.addView(scrollView);

            // Add the LeftDrawerView into the ScrollView
            mLeftDrawerView = new LeftDrawerView(context);
            mLeftDrawerView.setId(R.id.left_drawer_view_id);
            scrollView.addView(mLeftDrawerView);

            // Add app version
            CustomTextView versionText = new CustomTextView(context);
            versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            versionText.setTextColor(UIHelper.getColor(context, R.color.brown));
            versionText.setGravity(Gravity.CENTER);
            UIHelper uiHelper = new UIHelper(context);
            // Converts 5dp to pixels for the screen density, for example 10 px at density 2.
            int padding = uiHelper.dpToPx(5);
            versionText.setPadding(padding, padding, padding, padding);

            String version;
            try {
                // Flags of 0 ask for basic package info only, which includes versionName.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException exception) {
                // Fallback label used when the app's own package cannot be resolved.
                version = context.getString(R.string.unknown);
            }

            // The version string fills the argument of the R.string.version format.
            versionText.setText(context.getString(R.string.version, version));

            mRootView.addView(versionText);

            // Set the left drawer Listener
            if(mLeftDrawerListener != null) {
                // Applies a listener that was set before the view existed.
                mLeftDrawerView.setLeftDrawerListener(mLeftDrawerListener);
            }
        } else {
            // If root view already exists and has a parent, we have to remove it
            if(mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }


        // Always the same instance after the first call, detached from any earlier parent by the
        // branch above.
        return mRootView;
    }

    public LeftDrawerView getLeftDrawerView() {
        return mLeftDrawerView;
    }

    public void setLeftDrawerListener(LeftDrawerView.LeftDrawerListener leftDrawerListener) {
        mLeftDrawerListener = leftDrawerListener;

        // Before getView has run, only the field is stored and getView applies it later.
        if(mLeftDrawerView != null) {
            mLeftDrawerView.setLeftDrawerListener(leftDrawerListener);
        }
    }
}
