package app.data.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.velvetec.android.data.entities.report.Category;

/**
 * Room column form of Category.subCategories (column ReportCategory.subCategories, NOT NULL).
 * Stored as JSON text; a null list is stored as an empty one.
 */
public final class SubCategoriesConverter {

    private static final Gson GSON = new Gson();

    private static final Type LIST_TYPE = new TypeToken<ArrayList<Category.SubCategory>>() {}.getType();

    private SubCategoriesConverter() {
    }

    public static String fromSubCategories(ArrayList<Category.SubCategory> subCategories) {
        return GSON.toJson(subCategories == null ? new ArrayList<Category.SubCategory>() : subCategories, LIST_TYPE);
    }

    public static ArrayList<Category.SubCategory> toSubCategories(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        ArrayList<Category.SubCategory> list = GSON.fromJson(value, LIST_TYPE);
        return list != null ? list : new ArrayList<>();
    }
}
