/*
 * Describes one storage location the cache could use. Its type supplies the label and icon
 * resources, the directory File is the location itself, and selected marks the current one.
 * CacheDirectoryAdapter reads all three to draw a card. Equality and hashing cover all three
 * fields.
 */
package org.velvetec.android.ui.cache;

import kotlin.jvm.internal.Intrinsics;

import app.fastitem.FastItemAdapter;

import java.io.File;

import kotlin.enums.EnumEntriesKt;
import org.velvetec.android.R;

public final class CacheDirectory implements FastItemAdapter.ItemModel {
    private final File directory;
    /**
     * Only the constructor sets this field; nothing shown changes it afterwards.
     */
    private boolean selected;
    private final CacheDirectoryType type;

    /**
     * Each constant pairs a string resource for its label with a drawable for its icon. UNKNOWN
     * uses a generic label and reuses the internal-storage icon.
     */
    public enum CacheDirectoryType {
        INTERNAL(R.string.cache_directory_internal, R.drawable.ic_storage_internal),
        EXTERNAL(R.string.cache_directory_external, R.drawable.ic_storage_external),
        UNKNOWN(R.string.unknown, R.drawable.ic_storage_internal);

        /**
         * Built once from values(), so getEntries returns the same list object on every call.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int iconRes;
        private final int nameRes;

        /**
         * The arguments come in the order name, then icon, which is the reverse of the field
         * declarations; the constants above follow this argument order.
         */
        CacheDirectoryType(int nameRes, int iconRes) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
        }

        public static kotlin.enums.EnumEntries<CacheDirectoryType> getEntries() {
            return $ENTRIES;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getNameRes() {
            return this.nameRes;
        }
    }

    /**
     * type and directory must not be null; checkNotNullParameter throws at construction otherwise.
     */
    public CacheDirectory(CacheDirectoryType type, File directory, boolean selected) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.type = type;
        this.directory = directory;
        this.selected = selected;
    }

    public final File getDirectory() {
        return this.directory;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final CacheDirectoryType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheDirectory)) {
            return false;
        }
        CacheDirectory cacheDirectory = (CacheDirectory) obj;
        // All three fields must match, so the same directory with a different selected flag counts
        // as a different item.
        if (this.type != cacheDirectory.type || !Intrinsics.areEqual(this.directory, cacheDirectory.directory) || this.selected != cacheDirectory.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields with the multiplier 31, so equal items always hash alike.
        return (((this.type.hashCode() * 31) + this.directory.hashCode()) * 31) + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        CacheDirectoryType cacheDirectoryType = this.type;
        return "CacheDirectory(type=" + cacheDirectoryType + ", directory=" + this.directory + ", selected=" + this.selected + ")";
    }
}
