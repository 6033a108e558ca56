/*
 * Shows a web page in a WebView, swaps in an error panel with a reload button when loading fails,
 * and lets the user change text zoom with a seek bar opened from a menu action. The root view is
 * built once and reused, so the page loads only on the first onCreateView. The WebViewClient
 * callbacks call setOnWork, which closes the zoom bar, decides whether the zoom menu item may
 * show, and invalidates the menu so onPrepareOptionsMenu applies it. The zoom bar hides itself
 * after three seconds unless a drag is in progress, and releasing the bar saves the level to user
 * preferences.
 */
package org.velvetec.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import org.velvetec.android.data.UserPreferences;

public class WebFragment extends AbsAppGeneralFragment implements View.OnClickListener {

    public static final String TAG = "WebFragment";

    private WebView mWebview;
    private LinearLayout mLinearLayoutError;
    private CircleProgressBar mProgressBar;
    private FrameLayout mSeekBarZoomContainer;

    private boolean mOnError = false;

    private boolean mShowTextZoomMenu = false;

    private View mRootView;

    /**
     * Read only when the root view is first built, so changing it afterwards has no effect on this
     * fragment.
     */
    protected String mUrl = "https://hikes.example";

    /**
     * Attaches an empty Bundle so getArguments() returns non-null.
     */
    public static WebFragment createInstance() {
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(new Bundle());
        return webFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the root view keeps the WebView and its loaded page when the fragment's view is
        // created again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_web, container, false);

            mWebview = (WebView) mRootView.findViewById(R.id.web_webView);
            mSeekBarZoomContainer = (FrameLayout) mRootView.findViewById(R.id.seekBarZoomContainer);
            mProgressBar = (CircleProgressBar) mRootView.findViewById(R.id.web_progressBar);
            mLinearLayoutError = (LinearLayout) mRootView.findViewById(R.id.web_linearLayoutError);
            mRootView.findViewById(R.id.web_buttonReload).setOnClickListener(this);

            AppCompatSeekBar seekBar = (AppCompatSeekBar) mRootView.findViewById(R.id.appCompatSeekBarZoom);
            seekBar.setOnSeekBarChangeListener(mOnSeekBarZoomChange);
            // Restores the saved position; when it differs from the bar's current one, the
            // listener set above applies it as text zoom, so a stored 50 gives 100%.
            seekBar.setProgress(UserPreferences.getSingleton(getContext()).getWebViewTextZoom());

            mWebview.getSettings().setJavaScriptEnabled(true);

            mWebview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The flag stops onPageFinished from showing the WebView and makes setOnWork
                    // hide the zoom menu item.
                    mOnError = true;
                    mLinearLayoutError.setVisibility(View.VISIBLE);
                    mWebview.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // A new load, such as one from the reload button, clears the previous error so
                    // the page can show again.
                    mOnError = false;
                    mLinearLayoutError.setVisibility(View.GONE);
                    setOnWork(true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    setOnWork(false);
                    mProgressBar.setVisibility(View.GONE);
                    if (!mOnError)
                        mWebview.setVisibility(View.VISIBLE);
                }
            });

            mWebview.loadUrl(mUrl);
        } else {
            // A view can have only one parent, so the reused root is detached from its old
            // container before being returned.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    protected void setOnWork(boolean onWork) {
        super.setOnWork(onWork);
        hideZoom();
        // Zoom is offered only once a load has finished without error.
        mShowTextZoomMenu = !onWork && !mOnError;
        // Page callbacks can arrive when the fragment has no activity.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_zoom).setVisible(mShowTextZoomMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_zoom)
            switchZoom();
        // The zoom action still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void switchZoom() {
        if (mSeekBarZoomContainer.getVisibility() == View.VISIBLE) {
            hideZoom();
        } else {
            showZoom();
        }
    }

    private void showZoom() {
        mSeekBarZoomContainer.setVisibility(View.VISIBLE);
        autoHideZoom();
    }

    /**
     * At most one auto-hide is pending, and null means none is posted.
     */
    private AutoHideZoomRunnable mCurrentAutoHideZoomRunnable;

    private void hideZoom() {
        // Cancelling here stops an old timer from closing a bar the user reopens within three
        // seconds.
        if (mCurrentAutoHideZoomRunnable != null) {
            mSeekBarZoomContainer.getHandler().removeCallbacks(mCurrentAutoHideZoomRunnable);
            mCurrentAutoHideZoomRunnable = null;
        }
        if (mSeekBarZoomContainer != null)
            mSeekBarZoomContainer.setVisibility(View.GONE);
    }

    private void autoHideZoom() {
        // Restarts the timer: any queued copy is removed before posting again, so only one stays
        // in the queue.
        if (mCurrentAutoHideZoomRunnable != null) {
            mSeekBarZoomContainer.getHandler().removeCallbacks(mCurrentAutoHideZoomRunnable);
        } else {
            mCurrentAutoHideZoomRunnable = new AutoHideZoomRunnable();
        }
        mSeekBarZoomContainer.getHandler().postDelayed(mCurrentAutoHideZoomRunnable, 3000);
    }

    @Override
    public boolean isAuthorizeBack() {
        if (mSeekBarZoomContainer.getVisibility() == View.VISIBLE) {
            hideZoom();
        } else if (mWebview.canGoBack()) {
            mWebview.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.web_buttonReload) {
            mWebview.reload();
        }
    }

    private class AutoHideZoomRunnable implements Runnable {
        public void run() {
            // Clearing the field first means the hideZoom call below finds nothing to cancel.
            if (mCurrentAutoHideZoomRunnable == this)
                mCurrentAutoHideZoomRunnable = null;
            hideZoom();
        }
    }

    @Override
    public int getMenuResource() {
        return R.menu.menu_web;
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }

    private SeekBar.OnSeekBarChangeListener mOnSeekBarZoomChange = new SeekBar.OnSeekBarChangeListener() {
        // Position 50 gives 100% and 150 gives 200%.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seek bar position 0 maps to a text zoom of 50%
            mWebview.getSettings().setTextZoom(progress + 50);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Dragging cancels the auto-hide so the bar cannot close under the user's finger.
            if (mCurrentAutoHideZoomRunnable != null) {
                mSeekBarZoomContainer.getHandler().removeCallbacks(mCurrentAutoHideZoomRunnable);
                mCurrentAutoHideZoomRunnable = null;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The raw position is stored, not the percentage, matching how onCreateView reads it
            // back into the bar.
            UserPreferences.getSingleton(getContext()).setWebViewTextZoom(seekBar.getProgress());
            hideZoom();
        }
    };
}
