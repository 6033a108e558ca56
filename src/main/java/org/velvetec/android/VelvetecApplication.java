package org.velvetec.android;

import app.di.components.BaseInjectActivity;
import app.export.AnalyticsHelper;
import app.export.RemoteConfigHelper;
import app.logging.VisoLogger;

import C6.n_2;

import androidx.work.Configuration;

import com.google.android.gms.common.k_2;
import com.google.android.gms.common.l_2;
import com.mapbox.mapboxsdk.Mapbox;

public final class VelvetecApplication extends BaseInjectActivity implements Configuration.Provider {
  public S.a_2 workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
      // WorkManager builds its workers through this configuration, so they come from the injected
      // factory.
      return new Configuration.Builder().setWorkerFactory(this.getWorkerFactory()).build();
    }

    public final S.a_2 getWorkerFactory() {
        S.a_2 factory = this.workerFactory;
        // An unassigned factory is reported to n_2.w by field name. If that call returns, callers
        // receive null.
        if (factory != null) {
            return factory;
        } else {
            n_2.w("workerFactory");
            return null;
        }
    }

  @Override
  public void onCreate(){
      super.onCreate();
      // Both failure types are only printed, so startup continues with the logger, map, analytics
      // and remote config set up.
      try {
          W2.a_2.a(this);
      } catch (l_2 e) {
          e.printStackTrace();
      } catch (k_2 e) {
          e.printStackTrace();
      }
      VisoLogger.INSTANCE.setVerbose(false);
      Mapbox.getInstance(getApplicationContext(), null);
      AnalyticsHelper.Companion.initialize(this);
      RemoteConfigHelper.INSTANCE.initialize(this);
  }
}
