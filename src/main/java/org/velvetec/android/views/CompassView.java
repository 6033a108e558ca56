/*
 * Draws a compass as two images centred in a frame: a dial with an arrow on top of it. A Compass
 * helper drives only the arrow image. Each constructor ends in init, which builds both children
 * and the helper. The helper is started when the view is attached to a window and stopped when
 * detached, so it is active only while the view is in a window.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.velvetec.android.R;
import org.velvetec.android.helpers.Compass;

public class CompassView extends FrameLayout {
    public static final String TAG = "CompasView";
    private Compass mCompass;

    public CompassView(Context context) {
        super(context);
        init(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        ImageView imageView = new ImageView(context);
        // WRAP_CONTENT with centre gravity keeps each image at its drawable size in the middle of
        // the frame, so the dial and arrow line up.
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageView.setBackgroundResource(R.drawable.compass_cadran);
        addView(imageView);

        // The variable is reused, so it ends up pointing at the arrow, the image given to Compass.
        // Being added second, the arrow draws over the dial.
        imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageView.setBackgroundResource(R.drawable.compass_arrow);
        addView(imageView);

        mCompass = new Compass(context, imageView, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mCompass.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The helper is stopped before the superclass detach, mirroring the start that follows the
        // superclass attach.
        mCompass.stop();
        super.onDetachedFromWindow();
    }
}
