// Stand-in for Play Core's in-app update API (not served on Maven Central): the manager answers
// at once "no update available" (there is no Play Store here).
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return () -> Tasks.forResult(new AppUpdateInfo(1));
    }
}
