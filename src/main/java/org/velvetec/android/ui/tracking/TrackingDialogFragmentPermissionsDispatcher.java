/*
 * Runs the start/stop tracking action of a TrackingDialogFragment only once fine location
 * permission is held. startOrStopTrackingWithPermissionCheck either runs the action at once, hands
 * the fragment a rationale request, or asks the system directly. The fragment must pass its
 * permission result to onRequestPermissionsResult, which matches request code 6 and then runs the
 * action or reports a denial or never-ask-again.
 */
package org.velvetec.android.ui.tracking;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TrackingDialogFragmentPermissionsDispatcher {
    /**
     * onRequestPermissionsResult matches this code as the literal 6, so both must change together.
     */
    private static final int REQUEST_STARTORSTOPTRACKING = 6;
    private static final String[] PERMISSION_STARTORSTOPTRACKING = {"android.permission.ACCESS_FINE_LOCATION"};

    private TrackingDialogFragmentPermissionsDispatcher() {
    }

    static void startOrStopTrackingWithPermissionCheck(TrackingDialogFragment target) {
        FragmentActivity targetActivity = target.requireActivity();
        boolean hasSelfPermissions4 = PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_STARTORSTOPTRACKING);
        if (hasSelfPermissions4) {
            target.startOrStopTracking();
        } else {
            // The permission is missing and the platform wants an explanation shown, so the
            // fragment gets a PermissionRequest whose proceed or cancel its rationale UI calls,
            // instead of a direct request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTORSTOPTRACKING)) {
                target.showRationaleForLocation(new TrackingDialogFragmentStartOrStopTrackingPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_STARTORSTOPTRACKING, REQUEST_STARTORSTOPTRACKING);
            }
        }
    }

    static void onRequestPermissionsResult(TrackingDialogFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startOrStopTracking();
                } else {
                    // After a denial, no rationale being wanted means the user chose not to be
                    // asked again; otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTORSTOPTRACKING)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }
                }
                // other 'case' lines to check for other
                // permissions this app might request.
            default:
        }
    }

    private static final class TrackingDialogFragmentStartOrStopTrackingPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed fragment alive; proceed and
         * cancel do nothing once it is collected.
         */
        private final WeakReference<TrackingDialogFragment> weakTarget;

        private TrackingDialogFragmentStartOrStopTrackingPermissionRequest(TrackingDialogFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            TrackingDialogFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTORSTOPTRACKING, REQUEST_STARTORSTOPTRACKING);
        }

        @Override
        public void cancel() {
            TrackingDialogFragment target = weakTarget.get();
            if (target == null) return;
            target.onLocationDenied();
        }
    }
}
