/*
 * Asks the user to confirm switching to bike mode, with a checkbox that is ticked by default.
 * Confirming turns the bike switch on and stores whether the checkbox was ticked. The neutral
 * button turns the switch off and clears the shown flag. In both cases the optional Listener is
 * told afterwards.
 */
package org.velvetec.android.components.dialogs;

import app.export.AppPreferences;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import org.velvetec.android.R;

public final class LocationConfirmDialog extends ConfirmationDialog<ConfirmationDialog.DialogCallbacks> {
    public static final Factory FACTORY = new Factory();
    /**
     * Set in onCreate; it stays null if confirmDialog runs before the dialog is created.
     */
    private com.google.android.material.checkbox.MaterialCheckBox confirmCheckBox;
    private final Listener listener;

    public static final class Factory {
        private Factory() {
        }

        public final void createAndShow(Context context, Listener listener) {
            create(context, listener).show();
        }

        public final LocationConfirmDialog create(Context context, Listener listener) {
            return new LocationConfirmDialog(context, listener);
        }
    }

    public interface Listener {
        void onConfirmed();
    }

    public LocationConfirmDialog(Context context, Listener listener) {
        super(context, null);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConfirmationDialog.configure$default(this, null, R.string.bike_mode_dialog_title, null, R.string.bike_mode_dialog_message, null, R.string.continue_label, 0, null, null, null, R.string.bike_mode_dialog_neutral, null, null, 4821, null);
        com.google.android.material.checkbox.MaterialCheckBox themedCheckBox = new com.google.android.material.checkbox.MaterialCheckBox(new ContextThemeWrapper(getContext(), R.style.ThemeOverlay_App_CheckBox));
        themedCheckBox.setText(R.string.bike_mode_dialog_dont_ask);
        themedCheckBox.setTypeface(Typeface.DEFAULT_BOLD);
        // Ticked by default, so a plain confirm stores the dialog as shown.
        themedCheckBox.setChecked(true);
        themedCheckBox.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addToContainer(themedCheckBox);
        this.confirmCheckBox = themedCheckBox;
    }

    @Override
    public void confirmDialog() {
        boolean checked;
        com.google.android.material.checkbox.MaterialCheckBox themedCheckBox = this.confirmCheckBox;
        if (themedCheckBox != null) {
            checked = themedCheckBox.isChecked();
        } else {
            // Without a checkbox, a confirm is treated as ticked.
            checked = true;
        }
        AppPreferences.setSwitchBike(getContext(), true);
        // The stored flag follows the checkbox, e.g. unticking and confirming turns the switch on
        // but stores false.
        AppPreferences.setBikeModeDialogShown(getContext(), checked);
        super.confirmDialog();
        // The listener is called after the parent confirm runs and is skipped when null.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    @Override
    public void dismissNeutral() {
        // The neutral choice turns bike mode off and stores the dialog as not shown, whatever the
        // checkbox says.
        AppPreferences.setSwitchBike(getContext(), false);
        AppPreferences.setBikeModeDialogShown(getContext(), false);
        super.dismissNeutral();
        Listener listener = this.listener;
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    @Override
    public void notifyDismissed() {
        confirmDialog();
    }
}
