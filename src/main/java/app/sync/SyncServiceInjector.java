package app.sync;

import org.velvetec.android.services.sync.SyncService;

/**
 * The component returned by j() is cast to this to fill a SyncService's fields.
 */
public interface SyncServiceInjector {
    void injectSyncService(SyncService syncService);
}
