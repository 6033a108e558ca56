/*
 * Room type converters that store integer lists and sets as JSON text through Gson and rebuild
 * them on read. The TypeToken supplies the generic element type, which a plain class object cannot
 * carry.
 */
package org.velvetec.android.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class IntegersConverters {

    @TypeConverter
    public static List<Integer> stringToIntegerList(String data) {
        // A null column reads back as an immutable empty list, so callers that add to it will
        // throw. A null list is still written as the text null, which parses back to null rather
        // than empty.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Integer>>() {}.getType();
        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String integerListToString(List<Integer> integerList) {
        return new Gson().toJson(integerList);
    }


    @TypeConverter
    public static Set<Integer> stringToIntegerSet(String data) {
        if (data == null) {
            return Collections.emptySet();
        }

        // Duplicate numbers in the stored text collapse into one element when read as a set.
        Type setType = new TypeToken<Set<Integer>>() {}.getType();
        return new Gson().fromJson(data, setType);
    }

    @TypeConverter
    public static String integerSetToString(Set<Integer> integerSet) {
        return new Gson().toJson(integerSet);
    }
}
