/*
 * Removes stale offline map regions in two phases. First it asks the map library for every stored
 * region and waits for the callback. Then it deletes, one after another, each region whose
 * metadata AuthHelper.parser.parse turns into null. Each callback releases a CountDownLatch so the
 * worker thread can wait, and each wait is capped at 30 seconds. A listing error ends the task
 * with an error resource; a failed deletion is only logged and the loop goes on.
 */
package app.offline;

import android.app.Application;

import app.auth.AuthHelper;
import app.logging.Logger;
import app.offlinemaps2.AbstractTask;
import app.resource.Resource;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Deletes the offline map regions left by an older version: those whose metadata does not read as
 * an offline map.
 */
public final class DeleteOldOfflineMapsTask extends AbstractTask<Void> {

    public DeleteOldOfflineMapsTask(Application application) {
        super(application);
    }

    @Override
    protected Resource<Void> doWork() throws InterruptedException {
        List<OfflineRegion> regions = new ArrayList<>();
        // A one-element array, because the anonymous callback can capture only effectively final
        // locals but must hand the error back.
        String[] failure = new String[1];
        CountDownLatch listed = new CountDownLatch(1);
        OfflineManager.getInstance(getApplication()).listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                if (offlineRegions != null) {
                    regions.addAll(Arrays.asList(offlineRegions));
                }
                listed.countDown();
            }

            @Override
            public void onError(String error) {
                failure[0] = error;
                listed.countDown();
            }
        });
        // The boolean from await is not read: after 30 seconds with no callback, the task goes on
        // with whatever regions were gathered. doWork must not run on the thread that delivers the
        // callbacks, or every wait runs to the timeout.
        listed.await(30, TimeUnit.SECONDS);
        if (failure[0] != null) {
            return Resource.error(failure[0]);
        }
        for (OfflineRegion region : regions) {
            if (AuthHelper.parser.parse(region.getMetadata()) == null) {
                CountDownLatch deleted = new CountDownLatch(1);
                region.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                    @Override
                    public void onDelete() {
                        deleted.countDown();
                    }

                    @Override
                    public void onError(String error) {
                        Logger.log("Visolog - DeleteOldOfflineMapsTask: " + error);
                        deleted.countDown();
                    }
                });
                // Waiting here means deletions run strictly one at a time.
                deleted.await(30, TimeUnit.SECONDS);
            }
        }
        return Resource.success(null);
    }
}
