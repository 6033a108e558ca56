/*
 * Writes webService on a HikePointAltitudeTask directly; doWork reads it through getWebService.
 */
package app.offlinemaps2;

import app.net.VelvetecApi;

public final class HikePointWebServiceSetter {
    public static void setWebService(HikePointAltitudeTask task, VelvetecApi webService) {
        task.webService = webService;
    }
}
