/*
 * Joins Hilt's view model component and the view model factories entry point into one abstract
 * type.
 */
package app.di.components;

public abstract class WidgetBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
