/*
 * Declares injection for StopTrackingWorker; Dagger derives a subcomponent module that registers
 * the worker's injector by class.
 */
package org.velvetec.android.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.velvetec.android.services.tracking.StopTrackingWorker;

@Module
public abstract class WorkerModule {

    @ContributesAndroidInjector
    public abstract StopTrackingWorker provideStopTrackingWorker();

}
