/*
 * Room converters that keep a list of HikePoint objects as JSON text. Gson rebuilds the points by
 * reflection from the TypeToken type.
 */
package org.velvetec.android.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.velvetec.android.data.entities.HikePoint;

public class PointsConverters {

    @TypeConverter
    public static List<HikePoint> stringToPointList(String data) {
        // A null column gives an immutable empty list. The JSON text null, produced from a null
        // list, reads back as null instead.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<HikePoint>>() {}.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String pointListToString(List<HikePoint> points) {
        return new Gson().toJson(points);
    }
}
