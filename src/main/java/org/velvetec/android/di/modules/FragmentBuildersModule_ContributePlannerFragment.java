/*
 * Adds PlannerFragment's subcomponent factory to the class-keyed injector factory map, letting a
 * dispatching injector create a PlannerFragmentSubcomponent for each fragment instance it injects;
 * the entry exists only when a parent component includes this module.
 */
package org.velvetec.android.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.velvetec.android.ui.planner.PlannerFragment;

@Module(
  subcomponents = FragmentBuildersModule_ContributePlannerFragment.PlannerFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributePlannerFragment {
  private FragmentBuildersModule_ContributePlannerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlannerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlannerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PlannerFragmentSubcomponent extends AndroidInjector<PlannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlannerFragment> {}
  }
}
