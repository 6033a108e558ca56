/*
 * Receives a tapped layer row. The downloadable flag tells which branch of CacheInfoAdapter set up
 * that row.
 */
package org.velvetec.android.ui.map;

import org.velvetec.android.data.entities.MapLayer;

public interface CacheInfoClickListener {
    void onItemClick(MapLayer mapLayer, boolean downloadable);
}
