/*
 * Registers SearchResultsFragmentNew with dagger.android: the ClassKey entry maps that class to
 * its subcomponent Factory. The private constructor and the abstract Binds method mean Dagger only
 * reads this class and it is never instantiated.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.search.results.list.SearchResultsFragmentNew;

@Module(
  subcomponents = FragmentBuildersModule_ContributeSearchResultsFragmentNew.SearchResultsFragmentNewSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeSearchResultsFragmentNew {
  private FragmentBuildersModule_ContributeSearchResultsFragmentNew() {}

  @Binds
  @IntoMap
  @ClassKey(SearchResultsFragmentNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchResultsFragmentNewSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the fragment receives only bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface SearchResultsFragmentNewSubcomponent extends AndroidInjector<SearchResultsFragmentNew> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchResultsFragmentNew> {}
  }
}
