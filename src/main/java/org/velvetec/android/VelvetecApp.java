/*
 * Sets up app-wide services when the process starts: Realm, then crash reporting through Fabric
 * with Crashlytics disabled outside release builds. It then turns off ALog's logcat output in
 * release builds and initializes the custom fonts.
 */
package org.velvetec.android;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.BuildHelper;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import org.velvetec.android.helpers.AppCustomFont;

public class VelvetecApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        CrashlyticsCore.Builder builder = new CrashlyticsCore.Builder();

        builder.disabled(!BuildHelper.isRelease(this));
        Fabric.with(this, new Crashlytics.Builder().core(builder.build()).build(), new Crashlytics());
        if (BuildHelper.isRelease(this)) {
            ALog.disableLogcat();
        }
        AppCustomFont.init();
    }
}
