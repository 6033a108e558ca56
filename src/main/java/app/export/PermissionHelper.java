/*
 * Shows permission explanation dialogs for map location and report camera requests. Both public
 * entry points take the requester's fragment context and do nothing when that context is null.
 * Otherwise they pass their own message pair to showRationaleDialog. That method either asks the
 * user to confirm and then requests again through PermissionsRequester, or shows a dialog that
 * points to the system settings.
 */
package app.export;

import android.content.Context;

import java.util.List;

import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.SimpleDialog;
import org.velvetec.android.ui.map.PermissionsRequester;
import org.velvetec.android.R;

public final class PermissionHelper {
	
	public static final Companion instance = new Companion();

    public static final class Companion {
        private Companion() {
        }
        
        public final void requestPermissions(PermissionsRequester<?> requester, List<String> permissions, boolean shouldShowRationale) {
            Context context = requester.getFragment().getContext();
            if (context != null) {
                 this.showRationaleDialog(context, requester, shouldShowRationale, R.string.permission_rationale_map_location, R.string.permission_settings_map_location);
            }
        }

        public final void handleForReportCamera(PermissionsRequester<?> requester, List<String> permissions, boolean shouldShowRationale) {
            Context context = requester.getFragment().getContext();
            if (context != null) {
                 this.showRationaleDialog(context, requester, shouldShowRationale, R.string.permission_rationale_camera, R.string.permission_settings_camera);
            }
        }

        private final void showRationaleDialog(Context context, PermissionsRequester<?> requester, boolean shouldShowRationale, int rationaleMessage, int permissionMessage) {
			// When shouldShowRationale is false, no new request is made; the user only gets a
			// settings-titled dialog with an open-settings action.
			if (shouldShowRationale) {
				SimpleDialog.FACTORY3.show(context, rationaleMessage, ConfirmationDialog.Companion.newInstance((dialog, which) -> onRationaleResult(requester, dialog, which)));
	        } else {
	            ActionDialog.FACTORY2.show(
	                context,
	                R.string.permission_settings_title,
	                permissionMessage,
	                R.string.open_settings
	            );
	        }
	    }

        private static final void onRationaleResult(final PermissionsRequester requester, ConfirmationDialog dialog, int which) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so only a confirmation triggers the new
            // request, and other buttons do nothing.
            if (which == -1) {
                PermissionsRequester.requestDefault(requester, null, false, 3, null);
            }
        }
    }
}
