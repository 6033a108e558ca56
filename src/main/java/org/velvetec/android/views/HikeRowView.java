/*
 * Builds one list row for a hike, showing a thumbnail, title, cached or favorite badge, distance,
 * elevation gain and loss, duration, start place with an optional distance, and difficulty with
 * its icon. The constructor inflates the row layout and looks up its views once. setHike then
 * refills those views from a HikeModel, so the same row can be rebound to different hikes.
 * Distance and elevation strings come from a HikeWrapper that is built on each call.
 */
package org.velvetec.android.views;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.obderia.nxcore.helper.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.managers.HikeWrapper;

public class HikeRowView extends LinearLayout {

    public static final String TAG = "TrekRowView";

    private HikeThumbsView mHikeThumbsView;
    private TextView mTextViewTitle;
    private View mViewRightIcon;
    private TextView mTextViewDistance;
    private TextView mTextViewDenivelePlus;
    private TextView mTextViewDeniveleMoins;
    private TextView mTextViewDuration;
    private TextView mTextViewFrom;
    private TextView mTextViewDifficulty;


    /**
     * This is the only constructor and it takes no AttributeSet, so the row is created from code
     * rather than inflated from XML. Padding is 10 dp on every side.
     */
    public HikeRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_row_hike, this, true);
        int p = new UIHelper(getContext()).dpToPx(10);
        setPadding(p, p, p, p);

        mHikeThumbsView = (HikeThumbsView)findViewById(R.id.viewRowHike_HikeThumbsView);
        mTextViewTitle = (TextView)findViewById(R.id.viewRowHike_TextViewTitle);
        mViewRightIcon = findViewById(R.id.viewRowHike_viewRightIcon);
        mTextViewDistance = (TextView)findViewById(R.id.viewRowHike_TextViewDistance);
        mTextViewDenivelePlus = (TextView)findViewById(R.id.viewRowHike_TextViewDenivelePlus);
        mTextViewDeniveleMoins = (TextView)findViewById(R.id.viewRowHike_TextViewDeniveleMoins);
        mTextViewDuration = (TextView)findViewById(R.id.viewRowHike_TextViewDuration);
        mTextViewFrom = (TextView)findViewById(R.id.viewRowHike_TextViewFrom);
        mTextViewDifficulty = (TextView)findViewById(R.id.viewRowHike_TextViewDifficulty);
    }


    /**
     * Uses the same label matching as the summary tiles but with list-sized icons; unmatched
     * labels get the filter icon.
     */
    private int getDifficultyIcon(final String difficulty) {
        if ("Facile".equals(difficulty)) {
            return R.drawable.icon_difficulte_easy;
        } else if ("Moyenne".equals(difficulty)) {
            return R.drawable.icon_difficulte_medium;
        } else if ("Difficile".equals(difficulty)) {
            return R.drawable.icon_difficulte_hard;
        } else if ("Très difficile".equals(difficulty)) {
            return R.drawable.icon_difficulte_very_hard;
        } else if ("Extrêmement difficile".equals(difficulty)) {
            return R.drawable.icon_difficulte_expert;
        } else {
            return R.drawable.filter_icon_difficulte;
        }
    }


    /**
     * hasSupp controls whether the distance to the start is appended. isAdded chooses the gradient
     * background instead of plain beige.
     */
    public void setHike(final HikeModel hike, final boolean hasSupp, final boolean isAdded) {
        setBackgroundResource(isAdded ? R.drawable.gradient_bg : R.color.beige_dark);
        // Padding is set again after the background because setting a background drawable can
        // replace the view's padding with the drawable's own.
        int p = new UIHelper(getContext()).dpToPx(10);
        setPadding(p, p, p, p);

        mHikeThumbsView.setHike(hike);

        String title = hike.getR_title();
        if (TextUtils.isEmpty(title)) {
            // Untitled hikes are named after their creation time. The stored value is in seconds,
            // so it is multiplied by 1000L as a long: 1,000,000 becomes 1,000,000,000 ms.
            final Date date = new Date(hike.getR_dateCreation() * 1000L);
            title = getContext().getString(R.string.hike_from, SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(date), SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(date));
        }
        mTextViewTitle.setText(title);

        // When a hike is both cached and a favorite, the cached badge is shown.
        if (hike.isCached()) {
            mViewRightIcon.setBackgroundResource(R.drawable.icon_cache_list);
            mViewRightIcon.setVisibility(VISIBLE);
        } else if (hike.isFavorite()) {
            mViewRightIcon.setBackgroundResource(R.drawable.icon_favoris_list);
            mViewRightIcon.setVisibility(VISIBLE);
        } else {
            mViewRightIcon.setVisibility(GONE);
        }

        HikeWrapper wrapper = new HikeWrapper(getContext(), hike);
        mTextViewDistance.setText(wrapper.getHikeDistance());
        mTextViewDenivelePlus.setText(wrapper.getHikeDenivelePlus());
        mTextViewDeniveleMoins.setText(wrapper.getHikeDeniveleMoins());

        mTextViewDuration.setText(hike.getDuree());

        String depart = hike.getEG_title();
        if (TextUtils.isEmpty(depart)) {
            depart = getContext().getString(R.string.start_from_unknown);
        } else {
            depart = getContext().getString(R.string.start_from, depart);
            // A negative distance means no distance is shown. For example, 2300 appends " (", the
            // formatted 2300 and ")".
            if (hasSupp && hike.getDistanceDepart() >= 0) {
                final UserPreferences preferences = UserPreferences.getSingleton(getContext());
                depart += " (" + preferences.formatDistance(hike.getDistanceDepart(), false) + ")";
            }
        }
        mTextViewFrom.setText(depart);

        String difficulte = hike.getDifficulty();
        if (difficulte.equals("")) {
            difficulte = "Non précisée";
        }
        // Up to Jelly Bean the icon goes in the absolute left slot. Newer versions use the
        // start-relative slot, so the icon follows the layout direction.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            mTextViewDifficulty.setCompoundDrawablesWithIntrinsicBounds(getDifficultyIcon(difficulte), 0, 0, 0);
        } else {
            mTextViewDifficulty.setCompoundDrawablesRelativeWithIntrinsicBounds(getDifficultyIcon(difficulte), 0, 0, 0);
        }
        mTextViewDifficulty.setText(difficulte);
    }
}
