/*
 * Starts MainActivity's GPS tracking service only once the fine-location permission is held. The
 * check method either starts the service at once, or stores a pending request and then shows a
 * rationale or asks the system. The activity must forward the permission result to
 * onRequestPermissionsResult, which grants or denies the pending request and then clears it. That
 * request sits in a static field shared by all activity instances and holds the activity only
 * weakly.
 */
package org.velvetec.android.ui.activities;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * Request code 3 links the system's answer to this request; onRequestPermissionsResult ignores
   * every other code.
   */
  private static final int REQUEST_STARTGPSTRACKINGSERVICE = 3;

  private static final String[] PERMISSION_STARTGPSTRACKINGSERVICE = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Only one request can be pending; a new check replaces the old one.
   */
  private static GrantableRequest PENDING_STARTGPSTRACKINGSERVICE;

  private MainActivityPermissionsDispatcher() {
  }

  static void startGPSTrackingServiceWithPermissionCheck(MainActivity target,
      Intent intent) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTGPSTRACKINGSERVICE)) {
      target.startGPSTrackingService(intent);
    } else {
      // Stored before either branch, so both the rationale path through proceed and the result
      // path can reach it.
      PENDING_STARTGPSTRACKINGSERVICE = new MainActivityStartGPSTrackingServicePermissionRequest(target, intent);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTGPSTRACKINGSERVICE)) {
        target.showRationaleForLocation(PENDING_STARTGPSTRACKINGSERVICE);
      } else {
        // The answer comes back later through onRequestPermissionsResult with code 3.
        ActivityCompat.requestPermissions(target, PERMISSION_STARTGPSTRACKINGSERVICE, REQUEST_STARTGPSTRACKINGSERVICE);
      }
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTGPSTRACKINGSERVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTGPSTRACKINGSERVICE != null) {
          PENDING_STARTGPSTRACKINGSERVICE.grant();
        }
      } else {
        // After a denial, if the system would no longer show a rationale, the activity is told the
        // user chose not to be asked again; otherwise it gets a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTGPSTRACKINGSERVICE)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
      // Cleared on every outcome for this code, so a later result cannot start the service with an
      // old intent.
      PENDING_STARTGPSTRACKINGSERVICE = null;
      break;
      default:
      break;
    }
  }

  private static final class MainActivityStartGPSTrackingServicePermissionRequest implements GrantableRequest {
    /**
     * Held weakly so the static pending request does not keep a destroyed activity alive; each
     * callback does nothing once it is gone.
     */
    private final WeakReference<MainActivity> weakTarget;

    private final Intent intent;

    private MainActivityStartGPSTrackingServicePermissionRequest(MainActivity target, Intent intent) {
      this.weakTarget = new WeakReference<MainActivity>(target);
      this.intent = intent;
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      // Called from the rationale UI to ask the system again with the same code.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTGPSTRACKINGSERVICE, REQUEST_STARTGPSTRACKINGSERVICE);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale counts as a denial.
      target.onLocationDenied();
    }

    @Override
    public void grant() {
      MainActivity target = weakTarget.get();
      if (target== null) return;
      // Starts the service with the intent captured when the check ran.
      target.startGPSTrackingService(intent);
    }
  }
}
