/*
 * Combines a hike's layer names with all map layers into a single LiveData pair, emitting again
 * whenever either source changes. It starts with two empty lists, so observers get a value before
 * either source has emitted. The latest non-null results of each source are kept in fields and
 * paired with the other side's stored value.
 */
package org.velvetec.android.ui.map;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Collections;
import java.util.List;

import org.velvetec.android.data.converters.StringsConverters;
import org.velvetec.android.data.entities.MapLayer;

public class HikeMapLayers extends MediatorLiveData<Pair<List<String>, List<MapLayer>>> {

    private List<String> hikeLayers = Collections.emptyList();
    private List<MapLayer> mapLayers = Collections.emptyList();

    public HikeMapLayers(
            LiveData<List<String>> hikeLayersSource,
            LiveData<List<MapLayer>> mapLayersSource)
    {
        super();

        setValue(Pair.create(hikeLayers, mapLayers));

        this.addSource(hikeLayersSource, strings -> {
            List<String> layers = strings;
            // The first entry holds the serialized list of layer names
            if (strings != null && !strings.isEmpty()) {
                layers = StringsConverters.stringToStringList(strings.get(0));
                this.hikeLayers = layers;
            }
            setValue(Pair.create(layers, this.mapLayers));
        });
        this.addSource(mapLayersSource, mapLayers -> {
            if (mapLayers != null) {
                this.mapLayers = mapLayers;
            }
            // A null list is emitted as null in the pair, while the stored layers are kept for
            // later hike-layer emissions.
            setValue(Pair.create(this.hikeLayers, mapLayers));
        });
    }
}
