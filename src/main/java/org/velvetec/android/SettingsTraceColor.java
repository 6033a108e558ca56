/*
 * Shows a scrollable grid of color tiles and, when one is tapped, stores that color in
 * UserPreferences as either the trace color or the hike color. The target is chosen by the int
 * argument that createInstance puts in the fragment's Bundle. onCreateView builds the whole grid
 * in code once and caches it in mRootView. onClick reads the tapped tile's tag back as the color
 * and uses the argument as the target, so the fragment must be created through createInstance for
 * getWhatColor to have a Bundle to read.
 */
package org.velvetec.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.velvetec.android.data.UserPreferences;

public class SettingsTraceColor extends AbsAppGeneralFragment implements View.OnClickListener {

    public static final String TAG = "SettingsTraceColor";
    private static final int MIN_TILE_SIZE = 100; // dp
    /**
     * Palette as packed ARGB ints in display order; each value becomes one tappable tile and is
     * also stored as that tile's tag.
     */
    private static final int[] COLORS = new int[]{-769226, -1499549, -6543440, -10011977, -12627531, -14575885, -16537100, -16728876, -16738680, -11751600, -7617718, -3285959, -5317, -16121, -26624, -43230, -8825528, -6381922, -10453621};
    public static final int ARG_SET_TRACE_COLOR = 0;
    public static final int ARG_SET_HIKE_COLOR = 1;
    private Context mContext;
    private ScrollView mRootView;

    public static SettingsTraceColor createInstance(int whatColor) {
        SettingsTraceColor fragment = new SettingsTraceColor();
        Bundle args = new Bundle();
        args.putInt("whatColor", whatColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.colors;
    }

    /**
     * Bundle.getInt gives 0 when the key is absent, and 0 equals ARG_SET_TRACE_COLOR.
     */
    public int getWhatColor() {
        return getArguments().getInt("whatColor");
    }

    @Override
    public boolean isMainFragment() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built only on the first call and reused afterwards. A reused tree still
        // attached to an old parent is detached first, because Android refuses to add a view that
        // already has a parent.
        if (mRootView == null) {
            mContext = inflater.getContext();
            mRootView = new ScrollView(mContext);
            mRootView.setBackgroundResource(R.drawable.gradient_bg);

            int margin = mUIHelper.dpToPx(2);

            LinearLayout rootLinearLayout = new LinearLayout(mContext);
            rootLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
            rootLinearLayout.setPadding(margin, margin, margin, margin);
            mRootView.addView(rootLinearLayout);
            int widthPx = mUIHelper.getScreenWidth();
            // Worked example: on a 1080 px wide screen where 100 dp is 300 px, columns = 1080 /
            // 300 = 3 by integer division and sizePx = round(1080 / 3f) = 360. sizePx sets only
            // the tile height; the weights set the width.
            int columns = widthPx / mUIHelper.dpToPx(MIN_TILE_SIZE);
            int sizePx = Math.round(widthPx / (float) columns);
            LinearLayout row = null;
            for (int i = 0; i < COLORS.length; i++) {
                // A new row starts every columns tiles, so row is already non-null when the first
                // tile is added.
                if (i % columns == 0) {
                    row = createRowLinearLayout();
                    rootLinearLayout.addView(row);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, sizePx);
                // Width 0 with equal weights splits each row evenly among columns tiles.
                lp.weight = 1F / (float) columns;
                lp.setMargins(margin, margin, margin, margin);

                View view = new View(mContext);
                view.setLayoutParams(lp);
                view.setTag(new Integer(COLORS[i]));
                view.setBackgroundColor(COLORS[i]);
                view.setOnClickListener(this);
                row.addView(view);
            }
            // Pads the last row with untagged blank views that have no listener, so its tiles keep
            // the same width as the tiles in full rows. With 19 colors and 3 columns, two blanks
            // are added as the count goes 19, 20, 21.
            int nbCasePleine = COLORS.length;
            while (nbCasePleine % columns != 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, sizePx);
                lp.weight = 1F / (float) columns;
                lp.setMargins(margin, margin, margin, margin);

                View view = new View(mContext);
                view.setLayoutParams(lp);
                row.addView(view);
                nbCasePleine++;
            }

        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    private LinearLayout createRowLinearLayout() {
        LinearLayout llr = new LinearLayout(mContext);
        llr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llr.setOrientation(LinearLayout.HORIZONTAL);
        return llr;
    }

    @Override
    public void onClick(View view) {
        // Only color tiles carry an Integer tag, so this check ignores any other view. An argument
        // other than the two constants writes nothing but still reaches askBack.
        if (view.getTag() != null && view.getTag() instanceof Integer) {
            switch (getWhatColor()) {
                case ARG_SET_TRACE_COLOR:
                    UserPreferences.getSingleton(mContext).setTraceColor((Integer) view.getTag());
                    break;
                case ARG_SET_HIKE_COLOR:
                    UserPreferences.getSingleton(mContext).setHikeColor((Integer) view.getTag());
                    break;
            }
            askBack(false);
        }
    }
}
