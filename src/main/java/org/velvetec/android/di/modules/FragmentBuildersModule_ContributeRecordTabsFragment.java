/*
 * Lets dagger.android inject RecordTabsFragment. A child subcomponent does the injection, and
 * @IntoMap files its factory under RecordTabsFragment.class, so a class-keyed lookup returns it.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.record.RecordTabsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeRecordTabsFragment.RecordTabsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeRecordTabsFragment {
  private FragmentBuildersModule_ContributeRecordTabsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordTabsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordTabsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecordTabsFragmentSubcomponent extends AndroidInjector<RecordTabsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordTabsFragment> {}
  }
}
