/*
 * Holds the weather screen's state: a user tier fixed at construction from app preferences, and
 * two LiveData streams filled by the repository. loadForecast and loadWeatherAt each hand the
 * repository a function reference that posts the result Resource into the matching LiveData.
 * Observers of getForecastResult or getRadarResult therefore receive whatever the repository
 * delivers through that callback.
 */
package org.velvetec.android.ui.weather;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import app.export.AppPreferences;
import app.folders.SearchRepository;
import app.resource.Resource;
import weather.WeatherHike;
import weather.WeatherLatLng;

public final class WeatherViewModel extends BaseViewModel {
  private final SearchRepository repository;
  private final UserTier userTier;
  private final MutableLiveData<Resource<WeatherHike>> forecastResult;
  private final MutableLiveData<Resource<WeatherLatLng>> radarResult;

  public WeatherViewModel(Application application, SearchRepository weatherRepository) {
    super(application);
    this.repository = weatherRepository;
    // The tier is read once, so a later change in club status shows only in a newly created view
    // model.
    this.userTier = AppPreferences.isClub(application) ? UserTier.CLUB : UserTier.FREE;
    this.forecastResult = new MutableLiveData<>();
    this.radarResult = new MutableLiveData<>();
  }

  public final UserTier getUserTier() {
    return this.userTier;
  }

  public final MutableLiveData<Resource<WeatherHike>> getForecastResult() {
    return this.forecastResult;
  }

  public final MutableLiveData<Resource<WeatherLatLng>> getRadarResult() {
    return this.radarResult;
  }

  public final void loadForecast(Integer hikeAppId, Integer hikeServerId) {
    // Null ids are passed to the repository unchanged, and each call creates a new callback bound
    // to the same LiveData.
    this.repository.searchHikes(hikeAppId, hikeServerId, new PostForecastFunction(this.forecastResult));
  }

  public final void loadWeatherAt(double latitude, double longitude) {
    this.repository.searchNearby(latitude, longitude, new PostRadarFunction(this.radarResult));
  }

  // Default-argument bridge: each set bit in mask replaces that argument with null.
  public static void loadForecast$default(WeatherViewModel viewModel, Integer hikeAppId, Integer hikeServerId, int mask, Object marker) {
    // For example, mask 3 clears both ids and mask 2 clears only hikeServerId. The marker is ignored.
    if ((mask & 1) != 0) {
      hikeAppId = (Integer)null;
    }

    if ((mask & 2) != 0) {
      hikeServerId = (Integer)null;
    }

    viewModel.loadForecast(hikeAppId, hikeServerId);
  }

  public static enum UserTier {
    FREE,
    CLUB;

    /**
     * The entry list is built once from values() and shared by every getEntries call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<UserTier> getEntries() {
      return $ENTRIES;
    }
  }
}
