/*
 * Declares injection for RecordingService and TrackingService; each annotated method gets its own
 * subcomponent module, which registers an injector for that service type.
 */
package org.velvetec.android.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.TrackingService;

@Module
public abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract RecordingService provideRecordingService();

    @ContributesAndroidInjector
    abstract TrackingService provideTrackingService();
}
