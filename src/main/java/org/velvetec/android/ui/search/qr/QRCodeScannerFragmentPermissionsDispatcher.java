/*
 * Guards starting the QR scanner behind the camera permission. startScannerWithPermissionCheck
 * starts at once if the permission is held. Otherwise it either hands the fragment a request
 * object so a rationale can be shown, or asks the system directly. The fragment must forward its
 * permission result to onRequestPermissionsResult. That method starts the scanner on grant, or on
 * denial calls either onCameraNeverAskAgain or onCameraDenied.
 */
package org.velvetec.android.ui.search.qr;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class QRCodeScannerFragmentPermissionsDispatcher {
  /**
   * The same code is used when requesting and when matching the result, so the two must stay
   * identical.
   */
  private static final int REQUEST_STARTSCANNER = 4;

  private static final String[] PERMISSION_STARTSCANNER = new String[] {"android.permission.CAMERA"};

  private QRCodeScannerFragmentPermissionsDispatcher() {
  }

  static void startScannerWithPermissionCheck(QRCodeScannerFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTSCANNER)) {
      target.startScanner();
    } else {
      // Rationale is shown only when the platform says so; otherwise the system dialog is
      // requested immediately.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANNER)) {
        target.showRationaleForCamera(new QRCodeScannerFragmentStartScannerPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTSCANNER, REQUEST_STARTSCANNER);
      }
    }
  }

  static void onRequestPermissionsResult(QRCodeScannerFragment target, int requestCode,
      int[] grantResults) {
    // Results with any other request code fall through the switch untouched.
    switch (requestCode) {
      case REQUEST_STARTSCANNER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScanner();

        } else {
          // After a denial, the platform reports no rationale needed when the user has chosen not
          // to be asked again, which routes to onCameraNeverAskAgain.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANNER)) {
            target.onCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
          }
        }
      break;
    }
  }

  private static final class QRCodeScannerFragmentStartScannerPermissionRequest implements PermissionRequest {
    /**
     * The weak reference lets the fragment be collected while the rationale is pending; proceed
     * and cancel then return without doing anything.
     */
    private final WeakReference<QRCodeScannerFragment> weakTarget;

    private QRCodeScannerFragmentStartScannerPermissionRequest(QRCodeScannerFragment target) {
      this.weakTarget = new WeakReference<QRCodeScannerFragment>(target);
    }

    @Override
    public void proceed() {
      QRCodeScannerFragment target = weakTarget.get();
      if (target == null) {
          return;
      }
      target.requestPermissions(PERMISSION_STARTSCANNER, REQUEST_STARTSCANNER);
    }

    @Override
    public void cancel() {
      QRCodeScannerFragment target = weakTarget.get();
      if (target == null) {
          return;
      }
      target.onCameraDenied();
    }
  }
}
