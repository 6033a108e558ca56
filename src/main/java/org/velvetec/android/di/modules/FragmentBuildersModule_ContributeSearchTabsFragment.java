/*
 * Gives SearchTabsFragment an entry in dagger.android's class-keyed injector map. The entry is the
 * factory of the nested subcomponent, which injects the fragment when created with it.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.search.SearchTabsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSearchTabsFragment.SearchTabsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSearchTabsFragment {
  private FragmentBuildersModule_ContributeSearchTabsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchTabsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchTabsFragmentSubcomponent extends AndroidInjector<SearchTabsFragment> {
    /**
     * Declaring no methods keeps the inherited create(fragment) as the only way to build the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchTabsFragment> {}
  }
}
