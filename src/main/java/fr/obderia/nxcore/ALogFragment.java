/*
 * Shows log entries in a scrolling text view and appends each new one as it is reported. The
 * scroll view and text view are built once and kept across view recreations, so earlier entries
 * stay visible. The fragment registers as a log listener each time it hands out its view and
 * unregisters when that view is destroyed. Each entry is appended on the UI thread.
 */
package fr.obderia.nxcore;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;

public class ALogFragment extends Fragment implements ALog.ALogListener {
    public static final String TAG = "ALogFragment";

    private ScrollView mRootView;
    private TextView mTextView;

    public ALogFragment() { }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view can have only one parent, so when the kept view is reused it is first detached
        // from the container it was last added to.
        if (mRootView == null) {
            mRootView = new ScrollView(inflater.getContext());
            mTextView = new TextView(inflater.getContext());
            mRootView.addView(mTextView);
            mRootView.setBackgroundColor(Color.parseColor("#AAFFFFFF"));
            final int p = new UIHelper(inflater.getContext()).dpToPx(10);
            mTextView.setPadding(p, p, p, p);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        ALog.addListener(this);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        ALog.removeListener(this);
        super.onDestroyView();
    }


    @Override
    public void onNewALog(final ALog.Log log) {
        // Without an activity there is no UI thread to post to, so the entry is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable may run after the view fields change, so they are checked again
                    // here.
                    if (mRootView != null && mTextView != null) {
                        mTextView.append(log.getStyledText());
                    }
                }
            });
        }
    }
}
