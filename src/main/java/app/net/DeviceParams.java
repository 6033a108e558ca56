package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

/**
 * The device and session parameters that every API request carries in its body: android_id,
 * timestamp (seconds, Integer), U_id (String, "0" when signed out), locale and hash.
 */
public final class DeviceParams {

    private DeviceParams() {
    }

    /** The device id, U_id, locale, timestamp and hash, in a new mutable map. */
    public static Map<String, Object> collectDeviceInfo(Context context) {
        Map<String, Object> params = new HashMap<>();
        putDeviceInfo(context, params);
        return params;
    }

    /** Adds the device and session parameters to the given map. */
    public static void putDeviceInfo(Context context, Map<String, Object> params) {
        params.putAll(getAuthParams(context));
    }

    @SuppressLint("HardwareIds")
    public static Map<String, Object> getAuthParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String userId = preferences.getString("u_id", "0");
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        params.put("android_id", androidId);
        params.put("timestamp", timestamp);
        params.put("U_id", userId);
        params.put("locale", Locale.getDefault().getLanguage());
        params.put("hash", md5(androidId + timestamp + userId));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The device parameters plus the given key/value pairs. */
    @SafeVarargs
    public static Map<String, Object> getDeviceInfoWith(Context context, Pair<String, ?>... pairs) {
        Map<String, Object> params = collectDeviceInfo(context);
        for (Pair<String, ?> pair : pairs) {
            params.put(pair.getFirst(), pair.getSecond());
        }
        return params;
    }

    /**
     * A list of rows as indexed form fields: flattenIndexed("points", [[lat, lng], ...]) gives
     * points[0][0]=lat, points[0][1]=lng, ... A row that is not a list is sent as points[i].
     */
    public static Map<String, Object> flattenIndexed(String name, List<?> rows) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (row instanceof List) {
                List<?> cells = (List<?>) row;
                for (int j = 0; j < cells.size(); j++) {
                    fields.put(name + "[" + i + "][" + j + "]", cells.get(j));
                }
            } else if (row instanceof Object[]) {
                Object[] cells = (Object[]) row;
                for (int j = 0; j < cells.length; j++) {
                    fields.put(name + "[" + i + "][" + j + "]", cells[j]);
                }
            } else {
                fields.put(name + "[" + i + "]", row);
            }
        }
        return fields;
    }
}
