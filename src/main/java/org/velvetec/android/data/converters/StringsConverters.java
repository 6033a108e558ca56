/*
 * Room converters that store a list of strings as a JSON array string and read it back through
 * Gson.
 */
package org.velvetec.android.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StringsConverters {

    @TypeConverter
    public static List<String> stringToStringList(String data) {
        // A null column maps to an immutable empty list. A null list is written as the text null
        // and comes back as null.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String stringListToString(List<String> stringList) {
        return new Gson().toJson(stringList);
    }
}
