/*
 * Adds TracksFragment to dagger.android's injector map. The nested subcomponent injects a
 * TracksFragment, and its factory is bound into the map under TracksFragment.class.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.lists.TracksFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTracksFragment {
  private FragmentBuildersModule_ContributeTracksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TracksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TracksFragmentSubcomponent.Factory builder);

  /**
   * Its injection bindings come from the parent component plus this subcomponent, which declares
   * no modules of its own.
   */
  @Subcomponent
  public interface TracksFragmentSubcomponent extends AndroidInjector<TracksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TracksFragment> {}
  }
}
