/*
 * The contract the generated component is cast to, so that it can fill an OfflineService's fields.
 */
package app.offline.di;

import org.velvetec.android.services.offline.OfflineService;

public interface OfflineServiceInjector {
    void injectOfflineService(OfflineService service);
}
