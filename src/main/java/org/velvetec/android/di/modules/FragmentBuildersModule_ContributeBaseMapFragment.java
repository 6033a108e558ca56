/*
 * Mirrors the BaseMapFragment entry in FragmentBuildersModule with a subcomponent that injects
 * BaseMapFragment and a map binding that exposes its factory.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.map.BaseMapFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeBaseMapFragment {
  private FragmentBuildersModule_ContributeBaseMapFragment() {}

  /**
   * The wildcard return type lets factories for different fragment types share one map value type.
   * The parameter is the concrete factory Dagger supplies.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BaseMapFragmentSubcomponent extends AndroidInjector<BaseMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseMapFragment> {}
  }
}
