/*
 * Records one statistic of the given type, stamped with the current Unix time, and either queues
 * it in the local DAO or uploads it together with the stored backlog. DAO work runs through
 * runBlocking, while the upload goes through ApiExecutor. A successful upload clears the whole
 * table; on error the stored rows stay and the new statistic is inserted, so all of them remain
 * for a later attempt. The task always returns a loading Resource, so callers get no upload
 * outcome from it.
 */
package app.offlinemaps2;

import android.app.Application;

import app.net.ApiExecutor;
import app.data.dao.StatisticDao;
import app.executor.ThreadPools;
import app.export.DeviceUtils;
import app.export.NetworkUtils;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.velvetec.android.data.entities.Statistic;

public final class StatisticsSyncTask extends AbstractTask<Object> {
   private final VelvetecApi webservice;
   private final StatisticDao statisticDao;
   private final int statisticType;

   public StatisticsSyncTask(Application application, ThreadPools appExecutors, VelvetecApi webservice, StatisticDao statisticDao, int statisticType) {
      super(application, appExecutors);
      this.webservice = webservice;
      this.statisticDao = statisticDao;
      this.statisticType = statisticType;
   }

   @Override
   protected Resource<Object> doWork() {
      final Statistic currentStatistic = new Statistic(this.statisticType, DeviceUtils.getUnixTimeSeconds());
      List itemsInDb = (List) this.runBlocking(() -> this.statisticDao.getAll());
      // Stored statistics are only sent once more than 25 are queued and the network is available
      if (itemsInDb.size() > 25 && NetworkUtils.isNetworkAvailable(this.getApplication())) {
         // The new statistic is sent in the same list as the stored ones, which is why success
         // never inserts it.
         itemsInDb.add(currentStatistic);
         final Map statsParams = DeviceParams.getAuthParams(this.getApplication());
         statsParams.put("stats", itemsInDb);
         final Resource apiResult = ApiExecutor.INSTANCE.execute(() -> this.webservice.pushHikeStatistics(statsParams));
         this.runBlocking(() -> {
            if (apiResult.isSuccess()) {
               Void data = (Void) apiResult.getData();
               this.statisticDao.deleteAll();
            }

            if (apiResult.isError()) {
               if (apiResult.getThrowable() == null) {
                  String message = apiResult.getMessage();
                  new Throwable(message == null ? "Unknown error" : message);
               }

               // Keep the current statistic so it is sent with a later batch
               this.statisticDao.insert(currentStatistic);
            }

            return Unit.INSTANCE;
         });
      } else {
         // Below the threshold, or when offline, the statistic is only queued for a later batch.
         this.runBlocking(() -> this.statisticDao.insert(currentStatistic));
      }

      return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
   }
}
