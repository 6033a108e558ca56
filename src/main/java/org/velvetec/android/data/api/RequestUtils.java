package org.velvetec.android.data.api;

import android.content.Context;

import app.net.DeviceParams;

import java.util.List;
import java.util.Map;

/** Request helpers of the first generation; the fields are those of app.net.DeviceParams. */
public final class RequestUtils {

    private RequestUtils() {
    }

    public static Map<String, Object> getAuthParams(Context context) {
        return DeviceParams.getAuthParams(context);
    }

    /** Adds the device and session fields to the caller's map. */
    public static void addAuthParams(Context context, Map<String, Object> params) {
        DeviceParams.putDeviceInfo(context, params);
    }

    /** [[lat, lng], ...] as name[i][j] form fields. */
    public static Map<String, Object> formatToDoubleArray(String name, List<? extends List<Double>> rows) {
        return DeviceParams.flattenIndexed(name, rows);
    }
}
