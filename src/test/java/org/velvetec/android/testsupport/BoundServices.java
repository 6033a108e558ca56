package org.velvetec.android.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.velvetec.android.services.offline.OfflineService;
import org.velvetec.android.services.sync.SyncService;

/**
 * The services the screens bind to, created as Android does on a bind: Robolectric creates no
 * service on bindService, it hands out the binder registered here.
 */
public final class BoundServices {

    private BoundServices() {
    }

    /** Serves the offline maps and sync services, then the further types given, to binds on the app. */
    @SafeVarargs
    public static void bind(Application app, Class<? extends Service>... more) {
        List<Class<? extends Service>> types = new ArrayList<>(List.of(OfflineService.class, SyncService.class));
        types.addAll(Arrays.asList(more));
        for (Class<? extends Service> type : types) {
            Service service = Robolectric.buildService(type).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                    new ComponentName(app, type), service.onBind(new Intent(app, type)));
        }
    }
}
