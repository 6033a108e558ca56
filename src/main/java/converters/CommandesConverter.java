package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.UserOrder;

/**
 * Room column form of User.commandes, the user's orders. Stored as JSON text; a null list is stored
 * as NULL and a NULL column reads back as a new empty list.
 */
public final class CommandesConverter {

    private static final Gson GSON = new Gson();

    private static final Type LIST_TYPE = new TypeToken<List<UserOrder>>() {}.getType();

    private CommandesConverter() {
    }

    public static String fromCommandes(List<UserOrder> commandes) {
        return commandes == null ? null : GSON.toJson(commandes, LIST_TYPE);
    }

    public static List<UserOrder> toCommandes(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        List<UserOrder> list = GSON.fromJson(value, LIST_TYPE);
        return list != null ? list : new ArrayList<>();
    }
}
