/*
 * Builds the pushDevice form fields on top of DeviceParams.collectDeviceInfo and adds the build
 * details, the package details and the stored messaging token. It sends them with a blocking
 * execute(), so doWork must run off the main thread. A non-2xx answer becomes an error resource
 * carrying the HTTP code.
 */
package app.offlinemaps2;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.executor.ThreadPools;
import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.logging.Logger;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import java.util.Map;

import org.velvetec.android.data.api.responses.EmptyResult;

import retrofit2.Response;

/**
 * Tells the server about this device: brand, model, OS and app versions, and the push token.
 * Success is a 2xx answer.
 */
public final class PushDeviceTask extends AbstractTask<Void> {
    private final VelvetecApi webservice;

    public PushDeviceTask(Application application, ThreadPools appExecutors, VelvetecApi webservice) {
        super(application, appExecutors);
        this.webservice = webservice;
    }

    @Override
    protected Resource<Void> doWork() throws java.io.IOException {
        Map<String, Object> params = DeviceParams.collectDeviceInfo(getApplication());
        params.put("LD_BRAND", Build.BRAND);
        params.put("LD_MODEL", Build.MODEL);
        params.put("LD_OSVERSION", Build.VERSION.RELEASE);
        // If the package info cannot be read, the two version fields are left out and the rest is
        // still sent.
        try {
            PackageInfo packageInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            params.put("LD_versionCode", String.valueOf(DeviceUtils.getVersionCode(packageInfo)));
            params.put("LD_versionName", packageInfo.versionName);
        } catch (Exception e) {
            Logger.e(e, "Visolog - PushDeviceTask.doWork: no package info");
        }
        String token = AppPreferences.getFirebaseMessagingToken(getApplication());
        // With no stored token the field is sent as "none", so the key is always present.
        params.put("LD_androidTokenNotification", token == null ? "none" : token);

        // A network failure throws IOException out of doWork instead of returning a resource.
        Response<EmptyResult> response = webservice.pushDevice(params).execute();
        if (response.isSuccessful()) {
            return Resource.success(null);
        }
        // A 503 answer gives the message "HTTP 503", code 503 and no throwable.
        return Resource.Companion.fail("HTTP " + response.code(), response.code(), null);
    }
}
