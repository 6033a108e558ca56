/*
 * Registers how a StopTrackingWorker is injected: a subcomponent factory is put into the injector
 * map under StopTrackingWorker.class, so injecting a worker of that class looks up this factory.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.services.tracking.StopTrackingWorker;

@Module(subcomponents = WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent.class
)
public abstract class WorkerModule_ProvideStopTrackingWorker {
  private WorkerModule_ProvideStopTrackingWorker() {}

  @Binds
  @IntoMap
  @ClassKey(StopTrackingWorker.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StopTrackingWorkerSubcomponent.Factory builder);

  @Subcomponent
  public interface StopTrackingWorkerSubcomponent extends AndroidInjector<StopTrackingWorker> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StopTrackingWorker> {}
  }
}
