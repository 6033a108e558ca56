/*
 * Runs a hike search and shows the results in the list inherited from AbsHikeListFragment. Both
 * factories serialize an APIFindHikesParams into the arguments under "params"; one of them wraps a
 * bare urlEG. getAPIFindHikesParams reads the params back lazily and passes them to
 * HikeManager.findHikes, with this fragment as the callback. Every onResume tints the back
 * indicator, refreshes the toolbar and reruns the search. The callback then fills a
 * TrekArrayAdapter or shows the error. System and toolbar back presses both notify the optional
 * close listener before the default handling.
 */
package org.velvetec.android;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import fr.obderia.nxcore.api.APIRequest;

import org.velvetec.android.adapters.TrekArrayAdapter;
import org.velvetec.android.api.APIFindHikes;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.managers.HikeManager;

public class FindHikeResultFragment extends AbsHikeListFragment implements APIRequest.APIRequestListener<HikeModel[]> {

    public final static String TAG = "FindTrekResultFragment";

    public interface FindHikeResultFragmentListener {
        void onFindHikeResultFragmentClose();
    }

    /**
     * Cache of the "params" argument, filled on the first getAPIFindHikesParams call.
     */
    private APIFindHikes.APIFindHikesParams mAPIFindHikesParams;

    private FindHikeResultFragmentListener mFindHikeResultFragmentListener;

    /**
     * Only urlEG is set; every other search field keeps the default from the APIFindHikesParams
     * constructor.
     */
    public static FindHikeResultFragment createInstance(String urlEG) {
        Bundle args = new Bundle();
        APIFindHikes.APIFindHikesParams APIFindTreksParams = new APIFindHikes.APIFindHikesParams();
        APIFindTreksParams.urlEG = urlEG;
        args.putSerializable("params", APIFindTreksParams);

        FindHikeResultFragment findTrekFragment = new FindHikeResultFragment();
        findTrekFragment.setArguments(args);

        return findTrekFragment;
    }

    public static FindHikeResultFragment createInstance(APIFindHikes.APIFindHikesParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);

        FindHikeResultFragment findTrekFragment = new FindHikeResultFragment();
        findTrekFragment.setArguments(args);

        return findTrekFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // mutate() gives this drawable its own state, so the brown filter does not spread to other
        // users of the same resource.
        Drawable backDrawable = getResources().getDrawable(R.drawable.nx_core_back).mutate();
        backDrawable.setColorFilter(getResources().getColor(R.color.brown), PorterDuff.Mode.SRC_ATOP);
        mCurrentActivity.getSupportActionBar().setHomeAsUpIndicator(backDrawable);

        askRefreshToolbar();
        // Because this runs on every resume, the search is sent again each time the fragment
        // returns to the foreground.
        loadData();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.hikes);
    }

    public void setFindHikeResultFragmentListener(FindHikeResultFragmentListener findHikeResultFragmentListener) {
        mFindHikeResultFragmentListener = findHikeResultFragmentListener;
    }

    @Override
    public boolean onBackPressed() {
        if(mFindHikeResultFragmentListener != null) {
            mFindHikeResultFragmentListener.onFindHikeResultFragmentClose();
        }

        return super.onBackPressed();
    }

    @Override
    public boolean onToolbarBackPressed() {
        if(mFindHikeResultFragmentListener != null) {
            mFindHikeResultFragmentListener.onFindHikeResultFragmentClose();
        }

        return super.onToolbarBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public APIFindHikes.APIFindHikesParams getAPIFindHikesParams() {
        if(mAPIFindHikesParams == null) {
            // The cast relies on the factories having stored an APIFindHikesParams under "params";
            // getArguments is non-null only for instances built through them.
            mAPIFindHikesParams = (APIFindHikes.APIFindHikesParams) getArguments().getSerializable("params");
        }

        return mAPIFindHikesParams;
    }

    @Override
    public boolean isMainFragment() {
        return false;
    }

    @Override
    public boolean isMenuIconForced() {
        return false;
    }

    @Override
    public void loadData() {
        super.loadData();

        HikeManager.getSingleton(mContext).findHikes(getAPIFindHikesParams(), this);
    }

    @Override
    public void APIRequestCallback(APIRequest.Result<HikeModel[]> result) {
        // The request can finish after the fragment is detached; getActivity is then null and the
        // result is dropped, since both branches need an activity.
        if(getActivity() != null) {
            if (result.success) {
                setAdapter(new TrekArrayAdapter(getActivity(), result.data, true));
            } else {
                showError(result.getError(getActivity()));
            }
        }
    }

    @Override
    protected boolean showAlertAndBackOnNoResultOrError() {
        return true;
    }

}
