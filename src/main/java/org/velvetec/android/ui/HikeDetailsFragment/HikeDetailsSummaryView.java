/*
 * Shows a hike summary as a photo next to or above a group of tiles, inflating both from a layout
 * and sizing the photo from the screen size. The constructor places them side by side in landscape
 * and stacked otherwise, then rescales the photo's declared size while keeping its aspect ratio.
 * setHikeWrapper passes the wrapper to the tiles and the hike, or null, to the photo. The other
 * public methods only forward the listener and the next-point-tile flag to the tiles, whose
 * reference is set in the constructor.
 */
package org.velvetec.android.ui.HikeDetailsFragment;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import fr.obderia.nxcore.helper.UIHelper;

import org.velvetec.android.R;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.views.HikeDetailsSummaryTiles;
import org.velvetec.android.views.HikeMainPhotoView;

public class HikeDetailsSummaryView extends LinearLayout {
    public static final String TAG = "HikeDetailsSummary";
    private UIHelper mUIHelper;
    private HikeMainPhotoView mHikeMainPhotoView;
    private HikeDetailsSummaryTiles mHikeDetailsSummaryTiles;
    private HikeWrapper mHikeWrapper;

    public HikeDetailsSummaryView(Context context) {
        super(context);

        setBackgroundColor(context.getResources().getColor(R.color.beige_dark));
        // Orientation is set only here, from the configuration in effect when the view is built.
        setOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        // With attachToRoot true, the layout's views become children of this layout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_hike_detail_summary, this, true);

        mUIHelper = new UIHelper(context);

        mHikeMainPhotoView = (HikeMainPhotoView) findViewById(R.id.hikeDetailsSummaryHikeMainPhotoView);
        mHikeDetailsSummaryTiles = (HikeDetailsSummaryTiles) findViewById(R.id.hikeDetailsSummaryTiles);

        int width = mHikeMainPhotoView.getLayoutParams().width;
        int height = mHikeMainPhotoView.getLayoutParams().height;

        // Only fixed positive sizes are scaled. MATCH_PARENT (-1) or WRAP_CONTENT (-2) fail this
        // test and are written back unchanged below.
        if (width > 0 && height > 0) {
            if (getOrientation() == LinearLayout.VERTICAL) {
                // Stacked: height becomes a fifth of the screen height and width follows the same
                // ratio. For example, 300x150 on a 1000 px tall screen gives height 200, factor
                // 1.333 and width 400, with the compound assignment truncating to int.
                int newHeight = mUIHelper.getScreenHeight() / 5;
                width *= (float) newHeight / (float) height;
                height = newHeight;
            } else {
                // Side by side: width becomes a third of the screen width and height follows. For
                // example, 300x200 on an 1800 px wide screen gives width 600, factor 2 and height
                // 400.
                int newWidth = mUIHelper.getScreenWidth() / 3;
                height *= (float) newWidth / (float) width;
                width = newWidth;
            }
        }

        mHikeMainPhotoView.getLayoutParams().width = width;
        mHikeMainPhotoView.getLayoutParams().height = height;
        // Assigning the modified params back makes the photo view request a new layout with the
        // new size.
        mHikeMainPhotoView.setLayoutParams(mHikeMainPhotoView.getLayoutParams());
    }

    public void setHikeWrapper(HikeWrapper hikeWrapper) {
        mHikeWrapper = hikeWrapper;
        mHikeDetailsSummaryTiles.setHikeWrapper(mHikeWrapper);
        // A null wrapper, or one without a hike, clears the photo by passing null. The tiles
        // always receive the wrapper as given, even when it is null.
        if (mHikeWrapper != null && mHikeWrapper.hasHike()) {
            mHikeMainPhotoView.setHike(mHikeWrapper.getHike());
        } else {
            mHikeMainPhotoView.setHike(null);
        }
    }

    public void setHikeDetailsSummaryViewListener(HikeDetailsSummaryTiles.HikeDetailsSummaryTilesListener listener) {
        mHikeDetailsSummaryTiles.setHikeDetailsSummaryTilesListener(listener);
    }

    public boolean isShowNextPointTile() {
        return mHikeDetailsSummaryTiles.isShowNextPointTile();
    }

    public void setShowNextPointTile(boolean showNextPointTile) {
        mHikeDetailsSummaryTiles.setShowNextPointTile(showNextPointTile);
    }
}
