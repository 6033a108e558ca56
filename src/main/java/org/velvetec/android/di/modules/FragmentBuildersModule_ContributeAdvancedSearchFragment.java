/*
 * Declares the injector subcomponent for AdvancedSearchFragment, matching its entry in
 * FragmentBuildersModule, and contributes that subcomponent's factory to the map keyed by fragment
 * class.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.search.AdvancedSearchFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAdvancedSearchFragment {
  private FragmentBuildersModule_ContributeAdvancedSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AdvancedSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdvancedSearchFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent only injects members into AdvancedSearchFragment. Its Factory creates a new
   * subcomponent for each fragment instance passed to create.
   */
  @Subcomponent
  public interface AdvancedSearchFragmentSubcomponent extends AndroidInjector<AdvancedSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdvancedSearchFragment> {}
  }
}
