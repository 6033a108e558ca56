/*
 * Merges a hike stream and a location stream into one Pair that is re-emitted whenever either
 * source fires. It starts as (null, null). A null emission never clears the cached value, but it
 * still triggers a re-emit with the previous values. Example: hike H, then a null location gives
 * (H, null), and a later location L gives (H, L).
 */
package app.hike2;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.mapbox.mapboxsdk.geometry.LatLng;

import org.velvetec.android.data.entities.Hike;

public class HikeLocationMediator extends MediatorLiveData<Pair<Hike, LatLng>> {

  public HikeLocationMediator(LiveData<Hike> hike, LiveData<LatLng> location) {
    setValue(Pair.create(null, null));
    addSource(hike, this::updateHike);
    addSource(location, this::updateLocation);
  }

  /**
   * These hold the last non-null value from each source, and each update method combines its own
   * source's value with the other one.
   */
  private Hike hike = null;
  private LatLng latLng = null;

  private void updateHike(Hike hike) {
    if (hike != null) {
      this.hike = hike;
    }
    setValue(Pair.create(this.hike, latLng));
  }

  private void updateLocation(LatLng latLng) {
    if (latLng != null) {
      this.latLng = latLng;
    }
    setValue(Pair.create(hike, this.latLng));
  }
}
