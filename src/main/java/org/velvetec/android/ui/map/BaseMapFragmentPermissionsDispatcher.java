/*
 * Puts the fine-location runtime permission in front of BaseMapFragment.enableLocationComponent,
 * using the PermissionsDispatcher helpers. The check method enables at once when the permission is
 * held. Otherwise it either shows a rationale with a PermissionRequest the fragment can proceed or
 * cancel, or asks the system directly. The fragment must pass its permission result to
 * onRequestPermissionsResult, which routes a grant, a denial or a never-ask-again answer to the
 * matching fragment callback.
 */
package org.velvetec.android.ui.map;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseMapFragmentPermissionsDispatcher {
  private static final int REQUEST_ENABLELOCATIONCOMPONENT = 0;

  private static final String[] PERMISSION_ENABLELOCATIONCOMPONENT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private BaseMapFragmentPermissionsDispatcher() {
  }

  static void enableLocationComponentWithPermissionCheck(BaseMapFragment target) {
    FragmentActivity requireActivityTarget = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivityTarget, PERMISSION_ENABLELOCATIONCOMPONENT)) {
      target.enableLocationComponent();
    } else {

      // The rationale is shown only when Android says one is due; otherwise the system dialog is
      // requested right away.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLELOCATIONCOMPONENT)) {
        target.showRationaleForLocation(new BaseMapFragmentEnableLocationComponentPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ENABLELOCATIONCOMPONENT, REQUEST_ENABLELOCATIONCOMPONENT);
      }
    }
  }

  static void onRequestPermissionsResult(BaseMapFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ENABLELOCATIONCOMPONENT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.enableLocationComponent();
      } else {
        // A denial where no rationale is due is reported as never-ask-again. If a rationale is
        // still due, it counts as an ordinary denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLELOCATIONCOMPONENT)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
      break;
      // Other request codes are ignored, so the fragment can route every permission result through
      // here.
      default:
      break;
    }
  }

  private static final class BaseMapFragmentEnableLocationComponentPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive. Once the fragment is
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<BaseMapFragment> weakTarget;

    private BaseMapFragmentEnableLocationComponentPermissionRequest(BaseMapFragment target) {
      this.weakTarget = new WeakReference<BaseMapFragment>(target);
    }

    @Override
    public void proceed() {
      BaseMapFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_ENABLELOCATIONCOMPONENT, REQUEST_ENABLELOCATIONCOMPONENT);
    }

    @Override
    public void cancel() {
      BaseMapFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }
}
