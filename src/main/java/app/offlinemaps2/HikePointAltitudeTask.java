/*
 * Looks up the elevation of one HikePoint through the web service and stores it on that same
 * point. doWork packs the point's latitude and longitude into a list of coordinate pairs, and
 * requestAltitudes sends them with the device info as the "points" parameter. On a non-empty
 * reply, the first altitude becomes the point's DEM altitude, and its current altitude is kept as
 * the GPS value. webService is read in doWork, so it must be injected, or set through
 * HikePointWebServiceSetter, before the task runs.
 */
package app.offlinemaps2;

import javax.inject.Inject;

import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;
import app.net.ApiExecutor;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.velvetec.android.data.entities.HikePoint;

import retrofit2.Call;

import kotlin.collections.CollectionsKt;

public final class HikePointAltitudeTask extends AbstractTask<HikePoint> {

    private final HikePoint point;

    @Inject public VelvetecApi webService;

    public HikePointAltitudeTask(Application application, HikePoint point) {
        super(application, null, 2, null);
        this.point = point;
    }

    public final VelvetecApi getWebService() {
        VelvetecApi velvetecApi = this.webService;
        return velvetecApi;
    }

    private static final Call requestAltitudes(HikePointAltitudeTask task, ArrayList apiPoints) {
        // flatten turns the list of [lat, lng] pairs into one flat list, e.g. [[47.1, 8.5]]
        // becomes [47.1, 8.5], before flattenIndexed receives it under the "points" key.
        Call<Resource<List<Integer>>> callGetPointAltitude = task.getWebService().getPointAltitude(
                DeviceParams.collectDeviceInfo(task.getApplication()),
                DeviceParams.flattenIndexed("points", CollectionsKt.flatten(apiPoints))
        );
        return callGetPointAltitude;
    }

    @Override
    protected Resource<HikePoint> doWork() {
        final ArrayList apiPoints = new ArrayList();
        apiPoints.add(
            CollectionsKt.listOf(
                (Object[])
                new Double[] {
                    Double.valueOf(this.point.getLat()),
                    Double.valueOf(this.point.getLng())
                }
            )
        );
        final HikePointAltitudeTask hikePointAltitudeTask = this;
        Resource resourceExecute = ApiExecutor.INSTANCE.execute(() -> requestAltitudes(hikePointAltitudeTask, apiPoints));
        if (resourceExecute.hasSuccess() && !((Collection) resourceExecute.getSuccessContent()).isEmpty()) {
            List successContent = (List) resourceExecute.getSuccessContent();
            Integer num = (Integer) CollectionsKt.first(successContent);
            // Order matters: alt is copied into altGps before altDem is overwritten, so the point
            // ends up holding both values; the same object is mutated and returned.
            this.point.setAltGps(this.point.getAlt());
            this.point.setAltDem(num);
            return Resource.Companion.success(this.point);
        }
        // A failed call or an empty altitude list yields an empty Resource and leaves the point
        // unchanged.
        return Resource.ResourceFactory.empty$default(Resource.Companion, null, null, null, 7, null);
    }
}
