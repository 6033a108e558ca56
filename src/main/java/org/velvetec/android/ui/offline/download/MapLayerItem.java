/*
 * List model that pairs one MapLayer with a mutable checked flag for the fast item adapter. equals
 * and hashCode cover both the layer and the flag, so calling setChecked changes an item's equality
 * and hash. An item stored in a hash-based collection before a toggle will not be found by its new
 * state.
 */
package org.velvetec.android.ui.offline.download;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.velvetec.android.data.entities.MapLayer;

import app.fastitem.FastItemAdapter;

public final class MapLayerItem implements FastItemAdapter.ItemModel {

    private final MapLayer mapLayer;
    private boolean checked;

    public MapLayerItem(@NotNull MapLayer mapLayer, boolean checked) {
        // Throws on a null layer, so getMapLayer never returns null.
        Intrinsics.checkNotNullParameter(mapLayer, "mapLayer");
        this.mapLayer = mapLayer;
        this.checked = checked;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @NotNull
    public final MapLayer getMapLayer() {
        return this.mapLayer;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MapLayerItem)) {
            return false;
        } else {
            MapLayerItem item = (MapLayerItem)other;
            if (!Intrinsics.areEqual(this.mapLayer, item.mapLayer)) {
                return false;
            } else {
                return this.checked == item.checked;
            }
        }
    }

    public int hashCode() {
        int layerHash = this.mapLayer.hashCode();
        // The layer hash times 31 plus the flag's hash, so the same layer hashes differently when
        // checked and unchecked.
        return layerHash * 31 + Boolean.hashCode(this.checked);
    }

    @NotNull
    public String toString() {
        MapLayer layer = this.mapLayer;
        boolean checked = this.checked;
        return "MapLayerItem(mapLayer=" + layer + ", checked=" + checked + ")";
    }
}
