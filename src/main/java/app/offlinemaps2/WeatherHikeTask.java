/*
 * Fetches the weather for one hike. The hike is read from the local database by server id, or by
 * app id when no server id was given. Only a hike with a server id is sent to the web service,
 * along with device information, and the returned WeatherHike gets the loaded hike attached.
 * Without a hike or a server id the task returns an empty Resource and makes no request.
 */
package app.offlinemaps2;

import javax.inject.Inject;

import android.app.Application;

import app.net.DeviceParams;
import app.net.VelvetecApi;

import app.data.dao.HikeDao;

import app.net.ApiCall;

import app.net.ApiExecutor;

import org.velvetec.android.data.entities.Hike;

import app.resource.Resource;

import weather.WeatherHike;

public final class WeatherHikeTask extends AbstractTask<WeatherHike> {
    @Inject public HikeDao hikeDao;
    private final Integer hikeAppId;
    private final Integer hikeServerId;
    @Inject public VelvetecApi webservice;

    public WeatherHikeTask(Application application, Integer num, Integer num2) {
        super(application, null, 2, null);
        this.hikeAppId = num;
        this.hikeServerId = num2;
    }

    @Override
    protected Resource<WeatherHike> doWork() {
        final Hike hike = runBlocking(() -> loadHike(this));
        Resource resource;
        if ((hike != null ? hike.getServerId() : null) != null) {
            resource = ApiExecutor.INSTANCE.execute(() -> requestWeatherHike(this, hike));
            WeatherHike weatherHike = (WeatherHike) resource.getData();
            // The hike is attached only when the response carries data; the Resource is returned
            // as ApiExecutor produced it.
            if (weatherHike != null) {
                weatherHike.setHike(hike);
            }
        } else {
            resource = Resource.Companion.empty$default(Resource.factory, null, 1, null);
        }
        return resource;
    }

    private static Hike loadHike(WeatherHikeTask weatherHikeTask) {
        // The server id wins when both ids are set; with neither, null is returned and doWork
        // yields an empty Resource.
        return weatherHikeTask.hikeServerId != null ? weatherHikeTask.getHikeDao().getHikeByServerId(weatherHikeTask.hikeServerId.intValue()) : weatherHikeTask.hikeAppId != null ? weatherHikeTask.getHikeDao().getHikeById(weatherHikeTask.hikeAppId.intValue()) : null;
    }

    private static ApiCall requestWeatherHike(WeatherHikeTask weatherHikeTask, Hike hike) {
        ApiCall<Resource<WeatherHike>> weatherHikeCall = weatherHikeTask.getWebservice().getWeatherHike(DeviceParams.collectDeviceInfo(weatherHikeTask.getApplication().getApplicationContext()), hike.getServerId());
        return weatherHikeCall;
    }

    /**
     * Throws while injection has not run, so hikeDao must be set, for example through
     * WeatherHikeTaskSetters, before doWork.
     */
    public final HikeDao getHikeDao() {
        HikeDao hikeDao = this.hikeDao;
        if (hikeDao != null) {
            return hikeDao;
        }
        throw new IllegalStateException("hikeDao has not been initialized");
    }

    public final VelvetecApi getWebservice() {
        VelvetecApi webservice = this.webservice;
        if (webservice != null) {
            return webservice;
        }
        throw new IllegalStateException("webservice has not been initialized");
    }
}
