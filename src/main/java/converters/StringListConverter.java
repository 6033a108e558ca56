package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


/**
 * Room column form of a list of strings (Hike.cachedLabels, Hike.mapLayers). Stored as JSON text; a null list is stored as NULL and a NULL column reads back as a new
 * empty list.
 */
public final class StringListConverter {

    private static final Gson GSON = new Gson();

    private static final Type LIST_TYPE = new TypeToken<List<String>>() {}.getType();

    private StringListConverter() {
    }

    public static String fromList(List<String> list) {
        return list == null ? null : GSON.toJson(list, LIST_TYPE);
    }

    public static List<String> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        List<String> list = GSON.fromJson(value, LIST_TYPE);
        return list != null ? list : new ArrayList<>();
    }

    public static List<String> toList(String value) {
        return fromString(value);
    }
}
