/*
 * Image view that loads a hike's thumbnail through AbsDistantImageView; setHike stores the model
 * and calls loadImage, which asks getUrl for the address.
 */
package org.velvetec.android.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import fr.obderia.nxcore.views.AbsDistantImageView;

import org.velvetec.android.api.objects.HikeModel;

public class HikeThumbsView extends AbsDistantImageView {

    public static final String TAG = "HikeThumbsView";

    private HikeModel mHike;


    public HikeThumbsView(Context context) {
        super(context);
    }


    public HikeThumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public HikeThumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setHike(HikeModel hike) {
        mHike = hike;
        loadImage();
    }


    /**
     * Unlike HikeMainPhotoView, this does not check isValid: any hike with a non-empty thumbnail
     * URL is used, and otherwise null is returned.
     */
    @Override
    @Nullable
    protected String getUrl(int width, int height, boolean needWebpSupport) {
        if (mHike != null && !TextUtils.isEmpty(mHike.getBestPhotoTnUrl())) {
            return mHike.getBestPhotoTnUrl();
        }
        return null;
    }
}
