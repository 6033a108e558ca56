/*
 * Handles the answer to a hike request from HikeRepository. On success it selects the hike, and on
 * the repository's single executor it merges the hike into storage and submits a download
 * statistic. The caller learns the outcome as a Boolean in the shared LiveData.
 */
package app.folders;

import app.export.DeviceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

import org.velvetec.android.data.api.responses.ApiResult;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.Statistic;

class HikeCallback implements Callback<ApiResult<Hike>> {

    final HikeRepository repository;
    final MutableLiveData<Boolean> liveData;

    HikeCallback(HikeRepository repository, MutableLiveData<Boolean> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    /**
     * Runs on the single executor because mergeHike reads and writes the database. The statistic
     * records the hike's server id with the current Unix time in seconds.
     */
    private void recordHikeDownload(Hike hike) {
        repository.mergeHike(hike);
        HikeRepository.getStatisticUploader(repository).submitStatistic(
                new Statistic(
                        hike.getServerId(),
                        DeviceUtils.getUnixTimeSeconds()
                )
        );

    }

    @Override
    public void onFailure(Call<ApiResult<Hike>> call, Throwable t) {
        call.cancel();
        final Boolean result = false;
        // Uses setValue, not postValue, so this callback must arrive on the main thread.
        liveData.setValue(result);
    }

    @Override
    public void onResponse(Call<ApiResult<Hike>> call, Response<ApiResult<Hike>> response) {
        if (response.isSuccessful() && response.body() != null) {
            final Hike hike = response.body().getContent();
            HikeRepository.getExecutors(repository).getSingleExecutor().execute(() -> recordHikeDownload(hike));

            // The selection happens now, before the queued merge has stored the hike.
            repository.setSelectedHikeId(hike.getServerId());
        }
        liveData.setValue(response.isSuccessful());
    }
}
