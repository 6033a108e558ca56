/*
 * Asks Google Play for an in-app update at most once per day and notifies a stored listener when
 * one is available. The check time is saved in AppPreferences before the async query starts. The
 * success callback reads the listener only when the result arrives, so calling clearListener first
 * stops a late result from reaching it.
 */
package app.export;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class UpdateChecker {
    private UpdateListener listener;

    public final void checkForUpdate(Activity activity, UpdateListener updateListener) {
        // Checks at most once a day
        long oneDay = 86400000;
        long millis = System.currentTimeMillis();
        // For example, with the last check at 1000 ms, a call at 86,401,001 ms goes ahead, while
        // one at exactly 86,401,000 ms does not.
        if (millis > AppPreferences.getLastAppUpdateTime(activity) + oneDay) {
            AppPreferences.setLastAppUpdateTime(activity, millis);
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
            
            this.listener = updateListener;
            Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
            updateInfoTask.addOnSuccessListener(result -> handleInstallState(result));
        }
    }

    private void handleInstallState(AppUpdateInfo installState) {
        if (installState != null) {
            // 2 is UpdateAvailability.UPDATE_AVAILABLE and type 1 is AppUpdateType.IMMEDIATE; any
            // other availability or type does nothing.
            if (installState.updateAvailability() == 2) {
                if (!installState.isUpdateTypeAllowed(1) || listener == null) {
                    return;
                }
                listener.onUpdateReady();
            }
        }
    }

    public final void clearListener() {
        this.listener = null;
    }

    public static interface UpdateListener {
        void onUpdateReady();
    }
}
