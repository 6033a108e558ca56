package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.HikePoint;

/**
 * Room column form of Hike.points. Stored as JSON text; a null list is stored as NULL and a NULL column reads back as a new
 * empty list.
 */
public final class PointListConverter {

    private static final Gson GSON = new Gson();

    private static final Type LIST_TYPE = new TypeToken<List<HikePoint>>() {}.getType();

    private PointListConverter() {
    }

    public static String fromList(List<HikePoint> list) {
        return list == null ? null : GSON.toJson(list, LIST_TYPE);
    }

    public static List<HikePoint> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        List<HikePoint> list = GSON.fromJson(value, LIST_TYPE);
        return list != null ? list : new ArrayList<>();
    }

    public static List<HikePoint> toList(String value) {
        return fromString(value);
    }
}
