/*
 * Shows a dialog that waits for a GPS fix accurate to 11 metres or better, then looks up the
 * terrain altitude at that point and saves the pair as barometer calibration data. onCreate
 * registers the dialog with LocationClientManager, and each fix passes through onLocationChanged,
 * which refreshes the message and starts at most one HikePointAltitudeTask at a time. The task's
 * callback, handleAltitudeResult, stores, persists and applies the calibration, then unregisters
 * and closes the dialog. A failed lookup clears the task so a later accurate fix can retry, and
 * every closing path unregisters the location listener.
 */
package org.velvetec.android.components.dialogs;

import app.resource.Resource;
import app.extensions.DateUtilsKt;
import app.extensions.LocationAltitudeKt;
import kotlin.Unit;
import app.offlinemaps2.HikePointAltitudeTask;
import app.util.DimensionUtils;
import app.export.AppPreferences;
import app.export.UnitFormatter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.location.BarometerAltitudeManager;
import org.velvetec.android.services.location.LocationClient;
import org.velvetec.android.services.location.LocationClientManager;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LocationAltitudeDialog extends ConfirmationDialog<BaseDialog.DismissListener> implements LocationClient.LocationClientListener {
    public static final Factory FACTORY = new Factory();
    private final Activity activity;
    /**
     * Non-null while a lookup is running; it stops onLocationChanged from starting a second lookup
     * for later fixes.
     */
    private HikePointAltitudeTask altitudeTask;
    /**
     * Stays null until a lookup succeeds, so getResult returns null after a cancel or failure.
     */
    private BarometerAltitudeManager.CalibrationData result;

    public static final class Factory {
        private Factory() {
        }

        public final void createAndShow(Activity activity, BaseDialog.ButtonListener buttonListener) {
            create(activity, buttonListener).show();
        }

        public final LocationAltitudeDialog create(Activity activity, BaseDialog.ButtonListener buttonListener) {
            return new LocationAltitudeDialog(activity, buttonListener);
        }
    }

    public final BarometerAltitudeManager.CalibrationData getResult() {
        return this.result;
    }

    public LocationAltitudeDialog(Activity activity, BaseDialog.ButtonListener buttonListener) {
        super(activity, ConfirmationDialog.Companion.toCallbacks(buttonListener));
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showMessage(R.string.bar_calibration_waiting_fix, null);
        LinearProgressIndicator progressIndicator = new LinearProgressIndicator(getContext());
        progressIndicator.setIndeterminate(true);
        int padding = DimensionUtils.dpToPx(getContext(), 32);
        progressIndicator.setPadding(padding, progressIndicator.getPaddingTop(), padding, progressIndicator.getPaddingBottom());
        addToContainer(progressIndicator);
        // Registration starts the fix updates; the listener is removed again in
        // handleAltitudeResult, cancelDialog and notifyDismissed.
        LocationClientManager locationClientManager = LocationClientManager.INSTANCE;
        Context context = getContext();
        locationClientManager.addListener(context, this, 0.0f);
    }

    /**
     * Takes the dialog as a parameter because it runs as the task's callback. Only success with
     * data ends the dialog; error and no-data outcomes just log and clear altitudeTask, leaving
     * the dialog open and waiting.
     */
    private static final Unit handleAltitudeResult(LocationAltitudeDialog dialog, Location location, Resource computePointAltitudeResult) {
        if (computePointAltitudeResult.isSuccess() && computePointAltitudeResult.hasData()) {
            HikePoint point = (HikePoint) computePointAltitudeResult.getData();
            long time = location.getTime();
            // The GPS height is rounded to the nearest metre, e.g. 412.6 becomes 413, while the
            // terrain height below is cut by intValue, e.g. 398.9 becomes 398.
            int gpsAltitude = kotlin.math.MathKt.roundToInt(LocationAltitudeKt.getEllipsoidAltitude(location));
            Number altDem = point.getAltDem();
            int demAltitude = altDem.intValue();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            BarometerAltitudeManager.CalibrationData calibrationData = new BarometerAltitudeManager.CalibrationData(time,
                    gpsAltitude, demAltitude, latitude, longitude);
            dialog.result = calibrationData;
            // The calibration is saved to preferences and also applied to the running location
            // manager, so it takes effect now and is kept for later.
            AppPreferences.setBarometerCalibrationData(dialog.getContext(), calibrationData);
            LocationClientManager.INSTANCE.applyCalibration(calibrationData);
            // Unregistering before dismiss stops further fixes from reaching a dialog that is
            // closing.
            LocationClientManager.INSTANCE.removeListener(dialog);
            dialog.dismiss();
            dialog.altitudeTask = null;
        }
        if (computePointAltitudeResult.isError()) {
            Throwable throwable = computePointAltitudeResult.getThrowable();
            // An error without an exception still gets a Throwable, built from the message or
            // "Unknown error", so the log always carries one.
            if (throwable == null) {
                String message = computePointAltitudeResult.getMessage();
                String errorMessage = message == null ? "Unknown error" : message;
                throwable = new Throwable(errorMessage);
            }
            Log.e("LocationAltitudeDialog", "Terrain altitude lookup failed", throwable);
            dialog.altitudeTask = null;
        } else if ((computePointAltitudeResult.isSuccess() || computePointAltitudeResult.isEmpty()) && !computePointAltitudeResult.hasData()) {
            Log.e("LocationAltitudeDialog", "Terrain altitude lookup failed", new Throwable("Content null"));
            dialog.altitudeTask = null;
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the whole dialog text each time from the header, the status line and, when accuracy
     * is given, an accuracy line. The clock time comes from System.currentTimeMillis divided by
     * 1000, so it is the moment the text is built, in seconds.
     */
    private final void showMessage(int statusId, Double accuracy) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getString(R.string.bar_calibration_header));
        sb.append("\n\n");
        sb.append(this.activity.getString(statusId));
        sb.append("\n");
        // Current accuracy and time of the last fix
        if (accuracy != null) {
            sb.append(this.activity.getString(R.string.bar_calibration_accuracy, UnitFormatter.instance.formatElevationWithUnit(getContext(), accuracy.doubleValue()), DateUtilsKt.formatDateWithPattern(System.currentTimeMillis() / 1000L, "HH:mm:ss")));
        }
        ConfirmationDialog.configure$default(this, null, R.string.bar_calibration_title, sb.toString(), null, null, null, 0, null, R.string.cancel, null, null, null, null, 5849, null);
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onLocationChanged(this, location);
        // The accuracy text is shown first and is replaced right away by the lookup text when the
        // fix passes the threshold below.
        showMessage(R.string.bar_calibration_waiting_fix, Double.valueOf((double) location.getAccuracy()));
        // Once the fix is accurate enough, look up the terrain altitude a single time
        if (location.getAccuracy() <= 11.0f) {
            showMessage(R.string.bar_calibration_looking_up, null);
            if (this.altitudeTask == null) {
                computeAltitude(location);
            }
        }
    }

    @Override
    public void onGpsOn() {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onGpsOn(this);
    }

    @Override
    public void onGpsOff() {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onGpsOff(this);
    }

    @Override
    public void onHeadingChanged(double heading) {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onHeadingChanged(this, heading);
    }

    @Override
    public void onLocationAcquiring() {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onLocationAcquiring(this);
    }

    @Override
    public void onLocationUnavailable() {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onLocationUnavailable(this);
    }

    @Override
    public void onResolutionRequired(com.google.android.gms.common.api.ResolvableApiException resolutionResult) {
        LocationClient.LocationClientListener.LocationClientListenerDefaults.onResolutionRequired(this, resolutionResult);
    }

    @Override
    public void cancelDialog() {
        LocationClientManager.INSTANCE.removeListener(this);
        dismiss();
    }

    @Override
    public void notifyDismissed() {
        super.notifyDismissed();
        LocationClientManager.INSTANCE.removeListener(this);
    }

    /**
     * The application context rather than the activity is passed to the task. The task is stored
     * before it starts, so fixes that arrive during the lookup are skipped.
     */
    private final void computeAltitude(Location location) {
        Application application = this.activity.getApplication();
        HikePoint hikePoint = new HikePoint(location);
        HikePointAltitudeTask hikePointAltitudeTask = new HikePointAltitudeTask(application, hikePoint);
        this.altitudeTask = hikePointAltitudeTask;
        hikePointAltitudeTask.executeAsync(result -> handleAltitudeResult(this, location, result));
    }
}
