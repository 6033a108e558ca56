/*
 * Derives hike streams from a selected hike id. Each id change is switch-mapped into repository
 * streams for the hike details and the hike markers, and a null or 0 id gets an absent stream
 * instead. The marker stream and the observed map layers feed HikeLayersLiveData.
 * createHikeLocation pairs the marker stream with the selected location. selectHike drives all of
 * it.
 */
package app.hike2;

import io.reactivex.rxjava3.core.Maybe;
import app.export.BoundingBox;
import app.folders.HikeRepository;
import app.folders.MapLayerRepository;
import app.folders.RecordRepository;
import app.livedata.AbsentLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.ui.map.HikeLayersLiveData;

public class HikeMapViewModel extends ViewModel {

  private HikeRepository hikeRepository;
  private RecordRepository mapRepository;
  private final MutableLiveData<Integer> selectedHikeId = new MutableLiveData<>();
  private final MutableLiveData<LatLng> selectedLocation = new MutableLiveData<>();
  private LiveData<BoundingBox> mapSourceLive;
  private LiveData<Hike> hikeLive;
  private LiveData<List<MapLayer>> layersLive;
  public HikeLayersLiveData markerState;

  public HikeMapViewModel(HikeRepository hikeRepository, RecordRepository mapRepository,
                          MapLayerRepository mapLayerRepository) {
    this.hikeRepository = hikeRepository;
    this.mapRepository = mapRepository;
    // Both switchMaps read the same selectedHikeId, so one selectHike call swaps the details
    // stream and the marker stream together.
    this.mapSourceLive = Transformations.switchMap(selectedHikeId, id -> loadHikeLive(hikeRepository, id));
    this.hikeLive = Transformations.switchMap(selectedHikeId, id -> loadHikeMarkers(hikeRepository, id));
    this.layersLive = mapLayerRepository.observeMapLayers();
    markerState = new HikeLayersLiveData(hikeLive, layersLive);
  }

  public LiveData<Hike> getHikeLive() {
    return hikeLive;
  }

  private static LiveData loadHikeLive(HikeRepository hikeRepository, Integer hikeId) {
    // A null or 0 id means no hike, so AbsentLiveData.create() is returned instead of querying the
    // repository.
    if (hikeId != null && hikeId != 0) {
      return hikeRepository.observeHikeDetails(hikeId);
    } else {
      return AbsentLiveData.create();
    }
  }

  private static LiveData loadHikeMarkers(HikeRepository hikeRepository, Integer hikeId) {
    if (hikeId != null && hikeId != 0) {
      return hikeRepository.observeHike(hikeId);
    } else {
      return AbsentLiveData.create();
    }
  }

  /**
   * This is a one-shot load that does not touch or depend on the selected id.
   */
  public Maybe<Hike> loadHike(int hikeId) {
    return hikeRepository.fetchHike(hikeId);
  }

  /**
   * Boxing before equals lets the check cope with a null current value, so the first call always
   * sets the id. Example: calling selectHike(3) twice sets the id once, so the switchMaps do not
   * rebuild the repository streams for an unchanged id.
   */
  public void selectHike(int hike) {
    if (Integer.valueOf(hike).equals(selectedHikeId.getValue())) return;
    selectedHikeId.setValue(hike);
  }

  /**
   * hikeLive is assigned in the constructor, so after construction this returns a new mediator on
   * each call, each with its own cached pair.
   */
  public HikeLocationMediator createHikeLocation() {
    if (hikeLive != null) {
      return new HikeLocationMediator(hikeLive, selectedLocation);
    }
    return null;
  }
}
