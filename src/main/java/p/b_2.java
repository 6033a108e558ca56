package p;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Client for a connected Custom Tabs service.
 */
public class b_2 {
    private final android.support.customtabs.ICustomTabsService service;
    private final ComponentName componentName;

    /**
     * @param service the binder interface of the Custom Tabs service.
     * @param componentName the component name of the service.
     */
    /* package */ b_2(android.support.customtabs.ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Binds to a Custom Tabs service.
     * @param context {@link Context} to use while connecting to the service.
     * @param packageName package of the target service; if empty, the intent is left implicit.
     * @param connection receives a callback when the service is connected.
     * @return true for success
     */
    public static boolean a(Context context, String packageName,
                                                d_2 connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps this
        // binding from raising the service process's priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE
                | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Binds to the service in the given package, warms it up once connected and unbinds again.
     *
     * @param context {@link Context} to use while connecting to the service.
     * @param packageName package of the target service; null returns false.
     * @return true if the binding was started, false otherwise.
     */
    public static boolean b(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        // The application context is used for the connection.
        final Context appContext = context.getApplicationContext();
        // The connection unbinds itself right after the warm-up call, so the binding lasts only
        // until the first connect.
        d_2 connection = new d_2() {
            @Override
            public final void a(ComponentName name,
                    b_2 client) {
                // Warm-up is requested with flags 0, and its result is ignored.
                client.d(0L);
                appContext.unbindService(this);
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {}
        };
        try {
            return a(appContext, packageName, connection);
        } catch (SecurityException e) {
            return false;
        }
    }


    /**
     * Registers a callback stub with the service. Returns null if the service refuses it or the
     * remote call fails; otherwise returns a session tied to the stub and this component.
     */
    public e_2 c(final a_2 callback) {
        android.support.customtabs.ICustomTabsCallback.Stub wrapper =
            new android.support.customtabs.ICustomTabsCallback.Stub() {
                private Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void onNavigationEvent(final int navigationEvent, final Bundle extras) {}

                @Override
                public void extraCallback(String relationship, Bundle extras) throws RemoteException {}
                @Override
                public void onPostMessage(String relationship, Bundle extras) throws RemoteException {}
                @Override
                public Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException { return null; }
                @Override
                public void onMessageChannelReady(Bundle bundle) throws RemoteException {}
                @Override
                public void onRelationshipValidationResult(int visibility, Uri uri, boolean entirePage,
                             Bundle extras) throws RemoteException {}
            };
        try {
            if (!service.newSession(wrapper)) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new e_2(service, wrapper, componentName);
    }

    /**
     * Asks the connected service to warm up.
     *
     * @param flags flags passed on to the service.
     * @return true for success, false on failure or a remote error.
     */
    public boolean d(long flags) {
        try {
            // The remote result is passed through unchanged.
            return service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }

}
