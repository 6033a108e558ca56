/*
 * Converts a report's comment list to and from the JSON text Room stores for it, using one shared
 * Gson instance and a fixed list type.
 */
package app.data.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.velvetec.android.data.entities.report.Comment;

/**
 * Room column form of Report.comments. Stored as JSON text; a NULL column reads back as a new empty
 * list.
 */
public final class CommentConverter {

    public static final CommentConverter INSTANCE = new CommentConverter();

    private static final Gson GSON = new Gson();

    /**
     * The TypeToken keeps the element type, so Gson reads each entry back as a Comment.
     */
    private static final Type LIST_TYPE = new TypeToken<ArrayList<Comment>>() {}.getType();

    private CommentConverter() {
    }

    public String fromComments(ArrayList<Comment> comments) {
        // A null list is written as "[]", so this method always returns text.
        return GSON.toJson(comments == null ? new ArrayList<Comment>() : comments, LIST_TYPE);
    }

    public ArrayList<Comment> toComments(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        ArrayList<Comment> list = GSON.fromJson(value, LIST_TYPE);
        // Gson gives null for empty text, which becomes a new empty list here.
        return list != null ? list : new ArrayList<>();
    }
}
