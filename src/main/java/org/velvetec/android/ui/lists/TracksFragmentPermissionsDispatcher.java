/*
 * Runs performFileSearch only once the storage read permission is granted. If the permission is
 * already held, the entry method searches at once; otherwise it shows the fragment's rationale or
 * asks the system directly. The results method, fed from
 * TracksFragment.onRequestPermissionsResult, finishes the flow for request code 7. The rationale
 * callback holds the fragment weakly, so a dialog answered after the fragment is gone does
 * nothing.
 */
package org.velvetec.android.ui.lists;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TracksFragmentPermissionsDispatcher {
  private static final int REQUEST_PERFORMFILESEARCH = 7;

  private static final String[] PERMISSION_PERFORMFILESEARCH = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private TracksFragmentPermissionsDispatcher() {
  }

  static void performFileSearchWithPermissionCheck(TracksFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_PERFORMFILESEARCH)) {
      target.performFileSearch();
    } else {
      // The rationale is shown only when the system reports an earlier denial without never ask
      // again; otherwise the system prompt appears directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PERFORMFILESEARCH)) {
        target.showRationaleForReadExternalStorage(new TracksFragmentPerformFileSearchPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_PERFORMFILESEARCH, REQUEST_PERFORMFILESEARCH);
      }
    }
  }

  static void onRequestPermissionsResult(TracksFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      // Only this request code is handled; any other code falls to the default branch and is
      // ignored.
      case REQUEST_PERFORMFILESEARCH:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.performFileSearch();
      } else {
        // A denial with no rationale is treated as never ask again; a denial that still allows a
        // rationale counts as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PERFORMFILESEARCH)) {
          target.onReadExternalStorageNeverAskAgain();
        } else {
          target.onReadExternalStorageDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class TracksFragmentPerformFileSearchPermissionRequest implements PermissionRequest {
    /**
     * The reference is weak so a pending rationale dialog does not keep a destroyed fragment in
     * memory; proceed and cancel return early once it is collected.
     */
    private final WeakReference<TracksFragment> weakTarget;

    private TracksFragmentPerformFileSearchPermissionRequest(TracksFragment target) {
      this.weakTarget = new WeakReference<TracksFragment>(target);
    }

    @Override
    public void proceed() {
      TracksFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_PERFORMFILESEARCH, REQUEST_PERFORMFILESEARCH);
    }

    @Override
    public void cancel() {
      TracksFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onReadExternalStorageDenied();
    }
  }
}
