/*
 * Registers how a RecordingService is injected: a subcomponent whose factory is bound into the
 * injector map under the RecordingService class key, so a lookup by the service's class finds it.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.services.RecordingService;

@Module(subcomponents = ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent.class
)
public abstract class ServiceModule_ProvideRecordingService {
  /**
   * Private constructor keeps the module from being instantiated; it holds only abstract bindings.
   */
  private ServiceModule_ProvideRecordingService() {}

  @Binds
  @IntoMap
  @ClassKey(RecordingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface RecordingServiceSubcomponent extends AndroidInjector<RecordingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingService> {}
  }
}
