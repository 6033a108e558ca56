/*
 * Writes the given HiltWorkerFactory into the application's workerFactory field, replacing
 * whatever value it held.
 */
package app.di.components;

import org.velvetec.android.VelvetecApplication;

public final class ApplicationState {

    public static void setAppState(VelvetecApplication application, androidx.hilt.work.HiltWorkerFactory workerFactory) {
        application.workerFactory = workerFactory;
    }

}
