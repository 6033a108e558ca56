/*
 * Turns accelerometer and magnetometer readings into a heading in degrees and shows it as an
 * animated arrow rotation, a degree label, or both. start registers this class for both sensors,
 * and stop unregisters it and resets the views. Each sensor event is low-pass filtered into
 * mGravity or mGeomagnetic. Both vectors then give a rotation matrix and an azimuth. The azimuth
 * is corrected for screen rotation and, when targetLocation has been set, offset by the bearing to
 * a target. adjustArrow then animates from the last shown heading to the new one.
 */
package org.velvetec.android.helpers;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.view.Surface;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Compass component
 */
public class Compass implements SensorEventListener {

    private static final String TAG = "Compass";

    /**
     * The filtered accelerometer vector, starting at zeros. mGeomagnetic below does the same for
     * the magnetic field.
     */
    private float[] mGravity = new float[3];

    private float[] mGeomagnetic = new float[3];

    /**
     * azimuth is the newest heading in [0, 360). currectAzimuth is the heading last drawn, which
     * is the start angle of the next animation.
     */
    private float azimuth = 0;

    private float currectAzimuth = 0;

    private SensorManager sensorManager;

    private Sensor gsensor;

    private Sensor msensor;

    private ImageView mArrowView = null;

    private TextView mTextView;

    /**
     * By default the image is rotated by minus the heading, so the arrow keeps pointing north.
     * When this is true, it turns by plus the heading instead.
     */
    private boolean mInvertImageRotation;

    private Location mLocationFrom;

    private Location mLocationTarget;

    /**
     * Set only when the context is an Activity. Without one, screen rotation is not corrected.
     */
    private Activity mActivity;

    /**
     * Guards against registering the listener twice and unregistering it when it was never
     * started.
     */
    private boolean mIsStarted = false;

    public Compass(Context context, ImageView arrowView, TextView textView, boolean invertImageRotation) {
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            msensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        mArrowView = arrowView;
        mTextView = textView;
        mInvertImageRotation = invertImageRotation;

        if (mTextView != null) {
            mTextView.setText("-");
        }
    }

    public Compass(Context context, ImageView arrowView) {
        this(context, arrowView, null, false);
    }

    public Compass(Context context, ImageView arrowView, boolean invertImageRotation) {
        this(context, arrowView, null, invertImageRotation);
    }

    public Compass(Context context, ImageView arrowView, TextView textView) {
        this(context, arrowView, textView, false);
    }

    public Compass(Context context, TextView textView) {
        this(context, null, textView, false);
    }

    public void start() {
        if (!mIsStarted) {
            mIsStarted = true;
            sensorManager.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, msensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (mIsStarted) {
            sensorManager.unregisterListener(this);

            // Clean up.
            if (mArrowView != null) {
                mArrowView.clearAnimation();
            }
            if (mTextView != null) {
                mTextView.setText("-");
            }

            mIsStarted = false;
        }
    }

    /**
     * Starts a 500 ms rotation about the view's centre. setFillAfter keeps the final angle after
     * the animation ends. The new heading then becomes currectAzimuth for the next call.
     */
    private void adjustArrow() {
        if (mArrowView != null) {
            Animation an = new RotateAnimation(
                    (mInvertImageRotation ? 1 : -1) * currectAzimuth,
                    (mInvertImageRotation ? 1 : -1) * azimuth,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            an.setDuration(500);
            an.setRepeatCount(0);
            an.setFillAfter(true);

            mArrowView.startAnimation(an);
        }
        currectAzimuth = azimuth;

        if (mTextView != null) {
            // The label shows the rounded heading; for example, 359.6 becomes "360°".
            String who = Math.round(currectAzimuth) + "°";
            mTextView.setText(who);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // Low-pass filter with ALPHA = 0.97: each new value is 97% of the old one plus 3% of
            // the sample. From 0, a steady reading of 10 gives 0.3 after one event.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = ALPHA * mGravity[0] + (1 - ALPHA)
                        * event.values[0];
                mGravity[1] = ALPHA * mGravity[1] + (1 - ALPHA)
                        * event.values[1];
                mGravity[2] = ALPHA * mGravity[2] + (1 - ALPHA)
                        * event.values[2];

            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = ALPHA * mGeomagnetic[0] + (1 - ALPHA)
                        * event.values[0];
                mGeomagnetic[1] = ALPHA * mGeomagnetic[1] + (1 - ALPHA)
                        * event.values[1];
                mGeomagnetic[2] = ALPHA * mGeomagnetic[2] + (1 - ALPHA)
                        * event.values[2];
            }

            float R[] = new float[9];
            float I[] = new float[9];
            // The heading is updated only when a rotation matrix can be built; otherwise the
            // previous heading and display stay as they are.
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity,
                    mGeomagnetic);
            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);
                // orientation[0] is in radians in [-π, π], so this gives degrees in [-180, 180].
                azimuth = (float) Math
                        .toDegrees(orientation[0]); // orientation
                if (mActivity != null) {
                    // Adds the screen's rotation so the heading follows the displayed orientation
                    // rather than the device's natural one.
                    switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
                        case Surface.ROTATION_90:
                            azimuth += 90f;
                            break;
                        case Surface.ROTATION_180:
                            azimuth += 180f;
                            break;
                        case Surface.ROTATION_270:
                            azimuth += 270f;
                            break;
                        case Surface.ROTATION_0:
                        default:
                            break;
                    }
                }
                // Adds minus the bearing to the target, so the arrow points at the target instead
                // of north.
                if (mLocationFrom != null && mLocationTarget != null) {
                    azimuth += headingBetweenLocations(mLocationFrom, mLocationTarget);
                }
                // The sum lies in [-360, 630). Adding 360 makes it non-negative before the modulo,
                // which Java would otherwise leave negative. For example, -170 becomes 190.
                azimuth = (azimuth + 360) % 360;

                adjustArrow();
            }
        }
    }

    public void targetLocation(Location from, Location target) {
        mLocationFrom = from;
        mLocationTarget = target;
    }

    public void targetNorth() {
        mLocationFrom = null;
        mLocationTarget = null;
    }

    /**
     * Initial great-circle bearing from from to target, measured clockwise from north. atan2
     * returns radians in [-π, π].
     */
    private float headingBetweenLocations(Location from, Location target) {
        double lat1 = Math.toRadians(from.getLatitude());
        double long1 = Math.toRadians(from.getLongitude());
        double lat2 = Math.toRadians(target.getLatitude());
        double long2 = Math.toRadians(target.getLongitude());
        double dLon = long2 - long1;

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        // The bearing is negated in degrees so that onSensorChanged can add it directly to the
        // heading.
        return (float) -Math.toDegrees(brng);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Low-pass filter factor applied to sensor values
    final static float ALPHA = 0.97f;
}
