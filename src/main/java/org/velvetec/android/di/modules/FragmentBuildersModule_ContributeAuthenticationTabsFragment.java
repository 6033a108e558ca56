/*
 * Declares the injector subcomponent for AuthenticationTabsFragment and places its factory in the
 * map keyed by fragment class, matching the corresponding FragmentBuildersModule method.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.auth.AuthenticationTabsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeAuthenticationTabsFragment.AuthenticationTabsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAuthenticationTabsFragment {
  private FragmentBuildersModule_ContributeAuthenticationTabsFragment() {}

  /**
   * The key is the exact class object, so only AuthenticationTabsFragment itself resolves to this
   * factory; a subclass does not.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthenticationTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthenticationTabsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AuthenticationTabsFragmentSubcomponent extends AndroidInjector<AuthenticationTabsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationTabsFragment> {}
  }
}
