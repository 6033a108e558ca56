/*
 * Registers TrackingDialogFragment with dagger.android's class-keyed injector map. The factory
 * stored there creates the nested subcomponent, which injects the dialog fragment passed to it.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.tracking.TrackingDialogFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeTrackingDialogFragment.TrackingDialogFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeTrackingDialogFragment {
  private FragmentBuildersModule_ContributeTrackingDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TrackingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackingDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TrackingDialogFragmentSubcomponent extends AndroidInjector<TrackingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingDialogFragment> {}
  }
}
