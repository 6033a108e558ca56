/*
 * Registers an AndroidInjector factory for IgnAdvantagesFragment in the class-keyed map of
 * injector factories. dagger.android can then inject that fragment once a parent component
 * includes this module. The subcomponent declared here supplies the fragment's members when it is
 * injected.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.subscription.ign.IgnAdvantagesFragment;

@Module(
  subcomponents = FragmentBuildersModule_ContributeIgnAdvantagesFragment.IgnAdvantagesFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeIgnAdvantagesFragment {
  private FragmentBuildersModule_ContributeIgnAdvantagesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IgnAdvantagesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IgnAdvantagesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IgnAdvantagesFragmentSubcomponent extends AndroidInjector<IgnAdvantagesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IgnAdvantagesFragment> {}
  }
}
