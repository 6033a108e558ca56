/*
 * Turns a JSON string into a Mapbox CrashEvent with Gson. Malformed JSON is logged under the
 * "ErrorUtils" tag and yields a CrashEvent built with two null arguments instead of an exception.
 */
package app.crash;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mapbox.android.telemetry.CrashEvent;

public final class CrashEventParser {

    public static CrashEvent parse(final String event) {
        Gson gson = new GsonBuilder().create();
        try {
            return gson.fromJson(event, CrashEvent.class);
        } catch (JsonSyntaxException exception) {
            Log.e("ErrorUtils", exception.toString());
        }
        return new CrashEvent(null, null);
    }
}
