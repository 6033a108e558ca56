/*
 * Handles the fine-location permission for CriteriaSearchFragment. getLocationWithPermissionCheck
 * calls getLocation at once if the permission is granted. Otherwise it shows the fragment's
 * rationale with a request object, or asks the system directly using request code 1. The fragment
 * forwards the system's answer to onRequestPermissionsResult, which then calls getLocation,
 * onLocationDenied or onLocationNeverAskAgain.
 */
package org.velvetec.android.ui.search;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CriteriaSearchFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_GETLOCATION = 1;

  private CriteriaSearchFragmentPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(CriteriaSearchFragment target) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      // A rationale is offered only when the platform reports that one should be shown; otherwise
      // the system prompt is requested directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
        target.showRationaleForLocation(new CriteriaSearchFragmentGetLocationPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(CriteriaSearchFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getLocation();
      } else {
        // If a refusal comes with no rationale to show, the never-ask-again handler runs;
        // otherwise it counts as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
      break;
      // Other request codes are not handled here and are ignored.
      default:
      break;
    }
  }

  private static final class CriteriaSearchFragmentGetLocationPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request kept by the rationale dialog does not keep a destroyed
     * fragment alive; proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<CriteriaSearchFragment> weakTarget;

    private CriteriaSearchFragmentGetLocationPermissionRequest(CriteriaSearchFragment target) {
      this.weakTarget = new WeakReference<CriteriaSearchFragment>(target);
    }

    @Override
    public void proceed() {
      CriteriaSearchFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }

    @Override
    public void cancel() {
      CriteriaSearchFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }
}
