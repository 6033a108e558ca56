/*
 * Application startup that sets up process-wide services and gives WorkManager a configuration
 * built on the injected HiltWorkerFactory. onCreate runs the base class's onCreate first. It then
 * updates the security provider through Play Services and turns verbose logging off. Finally it
 * initialises Mapbox, analytics and remote config, in that order.
 */
package org.velvetec.android;

import app.di.components.BaseInjectActivity;
import app.export.AnalyticsHelper;
import app.export.RemoteConfigHelper;
import app.logging.VisoLogger;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Configuration;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mapbox.mapboxsdk.Mapbox;

public final class VelvetecApplication extends BaseInjectActivity implements Configuration.Provider {
  public androidx.hilt.work.HiltWorkerFactory workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
      // The factory is read through getWorkerFactory, so a configuration requested before
      // injection goes through its uninitialized-property report.
      return new Configuration.Builder().setWorkerFactory(this.getWorkerFactory()).build();
    }

    public final androidx.hilt.work.HiltWorkerFactory getWorkerFactory() {
        androidx.hilt.work.HiltWorkerFactory factory = this.workerFactory;
        // An unassigned factory is reported to Intrinsics.throwUninitializedPropertyAccessException by field name. If that call returns, callers
        // receive null.
        if (factory != null) {
            return factory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            return null;
        }
    }

  @Override
  public void onCreate(){
      super.onCreate();
      try {
          // installIfNeeded blocks until it finishes. Both failure types are only printed, so
          // startup goes on with the existing provider.
          com.google.android.gms.security.ProviderInstaller.installIfNeeded(this);
      } catch (GooglePlayServicesRepairableException e) {
          e.printStackTrace();
      } catch (GooglePlayServicesNotAvailableException e) {
          e.printStackTrace();
      }
      VisoLogger.INSTANCE.setVerbose(false);
      Mapbox.getInstance(getApplicationContext());
      AnalyticsHelper.INSTANCE.initialize(this);
      RemoteConfigHelper.INSTANCE.initialize(this);
  }
}
