/*
 * Combines Hilt's service component interfaces with the recording, tracking, offline and sync
 * service injectors, so an object of this type can be cast to each of them.
 */
package app.di.components;

import org.velvetec.android.services.TrackingServiceInjector;
import org.velvetec.android.services.RecordingServiceInjector;
import app.offline.di.OfflineServiceInjector;
import app.sync.SyncServiceInjector;

public abstract class ServiceBase implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent,
        RecordingServiceInjector, TrackingServiceInjector, OfflineServiceInjector, SyncServiceInjector {}
