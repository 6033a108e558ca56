/*
 * Guards the start of GPS tracking on the record screen behind the fine location permission. The
 * permission check starts tracking at once if the permission is held. Otherwise it either asks the
 * fragment to show a rationale, handing it a request it can proceed with or cancel, or requests
 * the permission directly. The fragment must pass its permission results to
 * onRequestPermissionsResult, which matches the request code and then starts tracking or reports
 * one of two kinds of denial.
 */
package org.velvetec.android.ui.record;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RecordTabsFragmentPermissionsDispatcher {
  /**
   * Request code that marks this permission's result, so any other code falls through to default
   * and is ignored.
   */
  private static final int REQUEST_STARTGPSTRACKINGSERVICE = 5;

  private static final String[] PERMISSION_STARTGPSTRACKINGSERVICE = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private RecordTabsFragmentPermissionsDispatcher() {
  }

  static void startGPSTrackingServiceWithPermissionCheck(@NonNull RecordTabsFragment target) {
    FragmentActivity targetActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_STARTGPSTRACKINGSERVICE)) {
      target.startGPSTrackingService();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTGPSTRACKINGSERVICE)) {
        target.showRationaleForLocation(new RecordTabsFragmentStartGPSTrackingServicePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTGPSTRACKINGSERVICE, REQUEST_STARTGPSTRACKINGSERVICE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull RecordTabsFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTGPSTRACKINGSERVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startGPSTrackingService();
      } else {
        // After a denial, having no rationale to show means the user chose not to be asked again,
        // so that case goes to onLocationNeverAskAgain.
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

  private static final class RecordTabsFragmentStartGPSTrackingServicePermissionRequest implements PermissionRequest {
    /**
     * Weak reference, so a pending rationale does not keep a destroyed fragment alive, and both
     * callbacks do nothing once it has been collected.
     */
    private final WeakReference<RecordTabsFragment> weakTarget;

    private RecordTabsFragmentStartGPSTrackingServicePermissionRequest(@NonNull RecordTabsFragment target) {
      this.weakTarget = new WeakReference<RecordTabsFragment>(target);
    }

    @Override
    public void proceed() {
      RecordTabsFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_STARTGPSTRACKINGSERVICE, REQUEST_STARTGPSTRACKINGSERVICE);
    }

    @Override
    public void cancel() {
      RecordTabsFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onLocationDenied();
    }
  }
}
