/*
 * Declares, for the AccountFragment entry in FragmentBuildersModule, a subcomponent that injects
 * AccountFragment and binds that subcomponent's factory into the class-keyed injector map.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.auth.account.AccountFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAccountFragment {
  private FragmentBuildersModule_ContributeAccountFragment() {}

  /**
   * Binds and IntoMap add the subcomponent factory to the map under AccountFragment.class, which
   * is where the injector lookup finds it.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
