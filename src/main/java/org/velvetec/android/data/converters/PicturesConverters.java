/*
 * Room converters that flatten a list of HikePicture objects into a JSON string column and rebuild
 * the typed list through a TypeToken.
 */
package org.velvetec.android.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.velvetec.android.data.entities.HikePicture;

public class PicturesConverters {

    @TypeConverter
    public static List<HikePicture> stringToPictureList(String data) {
        // An empty immutable list stands in for a null column. Writing a null list stores the text
        // null, and reading that text returns null.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<HikePicture>>() {}.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String pictureListToString(List<HikePicture> pictures) {
        return new Gson().toJson(pictures);
    }
}
