package p;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection that hands a client to its subclass once the Custom Tabs service is connected.
 */
public abstract class d_2 implements ServiceConnection {
    /**
     * Is called when the service is connected.
     * @param name    Component name of the service that has been connected.
     * @param client  a client to interact with the service.
     */
    public abstract void a(ComponentName name,
            b_2 client);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        // The framework calls this on the main thread. Each connect wraps the new binder in a
        // fresh client before handing it on.
        a(componentName,
            new b_2(android.support.customtabs.ICustomTabsService.Stub.asInterface(service), componentName) {});
    }

}
