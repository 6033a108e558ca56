/*
 * Image view that loads the medium-size photo of one hike through AbsDistantImageView and falls
 * back to a default drawable. setHike stores the model and calls loadImage, which asks getUrl for
 * the address.
 */
package org.velvetec.android.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import fr.obderia.nxcore.views.AbsDistantImageView;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;

public class HikeMainPhotoView extends AbsDistantImageView {

    public static final String TAG = "HikeThumbsView";

    private HikeModel mHike;


    public HikeMainPhotoView(Context context) {
        super(context);
        init();
    }


    public HikeMainPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public HikeMainPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Each constructor calls this, so the default image is set before any load can start.
     */
    private void init() {
        mDefaultImageResId = R.drawable.accueil_logo_transparent;
    }


    public void setHike(HikeModel hike) {
        mHike = hike;
        loadImage();
    }


    /**
     * Ignores the requested size and WebP flag. Returns the medium photo URL only for a non-null,
     * valid hike whose URL is non-empty; otherwise returns null.
     */
    @Override
    @Nullable
    protected String getUrl(int width, int height, boolean needWebpSupport) {
        if (mHike != null && mHike.isValid() && !TextUtils.isEmpty(mHike.getBestPhotoMedUrl())) {
            return mHike.getBestPhotoMedUrl();
        } else {
            return null;
        }
    }
}
