/*
 * Shows the user's premium subscription status and offers buying a plan, redeeming a code or
 * managing an existing subscription, based on state read from UserManager and InAppPayManager.
 * onAttach registers the fragment as a listener on both managers and onDetach unregisters it.
 * Nearly every callback from them just calls refreshUI, which recomputes which controls are
 * visible from three inputs: whether the user is connected, whether the user is premium, and the
 * billing load state. Button clicks go through onClick to actions that start purchases, open other
 * fragments or launch the store, and returning from the store reloads billing data.
 */
package org.velvetec.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import org.velvetec.android.managers.InAppPayManager;
import org.velvetec.android.managers.UserManager;
import org.velvetec.android.managers.inapputils.SkuDetails;

public class PremiumFragment extends AbsAppGeneralFragment implements View.OnClickListener,
        InAppPayManager.InAppPayManagerListener, UserManager.UserManagerListener {

    public static final String TAG = "PremiumFragment";

    /**
     * Passed with the store intent so that onActivityResult can recognise the return from the
     * store and reload billing data.
     */
    private static final int MANAGE_SUBSCRIBES_REQUEST_CODE = 10;

    /**
     * Cached across onCreateView calls so the layout is inflated and wired only once; refreshUI
     * does nothing while this is still null.
     */
    private View mRootView;
    private Context mContext;

    private TextView mTextViewStatus;
    private Button mBtnLogin;

    private Button mBtnAboTrimester;
    private Button mBtnAboYear;
    private Button mBtnUseCode;
    private Button mBtnManageSubscribes;

    private TextView mTextViewEnableToGetPricesList;
    private Button mBtnRetry;
    private CircleProgressBar mProgressBar;

    /**
     * Set only when attached to a MainActivity and null otherwise; refreshUI then fails both its
     * loaded and error checks and shows the progress bar.
     */
    private InAppPayManager mInAppPayManager;

    public static PremiumFragment createInstance() {
        return createInstance(false);
    }

    /**
     * The flag is stored in the arguments so it survives re-creation; isMainFragment returns its
     * negation.
     */
    public static PremiumFragment createInstance(boolean newWindow) {

        PremiumFragment fragment = new PremiumFragment();

        Bundle args = new Bundle();
        args.putBoolean("newWindow", newWindow);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean isMainFragment() {
        // createInstance always sets the key. The default true applies only to arguments that lack
        // it, and makes such a fragment count as not main.
        return !getArguments().getBoolean("newWindow", true);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.premium_access);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On first creation the views are looked up and this fragment becomes the click listener
        // for all six buttons.
        if (mRootView == null) {
            mContext = inflater.getContext();

            mRootView = inflater.inflate(R.layout.fragment_premium, container, false);

            mTextViewStatus = (TextView) mRootView.findViewById(R.id.premium_textViewStatus);
            mBtnLogin = (Button) mRootView.findViewById(R.id.premium_btnLogin);

            mBtnAboTrimester = (Button) mRootView.findViewById(R.id.premium_btnAboTrimester);
            mBtnAboYear = (Button) mRootView.findViewById(R.id.premium_btnAboYear);
            mBtnUseCode = (Button) mRootView.findViewById(R.id.premium_btnUseCode);
            mBtnManageSubscribes = (Button) mRootView.findViewById(R.id.premium_btnManageSubscribes);


            mTextViewEnableToGetPricesList = (TextView) mRootView.findViewById(R.id.premium_textViewEnableToGetPricesList);
            mBtnRetry = (Button) mRootView.findViewById(R.id.premium_btnRetry);
            mProgressBar = (CircleProgressBar) mRootView.findViewById(R.id.premium_progressBar);

            mBtnLogin.setOnClickListener(this);

            mBtnAboTrimester.setOnClickListener(this);
            mBtnAboYear.setOnClickListener(this);
            mBtnUseCode.setOnClickListener(this);
            mBtnManageSubscribes.setOnClickListener(this);
            mBtnRetry.setOnClickListener(this);

        } else {
            // A View can have only one parent, so the cached view is removed from its old
            // container before being returned; adding it again would throw IllegalStateException.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        // Runs on every creation, so a reused view catches up with state changes made while it was
        // off-screen.
        refreshUI();

        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            mInAppPayManager = ((MainActivity) context).getInAppPayManager();
        }
        // The pay manager's listener list is static, while UserManager's is on the per-context
        // singleton. Both are undone in onDetach.
        InAppPayManager.addListener(this);

        UserManager.getSingleton(context).addListener(this);

        // If an order sync was already running before attach, its begin callback was missed, so
        // the waiter is shown here.
        if (UserManager.getSingleton(context).isOnUserOrdersSync()) {
            onUserOrdersSyncBegin();
        }
    }

    @Override
    public void onDetach() {
        // Removing both listeners stops manager callbacks from touching this fragment's views
        // after it is detached.
        InAppPayManager.removeListener(this);
        UserManager.getSingleton(mContext).removeListener(this);

        super.onDetach();
    }

    /**
     * Sets the visibility of every control on each call, so the result does not depend on earlier
     * calls. For example, a connected non-premium user with billing loaded but no quarterly
     * product details ends with the status, use-code and yearly buttons visible and everything
     * else gone.
     */
    private void refreshUI() {
        if (mRootView != null) {

            boolean userIsConnected = UserManager.getSingleton(mContext).isConnected();
            boolean userIsPremium = UserManager.getSingleton(mContext).isPremium(false);

            // A disconnected user sees only the status and the login button, whatever the billing
            // state.
            if (!userIsConnected) {
                mTextViewStatus.setText(R.string.premium_status_not_connected);
                mTextViewStatus.setTextColor(getResources().getColor(R.color.brown));

                mBtnLogin.setVisibility(View.VISIBLE);

                mBtnAboTrimester.setVisibility(View.GONE);
                mBtnAboYear.setVisibility(View.GONE);
                mBtnUseCode.setVisibility(View.GONE);
                mBtnManageSubscribes.setVisibility(View.GONE);

                mTextViewEnableToGetPricesList.setVisibility(View.GONE);
                mBtnRetry.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);

            } else {

                mBtnLogin.setVisibility(View.GONE);

                // Green marks a premium user and brown a non-premium one, the same brown as the
                // disconnected state.
                int tvStatusColorRes = userIsPremium ? R.color.green_dark : R.color.brown;
                mTextViewStatus.setTextColor(getResources().getColor(tvStatusColorRes));

                if (userIsPremium) {
                    mTextViewStatus.setText(R.string.premium_status_subscribed);
                } else {
                    mTextViewStatus.setText(R.string.premium_status_not_subscribed);
                }

                // Loaded is checked before error, so a loaded manager shows the plans even if
                // isOnError would also be true.
                if (mInAppPayManager != null && mInAppPayManager.isLoaded()) {


                    mProgressBar.setVisibility(View.GONE);
                    mTextViewEnableToGetPricesList.setVisibility(View.GONE);
                    mBtnRetry.setVisibility(View.GONE);

                    mBtnUseCode.setVisibility(View.VISIBLE);

                    if (!userIsPremium) {

                        // Each plan button appears only if the manager returned details for its
                        // product id, and its label is formatted with that product's price.
                        SkuDetails skuDetails = mInAppPayManager.getSkuDetails("carte_ign_trimestre");

                        if (skuDetails != null) {
                            mBtnAboTrimester.setText(mContext.getString(R.string.premium_enable_trimester_subscribe,
                                                        skuDetails.getPrice()));

                            mBtnAboTrimester.setVisibility(View.VISIBLE);
                        } else {
                            mBtnAboTrimester.setVisibility(View.GONE);
                        }

                        skuDetails = mInAppPayManager.getSkuDetails("carte_ign_annee");

                        if (skuDetails != null) {
                            mBtnAboYear.setText(mContext.getString(R.string.premium_enable_year_subscribe,
                                    skuDetails.getPrice()));

                            mBtnAboYear.setVisibility(View.VISIBLE);
                        } else {
                            mBtnAboYear.setVisibility(View.GONE);
                        }

                        mBtnManageSubscribes.setVisibility(View.GONE);

                    } else {

                        mBtnAboTrimester.setVisibility(View.GONE);
                        mBtnAboYear.setVisibility(View.GONE);

                        // A premium user gets the manage button instead of the purchase buttons.
                        mBtnManageSubscribes.setVisibility(View.VISIBLE);

                    }

                } else {

                    mBtnAboTrimester.setVisibility(View.GONE);
                    mBtnAboYear.setVisibility(View.GONE);
                    mBtnUseCode.setVisibility(View.GONE);
                    mBtnManageSubscribes.setVisibility(View.GONE);

                    // While billing is not loaded, an error shows the message and retry button;
                    // otherwise the progress bar stands in for loading.
                    if (mInAppPayManager != null && mInAppPayManager.isOnError()) {
                        mTextViewEnableToGetPricesList.setVisibility(View.VISIBLE);
                        mBtnRetry.setVisibility(View.VISIBLE);

                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mTextViewEnableToGetPricesList.setVisibility(View.GONE);
                        mBtnRetry.setVisibility(View.GONE);

                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    // InAppPayManager.InAppPayManagerListener

    @Override
    public void onInAppPayManagerOnLoad() {
        refreshUI();
    }

    @Override
    public void onInAppPayManagerLoaded() {
        refreshUI();
    }

    @Override
    public void onInAppPayManagerError() {
        refreshUI();
    }

    // actions

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.premium_btnAboTrimester:
                buyTrimesterSubscribe();
                break;
            case R.id.premium_btnAboYear:
                buyYearSubscribe();
                break;
            case R.id.premium_btnLogin:
                login();
                break;
            case R.id.premium_btnManageSubscribes:
                manageSubscribes();
                break;
            case R.id.premium_btnRetry:
                retry();
                break;
            case R.id.premium_btnUseCode:
                useCode();
                break;
        }
    }

    private void login() {
        askOpenFragment(AccountFragment.createInstance(true));
    }

    private void buyTrimesterSubscribe() {
        // Reached only from a button that refreshUI shows when mInAppPayManager is non-null and
        // loaded.
        mInAppPayManager.purchase(getActivity(), "carte_ign_trimestre");
    }

    /**
     * Builds the same purchase for a monthly product, but no button dispatches to it.
     */
    @SuppressWarnings("unused")
    private void buyMonthSubscribe() {
        mInAppPayManager.purchase(getActivity(), "carte_ign_mois");
    }

    private void buyYearSubscribe() {
        mInAppPayManager.purchase(getActivity(), "carte_ign_annee");
    }

    private void useCode() {
        askOpenFragment(UseCodeFragment.createInstance());
    }

    /**
     * Tries the market: scheme first, then the web store page, and shows a toast only if no
     * activity handles either.
     */
    private void manageSubscribes() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            i.setData(Uri.parse("market://details?id=" + mContext.getPackageName()));
            startActivityForResult(i, MANAGE_SUBSCRIBES_REQUEST_CODE);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                startActivityForResult(i, MANAGE_SUBSCRIBES_REQUEST_CODE);
            } catch (android.content.ActivityNotFoundException anfe2) {
                Toast.makeText(
                        mContext,
                        R.string.enable_to_open_playstore,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes only reach the superclass. After the store closes, billing data is
        // reloaded, since subscriptions may have changed there.
        if(requestCode==MANAGE_SUBSCRIBES_REQUEST_CODE) {
            mInAppPayManager.reload();
            // Later callbacks from the pay manager run refreshUI again once its state changes.
            refreshUI();
        }
    }

    private void retry() {
        // Any state the manager enters on retry is picked up by the immediate refresh and by its
        // later callbacks.
        mInAppPayManager.retry();
        refreshUI();
    }

    // UserManager.UserManagerListener

    @Override
    public void onUserLogin() {
        refreshUI();
    }

    @Override
    public void onUserLogout() {
        refreshUI();
    }

    @Override
    public void onPremiumChange() {
        refreshUI();
    }

    /**
     * Left empty because these user events do not change anything on this screen.
     */
    @Override
    public void onUserSync() {

    }

    @Override
    public void onUserError(String strError) {

    }

    @Override
    public void onUserUseCodeBegin() {

    }

    @Override
    public void onUserUseCodeFinish(boolean result, String message) {

    }

    @Override
    public void onUserOrdersSyncBegin() {
        // mUIHelper comes from the base fragment. The waiter covers the screen until
        // onUserOrdersSyncFinish hides it.
        mUIHelper.showWaiter();
    }

    @Override
    public void onUserOrdersSyncFinish(boolean result, final String message) {
        mUIHelper.hideWaiter();

        // A failed sync shows the manager's message in a dialog. Its neutral button starts the
        // order sync again, and nothing happens on success.
        if (result == false) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setMessage(message);
            dialog.setNeutralButton(R.string.retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    UserManager.getSingleton(mContext).syncOrders();
                }
            });
            dialog.show();
        }
    }
}
