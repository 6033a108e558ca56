package org.velvetec.android.ui.map;

import app.logging.Logger;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.velvetec.android.components.dialogs.BaseDialog;
import org.velvetec.android.components.dialogs.EventDialog;

/**
 * Requests permissions for a fragment and reports the granted and denied ones to the callbacks.
 */
public final class PermissionsRequester<TAG> {
    // Extra tag to pass to the callback
    private TAG tag;

    // The mandatory set of permissions request
    private final String[] permissions;

    // The laucnher to trigger the request
    private final ActivityResultLauncher<String[]> permissionLauncher;

    // The callback if the permissions are granted
    private final Function2<List<String>, TAG, Unit> onGrantedListener;

    // The cafback if the permissions are denied
    private final Function3<PermissionsRequester<TAG>, List<String>, Boolean, Unit> onDeniedListener;

    // The figament to associate the launcher with
    private final Fragment fragment;

    /**
     * Initializes a new instance of the [PermissionsRequester] class.
     * Registers the launcher with the provided fragment
     * and sets up lambdas for granted/denied callbacks.
     *
     * @param fragment                    The fragment.
     * @param permissions                 The permissions to request
     * @param onGrantedPermissionsListener The lambda for granted permissions
     * @param onDeniedPermissionsListener  The lambda for denied permissions
     */
    public PermissionsRequester(Fragment fragment, final String[] permissions,
                                Function2<? super List<String>, ? super TAG, Unit> onGrantedPermissionsListener,
                                Function3<? super PermissionsRequester<TAG>, ? super List<String>, ? super Boolean, Unit> onDeniedPermissionsListener) {
        this.fragment = fragment;
        this.permissions = permissions;
        // The casts drop the wildcards so the fields can be invoked with exact argument types.
        this.onGrantedListener = (Function2<List<String>, TAG, Unit>) onGrantedPermissionsListener;
        this.onDeniedListener = (Function3<PermissionsRequester<TAG>, List<String>, Boolean, Unit>) onDeniedPermissionsListener;

        // Registered once at construction. Every system result for this requester lands in
        // onPermissionsResult.
        ActivityResultLauncher<String[]> registerForActivityResult = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionsResult(PermissionsRequester.this, result));

        this.permissionLauncher = registerForActivityResult;
    }

    /**
     * Checks if all required permissions are granted.
     *
     * @return True if all permissions are granted.
     */
    public final boolean isAllGranted() {
        // An empty permissions array counts as all granted.
        boolean allGranted = true;

        for (String perm : this.permissions) {
            allGranted &= ContextCompat.checkSelfPermission(this.fragment.requireContext(), perm) == PackageManager.PERMISSION_GRANTED;
        }

        return allGranted;
    }

    /**
     * Gets the associated fragment.
     *
     * @return The fragment.
     */
    public final Fragment getFragment() {
        return this.fragment;
    }

    /**
     * Gets the current extra tag associated with the request.
     *
     * @return The tag.
     */
    public final TAG getTag() {
        return this.tag;
    }

    /**
     * Requests the required permissions. Determines grants/denials,
     * shows the location rationale dialog if needed, and triggers the launcher if permissions need to be requested.
     *
     * @param tag            Extra tag passed to the callbacks.
     * @param forceRationale If true, launches the request directly without showing the location rationale dialog.
     */
    public final void request(TAG tag, boolean forceRationale) {
        // Kept so postResults, which may run later from the launcher result, passes the tag of the
        // most recent request.
        this.tag = tag;

        Logger.LogWriter log = Logger.Companion;
        log.log("Visolog - VisoPermissionsRequester.request: ");

        List<String> grantedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();

        for (String permission : this.permissions) {

            boolean isGranted = ContextCompat.checkSelfPermission(this.fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;

            // Only logged here; rationale is classified in onPermissionsResult.
            boolean isRationale = this.fragment.shouldShowRequestPermissionRationale(permission);

            log = Logger.Companion;
            log.log("Visolog - VisoPermissionsRequester.request: " + "permission=" + permission + " isGranted=" + isGranted + " isRationale=" + isRationale);

            if (isGranted) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        log = Logger.Companion;
        log.log("Visolog - VisoPermissionsRequester.request: " + "grantedPermissions=" + grantedPermissions);
        log = Logger.Companion;
        log.log("Visolog - VisoPermissionsRequester.request: " + "deniedPermissions=" + deniedPermissions);
        // A missing location permission without forceRationale shows the rationale dialog first.
        // Other missing permissions go straight to the system prompt.
        if (!deniedPermissions.isEmpty()) {
            if (!forceRationale && (
                    deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            deniedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            )) {
                EventDialog.EventDialogFactory factory = EventDialog.Factory;

                Context context = this.fragment.requireContext();
                factory.show(context, (dialog, which) -> {
                    PermissionsRequester.onRationaleResult(PermissionsRequester.this, (ArrayList) deniedPermissions, dialog, which);
                });
            } else {
                this.permissionLauncher.launch(deniedPermissions.toArray(new String[0]));
            }
        } else {
            // Nothing is missing, so only the granted callback can fire, without the launcher.
            // With an empty permissions array neither callback fires.
            this.postResults(grantedPermissions, deniedPermissions, false);
        }
    }

    /**
     * Posts the results by invoking the corresponding callback (granted or denied).
     * Logs the processing.
     * Callbacks are not invoked if lists are empty.
     *
     * @param grantedPermissions The list of granted permissions.
     * @param deniedPermissions  The list of denied or rationale permissions.
     * @param isRationale        Indicates if the denials were rationale-based.
     */
    private void postResults(List<String> grantedPermissions, List<String> deniedPermissions, boolean isRationale) {
        Logger.LogWriter log = Logger.Companion;
        log.log("Visolog - VisoPermissionsRequester.postResults: ");
        // Both callbacks may fire for one result, granted first. An empty list skips its callback.
        if (!grantedPermissions.isEmpty()) {
            this.onGrantedListener.invoke(grantedPermissions, this.tag);
        }

        if (!deniedPermissions.isEmpty()) {
            this.onDeniedListener.invoke(this, deniedPermissions, isRationale);
        }
    }

    /**
     * Private helper for rationale dialog results. If accepted, re-triggers system request
     * with original denied permissions.
     *
     * @param requester         The requester instance.
     * @param deniedPermissions The list of denied permissions from the initial request.
     * @param dialog            The dialog instance (unused).
     * @param which             The which click (Button negative (Cancel) or Positive (Ok))
     */
    private static void onRationaleResult(PermissionsRequester requester, ArrayList deniedPermissions, BaseDialog dialog, int which) {
        // Only the positive button launches. Any other button leaves both callbacks uncalled.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            requester.permissionLauncher.launch(deniedPermissions.toArray(new String[0]));
        }
    }

    /**
     * Private helper to process permissions result map via the launcher.
     * Categorizes permissions: granted, denied/rationale.
     * Logs details and posts results (processing all before posting).
     *
     * @param requester The requester instance.
     * @param result    The result map from the launcher (initial denials are re-checked here).
     */
    private static void onPermissionsResult(PermissionsRequester requester, Map result) {
        Logger.LogWriter log = Logger.Companion;
        // The result map is not read. Each permission in the full array is re-checked against the
        // current state, not only the subset that was launched.
        log.log("Visolog - VisoPermissionsRequester.init:");

        List<String> grantedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();
        List<String> rationalePermissions = new ArrayList<>();

        // Check any denied and rationale one.
        boolean resultIsRationale = false;
        for (String permission : requester.permissions) {

            boolean isGranted = ContextCompat.checkSelfPermission(requester.fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;

            boolean isRationale = requester.fragment.shouldShowRequestPermissionRationale(permission);

            Logger.Companion.log("Visolog - VisoPermissionsRequester.init: " + "permission=" + permission + " isGranted=" + isGranted + " isRationale=" + isRationale);

            // Not granted and no rationale counts as permanently denied. Not granted with
            // rationale can still be asked again.
            if (isGranted) {
                grantedPermissions.add(permission);
            } else if (isRationale) {
                rationalePermissions.add(permission);
            } else {

                deniedPermissions.add(permission);
            }
        }

        // Permanent denials take priority: rationale ones are merged in and isRationale is false.
        // For example, fine denied permanently and coarse with rationale posts [fine, coarse] with
        // false.
        if (!deniedPermissions.isEmpty()) {
            List<String> combinedPermissions = CollectionsKt.plus(deniedPermissions, rationalePermissions);
            resultIsRationale = false;
            requester.postResults(grantedPermissions, combinedPermissions, resultIsRationale);
        } else if (!rationalePermissions.isEmpty()) {
            resultIsRationale = true;

            requester.postResults(grantedPermissions, rationalePermissions, resultIsRationale);
        } else {
            // No denied permission : assert all grant
            List<String> empty = CollectionsKt.emptyList();
            resultIsRationale = false;
            requester.postResults(grantedPermissions, empty, resultIsRationale);
        }
    }

    /**
     * Calls request, replacing the tag with the current one when flag 1 is set
     * and forcing no rationale when flag 2 is set.
     */
    public static void requestDefault(PermissionsRequester requester, Object tag, boolean forceRationale, int flags, Object unused) {
        // Flag bit 1 reuses the stored tag, and bit 2 forces forceRationale to false. For example,
        // flags 3 reuses the last tag and allows the rationale dialog. The last argument is
        // ignored.
        if ((flags & 1) != 0) {
            tag = requester.tag;
        }

        if ((flags & 2) != 0) {
            forceRationale = false;
        }

        requester.request(tag, forceRationale);
    }

}
