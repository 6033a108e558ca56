/*
 * Registers a Dagger Android injector for SubscriptionTabsFragment: the nested subcomponent's
 * factory is bound into the map keyed by fragment class, and AndroidSupportInjection.inject uses
 * that map when the fragment attaches.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.subscription.SubscriptionTabsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeSubscriptionTabsFragment.SubscriptionTabsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSubscriptionTabsFragment {
  private FragmentBuildersModule_ContributeSubscriptionTabsFragment() {}

  /**
   * Binds rather than provides, so Dagger uses the generated subcomponent factory directly as the
   * map value under the fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionTabsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionTabsFragmentSubcomponent extends AndroidInjector<SubscriptionTabsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionTabsFragment> {}
  }
}
