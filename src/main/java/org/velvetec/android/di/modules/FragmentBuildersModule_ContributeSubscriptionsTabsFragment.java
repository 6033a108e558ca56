/*
 * Makes SubscriptionsTabsFragment injectable through dagger.android by placing the nested
 * subcomponent's factory in the class-keyed map of injector factories. The subcomponent injects
 * one fragment instance per creation.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.subscription.SubscriptionsTabsFragment;

/**
 * Listing the subcomponent here is what lets Dagger generate it as a child of the component that
 * installs this module.
 */
@Module(subcomponents = FragmentBuildersModule_ContributeSubscriptionsTabsFragment.SubscriptionsTabsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSubscriptionsTabsFragment {
  private FragmentBuildersModule_ContributeSubscriptionsTabsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SubscriptionsTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionsTabsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionsTabsFragmentSubcomponent extends AndroidInjector<SubscriptionsTabsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionsTabsFragment> {}
  }
}
