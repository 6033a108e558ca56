/*
 * Builds the getWeatherLatLng call for a fixed position. createCall sends the device fields from
 * DeviceParams, with the latitude and longitude as the lat and lng form fields, and ApiRequest,
 * which holds the thread pools, runs it.
 */
package app.offlinemaps2;

import android.app.Application;

import app.executor.ThreadPools;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;
import app.tasks.ApiRequest;

import retrofit2.Call;

import weather.WeatherLatLng;

/**
 * Weather forecast at a position.
 */
public final class NearbySearch extends ApiRequest<WeatherLatLng> {
    private final Application application;
    private final VelvetecApi webservice;
    private final double latitude;
    private final double longitude;

    public NearbySearch(Application application, ThreadPools executors, VelvetecApi webservice, double latitude, double longitude) {
        super(executors);
        this.application = application;
        this.webservice = webservice;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected Call<Resource<WeatherLatLng>> createCall() {
        return webservice.getWeatherLatLng(DeviceParams.collectDeviceInfo(application.getApplicationContext()), latitude, longitude);
    }
}
