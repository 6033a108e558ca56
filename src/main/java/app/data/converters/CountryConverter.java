package app.data.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room column form of a list of integers (HikeSteps.childrenHikeServerIds). Stored as JSON text;
 * null stays null both ways.
 */
public final class CountryConverter {

    private static final Gson GSON = new Gson();

    private static final Type LIST_TYPE = new TypeToken<List<Integer>>() {}.getType();

    private CountryConverter() {
    }

    public static String fromIntegerList(List<Integer> list) {
        return list == null ? null : GSON.toJson(list, LIST_TYPE);
    }

    public static List<Integer> toIntegerList(String value) {
        return value == null ? null : GSON.fromJson(value, LIST_TYPE);
    }
}
