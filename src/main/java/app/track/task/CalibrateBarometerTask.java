/*
 * Takes one GPS fix and, if it is accurate enough and the last stored calibration is old enough,
 * looks up the terrain (DEM) altitude for that position and stores a new barometer calibration in
 * app preferences. The task runs synchronously inside doWork. It reads the previous calibration's
 * timestamp to throttle itself, runs HikePointAltitudeTask to get the DEM altitude, and writes the
 * new calibration back to the same preference slot. The next run then measures its elapsed time
 * from this write.
 */
package app.track.task;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;

import app.export.AppPreferences;
import app.offlinemaps2.AbstractTask;
import app.offlinemaps2.HikePointAltitudeTask;
import app.resource.Resource;

import kotlin.math.MathKt;

import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.services.location.BarometerAltitudeManager;

public final class CalibrateBarometerTask extends AbstractTask<BarometerAltitudeManager.CalibrationData> {

    private final Location location;

    public CalibrateBarometerTask(@NonNull Application application, @NonNull Location location) {
        super(application);
        this.location = location;
    }

    @Override
    protected Resource<BarometerAltitudeManager.CalibrationData> doWork() {
        app.logging.Logger.INSTANCE.log("VisoLog.CalibrateBarometerTask.execute: START " + hashCode());

        // The result starts as a loading resource and is replaced only when a calibration is
        // saved. A skipped or failed calibration therefore reaches the caller as loading, not as
        // an error.
        Resource<BarometerAltitudeManager.CalibrationData> result = Resource.ResourceFactory.loading$default(Resource.factory, null, null, null, 7, null);

        BarometerAltitudeManager.CalibrationData calibrationData = AppPreferences.getBarometerCalibrationData(getApplication());
        // With no stored calibration the subtraction uses 0, so the difference equals the current
        // epoch milliseconds and always passes the two-hour check.
        long lastCalibrationDiffTime = System.currentTimeMillis() - (calibrationData != null ? calibrationData.getTime() : 0);
        app.logging.Logger.INSTANCE.log("VisoLog.CalibrateBarometerTask.execute: accuracy=" + location.getAccuracy() + " lastDiffTime=" + lastCalibrationDiffTime);
        // Calibrate only on an accurate fix and at most every two hours
        if (location.getAccuracy() <= 15.0f && lastCalibrationDiffTime >= 7200000L) {
            // Altitude from Dem
            HikePoint hikePoint = new HikePoint(location);
            HikePointAltitudeTask hikePointAltitudeTask = new HikePointAltitudeTask(getApplication(), hikePoint);
            // executeSync blocks this thread until the DEM lookup finishes; a null data or null
            // altDem leaves the result as loading and stores nothing.
            HikePoint resultHp = hikePointAltitudeTask.executeSync().getData();
            Integer altDem = resultHp != null ? resultHp.getAltDem() : null;
            app.logging.Logger.INSTANCE.log("VisoLog.CalibrateBarometerTask.execute: altDem=" + altDem);
            if (altDem != null) {
                // The calibration pairs the GPS altitude, rounded to an int (412.6 becomes 413),
                // with the DEM altitude at the same coordinates.
                BarometerAltitudeManager.CalibrationData calibData = new BarometerAltitudeManager.CalibrationData(
                        System.currentTimeMillis(),
                        MathKt.roundToInt(location.getAltitude()),
                        altDem,
                        location.getLatitude(),
                        location.getLongitude());
                // The save must happen before returning, because the next call's throttle reads
                // this timestamp.
                AppPreferences.setBarometerCalibrationData(getApplication(), calibData);
                result = Resource.factory.success(calibData);
            }
        }
        app.logging.Logger.INSTANCE.log("VisoLog.CalibrateBarometerTask.execute: FINISH " + hashCode());
        return result;
    }
}
