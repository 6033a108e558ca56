/*
 * Supplies dagger.android with an injector for SearchResultsFragment. The nested subcomponent
 * injects a given instance, and the @Binds method publishes its factory in a map keyed by
 * SearchResultsFragment.class.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.search.results.SearchResultsFragment;

/**
 * Naming the subcomponent here makes it a child of whichever component installs this module, so it
 * can use that component's bindings.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSearchResultsFragment {
  private FragmentBuildersModule_ContributeSearchResultsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchResultsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {}
  }
}
