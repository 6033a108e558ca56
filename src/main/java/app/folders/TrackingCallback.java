/*
 * Handles the server's answer to a start-tracking request. On success it saves the tracking id and
 * URL in AppPreferences and posts the whole ApiResult. On any failure it posts a new ApiResult
 * that holds only an error message.
 */
package app.folders;

import app.export.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

import org.velvetec.android.data.api.responses.ApiResult;
import org.velvetec.android.data.entities.Tracking;

class TrackingCallback implements Callback<ApiResult<Tracking>> {

    final TrackingRepository repository;
    final MutableLiveData<ApiResult<Tracking>> liveData;

    TrackingCallback(TrackingRepository repository, MutableLiveData<ApiResult<Tracking>> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<ApiResult<Tracking>> call, Throwable t) {
        call.cancel();
        ApiResult<Tracking> result = new ApiResult<>();
        result.setErrorMessage(t.getMessage());
        // Uses setValue, unlike the postValue in onResponse, so this needs the main thread.
        liveData.setValue(result);
    }

    @Override
    public void onResponse(Call<ApiResult<Tracking>> call, Response<ApiResult<Tracking>> response) {
        // A non-2xx response or a missing body or content posts a failure result carrying the
        // response message and no content.
        if (!response.isSuccessful() || response.body() == null || response.body().getContent() == null) {
            ApiResult<Tracking> result = new ApiResult<>();
            result.setErrorMessage(response.message());
            liveData.postValue(result);
            return;
        }

        // Saving the id and URL here is what lets TrackingRepository.loadTracking rebuild the
        // session later. This callback does not write the start time.
        AppPreferences.setTrackingId(TrackingRepository.getApplication(repository), response.body().getContent().getId());
        AppPreferences.setTrackingUrl(TrackingRepository.getApplication(repository), response.body().getContent().getUrl());
        liveData.postValue(response.body());
    }
}
