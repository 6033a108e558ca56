/*
 * Registers ShopFragment for dagger.android injection. Its factory goes into the map keyed by
 * ShopFragment.class, and the nested subcomponent it creates injects that fragment.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.subscription.shop.ShopFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeShopFragment {
  private FragmentBuildersModule_ContributeShopFragment() {}

  /**
   * Binding the factory as AndroidInjector.Factory<?> lets one map hold factories for different
   * fragment types.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopFragment> {}
  }
}
