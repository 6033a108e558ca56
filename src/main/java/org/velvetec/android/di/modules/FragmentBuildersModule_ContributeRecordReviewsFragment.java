/*
 * Registers RecordReviewsFragment with dagger.android. The nested subcomponent injects one
 * fragment instance, and its factory is bound into the class-keyed injector map, where dispatching
 * injection finds it by the fragment's class.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.record.RecordReviewsFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeRecordReviewsFragment.RecordReviewsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeRecordReviewsFragment {
  /**
   * Never instantiated; Dagger only reads this class's annotations and abstract methods.
   */
  private FragmentBuildersModule_ContributeRecordReviewsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordReviewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordReviewsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecordReviewsFragmentSubcomponent extends AndroidInjector<RecordReviewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordReviewsFragment> {}
  }
}
