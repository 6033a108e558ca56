/*
 * Keeps the hike, record and map-layer repositories in final fields, all received through the
 * constructor. As an AndroidViewModel it also carries the Application, and it adds no other state
 * or methods.
 */
package org.velvetec.android.ui.map;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.folders.HikeRepository;
import app.folders.RecordRepository;
import app.folders.MapLayerRepository;

public final class MapViewModel extends AndroidViewModel {
    private final HikeRepository hikeRepository;
    private final RecordRepository recordRepository;
    private final MapLayerRepository mapLayerRepository;

    public MapViewModel(Application application, HikeRepository hikeRepository, RecordRepository recordRepository, MapLayerRepository mapLayerRepository) {
        super(application);
        this.hikeRepository = hikeRepository;
        this.recordRepository = recordRepository;
        this.mapLayerRepository = mapLayerRepository;
    }
}
