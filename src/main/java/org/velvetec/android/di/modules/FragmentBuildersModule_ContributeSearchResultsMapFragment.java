/*
 * Registers an injector factory for SearchResultsMapFragment in dagger.android's class-keyed map.
 * Looking up that class yields the nested subcomponent's factory, which builds a subcomponent to
 * inject one instance.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.search.results.SearchResultsMapFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSearchResultsMapFragment.SearchResultsMapFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSearchResultsMapFragment {
  private FragmentBuildersModule_ContributeSearchResultsMapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchResultsMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultsMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchResultsMapFragmentSubcomponent extends AndroidInjector<SearchResultsMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultsMapFragment> {}
  }
}
