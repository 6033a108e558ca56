/*
 * Wires SearchResultsTabsFragment into dagger.android. Its subcomponent injects the fragment, and
 * the factory for that subcomponent is stored in the injector map under
 * SearchResultsTabsFragment.class.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.search.results.SearchResultsTabsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSearchResultsTabsFragment.SearchResultsTabsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSearchResultsTabsFragment {
  /**
   * Not meant to be instantiated.
   */
  private FragmentBuildersModule_ContributeSearchResultsTabsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchResultsTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultsTabsFragmentSubcomponent.Factory builder);

  /**
   * Each create call on the factory builds a new subcomponent bound to the given fragment
   * instance.
   */
  @Subcomponent
  public interface SearchResultsTabsFragmentSubcomponent extends AndroidInjector<SearchResultsTabsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultsTabsFragment> {}
  }
}
