/*
 * Registers how a TrackingService is injected: the factory of a subcomponent is bound into the
 * injector map keyed by TrackingService.class, where an injection request for a TrackingService
 * looks it up.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.services.TrackingService;

@Module(subcomponents = ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent.class
)
public abstract class ServiceModule_ProvideTrackingService {
  private ServiceModule_ProvideTrackingService() {}

  @Binds
  @IntoMap
  @ClassKey(TrackingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrackingServiceSubcomponent.Factory builder);

  /**
   * Creating this subcomponent through its Factory produces an injector that fills in the members
   * of one TrackingService.
   */
  @Subcomponent
  public interface TrackingServiceSubcomponent extends AndroidInjector<TrackingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingService> {}
  }
}
