/*
 * Gson fills two levels from the JSON, categories and then the sub-categories inside each one,
 * with no setters. Each list getter turns a null list into a new empty one, so callers can loop
 * without a null check. Adding to that empty result changes nothing here.
 */
package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The content of getReportCategories: the report categories with their sub-categories. */
public final class CategoriesResponse {
    /**
     * The initializer covers a missing field. An explicit null in the JSON replaces it, and
     * getCategories then catches that null.
     */
    @SerializedName("categories")
    private List<CategoryResponseItem> categories = new ArrayList<>();

    public List<CategoryResponseItem> getCategories() {
        return categories != null ? categories : new ArrayList<>();
    }

    public static final class CategoryResponseItem {
        /**
         * Stays 0 when the JSON has no serverId, since an int cannot be null.
         */
        @SerializedName("serverId")
        private int serverId;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        @SerializedName("subCategories")
        private List<SubCategoryResponseItem> subCategories = new ArrayList<>();

        public int getServerId() {
            return serverId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Same fallback as getCategories: a new empty list, never stored back into the field.
         */
        public List<SubCategoryResponseItem> getSubCategories() {
            return subCategories != null ? subCategories : new ArrayList<>();
        }
    }

    public static final class SubCategoryResponseItem {
        @SerializedName("serverId")
        private int serverId;
        @SerializedName("name")
        private String name;

        public int getServerId() {
            return serverId;
        }

        public String getName() {
            return name;
        }
    }
}
