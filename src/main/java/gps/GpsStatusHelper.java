package gps;

import android.location.GpsSatellite;
import android.location.GpsStatus;

/**
 * Reads satellite figures from a (pre-API 24) {@link GpsStatus}: how many satellites were used in the
 * last fix, and their mean signal-to-noise ratio.
 */
public final class GpsStatusHelper {
    public static final GpsStatusHelper INSTANCE = new GpsStatusHelper();

    private GpsStatusHelper() {
    }

    public final int getSatsUsedInFix(GpsStatus gpsStatus) {
        int count = 0;
        for (GpsSatellite satellite : gpsStatus.getSatellites()) {
            if (satellite.usedInFix()) {
                count++;
            }
        }
        return count;
    }

    /** Mean SNR (dB-Hz, rounded down) of the satellites used in the fix; 0 when none was used. */
    public final int getSatsUsedInFixSnr(GpsStatus gpsStatus) {
        int count = 0;
        float total = 0f;
        for (GpsSatellite satellite : gpsStatus.getSatellites()) {
            if (satellite.usedInFix()) {
                count++;
                total += satellite.getSnr();
            }
        }
        return count == 0 ? 0 : (int) (total / count);
    }
}
