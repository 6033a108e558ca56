/*
 * Sends hike statistics to the server and retries earlier failures by batching every statistic
 * still in the local table with each new one. Work is queued on the single executor.
 * StatisticCallback then clears the table after a 2xx answer or stores the new statistic
 * otherwise, so an unsent statistic waits for the next submit.
 */
package app.folders;

import app.data.dao.StatisticDao;
import app.executor.ThreadPools;
import app.net.DeviceParams;
import app.net.VelvetecApi;

import android.app.Application;

import java.util.List;
import java.util.Map;

import org.velvetec.android.data.entities.Statistic;

public class StatisticUploader {

    private final Application application;
    private final ThreadPools executors;
    private final VelvetecApi webservice;
    private final StatisticDao statisticDao;

    public StatisticUploader(Application application, ThreadPools executors, VelvetecApi webservice, StatisticDao statisticDao) {
        this.application = application;
        this.executors = executors;
        this.webservice = webservice;
        this.statisticDao = statisticDao;
    }

    /**
     * Accessors used by StatisticCallback.
     */
    static ThreadPools getExecutors(StatisticUploader uploader) {
        return uploader.executors;
    }

    static StatisticDao getStatisticDao(StatisticUploader uploader) {
        return uploader.statisticDao;
    }

    private void uploadStatistic(Statistic statistic) {
        Map<String, Object> map = DeviceParams.collectDeviceInfo(application.getApplicationContext());
        // Statistics still stored locally are sent along with the new one
        final List<Statistic> statistics = statisticDao.getAll();
        // The new statistic is not stored first; it reaches the table only if this upload fails.
        statistics.add(statistic);
        map.put("stats", statistics);

        this.webservice.postWalkStatsLegacy(map).enqueue(
                new StatisticCallback(this, statistic)
        );
    }

    public void submitStatistic(Statistic statistic) {
        executors.getSingleExecutor().execute(() -> uploadStatistic(statistic));
    }
}
