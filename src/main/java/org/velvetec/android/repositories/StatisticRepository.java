package org.velvetec.android.repositories;

import android.app.Application;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.api.RequestUtils;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.api.responses.EmptyResult;
import org.velvetec.android.data.dao.StatisticDao;
import org.velvetec.android.data.entities.Statistic;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class StatisticRepository {
    final AppExecutors appExecutors;
    private final Application application;
    private final Webservice webservice;
    final StatisticDao statisticDao;

    @Inject
    public StatisticRepository(Application application, AppExecutors appExecutors, Webservice webservice, StatisticDao statisticDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.webservice = webservice;
        this.statisticDao = statisticDao;
    }

    /**
     * Sends every stored statistic plus the new one together under "stats" with the auth params.
     * On success the whole table is cleared. On network failure or an error response only the new statistic is stored,
     * so it goes out with the next push.
     */
    public void pushStats(Statistic statistic) {
        appExecutors.diskIO().execute(() -> {
            Map<String, Object> map = RequestUtils.getAuthParams(application.getApplicationContext());
            List<Statistic> statisticList = statisticDao.findAllSync();
            // The new statistic is not saved before sending; it is only added to the in-memory
            // list.
            statisticList.add(statistic);
            map.put("stats", statisticList);
            webservice.pushStats(map).enqueue(new Callback<EmptyResult>() {
                @Override
                public void onResponse(Call<EmptyResult> call, Response<EmptyResult> response) {
                    // Retrofit calls this on the main thread on Android, so the delete is moved
                    // back to the disk executor. Only a successful response clears the table.
                    if (response.isSuccessful()) {
                        // clear local stats
                        appExecutors.diskIO().execute(statisticDao::deleteAll);
                    } else {
                        appExecutors.diskIO().execute(() -> statisticDao.insert(statistic));
                    }
                }

                @Override
                public void onFailure(Call<EmptyResult> call, Throwable t) {
                    call.cancel();
                    appExecutors.diskIO().execute(() -> statisticDao.insert(statistic));
                }
            });
        });
    }
}
