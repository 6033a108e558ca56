/*
 * Room converters that store a string-to-string map as JSON text through Gson and parse it back
 * with a TypeToken.
 */
package org.velvetec.android.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MapConverters {

    @TypeConverter
    public static Map<String, String> stringToMap(String data) {
        // Unlike the list converters, a null column yields a new mutable HashMap, so callers may
        // add entries to it.
        if (data == null) {
            return new HashMap<>();
        }

        Type mapType = new TypeToken<Map<String, String>>() {}.getType();
        return new Gson().fromJson(data, mapType);
    }

    @TypeConverter
    public static String mapToString(Map<String, String> map) {
        return new Gson().toJson(map);
    }
}
