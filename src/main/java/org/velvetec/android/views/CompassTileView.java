/*
 * Displays compass readings on a tile by handing the tile's image and primary text views to a
 * Compass helper. Every constructor ends in init, so the helper exists before attachment. The
 * helper is started on attach and stopped on detach.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import org.velvetec.android.R;
import org.velvetec.android.helpers.Compass;

public class CompassTileView extends TileView {
    public static final String TAG = "CompassTileView";
    private Compass mCompass;

    public CompassTileView(Context context) {
        super(context);
        init(context);
    }

    public CompassTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompassTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompassTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // mImageView and mTextViewPrimary come from TileView and must already be set by the super
        // constructor, since init runs after it.
        mCompass = new Compass(context, mImageView, mTextViewPrimary);
        // Placeholder text and the compass icon are set once at construction.
        setPrimaryText("-");
        setImage(R.drawable.compass_blue);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start is paired with the stop in onDetachedFromWindow, so the helper runs only while the
        // tile is in a window.
        mCompass.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mCompass.stop();
        super.onDetachedFromWindow();
    }
}
