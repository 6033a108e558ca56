/*
 * Runs the location permission check that guards the start of GPS tracking from the hike tabs
 * fragment, using the PermissionsDispatcher utilities. startGPSTrackingServiceWithPermissionCheck
 * takes one of three paths: it starts tracking at once, shows the fragment's rationale with a
 * pending request object, or asks the system for fine location under request code 2. The fragment
 * must pass its permission result to onRequestPermissionsResult, which starts tracking on grant or
 * reports a denial. The pending request holds the fragment weakly, so a request that outlives the
 * fragment does nothing.
 */
package org.velvetec.android.ui.hike;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HikeTabsFragmentPermissionsDispatcher {

  /**
   * Request code matched in onRequestPermissionsResult; results with any other code fall to the
   * default branch and are ignored.
   */
  private static final int REQUEST_STARTGPSTRACKINGSERVICE = 2;

  private static final String[] PERMISSION_STARTGPSTRACKINGSERVICE = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private HikeTabsFragmentPermissionsDispatcher() {
  }

  static void startGPSTrackingServiceWithPermissionCheck(@NonNull HikeTabsFragment target) {
    FragmentActivity activity = target.requireActivity();
    String[] permissionLocation = PERMISSION_STARTGPSTRACKINGSERVICE;
    if (PermissionUtils.hasSelfPermissions(activity, permissionLocation)) {
      target.startGPSTrackingService();
    } else {
      // When the rationale is due, the rationale UI later calls proceed or cancel on the request
      // object instead of the system being asked right away.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissionLocation)) {
        target.showRationaleForLocation(new HikeTabsFragmentStartGPSTrackingServicePermissionRequest(target));
      } else {
        target.requestPermissions(permissionLocation, REQUEST_STARTGPSTRACKINGSERVICE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull HikeTabsFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch(requestCode) {
      case REQUEST_STARTGPSTRACKINGSERVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startGPSTrackingService();
      } else {
        // After a denial, a rationale flag that is now false is read as a permanent refusal, which
        // is why the two denial callbacks are split on this check.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTGPSTRACKINGSERVICE)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
      break;
    default:
      break;
    }
  }

  private static final class HikeTabsFragmentStartGPSTrackingServicePermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending rationale dialog from holding the fragment in memory.
     */
    private final WeakReference<HikeTabsFragment> weakTarget;

    private HikeTabsFragmentStartGPSTrackingServicePermissionRequest(@NonNull HikeTabsFragment target) {
      this.weakTarget = new WeakReference<HikeTabsFragment>(target);
    }

    @Override
    public void proceed() {
      HikeTabsFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTGPSTRACKINGSERVICE, REQUEST_STARTGPSTRACKINGSERVICE);
    }

    @Override
    public void cancel() {
      HikeTabsFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }
}
