package app.folders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.velvetec.android.data.entities.Statistic;

/**
 * Handles the result of one statistics upload. It holds the statistic that was new in that
 * request.
 */
class StatisticCallback implements Callback<Object> {

    final StatisticUploader uploader;
    final Statistic statistic;

    StatisticCallback(StatisticUploader uploader, Statistic statistic) {
        this.uploader = uploader;
        this.statistic = statistic;
    }

    private void saveStatistic(Statistic statistic) {
        StatisticUploader.getStatisticDao(uploader).insert(statistic);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        call.cancel();
        // Keep the statistic locally so it is sent with the next upload
        StatisticUploader.getExecutors(uploader).getSingleExecutor().execute(() -> saveStatistic(statistic));
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Only a 2xx response clears the backlog. Any other response leaves the stored rows as
        // they are and stores the new statistic so it is sent with the next upload.
        if (response.isSuccessful()) {
            StatisticUploader.getExecutors(uploader).getSingleExecutor().execute(StatisticUploader.getStatisticDao(uploader)::deleteAll);
        } else {
            StatisticUploader.getExecutors(uploader).getSingleExecutor().execute(() -> saveStatistic(statistic));
        }
    }
}
