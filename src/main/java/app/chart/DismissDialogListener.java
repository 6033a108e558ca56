/*
 * Dialog callbacks whose positive button just dismisses the dialog; dismissal, negative and
 * neutral actions go to the default implementations that ConfirmationDialog.DialogCallbacks
 * provides.
 */
package app.chart;

import org.velvetec.android.components.dialogs.BaseDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;

public final class DismissDialogListener implements ConfirmationDialog.DialogCallbacks {
    DismissDialogListener() {}

    @Override
    public void onDismissed(BaseDialog<?> dialog) {
        // Dismissal is sent to the default cancel handler rather than to a dismiss-specific one.
        ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onCancel(this, dialog);
    }

    @Override
    public void onPositive(ConfirmationDialog<?> dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegative(ConfirmationDialog<?> dialog) {
        ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onNegative(this, dialog);
    }

    @Override
    public void onNeutral(ConfirmationDialog<?> dialog) {
        ConfirmationDialog.DialogCallbacks.DialogCallbackDefaults.onNeutral(this, dialog);
    }
}
