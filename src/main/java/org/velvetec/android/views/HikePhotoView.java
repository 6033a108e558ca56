/*
 * Image view that loads whatever URL it is given through AbsDistantImageView: setUrl stores the
 * address and calls loadImage, which reads it back through getUrl.
 */
package org.velvetec.android.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import fr.obderia.nxcore.views.AbsDistantImageView;

public class HikePhotoView extends AbsDistantImageView {

    public static final String TAG = "HikePhotoView";

    private String mUrl;


    public HikePhotoView(Context context) {
        super(context);
    }


    public HikePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public HikePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setUrl(String url) {
        mUrl = url;
        loadImage();
    }


    /**
     * Size and WebP arguments are ignored, and a null URL is passed through unchanged.
     */
    @Override
    @Nullable
    protected String getUrl(int width, int height, boolean needWebpSupport) {
        return mUrl;
    }
}
