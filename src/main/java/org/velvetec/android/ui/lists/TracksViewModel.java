/*
 * Exposes the stored tracks to a list screen and passes user actions on to the hike and map-layer
 * repositories. The tracks LiveData is fetched once, in the constructor, and getTracks returns
 * that same instance on every call, so all observers share one stream. The sync, preload,
 * favourite, insert and delete methods each hand their work straight to a repository and return
 * nothing.
 */
package org.velvetec.android.ui.lists;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;

/**
 * {@link ViewModel} for managing list data loading from the {@link HikeRepository}.
 */
public class TracksViewModel extends ViewModel {
  private HikeRepository hikeRepository;
  private MapLayerRepository mapLayerRepository;
  private final LiveData<List<SmallHike>> tracks;

  @Inject
  public TracksViewModel(HikeRepository hikeRepository, MapLayerRepository mapLayerRepository) {
    this.hikeRepository = hikeRepository;
    this.mapLayerRepository = mapLayerRepository;
    // Loaded once here rather than in getTracks, so repeated getTracks calls never start a new
    // load from the repository.
    this.tracks = hikeRepository.loadTracks();
  }

  public LiveData<List<SmallHike>> getTracks() {
    return this.tracks;
  }

  public void syncTracks() {
    // Map layers are synced before walks. syncWalks is called with true on every sync.
    this.mapLayerRepository.syncMapLayers();
    this.hikeRepository.syncWalks(true);
  }

  public void preloadHike(Integer hikeId) {
    // Both null and -1 mean there is no hike, so preloadHike(-1) or preloadHike(null) does
    // nothing.
    if (hikeId != null && hikeId != -1) {
      hikeRepository.getWalkDetails(hikeId, null);
    }
  }

  public void setFavouriteState(SmallHike track) {
    // Stores the opposite of the current flag: a track that is a favourite becomes false, and any
    // other track becomes true.
    this.hikeRepository.setFavouriteState(track.getId(), !track.isFavorite());
  }

  public void insert(Hike track) {
    this.hikeRepository.insert(track);
  }

  public void delete(Hike track) {
    // Only the id of the Hike is used. The track is marked deleted through setDeleted, exactly as
    // in delete(int).
    this.hikeRepository.setDeleted(track.getId());
  }

  public void delete(int trackId) {
    this.hikeRepository.setDeleted(trackId);
  }
}
