package app.data.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


/**
 * Room column form of the hike id lists of a Folder (hikeIds, hikesToAdd, hikesToRemove). Stored as JSON text; a null list is stored as NULL and a NULL column reads back as a new
 * empty list.
 */
public final class HikeIdsConverter {

    private static final Gson GSON = new Gson();

    private static final Type LIST_TYPE = new TypeToken<List<Integer>>() {}.getType();

    private HikeIdsConverter() {
    }

    public static String fromList(List<Integer> list) {
        return list == null ? null : GSON.toJson(list, LIST_TYPE);
    }

    public static List<Integer> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        List<Integer> list = GSON.fromJson(value, LIST_TYPE);
        return list != null ? list : new ArrayList<>();
    }

    public static List<Integer> toList(String value) {
        return fromString(value);
    }
}
